/*
 * Lists seals for a single choice. Each row shows the seal name, an icon chosen by seal type and a
 * check mark taken from the item's check flag. Tapping a row's layout clears the flag on the
 * previously tapped item, sets it on the tapped one, redraws the list and passes the chosen item
 * to the SealsChooseActiv given to the constructor. selectedPosition remembers the last tapped
 * index, so each tap clears at most one earlier flag.
 */
package com.example.yumingoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.seals.SealsChooseActiv;
import com.example.yumingoffice.baen.SealListInfo;

import java.util.List;

public class SealChooseAdapter extends BaseAdapter {
    private List<SealListInfo.DataBean> dataList; // 列表数据
    Context context; // 当前上下文
    /**
     * 99 means no row has been tapped yet; otherwise the field holds the index of the last tapped
     * row in dataList.
     */
    private int selectedPosition = 99;// 有state的item的position
    private SealsChooseActiv activity;

    /**
     * The list is kept as passed, not copied. Changes the caller makes to it show after the next
     * notifyDataSetChanged.
     */
    public SealChooseAdapter(List<SealListInfo.DataBean> dataList, Context context, SealsChooseActiv activity) {
        this.dataList = dataList;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // dataList must be non-null; an empty list returns 0 through either path.
        if (dataList.size() != 0) {
            return dataList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup viewGroup) {
        SealChooseHolder holder;
        if (convertView == null) {
            holder = new SealChooseHolder();
            // Inflating with a null parent means the layout params of the row's XML root are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sealschoose, null);
            holder.sealLayout = (RelativeLayout) convertView.findViewById(R.id.rel_seal);
            holder.sealIcon = (ImageView) convertView.findViewById(R.id.img_seal);
            holder.checkIcon = (ImageView) convertView.findViewById(R.id.img_check);
            holder.sealName = (TextView) convertView.findViewById(R.id.tv_seal);

            convertView.setTag(holder);
        } else {
            holder = (SealChooseHolder) convertView.getTag();
        }

        SealListInfo.DataBean item = dataList.get(position);
        // Both branches set visibility, so a recycled row never carries the check mark of an
        // earlier item.
        if (item.isCheck()) {
            holder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            holder.checkIcon.setVisibility(View.GONE);
        }
        holder.sealName.setText(item.getSignetName());
        // 根据印章类型设置图标
        if (item.getSignetType() == 1) {// 私章
            holder.sealIcon.setImageResource(R.mipmap.seal_legalpers);
        } else if (item.getSignetType() == 2) {
            holder.sealIcon.setImageResource(R.mipmap.seal_contract);
        } else if (item.getSignetType() == 3) {
            holder.sealIcon.setImageResource(R.mipmap.seal_finance);
        } else {
            holder.sealIcon.setImageResource(R.mipmap.seal_default);
        }

        // A new listener is created on each bind so it carries the current position, not the
        // position the recycled view first showed.
        holder.sealLayout.setOnClickListener(new ItemClickListener(position));


        return convertView;
    }

    class ItemClickListener implements View.OnClickListener {
        int position;

        public ItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // Tapping the already selected row skips only the clearing step. It still sets the
            // flag, redraws and calls setSelectedSeal again.
            if (selectedPosition != 99) {
                // 判断是否重复选择，重复选择将不执行任何操作
                if (selectedPosition != position) {
                    // 将之前被选择的option设置成false
                    dataList.get(selectedPosition).setCheck(false);
                }
            }
            // 将现在的设置成true
            dataList.get(position).setCheck(true);
            // 通知listview数据有改动
            notifyDataSetChanged();
            // 记录本次选择
            selectedPosition = position;
            // 通知界面选中的印章
            activity.setSelectedSeal(dataList.get(position));
        }
    }

    class SealChooseHolder {
        RelativeLayout sealLayout;//印章布局
        ImageView sealIcon;//印章图标
        ImageView checkIcon;//选中状态
        TextView sealName;//印章名称

    }
}
