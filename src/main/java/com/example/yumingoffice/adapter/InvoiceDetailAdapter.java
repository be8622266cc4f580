/*
 * Shows the line items of one invoice, one FpxqInfo InfoListBean per item_electquery_detail row,
 * with eight text columns. The list is taken once in the constructor and held by reference, not
 * copied, so edits to it appear after a notifyDataSetChanged call.
 */
package com.example.yumingoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.baen.FpxqInfo;

import java.util.List;

public class InvoiceDetailAdapter extends BaseAdapter {
    List<FpxqInfo.DataBean.InfoListBean> items;
    Context context;

    public InvoiceDetailAdapter(Context context, List<FpxqInfo.DataBean.InfoListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // Evaluates to items.size() in both branches; an empty list gives 0 rows.
        return items.size() != 0 ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DetailViewHolder holder;
        if (convertView == null) {
            holder = new DetailViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_electquery_detail, null);
            holder.nameView = convertView.findViewById(R.id.tv_xmmc);
            holder.specView = convertView.findViewById(R.id.tv_ggxh);
            holder.unitView = convertView.findViewById(R.id.tv_dw);
            holder.quantityView = convertView.findViewById(R.id.tv_sl);
            holder.priceView = convertView.findViewById(R.id.tv_dj);
            holder.taxRateView = convertView.findViewById(R.id.tv_slv);
            holder.taxView = convertView.findViewById(R.id.tv_se);
            holder.amountView = convertView.findViewById(R.id.tv_je);
            convertView.setTag(holder);
        } else holder = (DetailViewHolder) convertView.getTag();

        FpxqInfo.DataBean.InfoListBean infoListBean = items.get(position);
        // Adding "" turns numeric getters into their default text form.
        holder.nameView.setText(infoListBean.getXmmc() + "");
        holder.unitView.setText(infoListBean.getXmdw() + "");
        holder.quantityView.setText(infoListBean.getXmsl() + "");
        holder.priceView.setText(infoListBean.getXmdj() + "");
        // The rate is multiplied by 100 and given a "%" sign; if the getter returns a double, 0.5
        // is shown as "50.0%".
        holder.taxRateView.setText(infoListBean.getXmslv() * 100 + "" + "%");
        holder.taxView.setText(infoListBean.getXmse() + "");
        holder.amountView.setText(infoListBean.getXmje() + "");
        // A null spec sets empty text explicitly, so a recycled row does not keep the previous
        // item's value.
        if (infoListBean.getGgxh() == null) {
            holder.specView.setText("");
        } else {
            holder.specView.setText(infoListBean.getGgxh() + "");

        }

        return convertView;
    }

    class DetailViewHolder {
        TextView nameView, specView, unitView, quantityView,
                priceView, taxRateView, taxView, amountView;
    }
}
