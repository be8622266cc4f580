/*
 * Shows uncommitted invoices with a checkbox per row and reports selection changes to
 * UncommittedBillsActivity1. Check states live in the static checkedMap keyed by row position, so
 * all instances and every caller of getCheckedMap share one map. setData resets entries 0 to
 * size-1 to false, getView draws each box from the map, and a box tap writes the new state and
 * asks the activity to recompute its total. Only rows whose getFplxzt is 0 show a checkbox.
 */
package com.example.yumingoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.copyfinance.UncommittedBillsActivity1;
import com.example.yumingoffice.baen.BillsDetailQueryInfo;
import com.example.yumingoffice.baen.BillsDetailQueryInfo.DataBean;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class UncommittedBillsAdapter extends BaseAdapter {

	private Context context;
	private List<DataBean> items;
	private int checkedCount;
	private UncommittedBillsActivity1 activity;

	public UncommittedBillsAdapter(Context context,
			UncommittedBillsActivity1 activity) {
		this.context = context;
		this.activity = activity;
		// The map is static, so constructing a new adapter replaces the map that every other
		// instance sees.
		checkedMap = new HashMap<Integer, Boolean>();
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	public void setData(ArrayList<BillsDetailQueryInfo.DataBean> datas) {
		if (datas == null) {
			return;
		}
		// initChecked must run after items is assigned, because it loops over items.size().
		this.items = (ArrayList<DataBean>) datas.clone();
		initChecked();
		notifyDataSetChanged();
	}

	/**
	 * Empties only the adapter's own copy; checkedMap keeps its entries.
	 */
	public void clearData() {

		if (items != null) {
			items.clear();
		}
		notifyDataSetChanged();

	}

	public static HashMap<Integer, Boolean> getCheckedMap() {
		return checkedMap;
	}

	public static void setCheckedMap(HashMap<Integer, Boolean> checkedMap) {
		UncommittedBillsAdapter.checkedMap = checkedMap;
	}

	private void initChecked() {
		// Overwrites keys 0 to size-1 with false, and leaves any keys at or above the new size as
		// they were.
		for (int i = 0; i < items.size(); i++) {
			getCheckedMap(). put(i, false);
		}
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
		UncommittedViewHolder holder;

		if (convertView == null) {
			holder = new UncommittedViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.uncommitted_list_item, null);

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
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox_one);
			convertView.setTag(holder);
		} else {
			holder = (UncommittedViewHolder) convertView.getTag();
		}

		DataBean DataBean = items.get(position);
		// The amount is rounded half up to two places, then trailing zeros are dropped and it is
		// printed without an exponent. For example, 3.456 shows as 3.46, 12.50 as 12.5 and 100.00
		// as 100.
		BigDecimal bigDecimal = new BigDecimal(DataBean.getKphjje()).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
		holder.amountText.setText("¥" + bigDecimal.toPlainString() + "元");
		holder.titleText.setText("抬头：" + DataBean.getGhfmc());
		holder.productText.setText("品名：" + DataBean.getKpxm());
		holder.partyText.setText("开票方：" + DataBean.getXhfmc());

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date date = null;
		try {
			date = sdf.parse(DataBean.getKprq());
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
		final UncommittedViewHolder checkedHolder = holder;
		holder.checkBox.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The box has already toggled when onClick runs. Unchecking first clears the
				// activity's select-all state. In both branches the map is updated before
				// calculateTotal, so the recomputation sees the new value.
				if (!checkedHolder.checkBox.isChecked()) {

					activity.uncheckSelectAll();
					getCheckedMap().put(position, false);
					setCheckedMap(getCheckedMap());
					checkedCount--;
					activity.calculateTotal();
				} else {

					getCheckedMap().put(position, true);
					setCheckedMap(getCheckedMap());
					checkedCount++;
					activity.calculateTotal();
				}

			}
		});



		if ("0".equals(items.get(position).getFplxzt())) {
			holder.checkBox.setVisibility(View.VISIBLE);
		} else {
			holder.checkBox.setVisibility(View.GONE);
		}
		// This runs after the listener is attached, and setChecked does not fire an
		// OnClickListener, so redrawing a row never counts as a selection change.
		holder.checkBox.setChecked(getCheckedMap().get(position));
		return convertView;
	}

	/**
	 * Null until the first adapter is constructed, so getCheckedMap returns null before then.
	 */
	private static HashMap<Integer, Boolean> checkedMap;

}
