/*
 * Backs a grid of attachments with its own list and shows each item's file name in a reused cell
 * view. addItem and removeItem change the list and then call notifyDataSetChanged, so the grid
 * redraws after every single change.
 */
package com.example.yumingoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.baen.Attachment;

import java.util.ArrayList;
import java.util.List;

/**
 * 邮件附件的网格：每格一个附件图标和文件名
 */
public class GridViewAdapter<T extends Attachment> extends BaseAdapter {
    private final Context context;
    private final List<T> items = new ArrayList<>();

    public GridViewAdapter(Context context) {
        this.context = context;
    }

    public void addItem(T item) {
        items.add(item);
        notifyDataSetChanged();
    }

    /**
     * position must be within 0..getCount()-1; otherwise List.remove throws
     * IndexOutOfBoundsException.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so changing it directly skips the redraw that addItem and
     * removeItem trigger.
     */
    public List<T> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is inflated only when no recycled one is passed in; a recycled cell just gets
        // its name text replaced.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_attachment, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_attachment_name)).setText(items.get(position).getFileName());
        return convertView;
    }
}
