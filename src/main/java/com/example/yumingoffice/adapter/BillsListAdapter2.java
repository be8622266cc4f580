/*
 * Binds BillsListBean.DataBean records to bills_list_item rows for an AdapterView. setBills keeps
 * a shallow copy of the caller's list and asks the view to redraw. getView reuses recycled rows
 * through a holder kept in the view tag, then fills each row: four fields as plain text, the kprq
 * timestamp cut down to its date part, and a label and colour chosen from the fplxzt code.
 */
package com.example.yumingoffice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.baen.BillsListBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class BillsListAdapter2 extends BaseAdapter {
    /**
     * Stays null until the first non-null setBills; getCount reports 0 in that state, so no rows
     * are requested.
     */
    private ArrayList<BillsListBean.DataBean> bills;
    private Context context;

    public BillsListAdapter2(Context context) {
        this.context = context;
    }

    public void setBills(ArrayList<BillsListBean.DataBean> bills) {
        if (bills == null) return;
        // The clone means later adds or removes on the caller's list do not reach the rows until
        // setBills is called again; the element objects themselves are still shared.
        this.bills = (ArrayList<BillsListBean.DataBean>) bills.clone();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return bills == null ? 0 : bills.size();
    }

    @Override
    public Object getItem(int position) {
        return bills.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids follow list order rather than the records.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        BillViewHolder holder;
        if (convertView == null) {
            holder = new BillViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.bills_list_item, null);
            holder.textMoney = convertView.findViewById(R.id.text_money);
            holder.textTaiTou = convertView.findViewById(R.id.text_taiTou);
            holder.textPinMing = convertView.findViewById(R.id.text_pinMing);
            holder.textKaiPiaoParty = convertView.findViewById(R.id.text_kaiPiao_party);
            holder.textKaiPiaoDate = convertView.findViewById(R.id.text_kaiPiao_date);
            holder.textBillType = convertView.findViewById(R.id.text_bill_type1);
            // Storing the holder as the tag lets recycled rows skip the findViewById lookups in
            // the else branch.
            convertView.setTag(holder);

        } else {
            holder = (BillViewHolder) convertView.getTag();
        }

        BillsListBean.DataBean bean = bills.get(position);
        // Concatenating with "" turns the getters' values into text whatever their type.
        holder.textMoney.setText("" + bean.getKphjje() + "");
        holder.textTaiTou.setText("" + bean.getGhfmc());
        holder.textPinMing.setText("" + bean.getKpxm());
        holder.textKaiPiaoParty.setText("" + bean.getXhfmc());
        // Empty and null dates both blank the field; comparing the "" literal first keeps equals
        // safe when kprq is null.
        if ("".equals(bean.getKprq()) || bean.getKprq() == null) {
            holder.textKaiPiaoDate.setText("");
        } else {
            // The stored value is parsed as "yyyy-MM-dd HH:mm:ss" and re-printed as "yyyy-MM-dd",
            // so only the date part of the timestamp is shown.
            SimpleDateFormat simpleDateFormatOld = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date dateStr = simpleDateFormatOld.parse(bean.getKprq());
                SimpleDateFormat simpleDateFormatNew = new SimpleDateFormat("yyyy-MM-dd");
                String newDateStr = simpleDateFormatNew.format(dateStr);
                holder.textKaiPiaoDate.setText(newDateStr);
            } catch (ParseException e) {
                // A value that does not match the input pattern is only logged.
                e.printStackTrace();

            }

        }
        // Codes "0" to "3" each get their own label and colour; any other value, null included,
        // falls to the last branch.
        String fplxzt = bean.getFplxzt();
        if ("0".equals(fplxzt)) {
            holder.textBillType.setVisibility(View.VISIBLE);
            holder.textBillType.setText("蓝色正常发票");
            holder.textBillType.setTextColor(Color.parseColor("#4A9FD3"));
        } else if ("1".equals(fplxzt)) {
            holder.textBillType.setVisibility(View.VISIBLE);
            holder.textBillType.setText("蓝色已冲红发票");
            holder.textBillType.setTextColor(Color.parseColor("#F9A7AE"));
        } else if ("2".equals(fplxzt)) {

            holder.textBillType.setVisibility(View.VISIBLE);
            holder.textBillType.setText("蓝色作废发票");
            holder.textBillType.setTextColor(Color.parseColor("#6C8BB6"));

        } else if ("3".equals(fplxzt)) {

            holder.textBillType.setVisibility(View.VISIBLE);
            holder.textBillType.setText("红色正常发票");
            holder.textBillType.setTextColor(Color.parseColor("#E66F60"));

        } else   {

            holder.textBillType.setVisibility(View.VISIBLE);
            holder.textBillType.setText("红色作废发票");
            holder.textBillType.setTextColor(Color.parseColor("#B48278"));

        }


        return convertView;
    }

    /**
     * Caches the six text views of one inflated row so getView can rebind them without searching
     * the layout again.
     */
    class BillViewHolder{
        TextView textMoney;
        TextView textTaiTou;
        TextView textPinMing;
        TextView textKaiPiaoParty;
        TextView textKaiPiaoDate;
        TextView textBillType;
    }
}
