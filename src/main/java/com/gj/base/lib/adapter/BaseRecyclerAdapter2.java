/*
 * Subclasses implement convert. onCreateViewHolder inflates layoutId into a ViewHolder and wires
 * the row click once per holder, and onBindViewHolder hands the item at that position to convert.
 * Every row uses the same layout, since viewType is not used.
 */
package com.gj.base.lib.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.gj.base.lib.adapter.holder.ViewHolder;

import java.util.List;

/**
 * RecyclerView adapter over a list: each row inflates layoutId and is filled by convert; a tap on
 * a row goes to the item click listener.
 */
public abstract class BaseRecyclerAdapter2<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context context;
    /**
     * Holds the same Context as context.
     */
    protected Context mContext;
    protected int layoutId;
    /** The caller's list itself (datas and dataList name the same list): changes to it show on the next notify. */
    protected List<T> datas;
    protected List<T> dataList;
    protected ItemClickListener<T> itemClickListener;

    public interface ItemClickListener<T> {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    public BaseRecyclerAdapter2(Context context, int layoutId, List<T> datas) {
        this.context = context;
        this.mContext = context;
        this.layoutId = layoutId;
        this.datas = datas;
        this.dataList = datas;
    }

    public Context getContext() {
        return context;
    }

    protected abstract void convert(ViewHolder holder, T item, int position);

    public void setOnItemClickListener(ItemClickListener<T> listener) {
        this.itemClickListener = listener;
    }

    public void setItemClickListener(ItemClickListener<T> listener) {
        setOnItemClickListener(listener);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder = ViewHolder.create(context, parent, layoutId);
        // Set once when the holder is made, so the position is read at click time through
        // getAdapterPosition rather than captured; it can be -1 (NO_POSITION) while the list is
        // changing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, datas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
        return datas == null ? 0 : datas.size();
    }
}
