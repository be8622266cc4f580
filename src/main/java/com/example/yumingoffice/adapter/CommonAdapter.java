/*
 * Generic base for list and grid adapters that keeps the caller's list without copying it. For
 * each row, getView obtains a ViewHolder through ViewHolder.obtain using the fixed layoutId. It
 * then passes that holder and the item at the position to the subclass's convert, and returns the
 * holder's root view.
 */
package com.example.yumingoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.yumingoffice.adapter.addresslist.ViewHolder;

import java.util.List;

/**
 * ListView、Gridview适配器的简易封装
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    /**
     * The caller's list is used directly, so edits to it appear after notifyDataSetChanged. It
     * must be non-null because getCount calls size on it.
     */
    protected List<T> items;
    protected Context context;
    protected final int layoutId;
    protected LayoutInflater inflater;

    public CommonAdapter(Context context, List<T> item, int layoutId) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.items = item;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids follow positions rather than items.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycling is decided inside ViewHolder.obtain, which receives convertView; convert then
        // binds the item before the root view is returned.
        ViewHolder holder = getViewHolder(position, convertView, parent);
        convert(holder, getItem(position));
        return holder.getRootView();
    }

    private ViewHolder getViewHolder(int position, View convertView, ViewGroup parent) {
        return ViewHolder.obtain(context, layoutId, position, convertView, parent);
    }

    // 将数据绑定到条目视图
    public abstract void convert(ViewHolder holder, T item);

}
