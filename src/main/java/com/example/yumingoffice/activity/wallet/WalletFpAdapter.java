/*
 * Backs the selectable list of bills on the wallet screen, binding each
 * BillsDetailQueryInfo.DataBean to a row with amount, payer, seller, item name, date and a status
 * area. setData copies a new list, resets the selection map and redraws. getView binds a row and
 * wires its checkbox and its tap target. Selection lives in the static checkedMap keyed by
 * position; checkbox clicks update it, adjust checkedCount and call the WalletFpAct methods
 * updateTotal, uncheckAll and checkAll. Tapping a row opens WalletFpDetailAct for that bill.
 */
package com.example.yumingoffice.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.baen.BillsDetailQueryInfo;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class WalletFpAdapter extends BaseAdapter {
/**
 * Two-decimal money format for the amount, so 99.9 shows as "99.90".
 */
DecimalFormat moneyFormat = new DecimalFormat("0.00");
	private WalletFpAct activity;
	private Context context;
	private List<BillsDetailQueryInfo.DataBean> bills;
	private String billStatus;
	/**
	 * Static, so all instances share one map, and each constructor call replaces it with an empty
	 * one; keys are row positions and values say whether that row is checked.
	 */
	private static HashMap<Integer, Boolean> checkedMap;
	/**
	 * Running number of checked rows; only the checkbox click listener raises or lowers it.
	 */
	private int checkedCount;

	public WalletFpAdapter(Context context,WalletFpAct activity) {
		this.context = context;
		this.activity = activity;
		checkedMap = new HashMap<>();
	}

	@Override
	public int getCount() {
		return bills == null ? 0 : bills.size();
	}

	/**
	 * billStatus is updated even when bills is null, but in that case the rows and the selection
	 * stay as they were and no redraw is requested.
	 */
	public void setData(ArrayList<BillsDetailQueryInfo.DataBean> bills, String billStatus) {
		this.billStatus = billStatus;
		if (bills != null) {
			// A shallow copy: adding or removing items on the caller's list later does not affect
			// the adapter, though both lists hold the same DataBean objects.
			this.bills = (ArrayList<BillsDetailQueryInfo.DataBean>) bills.clone();
			// Must run before the redraw, because getView unboxes getCheckedMap().get(position)
			// and so needs an entry for every position from 0 to size minus 1.
			initCheckedMap();
			this.notifyDataSetChanged();
		}
	}

	public void clearData() {
		if (this.bills != null) {
			// Empties only the adapter's own copy made in setData, so the caller's list keeps its
			// bills.
			this.bills.clear();

		}

		this.notifyDataSetChanged();
	}

	/**
	 * Marks positions 0 through size minus 1 as unchecked; keys at or above the new size, left
	 * from an earlier and longer list, are not removed.
	 */
	private void initCheckedMap() {
		for (int i = 0; i < bills.size(); i++) {
			getCheckedMap().put(i, false);
		}
	}

	@Override
	public Object getItem(int position) {
		return bills.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final WalletFpViewHolder holder;
		if (convertView == null) {
			holder = new WalletFpViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.walletfp_list_item, null);
			holder.moneyText = (TextView) convertView.findViewById(R.id.text_money);
            holder.payerText = (TextView) convertView.findViewById(R.id.text_taiTou);
            holder.sellerText = (TextView) convertView.findViewById(R.id.text_pinMing);
            holder.itemNameText = (TextView) convertView.findViewById(R.id.text_kaiPiao_party);
            holder.dateText = (TextView) convertView.findViewById(R.id.text_kaiPiao_date);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox_one);
			holder.typeText =  (TextView) convertView.findViewById(R.id.text_bill_type);
			holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.ly_item);
			convertView.setTag(holder);
		} else {
			holder = (WalletFpViewHolder) convertView.getTag();
		}

		BillsDetailQueryInfo.DataBean bill = bills.get(position);
		//设置金额
		holder.moneyText.setText(Html.fromHtml("金额:" + "   " + "<font color='#f44336'>" + "¥"+moneyFormat.format(bill.getKphjje())+ "</font>"));
        //设置付款人
		holder.payerText.setText("付款人:" +bill.getGhfmc());
        holder.sellerText.setText(bill.getXhfmc());
        holder.itemNameText.setText("品名:" +bill.getKpxm());
		//设置开票日期
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");//注意格式化的表达式
        Date d= null;
        try {
            d = sdf.parse(bill.getKprq());
			String s;
			if (d != null) {
				s=sdf.format(d);
				s = s.replace("-","/");
				holder.dateText.setText("时间:"+ s);
			}

        } catch (ParseException e) {
            e.printStackTrace();
        }
		//选中单个checkbox点击事件
		holder.checkBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener reads the box after Android has already toggled it, so an unchecked
				// box here means the user has just cleared it.
				if (!holder.checkBox.isChecked()) {
					// The activity's uncheckAll runs first; after that the row is recorded as
					// false, the count drops and updateTotal recomputes.
					activity.uncheckAll();
					getCheckedMap().put(position, false);
					setCheckedMap(getCheckedMap());
					checkedCount--;
					activity.updateTotal();
				} else {
					getCheckedMap().put(position, true);
					setCheckedMap(getCheckedMap());
					checkedCount++;
					activity.updateTotal();
					boolean allChecked = true;
					// After a check, every position is scanned. For example, with three rows where
					// 0 and 2 are checked, checking row 1 makes all three true and
					// activity.checkAll() is called.
					for (int i = 0; i < bills.size(); i++) {
						if (!getCheckedMap().get(i)) {
							allChecked = false;
						}
					}

					if (allChecked) {
						activity.checkAll();
					}

				}
			}
		});
		// Restored after the listener is attached; setChecked does not fire an OnClickListener, so
		// rebinding a recycled row leaves checkedCount unchanged.
		holder.checkBox.setChecked(getCheckedMap().get(position));
		//根据账单状态设置布局
		if ("0".equals(billStatus)){
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.typeText.setVisibility(View.GONE);
            if ("0".equals(bills.get(position).getFplxzt()))
            {
                holder.checkBox.setVisibility(View.VISIBLE);
            }
            else {
                holder.checkBox.setVisibility(View.INVISIBLE);
            }
		}else if ("1".equals(billStatus)){
			holder.typeText.setVisibility(View.VISIBLE);
			holder.checkBox.setVisibility(View.INVISIBLE);
            // rzzt "1" shows as under review and "3" as rejected; any other value, null included,
            // shows as approved.
            if ("1".equals(bill.getRzzt())){
				holder.typeText.setVisibility(View.VISIBLE);
				holder.typeText.setText("审核中");
				holder.typeText.setTextColor(Color.parseColor("#67B89D"));
			}else if ("3".equals(bill.getRzzt())){
				holder.typeText.setVisibility(View.VISIBLE);
				holder.typeText.setText("审核不通过");
				holder.typeText.setTextColor(Color.parseColor("#E66F60"));
			}else {
				holder.typeText.setVisibility(View.VISIBLE);
				holder.typeText.setText("审核通过");
                holder.typeText.setTextColor(Color.parseColor("#6FA6D7"));
			}			
		}else if ("5".equals(billStatus)){
            holder.typeText.setVisibility(View.VISIBLE);
            holder.checkBox.setVisibility(View.INVISIBLE);
            // Only rzzt "2" counts as booked; every other value shows 未入账.
            if ("2".equals(bill.getRzzt())){
                holder.typeText.setVisibility(View.VISIBLE);
                holder.typeText.setText("已入账");
                holder.typeText.setTextColor(Color.parseColor("#6FA6D7"));
            }else {
                holder.typeText.setVisibility(View.VISIBLE);
                holder.typeText.setText("未入账");
                holder.typeText.setTextColor(Color.parseColor("#E66F60"));
            }
        }
		// A new listener is made on each bind, so a recycled row always opens the bill at its
		// current position.
		holder.itemLayout.setOnClickListener(new WalletFpDetailClickListener(position));
		return convertView;
	}

	class WalletFpViewHolder {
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
	 * Public static access to the shared selection map, so code outside the adapter can read or
	 * replace it.
	 */
	public static HashMap<Integer, Boolean> getCheckedMap() {
		return checkedMap;
	}

	public static void setCheckedMap(HashMap<Integer, Boolean> checkedMap) {
		WalletFpAdapter.checkedMap = checkedMap;
	}
	
	/**
	 * 跳转到电票详情页面
	 *
	 */
	public class WalletFpDetailClickListener implements View.OnClickListener {

		int position;

		public WalletFpDetailClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(context,WalletFpDetailAct.class);
			// Concatenation turns the bill id into a String before it goes into the billId extra.
			intent.putExtra("billId",""+bills.get(position).getBillId());
			context.startActivity(intent);
		}
		
	}

}
