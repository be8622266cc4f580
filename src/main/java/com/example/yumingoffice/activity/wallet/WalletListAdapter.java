/*
 * Lists wallet records of type WalletListInfo.ElementsBean in the same row layout as the bill
 * list, but with no selection or status labels. setData takes a copy of the list and redraws.
 * getView binds the amount, payer, issuing party, document kind and issue date. Tapping a row
 * passes the whole record to WalletCzDetailAct.
 */
package com.example.yumingoffice.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.baen.wallet.WalletListInfo;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WalletListAdapter extends BaseAdapter {
    DecimalFormat moneyFormat = new DecimalFormat("0.00");

    private WalletFpAct activity;
    private Context context;
    private List<WalletListInfo.ElementsBean> items;

    private String billStatus;

    public WalletListAdapter(Context context) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * billStatus is recorded even for a null list; a null list leaves the current items in place
     * and triggers no redraw.
     */
    public void setData(ArrayList<WalletListInfo.ElementsBean> bills, String billStatus) {
        this.billStatus = billStatus;
        if(bills != null) {
            // A shallow copy, so clearData empties only this copy and the caller's list keeps its
            // records.
            this.items = (ArrayList<WalletListInfo.ElementsBean>) bills.clone();
            this.notifyDataSetChanged();
        }
    }

    /**
     * Always requests a redraw, so the list shows no rows after clearing.
     */
    public void clearData() {
        if(this.items != null) {
            this.items.clear();

        }

        this.notifyDataSetChanged();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        final WalletListViewHolder holder;
        // Fresh rows are inflated and their views cached in a holder; recycled rows fetch that
        // holder back with getTag.
        if(convertView == null) {
            holder = new WalletListViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.walletfp_list_item,null);
            holder.moneyText = (TextView) convertView.findViewById(R.id.text_money);
            holder.payerText = (TextView) convertView.findViewById(R.id.text_taiTou);
            holder.sellerText = (TextView) convertView.findViewById(R.id.text_pinMing);
            holder.itemNameText = (TextView) convertView.findViewById(R.id.text_kaiPiao_party);
            holder.dateText = (TextView) convertView.findViewById(R.id.text_kaiPiao_date);
            holder.checkBox =  (CheckBox) convertView.findViewById(R.id.checkbox_one);
            holder.typeText =  (TextView) convertView.findViewById(R.id.text_bill_type);
            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.ly_item);
            convertView.setTag(holder);
        } else {
            holder = (WalletListViewHolder) convertView.getTag();
        }

        WalletListInfo.ElementsBean bean = items.get(position);
        //设置金额
        holder.moneyText.setText(Html.fromHtml("金额:" + "   " + "<font color='#f44336'>" + "¥"+bean.totalAmount + "</font>"));
        //设置付款人
        holder.payerText.setText("付款人:" +bean.payerPartyName);
        holder.sellerText.setText(bean.invoicingPartyName);
        holder.itemNameText.setText("票据种类:" +bean.einvoiceName);
        //设置开票日期
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");//注意格式化的表达式
        Date d= null;
        try {
            d = sdf.parse(bean.issueDate);
            String s;
            if (d != null) {
                s=sdf.format(d);
                s = s.replace("-","/");
                holder.dateText.setText("时间:"+ s);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The shared layout has a checkbox and a status label. Both are set to INVISIBLE here, so
        // they keep their space but never show in this list.
        holder.typeText.setVisibility(View.INVISIBLE);
        holder.checkBox.setVisibility(View.INVISIBLE);

        // A new listener is built on each bind, so a reused row opens the record at its current
        // position.
        holder.itemLayout.setOnClickListener(new WalletListClickListener(position));
        return convertView;
    }

    /**
     * Holds the views of one row, with the same fields as the holder in WalletFpAdapter, since
     * both adapters inflate walletfp_list_item.
     */
    class WalletListViewHolder {
        TextView moneyText;
        TextView payerText;
        TextView sellerText;
        TextView itemNameText;
        TextView dateText;
        TextView typeText;
        CheckBox checkBox;
        LinearLayout itemLayout;
    }

    /**
     * 跳转到详情页面
     *
     */
    public class WalletListClickListener implements View.OnClickListener {

        int position;

        public WalletListClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The whole record is sent under the key bill rather than an id; the cast requires
            // ElementsBean to implement Serializable, otherwise a ClassCastException is thrown on
            // tap.
            Intent intent = new Intent(context,WalletCzDetailAct.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("bill",(Serializable) items.get(position));
            intent.putExtras(bundle);
            context.startActivity(intent);
        }

    }

}
