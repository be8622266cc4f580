/*
 * Renders each line item of an invoice detail as one row of eight labelled fields. getView
 * inflates a row only when no recycled view is given, and keeps the row's TextViews in an
 * FpxqViewHolder stored as the view's tag. For each item it then rewrites every field from the
 * InfoListBean at that position. Labels are plain text, and values sit inside grey font tags that
 * Html.fromHtml renders; money values and the tax rate go through moneyFormat first.
 */
package com.example.yumingoffice.activity.wallet;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.baen.FpxqInfo;

import java.text.DecimalFormat;
import java.util.List;

public class FpxqDetailAdapter extends BaseAdapter {
    /**
     * Formats money and the tax rate with exactly two decimals, so 12.5 shows as "12.50" and 3
     * shows as "3.00".
     */
    DecimalFormat moneyFormat = new DecimalFormat("0.00");
    Context context;
    /**
     * Kept by reference, not copied, so changes the caller makes to this list appear once the
     * adapter is told to redraw.
     */
    List<FpxqInfo.DataBean.InfoListBean> infoList;

    public FpxqDetailAdapter(Context context, List<FpxqInfo.DataBean.InfoListBean> infoList) {
        this.context = context;
        this.infoList = infoList;
    }

    @Override
    public int getCount() {
        // Both branches give the list size, so an empty list yields zero rows.
        return infoList.size() != 0 ? infoList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return infoList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        FpxqViewHolder holder;
        // Only a fresh row is inflated and searched with findViewById; a recycled convertView
        // brings its holder back through getTag, so each row view does the lookups once.
        if (convertView == null) {
            holder = new FpxqViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.wallet_item_electquery_detail, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_xmmc);
            holder.specText = (TextView) convertView.findViewById(R.id.tv_ggxh);
            holder.unitText = (TextView) convertView.findViewById(R.id.tv_dw);
            holder.quantityText = (TextView) convertView.findViewById(R.id.tv_sl);
            holder.priceText = (TextView) convertView.findViewById(R.id.tv_dj);
            holder.taxRateText = (TextView) convertView.findViewById(R.id.tv_slv);
            holder.taxText = (TextView) convertView.findViewById(R.id.tv_se);
            holder.amountText = (TextView) convertView.findViewById(R.id.tv_je);
            convertView.setTag(holder);
        } else {
            holder = (FpxqViewHolder) convertView.getTag();
        }
        FpxqInfo.DataBean.InfoListBean bean = infoList.get(i);
        // Every one of the eight fields is set on each call, so a recycled row never keeps a value
        // from the item it showed before.
        holder.nameText.setText(Html.fromHtml("项目名称:" + "   " + "<font color='#777777'>" + bean.getXmmc() + "</font>"));
        // The run of &nbsp entities pads two-character labels to line up with the four-character
        // ones such as 项目名称.
        holder.unitText.setText(Html.fromHtml("单&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp;位:" + "   " + "<font color='#777777'>" + bean.getXmdw() + "</font>"));
        holder.quantityText.setText(Html.fromHtml("数&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp;量:" + "   " + "<font color='#777777'>" + bean.getXmsl() + "</font>"));
        holder.priceText.setText(Html.fromHtml("单&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp;价:" + "   " + "<font color='#777777'>" + "¥" + moneyFormat.format(bean.getXmdj()) + "</font>"));
        // The rate is stored as a fraction: 0.13 times 100 formats as "13.00", and the percent
        // sign goes after the closing font tag, so it keeps the default colour.
        holder.taxRateText.setText(Html.fromHtml("税&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp;率:" + "   " + "<font color='#777777'>" + moneyFormat.format(bean.getXmslv()*100.0) + "</font>"+"%"));
        holder.taxText.setText(Html.fromHtml("税&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp;额:" + "   " + "<font color='#777777'>" + "¥" + moneyFormat.format(bean.getXmse()) + "</font>"));
        holder.amountText.setText(Html.fromHtml("金&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp;额:" + "   " + "<font color='#777777'>" + "¥" + moneyFormat.format(bean.getXmje()) + "</font>"));
        // A missing specification shows as 无 rather than the text "null" that string concatenation
        // would produce.
        if (bean.getGgxh() == null){
            holder.specText.setText(Html.fromHtml("规格型号:" + "   " + "<font color='#777777'>" + "无" + "</font>"));
        }else {
            holder.specText.setText(Html.fromHtml("规格型号:" + "   " + "<font color='#777777'>" + bean.getGgxh() + "</font>"));
        }

        return convertView;
    }

    /**
     * Caches the eight field views of one inflated row, so binding an item skips repeated view
     * lookups.
     */
    class FpxqViewHolder{
        TextView nameText;
        TextView specText;
        TextView unitText;
        TextView quantityText;
        TextView priceText;
        TextView taxRateText;
        TextView taxText;
        TextView amountText;
    }
}
