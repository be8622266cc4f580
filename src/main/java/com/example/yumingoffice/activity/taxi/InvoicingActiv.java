/*
 * Collects a taxi fare amount for a buyer passed in through the launching Intent and submits it as
 * an invoice request over Retrofit. init reads the buyer fields from the extras and fills the trip
 * views. It also attaches an input filter and a text watcher that together keep the amount field
 * in a money shape. A click on the submit button goes through commit, which checks the stored
 * network state and the amount, then shows the loading dialog and calls submitInvoice. When a
 * response body arrives, the callback dismisses the dialog and opens InvoicBackActiv with a result
 * code.
 */
package com.example.yumingoffice.activity.taxi;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.baen.BaseResponse;
import com.example.yumingoffice.fragment.HomePageFrg;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.view.EditTextWithDelete;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvoicingActiv extends BaseActivity {
    @BindView(R.id.tv_scsj)
    TextView tv_scsj;
    @BindView(R.id.tv_xcsj)
    TextView tv_xcsj;
    @BindView(R.id.tv_lc)
    TextView tv_lc;
    @BindView(R.id.edit_kphjje)
    EditTextWithDelete edit_kphjje;
    @BindView(R.id.btn_tj)
    TextView btn_tj;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_wait_time)
    TextView tvWaitTime;
    @BindView(R.id.tv_dj)
    TextView tvDj;
    String startTime = "";
    String endTime = "";
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    Calendar calendar = Calendar.getInstance(Locale.CHINA);

    /**
     * Set to this screen in init and not cleared in this class, so it points at the last created
     * instance.
     */
    public static InvoicingActiv instance = null;
    //购货方/买方信息
    String buyerName, buyerPhone, buyerAddress, buyerTaxNo;
    //商品信息；项目名称，订单流水号
    String itemName, orderNo;
    //开票结果
    String resultCode;

    /**
     * Holds the last value delivered to onNetChange. It stays 0 until the first callback, and
     * commit refuses to submit while it is -1.
     */
    int netState;//网络状态
    Dialog loadingDialog;//加载中

    DecimalFormat moneyFormat = new DecimalFormat("0.00");

    @Override
    protected int getLayoutId() {
        return R.layout.activ_invoicing;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        instance = this;
        tv_title.setText("开具发票");
        // getExtras returns null when the Intent carries no extras, so this screen must be started
        // with a bundle or the getString calls throw; a missing key just yields null.
        Bundle bundle = getIntent().getExtras();
        buyerPhone = bundle.getString("ghfdh");
        buyerName = bundle.getString("ghfmc");
        buyerAddress = bundle.getString("ghfdz");
        // A null buyerTaxNo makes submitInvoice use the endpoint without a tax number.
        buyerTaxNo = bundle.getString("ghfsbh");

        // The drop-off time is the moment the screen opens, formatted to the second.
        endTime = dateTimeFormat.format(new Date());
        startTime = "2016-12-28 12:30:00";
        tvWaitTime.setText("00:06:21");//计时总时间
        tv_lc.setText("30"); //里程
        tvDj.setText("3.75"); //单价
        //设置发票金额
        edit_kphjje.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                       int dstart, int dend) {
                // A dot typed into an empty field becomes "0." so the value never starts with a
                // bare point.
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    int mlength = dest.toString().substring(index).length();
                    // Once the text holds a dot and two decimals, as in 12.34, every further
                    // insertion is rejected, including digits typed before the dot.
                    if (mlength == 3) {
                        return "";
                    }
                }
                return null;
            }
        }});
        edit_kphjje.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Caps the integer part at ten digits by dropping its last character. With a dot
                // present the fraction is lost too, so 12345678901.5 becomes 1234567890. Each
                // setText here re-enters onTextChanged with the corrected text.
                if (s.toString().contains(".")) {
                    String[] str = s.toString().split("\\.");
                    if (str[0].length() > 10) {
                        edit_kphjje.setText(str[0].substring(0, str[0].length() - 1));
                        // setText puts the cursor back at the start, so it is moved to the end
                        // after each replacement.
                        edit_kphjje.setSelection(edit_kphjje.getText().length());
                    }
                } else {
                    if (s.toString().length() > 10) {
                        edit_kphjje.setText(s.toString().substring(0, s.length() - 1));
                        edit_kphjje.setSelection(edit_kphjje.getText().length());
                    }
                }
                // Keeps at most two decimals for pasted text the filter let through. For 1.234 the
                // count is 5-1-1=3 digits after the dot, so the text is cut to 1.23.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        edit_kphjje.setText(s);
                        edit_kphjje.setSelection(edit_kphjje.getText().length());
                    }
                }
                // A lone dot is turned into "0." with the cursor placed after it.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    edit_kphjje.setText(s);
                    edit_kphjje.setSelection(2);
                }
                // A leading zero may only be followed by a dot: 05 is cut back to 0, while 0.5
                // passes.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        edit_kphjje.setText(s.subSequence(0, 1));
                        edit_kphjje.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        tv_xcsj.setText(endTime);
        tv_scsj.setText(startTime);
        loadingDialog = DialogUtil.createLoadingDialog(mcontext);
    }

    @OnClick(R.id.img_back)
    public void getBack() {
        finish();
    }

    @OnClick(R.id.btn_tj)
    public void commit() {
        // Submission is silently ignored while the last network state is -1.
        if (netState == -1)
            return;
        // Amounts made only of whitespace count as empty and just raise a toast asking for the
        // meter amount.
        if (edit_kphjje.getText().toString().trim().equals("")) {
            showToast("请输入计价器金额");
        } else {
            // The dialog is shown here and dismissed in each callback of submitInvoice.
            loadingDialog.show();
            submitInvoice();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // After the base onCreate, the bind call below fills the annotated view fields and wires
        // the click handlers through InvoicingActiv_ViewBinding.
        super.onCreate(savedInstanceState);
        //注册ButterKnife
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports resume and pause to the analytics agent; the two calls are paired across the
        // lifecycle.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 开票请求
     */
    public void submitInvoice() {
        // Supplies the app id, version, timestamp, secret and open id sent with each request.
        CommonParams params = new CommonParams();
        params.setAppId("com.shuige.dzfp.czcfpkj");
        // The order number is "ab" plus the current time to the second, so two submits within one
        // second share a number. It is sent both as the order number and again further along the
        // argument list.
        orderNo = "ab" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        itemName = "打车费";

        // Whether a buyer tax number is present picks the endpoint; without one the request
        // carries no tax-number argument.
        if (buyerTaxNo == null) {
            HttpUtil.getmInstance(mcontext).createTaxiInvoice(params.getAppId(), params.getVersion(), params.getTimestamp(), params.getSecret(), params.getOpenId(), UserPrefs2.getInstance(this).getToken(), orderNo, itemName, "0", buyerName, buyerPhone, buyerAddress, edit_kphjje.getText().toString().trim(), orderNo, tv_scsj.getText().toString(), tv_xcsj.getText().toString(), tv_lc.getText().toString(), "2016-12-28 00:06:21", tvDj.getText().toString()).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    loadingDialog.dismiss();
                    // A response without a body only dismisses the dialog, leaving the user on
                    // this screen.
                    if (response.body() != null) {
                        if ("0".equals(response.body().getCode())) {
                            resultCode = "0";
                            // On success this branch also flags HomePageFrg to refresh.
                            HomePageFrg.pendingRefresh = true;
                        } else {
                            Log.e("开票失败", response.body().getCode());
                            showToast(response.body().getMsg());
                            resultCode = "1";
                        }
                        // Both outcomes open InvoicBackActiv, with result "0" for success and "1"
                        // for any other code.
                        Intent intent = new Intent(InvoicingActiv.this, InvoicBackActiv.class);
                        intent.putExtra("result", resultCode);
                        startActivity(intent);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network or parsing failures only dismiss the dialog and show the generic
                    // error string.
                    loadingDialog.dismiss();
                    showToast(getString(R.string.toastmsg));
                }
            });
        } else {
            // Same flow as the branch above, with buyerTaxNo added and the wait time read from its
            // view. Success in this branch sets no refresh flag.
            HttpUtil.getmInstance(mcontext).createTaxiInvoiceWithTaxNo(params.getAppId(), params.getVersion(), params.getTimestamp(), params.getSecret(), params.getOpenId(), UserPrefs2.getInstance(this).getToken(), orderNo, itemName, "0", buyerName, buyerPhone, buyerAddress, buyerTaxNo, edit_kphjje.getText().toString().trim(), orderNo, tv_scsj.getText().toString(), tv_xcsj.getText().toString(), tv_lc.getText().toString(), tvWaitTime.getText().toString(), tvDj.getText().toString()).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    loadingDialog.dismiss();
                    if (response.body() != null) {
                        if ("0".equals(response.body().getCode())) {
                            resultCode = "0";
                        } else {
                            Log.e("开票失败", response.body().getCode());
                            showToast(response.body().getMsg());
                            resultCode = "1";
                        }
                        Intent intent = new Intent(InvoicingActiv.this, InvoicBackActiv.class);
                        intent.putExtra("result", resultCode);
                        startActivity(intent);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    loadingDialog.dismiss();
                    showToast(getString(R.string.toastmsg));
                }
            });
        }
    }

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        netState = netMobile;
    }
}
