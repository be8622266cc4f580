/*
 * Lists payment methods, each row showing a name, an icon and a radio button whose checked state
 * mirrors the item's selected flag. selectItem rewrites the flags so the chosen item becomes the
 * only selected one, then refreshes so every visible radio button is redrawn from the data. The
 * list passed to the constructor is shared with the caller, so flag changes are visible there too.
 */
package com.example.yumingoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.baen.PayWayInfo;

import java.util.List;

/**
 * 支付方式适配器
 */
public class PayWayAdapter extends BaseAdapter {
    private List<PayWayInfo>payWays;
    private Context context;

    public PayWayAdapter(Context context,List<PayWayInfo>payWays){
        this.context=context;
        this.payWays=payWays;

    }

    @Override
    public int getCount() {
        // This is the same as size(): an empty list gives zero, and the list must be non-null.
        return payWays.size() != 0 ? payWays.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return payWays.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_confirm_order, null);
            viewHolder.payIcon = convertView.findViewById(R.id.img_pay);
            viewHolder.payName = convertView.findViewById(R.id.tv_pay_name);
            viewHolder.radioButton = convertView.findViewById(R.id.radioBtn);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Every row sets its name, icon and checked state, so a recycled row keeps nothing from
        // its previous item.
        PayWayInfo payWayInfo = payWays.get(position);

        viewHolder.payName.setText(payWayInfo.getPayName());
        viewHolder.payIcon.setImageResource(payWays.get(position).getPhotoId());
        //选中状态由数据决定
        viewHolder.radioButton.setChecked(payWayInfo.isSelected());
        return convertView;
    }

    /**
     * 选中指定项并刷新
     */
    public void selectItem(int position) {
        // If the item is already selected, no flags change. Otherwise it is marked selected and
        // all others are cleared; with three items and item 0 selected, selectItem(2) leaves only
        // item 2 selected.
        if (!payWays.get(position).isSelected()) { //判断当前项状态进行修改
            //设置当前选中项的状态为true
            payWays.get(position).setSelected(true);
            //屏蔽其他项
            for (int i = 0; i < payWays.size(); i++) {
                if (i != position) {
                    payWays.get(i).setSelected(false);
                }
            }
        }
        // The refresh runs in both cases, so the radio buttons always match the flags.
        notifyDataSetChanged(); //刷新适配器
    }
    /**
     * Caches a row's views in its tag.
     */
    class ViewHolder {
        ImageView payIcon;
        TextView payName;
        RadioButton radioButton;
    }



}
