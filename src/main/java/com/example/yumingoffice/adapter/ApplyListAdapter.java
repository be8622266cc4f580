/*
 * Backs a list of seal applications, showing each entry's applicant name and add time in a row
 * inflated from item_one_applylist. Callers fill the public items list directly and call
 * notifyDataSetChanged themselves, while clear empties that same list in place rather than
 * replacing it. Rows are recycled through a holder stored as the view's tag, so findViewById runs
 * only when a row is first inflated.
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
import com.example.yumingoffice.baen.SealApplyListInfo;

import java.util.List;

public class ApplyListAdapter extends BaseAdapter {

    Context context;
    public List<SealApplyListInfo.DataBean.ListBean> items;
    LayoutInflater inflater;

    public ApplyListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    public void clear() {
        if (items != null)
            items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it shifts whenever items are inserted or removed ahead
        // of a row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ApplyListViewHolder holder;

        if (convertView == null) {
            holder = new ApplyListViewHolder();
            convertView = inflater.inflate(R.layout.item_one_applylist, null);

            holder.nameText = convertView.findViewById(R.id.tv_apply_name);
            holder.timeText = convertView.findViewById(R.id.tv_apply_time);
            holder.moreImage = convertView.findViewById(R.id.img_more);

            convertView.setTag(holder);
        } else {
            holder = (ApplyListViewHolder) convertView.getTag();
        }

        holder.nameText.setText(items.get(position).getUserName());
        holder.timeText.setText(items.get(position).getAddTime());

        return convertView;
    }

    class ApplyListViewHolder {

        TextView nameText;
        TextView timeText;
        ImageView moreImage;
    }

}
