/*
 * Lists the user's enterprises with a checkbox marking the default one, and turns row taps into
 * server calls. A checkbox tap calls setDefaultEnt, which signs the request, sends it through
 * HttpUtil and, on success, stores the chosen enterprise's name and id in user preferences. A tap
 * elsewhere on the row calls queryEnterprise, which fetches that enterprise's details and opens
 * ShowCompanyActivity. defaultPosition remembers which row holds the default so the local flags
 * can move without waiting for the server, and response holds the latest request signature.
 */
package com.example.yumingoffice.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.ShowCompanyActivity;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.baen.QueryCompanyBean;
import com.example.yumingoffice.baen.SetDefaultEntBean;
import com.example.yumingoffice.baen.StartEntListBean;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.CentreStore;
import com.example.yumingoffice.uitl.UserPrefs;
import com.example.yumingoffice.uitl.UserPrefs2;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EntListAdapter extends BaseAdapter{
	public String tag = "StartEntListAdapter";
    Context context;
	LayoutInflater inflater;
	private List<StartEntListBean.DataBean> entries;
	/**
	 * -1 means no default row has been bound or tapped yet. getView sets it when drawing a bean
	 * whose getIsDefault is 1, and the checkbox listener sets it to the tapped row.
	 */
	private int defaultPosition=-1;
	private Activity activity;
	String response;
	/**
	 * Null input is ignored. The clone is shallow, so the listener's setIsDefault calls change the
	 * same bean objects the caller passed in.
	 */
	public void setData(ArrayList<StartEntListBean.DataBean> entries){
		if(entries == null){
			return ;
		}
		this.entries = (List<StartEntListBean.DataBean>) entries.clone();
		notifyDataSetChanged();
	}

	public EntListAdapter(Context context,Activity activity) {
		this.context = context;
		this.activity =activity;
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		return entries == null ? 0 : entries.size();
	}

	@Override
	public Object getItem(int position) {
		return entries.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		EntViewHolder holder;
		if(convertView == null){
			holder = new EntViewHolder();
			convertView = inflater.inflate(R.layout.enter_list_item, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
			holder.layout= (LinearLayout) convertView.findViewById(R.id.layout);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
			convertView.setTag(holder);
		}else{
			holder = (EntViewHolder) convertView.getTag();
		}
		
		StartEntListBean.DataBean bean = entries.get(position);
		
		holder.nameText.setText(bean.getEntName());
		// Only 0 and 1 set the checkbox. Null or any other value leaves it in whatever state the
		// row already had.
		if (bean.getIsDefault() != null) {

			if (bean.getIsDefault().equals("0")) {

				holder.checkBox.setChecked(false);

			} else if (bean.getIsDefault().equals("1")) {

				holder.checkBox.setChecked(true);
				defaultPosition=position;

			}
		}
		// The checkbox and the row container each get a listener, and EntClickListener tells them
		// apart by view id.
		holder.checkBox.setOnClickListener(new EntClickListener(position, holder));
		holder.layout.setOnClickListener(new EntClickListener(position, holder));

		return convertView;
	}

	public final class EntViewHolder {
		public TextView nameText;
		public LinearLayout layout;
		public CheckBox checkBox;
	}
	/**
	 * 设置默认企业
	 */
	public void setDefaultEnt(long entId){
		CommonParams params =new CommonParams();

		// The signature is computed from the enterprise id, method name, secret, timestamp, token
		// and version. It must exist before the call is built because it is stored as the user id
		// parameter.
		response = ApiSignUtils.signEntIdCRequest(entId, "com.shuige.business.Enterprise.default",params.getSecret(),params.getTimestamp(), UserPrefs2.getInstance(context).getToken(),params.getVersion() );

		Log.e("QueryCompanySign:", response );
		//签名结果赋给user_id字段
		params.setUserId(response);
		HttpUtil.getmInstance(context).setDefaultEnt("com.shuige.business.Enterprise.default",
				params.getVersion(),
				params.getTimestamp(),
				params.getSecret(),
				params.getOpenId(),
				params.getUserId(),
				UserPrefs2.getInstance(context).getToken(),
				entId).enqueue(new Callback<SetDefaultEntBean>() {


			@Override
			public void onResponse(Call<SetDefaultEntBean> call, Response<SetDefaultEntBean> response) {
				if (response.body() == null) {
					showToast("数据异常");


				} else if (response.body().getCode().equals("0")) {
					// Runs only when the server answers with code 0. Matching is by id against the
					// current entries, so if setData replaced the list while the call was pending,
					// the new list is searched.
					for (StartEntListBean.DataBean ent : entries) {
						if (ent.getEntId() == entId) { // the new default is the current company, as the home load keeps it
							UserPrefs.setEntName(ent.getEntName());
							UserPrefs.setEntId(String.valueOf(entId));
							CentreStore.setEntName(context, ent.getEntName());
						}
					}

					showToast("设置默认企业成功");
				}

				else {

					// A non-zero code only logs, and no message is shown.
					Log.e("TAG", "设置默认企业失败");
				}
			}

			@Override
			public void onFailure(Call<SetDefaultEntBean> call, Throwable t) {
				showToast(context.getString(R.string.toastmsg));

			}
		});
	}

	public void queryEnterprise(long entId){
		CommonParams params =new CommonParams();

		// The signature order here (secret, timestamp, version, token) differs from
		// signEntIdCRequest; keep each call matched to its own signer.
		response = ApiSignUtils.signEntIdVTokenRequest(entId,"com.shuige.business.Enterprise.getByEntId", params.getSecret(), params.getTimestamp(), params.getVersion(), UserPrefs2.getInstance(context).getToken());
		Log.e("QueryCompanySign:",response);
		//签名结果赋给user_id字段
		params.setUserId(response);
		HttpUtil.getmInstance(context).getEnterpriseByEntId("com.shuige.business.Enterprise.getByEntId",params.getVersion(),params.getTimestamp(),params.getSecret(),params.getOpenId(),params.getUserId(),entId,UserPrefs2.getInstance(context).getToken()).enqueue(new Callback<QueryCompanyBean>() {

			@Override
			public void onResponse(Call<QueryCompanyBean> call, Response<QueryCompanyBean> response) {
				// A body with null data produces no message. Only a non-null body with data
				// reaches the code check.
				if(response.body() == null){
					showToast("数据异常");
				}else if(response.body().getData() != null){
					if (response.body().getCode().equals("0")){
						// The result reaches ShowCompanyActivity through the application object
						// rather than the intent, so it is stored before startActivity.
						BaseApplication.getInstance().queryCompany=response.body();

						Intent intent = new Intent(context,ShowCompanyActivity.class);

						context.startActivity(intent);
					}else {
						showToast("暂无企业详细信息！");
					}
				}

			}
			@Override
			public void onFailure(Call<QueryCompanyBean> call, Throwable t) {
				showToast(context.getString(R.string.toastmsg));
			}
		});


	}

	/**
	 * 选项框的按钮监听事件
	 *
	 */
	public class EntClickListener implements View.OnClickListener {

		private int position;
		private EntViewHolder holder;

		public EntClickListener(int pos, EntViewHolder holder) {
			this.holder = holder;
			position = pos;
		}

		@Override
		public void onClick(View arg0) {
			switch (arg0.getId()) {
				case R.id.checkbox:
					// isChecked already reflects the tap here. Checking sends the request and, if
					// an earlier default row is known, flips both isDefault flags and redraws
					// before the server answers. Unchecking only redraws, which resets the box
					// from the bean's unchanged flag. Either way, the tapped row becomes
					// defaultPosition.
					if(holder.checkBox.isChecked()){
						setDefaultEnt(entries.get(position).getEntId());
						if(defaultPosition!= -1){
							entries.get(defaultPosition).setIsDefault("0");
							entries.get(position).setIsDefault("1");
							notifyDataSetChanged();
						}
					}else{
						notifyDataSetChanged();
					}
					defaultPosition=position;


					break;
				// A tap anywhere else on the row requests that enterprise's details.
				case R.id.layout:
					queryEnterprise(entries.get(position).getEntId());
					break;


			}
		}

	}

	/**
	 * 显示一个普通的无按钮的Toast提示
	 *
	 */
	public void showToast(String tips) {
		Toast.makeText(context, tips, Toast.LENGTH_LONG).show();
	}


}
