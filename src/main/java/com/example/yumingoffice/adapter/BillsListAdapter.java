/*
 * Backs a list of invoice rows built from BillsListBean.DataBean. setData keeps a shallow copy of
 * the given list and refreshes. getView fills a recycled taxi_infoquery_item row with issuer,
 * date, code, number, amount, plate and related fields. The string from getFplxzt picks a status
 * label and a colour resource. No click handling is set on these rows here.
 */
package com.example.yumingoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.baen.BillsListBean;

import java.util.ArrayList;

public class BillsListAdapter extends BaseAdapter{
    Context context;
	ArrayList<BillsListBean.DataBean> items;
	
	public BillsListAdapter(Context context) {
		this.context = context;
	}
	/**
	 * Null input is ignored and the previous data is kept. The clone copies the list structure
	 * only, not the beans.
	 */
	public void setData(ArrayList<BillsListBean.DataBean> datas){
		if(datas == null){
			return ;
		}
		this.items = (ArrayList<BillsListBean.DataBean>) datas.clone();
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are the positions, so they shift whenever the data is replaced.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BillsViewHolder holder;
		// Newly inflated rows cache their eight TextViews in a holder stored as the tag, so
		// findViewById runs only for new rows.
		if (convertView == null) {
			holder = new BillsViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.taxi_infoquery_item, null);
			holder.companyText = (TextView) convertView
					.findViewById(R.id.text_taxi_company);
			holder.invoiceDateText = (TextView) convertView
					.findViewById(R.id.text_kaipiao_date);
			holder.billCodeText = (TextView) convertView
					.findViewById(R.id.text_bill_code);
			holder.billNumberText = (TextView) convertView
					.findViewById(R.id.text_bill_numb);
			holder.amountText = (TextView) convertView
					.findViewById(R.id.text_kaipiao_money);
			holder.billTypeText=(TextView) convertView
					.findViewById(R.id.text_bill_type1);
			holder.codeText=(TextView) convertView
					.findViewById(R.id.text_code);
			holder.plateNumberText=(TextView) convertView
					.findViewById(R.id.text_plate_numb);
			convertView.setTag(holder);
		} else {
			holder = (BillsListAdapter.BillsViewHolder) convertView.getTag();
		}

		BillsListBean.DataBean dataBean = items.get(position);

		// A null element skips all binding for that row.
		if (dataBean!= null) {
			holder.companyText.setText(dataBean.getXhfmc());
			holder.invoiceDateText.setText(dataBean.getKprq());
			holder.billCodeText.setText(dataBean.getFpdm());
			holder.billNumberText.setText(dataBean.getFphm());
			// Concatenating with the empty string makes the argument a String, so setText treats
			// it as text. For an int value it would otherwise be read as a resource id.
			holder.amountText.setText(dataBean.getKphjje()+"");
			holder.plateNumberText.setText(dataBean.getCzccph());
			holder.codeText.setText(dataBean.getCzczh());
			String fplxzt = dataBean.getFplxzt();
			// Codes 2 and 4 share the same label and grey colour, while 0, 1 and 3 each get their
			// own colour resource.
			if(fplxzt.equals("0")){
				holder.billTypeText.setText("蓝色正常发票");
				holder.billTypeText.setTextColor(context.getResources().getColor(R.color.blue));
			}else if(fplxzt.equals("1")){
				holder.billTypeText.setText("已冲红发票");
				holder.billTypeText.setTextColor(context.getResources().getColor(R.color.green));
			}else if(fplxzt.equals("2")){
				holder.billTypeText.setText("作废发票");
				holder.billTypeText.setTextColor(context.getResources().getColor(R.color.word_grey));
			}else if(fplxzt.equals("3")){
				holder.billTypeText.setText("红色正常发票");
				holder.billTypeText.setTextColor(context.getResources().getColor(R.color.red));
			}else if(fplxzt.equals("4")){
				holder.billTypeText.setText("作废发票");
				holder.billTypeText.setTextColor(context.getResources().getColor(R.color.word_grey));
			}
		}

		return convertView;
	}

	class BillsViewHolder {

		TextView companyText;
		TextView invoiceDateText;
		TextView billCodeText;
		TextView billNumberText;
		TextView amountText;
		TextView billTypeText;
        TextView plateNumberText;
		TextView codeText;
	}

}
