/*
 * Adds nothing to CommonAdapter; rows, footer and paging all come from LoadMoreAdapter.
 */
package com.gj.base.lib.adapter.list;

import android.content.Context;

import java.util.List;

/**
 * The paging list adapter of CommonAdapter, under the name some screens use.
 */
public abstract class BaseListAdapter<T> extends CommonAdapter<T> {

    public BaseListAdapter(Context context, int layoutId, List<T> datas) {
        super(context, layoutId, datas);
    }
}
