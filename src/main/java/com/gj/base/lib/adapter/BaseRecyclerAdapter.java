/*
 * Adds nothing to BaseRecyclerAdapter2; subclasses still supply convert for each row.
 */
package com.gj.base.lib.adapter;

import android.content.Context;

import java.util.List;

/**
 * RecyclerView adapter over a list, set on the RecyclerView directly.
 */
public abstract class BaseRecyclerAdapter<T> extends BaseRecyclerAdapter2<T> {

    public BaseRecyclerAdapter(Context context, int layoutId, List<T> datas) {
        super(context, layoutId, datas);
    }
}
