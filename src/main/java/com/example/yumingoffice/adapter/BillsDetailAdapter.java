/*
 * Feeds a ListView with invoice detail rows. setData keeps a shallow copy of the caller's list.
 * getView binds each DataBean's amount, title, product, issuer, date and a coloured status label
 * into a recycled row. Tapping a row opens KPXXXQViewController with that row's bean. The copied
 * list in items is the only state, and both getView and the click listener index into it by
 * position, so a row's listener reads whatever items holds at click time.
 */
package com.example.yumingoffice.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.clecentre.KPXXXQViewController;
import com.example.yumingoffice.baen.BillsDetailQueryInfo;
import com.example.yumingoffice.baen.BillsDetailQueryInfo.DataBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BillsDetailAdapter extends BaseAdapter {

	public List<DataBean> items;
	Context context;
	public String tag = "EnterListAdapter";
	LayoutInflater inflater;

	@Override
	public Object getItem(int position) {
		return getBean(position);
	}

	public BillsDetailAdapter(Context context) {

		this.context = context;

		inflater = LayoutInflater.from(context);

	}

	/**
	 * A null argument is ignored and the previous rows stay. ArrayList.clone copies the list but
	 * not the beans, so the caller can later add or remove entries without changing the adapter,
	 * while edits to a bean are still seen.
	 */
	public void setData(ArrayList<BillsDetailQueryInfo.DataBean> entries) {
		if (entries == null) {
			return;
		}
		items = (List<BillsDetailQueryInfo.DataBean>) entries.clone();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Until setData succeeds, items is null and the list shows zero rows instead of reading
		// from it.
		return items == null ? 0 : items.size();
	}

	public DataBean getBean(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		DetailViewHolder holder;
		// The view lookups run once per inflated row and are cached in the tag, so recycled rows
		// reuse them.
		if (convertView == null) {
			holder = new DetailViewHolder();
			convertView = inflater.inflate(R.layout.bills_list_item3, null);
			holder.amountText = (TextView) convertView
					.findViewById(R.id.text_money);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.text_taiTou);
			holder.productText = (TextView) convertView
					.findViewById(R.id.text_pinMing);
			holder.partyText = (TextView) convertView
					.findViewById(R.id.text_kaiPiao_party);
			holder.dateText = (TextView) convertView
					.findViewById(R.id.text_kaiPiao_date);
			holder.billTypeText = (TextView) convertView.findViewById(R.id.text_bill_type);
			holder.layout=(LinearLayout)convertView.findViewById(R.id.ly_blls);
			convertView.setTag(holder);
		} else {

			holder = (BillsDetailAdapter.DetailViewHolder) convertView.getTag();
		}

		DataBean bean = getBean(position);

		holder.amountText.setText("¥" + bean.getKphjje()+"元");
		holder.titleText.setText("抬头：" + bean.getGhfmc());
		holder.productText.setText("品名：" + bean.getKpxm());
		holder.partyText.setText("开票方：" + bean.getXhfmc());

		// The date is parsed and re-formatted with the same pattern, then split on hyphens, so
		// text in yyyy-MM-dd form comes out as year, month and day joined by 年, 月 and 日.
		// Unparsable text only prints the stack trace.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date date = null;
		try {
			date = sdf.parse(bean.getKprq());
			if (date != null) {
				String[] strs = sdf.format(date).split("\\-");
				if (strs != null) {
					holder.dateText.setText("开票日期：" + strs[0] + "年" + strs[1]
							+ "月" + strs[2] + "日");
				}
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// getFplxzt selects one of five label and colour pairs. Values 0 to 3 match explicitly,
		// and every other value, null included, falls to the last branch, so the label is always
		// made visible and always set.
		if ("0".equals(bean.getFplxzt())) {
			holder.billTypeText.setVisibility(View.VISIBLE);
			holder.billTypeText.setText("蓝色正常发票");
			holder.billTypeText.setTextColor(Color
					.parseColor("#4A9FD3"));

		} else if ("1".equals(bean.getFplxzt())) {

			holder.billTypeText.setVisibility(View.VISIBLE);
			holder.billTypeText.setText("蓝色已冲红发票");
			holder.billTypeText.setTextColor(Color
					.parseColor("#F9A7AE"));
		} else if ("2".equals(bean.getFplxzt())) {

			holder.billTypeText.setVisibility(View.VISIBLE);
			holder.billTypeText.setText("蓝色作废发票");
			holder.billTypeText.setTextColor(Color
					.parseColor("#6C8BB6"));
		} else if ("3".equals(bean.getFplxzt())) {

			holder.billTypeText.setVisibility(View.VISIBLE);
			holder.billTypeText.setText("红色正常发票");
			holder.billTypeText.setTextColor(Color
					.parseColor("#E66F60"));
		} else {

			holder.billTypeText.setVisibility(View.VISIBLE);
			holder.billTypeText.setText("红色作废发票");
			holder.billTypeText.setTextColor(Color
					.parseColor("#B48278"));
		}

		// A fresh listener is attached on every bind, because a recycled row would otherwise keep
		// the listener for the position it showed before.
		holder.layout.setOnClickListener(new DetailClickListener(position));

		return convertView;
	}

	public final class DetailViewHolder {
		TextView amountText;
		TextView titleText;
		TextView productText;
		TextView partyText;
		TextView dateText;
		TextView billTypeText;
		public LinearLayout layout;
	}


    /**
     * Holds only the position. The bean is looked up when clicked and passed as a Serializable
     * extra under the key Bean, so the receiving screen has to read it with that same key.
     */
    public class DetailClickListener implements View.OnClickListener {
        int position;
        public DetailClickListener( int pos){
            position = pos;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context,KPXXXQViewController.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("Bean",items.get(position));
            intent.putExtras(bundle);
            context.startActivity(intent);

        }
    }


}
