/*
 * Adds only refresh to LoadMoreAdapter; the RecyclerView should get getWrappedAdapter when the
 * footer and paging are wanted.
 */
package com.gj.base.lib.adapter.list;

import android.content.Context;

import com.gj.base.lib.adapter.loadmore.LoadMoreAdapter;

import java.util.List;

/**
 * List adapter over a list of items: set on a RecyclerView itself, or through getWrappedAdapter
 * for the footer and paging of LoadMoreAdapter.
 */
public abstract class CommonAdapter<T> extends LoadMoreAdapter<T> {

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, layoutId, datas);
    }

    /** Shows the list again after it was changed. */
    public void refresh() {
        // The observer registered in LoadMoreAdapter passes this on to the wrapped adapter, so
        // whichever of the two is set on a RecyclerView updates.
        notifyDataSetChanged();
    }
}
