/*
 * Lists fine payment receipts, showing the amount, receipt code and number, payer, penalty
 * decision number and a formatted billing date, with a link to download the receipt as a PDF. One
 * loading dialog is created in the constructor and shared by every download started from the rows.
 * setItems stores a shallow copy of the list. getView binds a row and attaches a
 * PdfDownloadListener holding that row's position, which looks up the bill id when tapped.
 */
package com.example.yumingoffice.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.baen.FeitureListBean;
import com.example.yumingoffice.http.DownloadPdf;
import com.example.yumingoffice.uitl.DialogUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ForfeitureAdapter extends BaseAdapter {
	public String TAG="ForfeitureAdapter";
	Activity activity;
	LayoutInflater inflater;
	private Dialog dialog;
	public List<FeitureListBean.DataBean> items;
	@Override
	public Object getItem(int i) {
		return getBean(i);
	}

	public ForfeitureAdapter(Activity activity) {
		this.activity=activity;
		this.inflater = LayoutInflater.from(activity);
		dialog=DialogUtil.createLoadingDialog(activity);
	}

	public void setItems(ArrayList<FeitureListBean.DataBean> items) {
		if (items != null) {
			this.items = (List<FeitureListBean.DataBean>) items.clone();
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	public FeitureListBean.DataBean getBean(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	public final class ForfeitureViewHolder {
		TextView pdfDownload;//下载pdf
		TextView money;//金额
		TextView payer;//缴款人名称
		TextView date;//开票日期
		TextView invoiceCode;//票据代码
		TextView invoiceNumber;//票据号码
		TextView penalty;//决定处罚书
	}

	@Override
	public View getView(final int position, View view, ViewGroup arg2) {
		ForfeitureViewHolder holder;
		if (view == null) {
			holder = new ForfeitureViewHolder();
			view = inflater.inflate(R.layout.forfei_list_item, null);
			holder.money= (TextView) view.findViewById(R.id.text_money);
			holder.invoiceNumber= (TextView) view.findViewById(R.id.text_pjhm);
			holder.invoiceCode= (TextView) view.findViewById(R.id.text_pjdm);
			holder.pdfDownload= (TextView) view.findViewById(R.id.tv_pdfdow);
			holder.date= (TextView) view.findViewById(R.id.text_pjdate);
			holder.payer= (TextView) view.findViewById(R.id.text_jkr);
			holder.penalty= (TextView) view.findViewById(R.id.text_cfs);

			view.setTag(holder);
		} else {
			holder = (ForfeitureViewHolder) view.getTag();
		}
		FeitureListBean.DataBean entity = getBean(position);
		holder.money.setText(entity.getHjje()+"元");
		holder.invoiceCode.setText("票据  代码:"+entity.getFpdm());
		holder.invoiceNumber.setText("号码:"+entity.getFphm());
		holder.payer.setText("交款人:"+entity.getJkrMc());
		holder.penalty.setText("决定处罚书:"+entity.getCfjdshm());
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

		// The date string is parsed with the pattern yyyy-MM-dd and formatted again, so any text
		// after the day is ignored. For example, 2019-03-05 10:20:00 becomes 2019-03-05, splits
		// into 2019, 03 and 05, and shows as 2019年03月05日.
		if (entity.getSkrq()!=null){
			Date date = null;
			try {
				date = format.parse(entity.getSkrq());
				if (date!=null){
					String date1= format.format(date);
					String[] split = date1.split("\\-");
					if (split!=null){
						holder.date.setText("开票日期："+split[0]+"年"+split[1]+"月"+split[2]+"日");}
				}
			} catch (ParseException e) {
				// An unparseable date is only printed as a stack trace, and the date view is not
				// set in this branch.
				e.printStackTrace();
			}
		}else {
			holder.date.setText("开票日期:");

		}
		holder.pdfDownload.setOnClickListener(new PdfDownloadListener(position));
		return view;
	}

	public class PdfDownloadListener implements View.OnClickListener {
		int position;

		public PdfDownloadListener(int position){
			this.position=position;
		}

		@Override
		public void onClick(View view) {
			//获取精确到秒的时间
			Date date = new Date();
			// The file name is the click time to the second. A tap at 14:07:09 on 5 March 2019
			// gives 20190305140709.pdf, so two taps within the same second produce the same name.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
			String time = sdf.format(date)+ ".pdf";
			// The bill id is turned into a string by concatenation, then handed to DownloadPdf
			// with the shared dialog and the activity.
			DownloadPdf.pdfdow(false,""+items.get(position).getBillId(),time,dialog,activity);
		}
	}

}
