/*
 * Runs an invoice lookup screen: the user enters an invoice code and number, plus an optional
 * issue date that starts out as today's date, and the screen sends a signed query and opens the
 * result list when data comes back. init prepares the loading dialog, the default date and the
 * clear-icon watchers. onClick routes taps to the date picker, the query, the back action or the
 * field clearing. queryBills picks an endpoint depending on whether the date text is empty and
 * sends the request asynchronously. Its callback gates the response through checkResponse, stores
 * it in queryInfo, then either starts BillsQueryActivity1 with that object or shows the no-data
 * layout.
 */
package com.example.yumingoffice.activity.clecentre;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.baen.BillsDetailQueryInfo;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.TimePickerUtils;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.umeng.analytics.MobclickAgent;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 发票查询，开票日期可不填
 */

public class BillsQueryActivity extends BaseActivity {

    @BindView(R.id.edit_bill_code)
    EditText edit_bill_code;
    @BindView(R.id.edit_bill_numb)
    EditText edit_bill_numb;
    @BindView(R.id.rel_kaiPiao_date)
    RelativeLayout rel_kaiPiao_date;
    @BindView(R.id.btn_query)
    TextView btn_query;
    @BindView(R.id.text_kaiPiao_time)
    TextView text_kaiPiao_time;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ic_annul)
    ImageView icAnnul;
    @BindView(R.id.ic_annul2)
    ImageView icAnnul2;
    @BindView(R.id.ly_content)
    LinearLayout lyContent;
    @BindView(R.id.ly_nodata)
    LinearLayout lyNodata;

    Dialog loadingDialog;

    /**
     * Page number sent with every query as a decimal string, so 0 becomes "0". It is static, so
     * all instances share it, and nothing shown here changes it from 0.
     */
    public static int pageIndex = 0;

    /**
     * Holds the most recent response body; it is overwritten on each response and passed whole to
     * the result screen.
     */
    private BillsDetailQueryInfo queryInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_billsquery;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        BaseApplication.getInstance().addActivity(this);
        tv_title.setText("发票查询");
        // The dialog is shown before each query and dismissed in both onResponse and onFailure, so
        // every finished request closes it.
        loadingDialog = DialogUtil.createLoadingDialog(mcontext);

        //获取当前时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Pre-fills the date field with today's date in the same yyyy-MM-dd form used for the
        // request. Because of this, the no-date endpoint is used only if that text later becomes
        // empty.
        String date = sdf.format(new Date(System.currentTimeMillis()));
        text_kaiPiao_time.setText(date);

        // Shows the clear icon only while the code field has text. GONE on length 0 also removes
        // the icon from the layout.
        edit_bill_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //判断editText是否有内容 如果有将图标设置为VISIBLE
                if (s.length() == 0) {
                    icAnnul.setVisibility(View.GONE);
                } else {
                    icAnnul.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edit_bill_numb.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //判断editText是否有内容 如果有将图标设置为VISIBLE
                if (s.length() == 0) {
                    icAnnul2.setVisibility(View.GONE);
                } else {
                    icAnnul2.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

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

    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    Calendar calendar = Calendar.getInstance(Locale.CHINA);

    @OnClick({R.id.rel_kaiPiao_date, R.id.btn_query, R.id.img_back, R.id.ic_annul, R.id.ic_annul2})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_kaiPiao_date:
                // The picker writes the chosen date straight into text_kaiPiao_time, which
                // queryBills later reads as kprq.
                TimePickerUtils.showDatePicker(this, text_kaiPiao_time, "选择开票日期");
                break;
            case R.id.btn_query:
                loadingDialog.show();
                // A second tap while a request is pending starts another request, since nothing
                // here blocks it.
                queryBills();

                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.ic_annul:
                // Setting empty text fires the field's TextWatcher, which hides icAnnul because
                // the length becomes 0.
                edit_bill_code.setText("");
                edit_bill_code.setHint("请输入发票代码");
                break;
            case R.id.ic_annul2:
                edit_bill_numb.setText("");
                edit_bill_numb.setHint("请输入发票号码");
                break;
        }
    }

    private String TAG = "BillsQueryActivity";

    /**
     * 发票查询
     */
    public void queryBills() {

        // One CommonParams instance feeds both the signature and the request, so the timestamp,
        // version and app id that are signed match those that are sent.
        CommonParams commonParams = new CommonParams("1.0.9", true);
        commonParams.setAppId("com.shuige.dzfp.fpcx");

        //发票代码，发票号码，开票日期，
        String fpdm = edit_bill_code.getText().toString().trim();
        String fphm = edit_bill_numb.getText().toString().trim();
        String kprq = text_kaiPiao_time.getText().toString().trim();
        String token = UserPrefs2.getInstance(this).getToken();

        // Both signatures are computed, but only the one matching the chosen endpoint is sent. The
        // date-based one includes kprq and the other omits it. The literal "2" and the page string
        // must appear identically here and in the request.
        String signsign = ApiSignUtils.signInvoiceKprqRequest(fpdm, fphm, kprq, commonParams.getAppId(), commonParams.getSecret(),
                "2", commonParams.getTimestamp(), commonParams.getVersion(), token, pageIndex + "");
        String signsignNoDate = ApiSignUtils.signInvoiceStateRequest(fpdm, fphm, commonParams.getAppId(), commonParams.getSecret(),
                "2", commonParams.getTimestamp(), commonParams.getVersion(), token, pageIndex + "");

        Call<BillsDetailQueryInfo> call;
        // An empty date string selects the endpoint without a date parameter, paired with
        // signsignNoDate.
        if (kprq.equals("")) {  //可不输入开票日期查询----------------------------
            call = HttpUtil.getmInstance(mcontext).queryBillsNoDate(commonParams.getAppId(), commonParams.getVersion(),
                    commonParams.getTimestamp(), commonParams.getSecret(), commonParams.getOpenId(),
                    fpdm, fphm, "2", token, signsignNoDate, pageIndex + "");

        } else {  //有开票时间--------------------
            call = HttpUtil.getmInstance(mcontext).queryBillsWithDate(commonParams.getAppId(), commonParams.getVersion(),
                    commonParams.getTimestamp(), commonParams.getSecret(), commonParams.getOpenId(), fpdm, fphm,
                    kprq, "2", token, signsign, pageIndex + "");
        }

        call.enqueue(new Callback<BillsDetailQueryInfo>() {
            @Override
            public void onResponse(Call<BillsDetailQueryInfo> call, Response<BillsDetailQueryInfo> response) {
                loadingDialog.dismiss();
                // The body may be null, for example on an HTTP error. checkResponse runs before
                // any field of it is read.
                queryInfo = response.body();
                // A true result means checkResponse has already shown a message, so the callback
                // stops here.
                if (checkResponse(response)) {
                    return;
                }
                // A non-empty list opens the detail screen with the whole response serialized
                // under "RtnstrBean", the key BillsQueryActivity1 reads. The content layout stays
                // visible behind it.
                if (queryInfo.getData().size() > 0) {
                    lyContent.setVisibility(View.VISIBLE);
                    lyNodata.setVisibility(View.GONE);
                    Intent intent = new Intent(BillsQueryActivity.this, BillsQueryActivity1.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("RtnstrBean", queryInfo);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    lyContent.setVisibility(View.GONE);
                    lyNodata.setVisibility(View.VISIBLE);
                    if (response.body().getMsg() != null) {
                        showToast(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BillsDetailQueryInfo> call, Throwable t) {
                loadingDialog.dismiss();
                // Network or conversion failures show only a generic string resource. The
                // Throwable is not logged.
                showToast(getString(R.string.toastmsg));
            }
        });
    }

    /**
     * Returns true when the caller must stop. That happens for a null body or a null data list,
     * each of which shows "没有数据". A non-null msg is only logged, so an empty list with a message
     * still returns false.
     */
    private boolean checkResponse(Response<BillsDetailQueryInfo> response) {
        if (response.body() == null) {//返回数据为空
            showToast("没有数据");
            return true;
        }

        if (response.body().getMsg() != null) {
            Log.e("TAG:msg", response.body().getMsg());
        }

        if (response.body().getData() == null) {
            showToast("没有数据");
            return true;
        }
        return false;
    }
}
