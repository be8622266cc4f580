/*
 * Shows a list of strings as three-line rows, splitting each string on slashes into the three
 * lines. The list is kept by reference, not copied. Changes to it appear once the caller notifies
 * the adapter, and the position doubles as the row id.
 */
package com.example.yumingoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.yumingoffice.R;

import java.util.List;

public class LocationListAdapter extends BaseAdapter {

	
	Context context;
	List<String> items;

	public LocationListAdapter(Context context, List<String> items) {
			this.context = context;
			this.items = items;

	}
	
	@Override
	public int getCount() {
		return items.size() != 0 ? items.size() : 0;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		LocationListViewHolder holder;
		if (convertView == null) {
			holder = new LocationListViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.loc_list_item, null);
			holder.line1 = (TextView) convertView.findViewById(R.id.tv_1);
			holder.line2 = (TextView) convertView.findViewById(R.id.tv_2);
			holder.line3 = (TextView) convertView.findViewById(R.id.tv_3);
			convertView.setTag(holder);
		} else {
			holder = (LocationListViewHolder) convertView.getTag();
		}

		// 每项格式为 "第一行/第二行/第三行"
		String item0 = items.get(position);
		// Only strings with at least three parts are bound, and parts after the third are ignored.
		// For example, nullAB/C/D shows AB, C and D, because every literal null is removed from
		// the first line.
		String[] item = item0.split("/");
		if (item.length>2){
		holder.line1.setText(item[0].replace("null",""));
		holder.line2.setText(item[1]);
		holder.line3.setText(item[2]);}
		return convertView;
	}
	
	class LocationListViewHolder {
		TextView line1;
		TextView line2;
		TextView line3;
	}

}
