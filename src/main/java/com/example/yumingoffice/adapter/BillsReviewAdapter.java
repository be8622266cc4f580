/*
 * Backs a list of bill records whose rows show a review status. setBeans stores a shallow copy of
 * the given list and refreshes the list. getView inflates a new row or reuses a recycled one with
 * its cached ViewHolder, then fills the amount, header, item, issuer, a reformatted issue date and
 * a colored status label. Tapping a row's container runs its ItemClickListener, which starts
 * BillsDetailAct with that record's bill id as the "billId" extra. getCount reports zero until
 * setBeans receives a non-null list.
 */
package com.example.yumingoffice.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.finance.BillsDetailAct;
import com.example.yumingoffice.baen.BillsDetailQueryInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BillsReviewAdapter extends BaseAdapter {
    public String tag = "EnterListAdapter";
    Context context;
    LayoutInflater inflater;
    /**
     * Holds the copied records read by getCount, getView and the click listener; it is null until
     * the first non-null setBeans call.
     */
    public List<BillsDetailQueryInfo.DataBean> beans;

    @Override
    public Object getItem(int position) {
        return getBean(position);
    }

    public BillsReviewAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * @methodsName: setBeans
     * @description: 初始化数据
     */
    public void setBeans(ArrayList<BillsDetailQueryInfo.DataBean> billsQueryInfo) {
        // A null list is ignored, leaving the current rows unchanged.
        if (billsQueryInfo != null) {
            // Only the list is copied, so the caller can add or remove entries without affecting
            // this adapter until the next setBeans; the records themselves are shared.
            this.beans = (ArrayList<BillsDetailQueryInfo.DataBean>) billsQueryInfo.clone();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return beans == null ? 0 : beans.size();
    }

    public BillsDetailQueryInfo.DataBean getBean(int position) {
        // Positions must be below getCount, otherwise the list throws IndexOutOfBoundsException.
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Without a recycled view the row layout is inflated and its child views are cached in a
        // new holder; otherwise the holder comes back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.bills_list_item3, null);
            holder.money = convertView.findViewById(R.id.text_money);
            holder.header = convertView.findViewById(R.id.text_taiTou);
            holder.itemName = convertView.findViewById(R.id.text_pinMing);
            holder.partyName = convertView.findViewById(R.id.text_kaiPiao_party);
            holder.date = convertView.findViewById(R.id.text_kaiPiao_date);
            holder.statusLabel = convertView.findViewById(R.id.text_bill_type);
            holder.container = convertView.findViewById(R.id.ly_blls);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BillsDetailQueryInfo.DataBean bean = getBean(position);
        holder.money.setText("¥" + bean.getKphjje() + "元");
        holder.header.setText("抬头：" + bean.getGhfmc());
        holder.itemName.setText("品名：" + bean.getKpxm());
        holder.partyName.setText("开票方：" + bean.getXhfmc());
        //格式化时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Parsing and reformatting with the same pattern pads the fields, so a month 5 and day 7
        // become 05 and 07. Any trailing text after the day is ignored by parse. The split then
        // gives the year, month and day for the label.
        try {
            Date dateFormat = sdf.parse(bean.getKprq());
            if (dateFormat != null) {
                String date = sdf.format(dateFormat);
                String[] split = date.split("\\-");
                if (split != null) {
                    holder.date.setText("开票日期：" + split[0] + "年" + split[1] + "月" + split[2] + "日");
                }
            }

        } catch (ParseException e) {
            // A date that cannot be parsed is only logged, and the date view is left unchanged.
            e.printStackTrace();
        }

        // rzzt "1" shows 审核中 and "3" shows 审核不通过. Every other value, null included, falls through
        // to 审核通过. Each case uses its own text color.
        if ("1".equals(bean.getRzzt())) {
            holder.statusLabel.setVisibility(View.VISIBLE);
            holder.statusLabel.setText("审核中");
            holder.statusLabel.setTextColor(Color.parseColor("#67B89D"));
        } else if ("3".equals(bean.getRzzt())) {
            holder.statusLabel.setVisibility(View.VISIBLE);
            holder.statusLabel.setText("审核不通过");
            holder.statusLabel.setTextColor(Color.parseColor("#E66F60"));
        } else {
            holder.statusLabel.setVisibility(View.VISIBLE);
            holder.statusLabel.setText("审核通过");
            holder.statusLabel.setTextColor(Color.parseColor("#6FA6D7"));
        }
        // The listener is replaced on each bind so that a reused row always refers to its current
        // position.
        holder.container.setOnClickListener(new ItemClickListener(position));
        return convertView;
    }

    /**
     * Caches the row's child views and is kept in the row's tag for recycling.
     */
    public final class ViewHolder {
        TextView money;
        TextView header;
        TextView itemName;
        TextView partyName;
        TextView date;
        TextView statusLabel;
        public LinearLayout container;
    }


    public class ItemClickListener implements View.OnClickListener {
        int position;

        public ItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context, BillsDetailAct.class);
            // The id is looked up in beans when the row is tapped and passed as a string extra.
            intent.putExtra("billId", "" + beans.get(position).getBillId());
            context.startActivity(intent);
        }
    }

}
