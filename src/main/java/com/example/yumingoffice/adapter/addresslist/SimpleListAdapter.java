/*
 * Base adapter over a List. The count, the item and the id come straight from the list. getView
 * obtains a possibly recycled ViewHolder and passes it, together with the item, to the subclass's
 * bindView.
 */
package com.example.yumingoffice.adapter.addresslist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 简单的BaseAdapter
 */
public abstract class SimpleListAdapter<T> extends BaseAdapter {
    /**
     * 数据项
     */
    protected List<T> items;

    /**
     * 上下文
     */
    protected Context context;

    /**
     * 创建视图用的
     */
    protected LayoutInflater inflater;

    private int layoutId;

    public SimpleListAdapter(Context context, List<T> items, int layoutId) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.layoutId = layoutId;
    }

    /**
     * 返回数据项数量
     */
    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * 返回某一下标的数据
     */
    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    /**
     * Item的Id
     */
    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an item when the list changes.
        return position;
    }

    /**
     * 渲染ListItem
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(context, layoutId, position, convertView, parent);
        // bindView runs on every getView, for new and recycled rows alike, so it has to reset
        // every field it sets or values from an earlier row show through.
        bindView(items.get(position), viewHolder);
        return viewHolder.getRootView();
    }

    /**
     * 将数据与视图绑定
     */
    public abstract void bindView(T item, ViewHolder viewHolder);
}
