/*
 * Lists organization entries as one text row per entry, showing its department name. The caller
 * hands data over through setItems, which keeps a shallow copy and refreshes the list. getView
 * then inflates a new row or reuses a recycled one, and binds the entry at that position. The
 * adapter reports zero rows until setItems receives a non-null list.
 */
package com.example.yumingoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.baen.AddressOrganizBean;

import java.util.ArrayList;
import java.util.List;

public class EnterListAdapter2 extends BaseAdapter {
	public String TAG = "EnterListAdapter";
	Context context;
	LayoutInflater inflater;
	public List<AddressOrganizBean.DataBean> items;
	@Override
	public Object getItem(int i) {
		return getBean(i);
	}

	public EnterListAdapter2(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * A null argument is ignored and the previous rows stay. Otherwise, later edits to the
	 * caller's list are not seen until that list is passed in again.
	 */
	public void setItems(ArrayList<AddressOrganizBean.DataBean> items) {
		if (items != null) {
			this.items = (List<AddressOrganizBean.DataBean>) items.clone();
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	public AddressOrganizBean.DataBean getBean(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	public final class EnterListViewHolder {
		public TextView title;
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		EnterListViewHolder holder;
		if (view == null) {
			holder = new EnterListViewHolder();
			view = inflater.inflate(R.layout.flow_ite, null);
			holder.title = (TextView) view.findViewById(R.id.tv_top);
			view.setTag(holder);
		} else {
			holder = (EnterListViewHolder) view.getTag();
		}
		AddressOrganizBean.DataBean entity = getBean(position);
		holder.title.setText(entity.getDeptName());
		return view;
	}
}
