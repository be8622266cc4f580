/*
 * Lets the user enter or confirm an invoice code, number and issue date, then queries the invoice
 * details and opens BillsQueryActivity1 with the result. init fills the inputs from intent extras
 * and turns a yyyyMMdd date into yyyy-MM-dd for the date label, which the picker can also set.
 * Pressing the button shows the loading dialog before prepareCheck builds the common parameters
 * and signature and sends one of two requests, depending on whether the date label is empty. Both
 * network callbacks dismiss that dialog, so it must already be showing when a request starts.
 */
package com.example.yumingoffice.activity.clecentre;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.baen.BillsDetailQueryInfo;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.TimePickerUtils;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.umeng.analytics.MobclickAgent;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 手动查验
 */
public class BillCheckAct extends BaseActivity {
    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.ic_headright)
    ImageView icHeadright;
    @BindView(R.id.bill_code)
    EditText billCode;
    @BindView(R.id.bill_number)
    EditText billNumber;
    @BindView(R.id.bill_money)
    EditText billMoney;
    @BindView(R.id.ic_next)
    ImageView icNext;
    @BindView(R.id.tv_bill_btn)
    TextView tvBillBtn;
    @BindView(R.id.tv_billtime)
    TextView tvBilltime;
    @BindView(R.id.layout_time)
    RelativeLayout layoutTime;
    /**
     * Created in init, shown by check just before each request, and dismissed in onResponse and
     * onFailure.
     */
    Dialog loadingDialog;
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    Calendar calendar = Calendar.getInstance(Locale.CHINA);
    /**
     * Null when the activity is started without extras, and then every input and the date label
     * keep their layout defaults.
     */
    Bundle extras;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    private String code;
    private String number;
    private String money;
    /**
     * Falls back to the empty string when the extra is absent, and an empty date fails to parse
     * below.
     */
    private String date;
    private String logTag = "BillCheckAct";

    @Override
    protected int getLayoutId() {
        return R.layout.avtivity_billcheck;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        loadingDialog = DialogUtil.createLoadingDialog(this);
        icHeadleft.setImageResource(R.mipmap.ic_back);
        tvHeadmiddle.setText("手动查验");
        extras = getIntent().getExtras();
        if (extras != null) {
            code = extras.getString("code");
            billCode.setText(code);
            number = extras.getString("number");
            billNumber.setText(number);
            money = extras.getString("money");
            billMoney.setText(money);
            // A date such as year, month and day written as eight digits becomes the same date
            // with dashes between the parts.
            date = extras.getString("date", "");
            //格式化日期
            SimpleDateFormat simpledateFormat = new SimpleDateFormat("yyyyMMdd");
            // A malformed or missing date is only logged, leaving the label unchanged.
            try {
                // The local date shadows the field, so this.date is needed here to read the string
                // from the extras.
                Date date = simpledateFormat.parse(this.date);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String langu = simpleDateFormat.format(date);
                tvBilltime.setText(langu);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

    }


    @OnClick(R.id.layout_return)
    public void onclick() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @OnClick(R.id.layout_time)
    public void time(View view) {
        // The picker gets tvBilltime, and prepareCheck later reads the issue date from that
        // label's text.
        TimePickerUtils.showDatePicker(this, tvBilltime, "选择开票日期");
    }

    /**
     * Reads the inputs as they are when called and sends one request. The caller must already have
     * shown loadingDialog, because only the callbacks dismiss it.
     */
    public void prepareCheck() {
        // One params object supplies appId, version, timestamp and openId to both the request and
        // its signature. A new object per call keeps the two consistent within a request.
        CommonParams commonParams = new CommonParams("1.0.9", true);
        commonParams.setAppId("com.shuige.dzfp.fpcx");
        String fpdm = billCode.getText().toString().trim();
        String fphm = billNumber.getText().toString().trim();
        String kprq = tvBilltime.getText().toString().trim();
        String token = UserPrefs2.getInstance(this).getToken();
        Call<BillsDetailQueryInfo> call;
        // With no date in the label, the request and its signature leave kprq out. With a date,
        // the signature covers fpdm, fphm and kprq in that order, so the request and signature
        // must both use the date variant.
        if (kprq.equals("")) {
            call = HttpUtil.getmInstance(this).getBillDetailQueryRequest(commonParams.getAppId(), commonParams.getVersion(),
                    commonParams.getTimestamp(), commonParams.getOpenId(), commonParams.getSecret(), fpdm, fphm, "2", token,
                    ApiSignUtils.signInvoiceStateRequest(fpdm, fphm, commonParams.getAppId(), commonParams.getOpenId(), "2",
                            commonParams.getTimestamp(), commonParams.getVersion(), token, "0"), "0");
        } else {
            call = HttpUtil.getmInstance(this).getBillDetailQueryWithDateRequest(commonParams.getAppId(), commonParams.getVersion(),
                    commonParams.getTimestamp(), commonParams.getOpenId(), commonParams.getSecret(), fpdm, fphm, kprq, "2", token,
                    ApiSignUtils.signInvoiceKprqRequest(fpdm, fphm, kprq, commonParams.getAppId(), commonParams.getOpenId(), "2",
                            commonParams.getTimestamp(), commonParams.getVersion(), token, "0"), "0");
        }
        // The request runs asynchronously, and Retrofit on Android delivers these callbacks on the
        // main thread, so they can touch views and dialogs directly.
        call.enqueue(new Callback<BillsDetailQueryInfo>() {
            @Override
            public void onResponse(Call<BillsDetailQueryInfo> call, Response<BillsDetailQueryInfo> response) {
                loadingDialog.dismiss();
                BillsDetailQueryInfo queryInfo = response.body();
                // The result screen opens only when the body has at least one data entry, and the
                // whole response object travels in the RtnstrBean extra.
                if (queryInfo != null && queryInfo.getData() != null && queryInfo.getData().size() > 0) {
                    Intent intent = new Intent(BillCheckAct.this, BillsQueryActivity1.class);
                    intent.putExtra("RtnstrBean", queryInfo);
                    startActivity(intent);
                } else {
                    // A failed call carries no list and says why; a list that is empty means no such invoice.
                    showToast(queryInfo != null && queryInfo.getData() == null && queryInfo.getMsg() != null
                            ? queryInfo.getMsg() : "没有数据");
                }
            }

            @Override
            public void onFailure(Call<BillsDetailQueryInfo> call, Throwable t) {
                loadingDialog.dismiss();
                // Runs for network errors and for bodies that cannot be converted, and shows one
                // generic message in both cases.
                showToast(getString(R.string.toastmsg));
            }
        });
    }

    @OnClick(R.id.tv_bill_btn)
    public void check(View view) {
        loadingDialog.show();
        // The dialog is shown first so that a quick callback never dismisses a dialog that is not
        // yet visible.
        prepareCheck();
    }
}
