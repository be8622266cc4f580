/*
 * Shows the same receipt list with the same row layout as the full forfeiture list, but hides the
 * penalty decision line on every row. getView binds the amount, receipt code and number, payer and
 * billing date. It gives the download link a SimplePdfDownloadListener for that position, which
 * fetches the bill as a PDF when tapped. A single loading dialog built in the constructor is
 * shared by all downloads, and setItems keeps a shallow copy of the caller's list.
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

public class ForfeitureSimpleAdapter extends BaseAdapter {
	public String TAG="ForfeitureAdapter";
	Activity activity;
	LayoutInflater inflater;
	private Dialog dialog;
	public List<FeitureListBean.DataBean> items;
	@Override
	public Object getItem(int i) {
		return getBean(i);
	}

	public ForfeitureSimpleAdapter(Activity activity) {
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

	public final class ForfeitureSimpleViewHolder {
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
		ForfeitureSimpleViewHolder holder;
		if (view == null) {
			holder = new ForfeitureSimpleViewHolder();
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
			holder = (ForfeitureSimpleViewHolder) view.getTag();
		}
		FeitureListBean.DataBean entity = getBean(position);
		// Hidden on every bind because the shared layout shows this line. Its text is still filled
		// in below but never becomes visible.
		holder.penalty.setVisibility(View.GONE);
		holder.money.setText(entity.getHjje()+"元");
		holder.invoiceCode.setText("票据  代码:"+entity.getFpdm());
		holder.invoiceNumber.setText("号码:"+entity.getFphm());
		holder.payer.setText("交款人:"+entity.getJkrMc());
		holder.penalty.setText("决定处罚书:"+entity.getCfjdshm());
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

		// Parsing with yyyy-MM-dd and formatting back normalizes the date and drops any time part.
		// For example, 2020-7-1 08:00 becomes 2020-07-01 and shows as 2020年07月01日.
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
				// On a parse failure the stack trace is printed and the date view is left
				// unchanged.
				e.printStackTrace();
			}
		}else {
			holder.date.setText("开票日期:");

		}
		holder.pdfDownload.setOnClickListener(new SimplePdfDownloadListener(position));
		return view;
	}

	public class SimplePdfDownloadListener implements View.OnClickListener {
		int position;

		public SimplePdfDownloadListener(int position){
			this.position=position;
		}

		@Override
		public void onClick(View view) {
			//获取精确到秒的时间
			Date date = new Date();
			// Names the file after the click moment down to the second, such as 20200701080000.pdf
			// for 08:00:00 on 1 July 2020.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
			String time = sdf.format(date)+ ".pdf";
			// The list is read when the link is tapped, not when the row is bound. The bill id is
			// passed as text along with the shared dialog.
			DownloadPdf.pdfdow(false,""+items.get(position).getBillId(),time,dialog,activity);
		}
	}

}
