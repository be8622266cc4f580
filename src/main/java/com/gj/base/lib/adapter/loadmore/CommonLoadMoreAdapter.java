/*
 * Adds nothing to CommonAdapter; it is the same paging adapter under another name and package.
 */
package com.gj.base.lib.adapter.loadmore;

import android.content.Context;

import com.gj.base.lib.adapter.list.CommonAdapter;

import java.util.List;

/**
 * The paging list adapter of CommonAdapter, under the name some screens use.
 */
public abstract class CommonLoadMoreAdapter<T> extends CommonAdapter<T> {

    public CommonLoadMoreAdapter(Context context, int layoutId, List<T> datas) {
        super(context, layoutId, datas);
    }
}
