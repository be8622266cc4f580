/*
 * Lists seal usage records. Each row shows the user name, address, use time and seal name, plus an
 * icon chosen by seal type. setData stores a shallow copy of the given list and redraws; before
 * any data arrives, getCount is 0. Row views are inflated only when there is no recycled view, and
 * their child views are cached in a holder kept as the view's tag.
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
import com.example.yumingoffice.baen.SignetLogListBean;

import java.util.ArrayList;
import java.util.List;

public class SignetLogAdapter extends BaseAdapter {

    /**
     * Replaced on each setData call, never appended to. It stays null until the first non-null
     * list arrives.
     */
    public List<SignetLogListBean.DataBean.ListBean> dataList;
    Context context;
    LayoutInflater inflater;

    public SignetLogAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Null input is ignored and the current rows are kept. The clone means later clear() calls on
     * the caller's list do not empty the adapter.
     */
    public void setData(ArrayList<SignetLogListBean.DataBean.ListBean> data) {
        if (data != null) {
            // 注意：此处不能直接赋值，不然调clear()清除list，setData的数据也会被清空，一经转载就会报空指针
            dataList = (ArrayList<SignetLogListBean.DataBean.ListBean>) data.clone();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SignetLogHolder viewHolder;
        if (convertView == null) {
            viewHolder = new SignetLogHolder();

            // Inflating with a null parent means the layout params of the row's XML root are not
            // applied.
            convertView = inflater.inflate(R.layout.item_seal_userrecord, null);
            viewHolder.typeIcon = (ImageView) convertView
                    .findViewById(R.id.img_seal_type);
            viewHolder.sealName = (TextView) convertView.findViewById(R.id.tv_seal_type);
            viewHolder.userName = (TextView) convertView.findViewById(R.id.tv_username);
            viewHolder.usePlace = (TextView) convertView.findViewById(R.id.tv_use_place);
            viewHolder.useTime = (TextView) convertView.findViewById(R.id.tv_use_time);
            viewHolder.applyType = (TextView) convertView.findViewById(R.id.tv_apply_type);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SignetLogHolder) convertView.getTag();
        }
        // The four text fields are set on every bind, so a recycled row shows only the current
        // record's values.
        SignetLogListBean.DataBean.ListBean item = dataList.get(position);
        viewHolder.userName.setText(item.getUserName());
        viewHolder.usePlace.setText(item.getUserAddr());
        viewHolder.useTime.setText(item.getUseTime());
        viewHolder.sealName.setText(item.getSignetName());

        // Uses the same type-to-icon mapping as the seal chooser: 1, 2 and 3 get specific images
        // and any other value gets the default.
        if (item.getSignetType() == 1) {// 私章
            viewHolder.typeIcon.setImageResource(R.mipmap.seal_legalpers);
        } else if (item.getSignetType() == 2) {
            viewHolder.typeIcon.setImageResource(R.mipmap.seal_contract);
        } else if (item.getSignetType() == 3) {
            viewHolder.typeIcon.setImageResource(R.mipmap.seal_finance);
        } else {
            viewHolder.typeIcon.setImageResource(R.mipmap.seal_default);
        }


        return convertView;
    }

    /**
     * Holds the row's child views so getView can skip repeated findViewById lookups on recycled
     * rows.
     */
    class SignetLogHolder {
        ImageView typeIcon;//印章类型图标
        TextView sealName;//印章类型
        TextView userName;//使用人
        TextView usePlace;//使用地点
        TextView useTime;//使用时间
        TextView applyType;//使用事由

    }
}
