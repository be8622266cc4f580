/*
 * Shows a list of MailTitleBean entries, each row pairing an icon from the bean's image resource
 * id with the bean's name. The list given to the constructor is held by reference, so edits to it
 * appear once the caller notifies the adapter. getView reuses recycled rows through a view holder
 * stored in the row's tag.
 */
package com.example.yumingoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.baen.MailTitleBean;

import java.util.List;

public class MailTitleAdapter extends BaseAdapter {
    Context context;
    List<MailTitleBean> items;

    public MailTitleAdapter(Context context, List<MailTitleBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size() != 0 ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MailTitleViewHolder holder;
        if (convertView == null) {
            holder = new MailTitleViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.text2, null);
            holder.name = (TextView) convertView.findViewById(R.id.tv_text);
            holder.image = (ImageView) convertView.findViewById(R.id.iv_m);
            convertView.setTag(holder);
        } else {
            holder = (MailTitleViewHolder) convertView.getTag();
        }

        MailTitleBean item = items.get(position);
        // The image id is used as a drawable resource id, not as a URL or file path.
        holder.image.setImageResource(item.getImageid());
        holder.name.setText(item.getName());
        return convertView;
    }

    class MailTitleViewHolder {
        TextView name;
        ImageView image;
    }

}
