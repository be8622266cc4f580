/*
 * Lists the user's enterprises, with a checkbox marking the default one, and runs two gateway
 * calls from row taps. A checkbox tap asks for confirmation in an IosDialog. On OK it sends the
 * set-default request and moves the isDefault "1" flag from the previously recorded row to the
 * tapped one. A tap on the row layout fetches that enterprise by id, saves the response through
 * EntBeanStore and opens ShowCompanyActivity. defaultPosition is shared state: getView writes it
 * when it binds a row flagged "1", and the confirm handler reads and overwrites it. Both requests
 * go through Retrofit enqueue, and the local flags change without waiting for the server's answer.
 */
package com.example.yumingoffice.adapter;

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

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.EnterPriseAct;
import com.example.yumingoffice.activity.ShowCompanyActivity;
import com.example.yumingoffice.baen.QueryCompanyBean;
import com.example.yumingoffice.baen.QueryCompanyListBean;
import com.example.yumingoffice.baen.SetDefaultEntBean;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.net.GatewayApi;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.EntBeanStore;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.view.IosDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnterListAdapter extends BaseAdapter {
    public String tag = "EnterListAdapter";
    private List<QueryCompanyListBean.DataBean> companies;
    /**
     * -1 means no default row has been recorded yet; otherwise it is the last position known to
     * carry isDefault "1".
     */
    private int defaultPosition = -1;
    Context context;
    LayoutInflater inflater;
    /**
     * Holds the signature of the most recent request; each call to setDefaultEnterprise or
     * showCompanyDetail overwrites it.
     */
    String sign;
    /**
     * Used only for its LayoutInflater when the confirmation dialog is built.
     */
    private  EnterPriseAct activity;

    public EnterListAdapter(Context context, EnterPriseAct activity) {
        super();
        this.context = context;
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
    }

    public void setCompanies(ArrayList<QueryCompanyListBean.DataBean> companies) {
        if (companies == null) return;
        // The copy is shallow, so the setIsDefault calls in the confirm handler change bean
        // objects that the caller's list also holds.
        this.companies = (ArrayList<QueryCompanyListBean.DataBean>) companies.clone();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return companies == null ? 0 : companies.size();
    }

    @Override
    public Object getItem(int position) {
        return companies.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final EnterViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new EnterViewHolder();
            convertView = inflater.inflate(R.layout.enter_list_item, null);
            viewHolder.nameView = convertView.findViewById(R.id.tv_name);
            viewHolder.layout = convertView.findViewById(R.id.layout);
            viewHolder.checkBox = convertView.findViewById(R.id.checkbox);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (EnterViewHolder) convertView.getTag();
        }
        final QueryCompanyListBean.DataBean company = companies.get(position);
        viewHolder.nameView.setText(company.getEntName());
        // A flag of "0" or null clears the box; "1" checks it and records the position as the
        // current default.
        if (company.getIsDefault() != null) {
            if (company.getIsDefault().equals("0")) {
                viewHolder.checkBox.setChecked(false);
            } else if (company.getIsDefault().equals("1")) {
                viewHolder.checkBox.setChecked(true);
                // defaultPosition is only updated when a flagged row is actually drawn.
                defaultPosition = position;
            }

        } else {
            viewHolder.checkBox.setChecked(false);
        }

        // Fresh listeners are attached on every bind so a recycled view always acts on its current
        // position; onClick tells the two views apart by id.
        viewHolder.checkBox.setOnClickListener(new EnterClickListener(position, viewHolder));
        viewHolder.layout.setOnClickListener(new EnterClickListener(position, viewHolder));

        return convertView;
    }


    /**
     * 点击checkbox设置默认企业
     */
    public void setDefaultEnterprise(long entId) {
        CommonParams commonParams = new CommonParams();
        // The signature is built from the same CommonParams instance whose secret, timestamp and
        // version go into the call below, so the signed and sent values match; the argument order
        // is specific to this signing helper.
        sign = ApiSignUtils.signEntIdCRequest(entId, "com.shuige.business.Enterprise.default", commonParams.getSecret(), commonParams.getTimestamp(), UserPrefs2.getInstance(context).getToken(), commonParams.getVersion());
        Log.e("QueryCompanySign:", sign);
        // The signature travels inside commonParams through setUserId, which is set before the
        // call is built.
        commonParams.setUserId(sign);
        GatewayApi getmInstance = HttpUtil.getmInstance(context);
        Call<SetDefaultEntBean> call = getmInstance.setDefaultEnt("com.shuige.business.Enterprise.default", commonParams.getVersion(), commonParams.getTimestamp(), commonParams.getSecret(), commonParams.getOpenId(), commonParams.getAppId(), UserPrefs2.getInstance(context).getToken(), entId);
        call.enqueue(new Callback<SetDefaultEntBean>() {
            @Override
            public void onResponse(Call<SetDefaultEntBean> call, Response<SetDefaultEntBean> response) {
                if (response.body() == null) {
                    // An empty response body shows an empty toast.
                    showToast("");
                } else {
                    // Code "0" means success; any other code is only logged.
                    if ("0".equals(response.body().getCode())) {
                        showToast("设置默认企业成功");
                    } else {
                        Log.e("TAG", "");
                    }
                }
            }

            @Override
            public void onFailure(Call<SetDefaultEntBean> call, Throwable t) {

                // Transport failures, such as no network or a timeout, show the generic message
                // from the string resources.
                showToast(context.getString(R.string.toastmsg));
            }
        });
    }

    /**
     * 点击列表 查看企业详细信息
     */
    public void showCompanyDetail(long entId) {
        CommonParams commonParams = new CommonParams();
        // Same signing scheme as setDefaultEnterprise, but this helper takes version before token
        // and signs the getByEntId method name.
        sign = ApiSignUtils.signEntIdVTokenRequest(entId, "com.shuige.business.Enterprise.getByEntId", commonParams.getSecret(), commonParams.getTimestamp(), commonParams.getVersion(), UserPrefs2.getInstance(context).getToken());
        Log.e("QueryCompanySign:", sign);
        commonParams.setUserId(sign);
        GatewayApi getmInstance = HttpUtil.getmInstance(context);
        Call<QueryCompanyBean> call = getmInstance.getEntByEntId("com.shuige.business.Enterprise.getByEntId", commonParams.getVersion(), commonParams.getTimestamp(), commonParams.getSecret(), commonParams.getOpenId(), commonParams.getAppId(), entId, UserPrefs2.getInstance(context).getToken());
        call.enqueue(new Callback<QueryCompanyBean>() {
            @Override
            public void onResponse(Call<QueryCompanyBean> call, Response<QueryCompanyBean> response) {
                if (response.body() == null) {
                    showToast("");
                } else {
                    // A body without data does nothing; with data, only code "0" proceeds.
                    if (response.body().getData() != null) {
                        if ("0".equals(response.body().getCode())) {
                            // The response is saved before startActivity, so the store is already
                            // filled when the detail screen is launched.
                            EntBeanStore.saveEntBean(context, response.body());
                            Intent intent = new Intent(context, ShowCompanyActivity.class);
                            context.startActivity(intent);

                        } else {
                            showToast("");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<QueryCompanyBean> call, Throwable t) {
                showToast(context.getString(R.string.toastmsg));
            }
        });
    }

    public void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Captures the row position and holder at bind time; one class serves both the checkbox and
     * the row layout.
     */
    public class EnterClickListener implements View.OnClickListener {
        private int position;
        private EnterViewHolder holder;

        public EnterClickListener(int position, EnterViewHolder holder) {
            this.holder = holder;
            this.position = position;

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.checkbox:
                    // A CheckBox toggles itself before its click listener runs, so this undoes the
                    // tap and the box stays unchecked until the user confirms.
                    if (holder.checkBox.isChecked()) {
                        holder.checkBox.setChecked(false);
                    }

                    final IosDialog dialog = new IosDialog(context, activity.getLayoutInflater());
                    dialog.setCancelVisible(true);
                    dialog.setTitle("");
                    dialog.setMessage("请确认是否将当前选择企业设置为默认企业？");
                    dialog.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // Re-checks the box that was unchecked above, then sends the request
                            // for the tapped row's entId.
                            holder.checkBox.setChecked(true);
                            if (holder.checkBox.isChecked()) {
                                setDefaultEnterprise(companies.get(position).getEntId());

                                // Swaps the flags only when a previous default is known: the old
                                // row becomes "0" and the tapped row "1", then the list redraws.
                                // With no recorded default, the local flags stay unchanged.
                                if (defaultPosition != -1) {
                                    ((QueryCompanyListBean.DataBean) EnterListAdapter.this.companies.get(defaultPosition)).setIsDefault("0");
                                    ((QueryCompanyListBean.DataBean) EnterListAdapter.this.companies.get(position)).setIsDefault("1");
                                    notifyDataSetChanged();
                                }


                            } else {
                                notifyDataSetChanged();

                            }
                            // Recorded whether or not the swap ran, so the next confirmation
                            // clears the flag on this row.
                            defaultPosition = position;
                        }
                    });
                    dialog.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancel only closes the dialog; the box stays as it was set before
                            // the dialog opened.
                            dialog.dismiss();
                        }
                    });
                    dialog.show();


                    break;
                case R.id.layout:

                    // A tap on the row body opens the detail flow instead of changing the default.
                    showCompanyDetail(companies.get(position).getEntId());

                    break;
                default:
                    break;
            }
        }
    }

    public final class EnterViewHolder {
        public TextView nameView;
        public LinearLayout layout;
        public CheckBox checkBox;
    }
}
