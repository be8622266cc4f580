/*
 * Loads invoices dated in the current calendar month and shows them through BillsReviewAdapter in
 * a ListView. A no-content label appears when the list is empty or the request fails. init creates
 * the views, adapter and loading dialog before calling loadBills, which uses all three. Each query
 * value is put into CommonParams.params and also passed to ApiSignUtils for the sign, so the two
 * must change together.
 */
package com.example.yumingoffice.activity.clecentre;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.adapter.BillsReviewAdapter;
import com.example.yumingoffice.baen.BillsDetailQueryInfo;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.UserPrefs2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The invoices submitted for reimbursement (state "1", role "2") issued this month, each labelled
 * with its review state; the same query as AuditedBillsActivity's audited list (state "5").
 */
public class CommittedBillsActivity extends BaseActivity {

    private ListView listView;
    private TextView tvNoContent;
    private BillsReviewAdapter billsAdapter;
    private Dialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_committed;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText("已提交发票");
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView = (ListView) findViewById(R.id.listView);
        tvNoContent = (TextView) findViewById(R.id.tv_no_content);
        billsAdapter = new BillsReviewAdapter(this);
        listView.setAdapter(billsAdapter);
        loadingDialog = DialogUtil.createLoadingDialog(mcontext);
        loadBills();
    }

    /**
     * Each call replaces the adapter's beans with a copy of the new result rather than appending
     * to them.
     */
    public void loadBills() {
        loadingDialog.show();
        Calendar calendar = Calendar.getInstance();
        // The range covers the whole month in the device's time zone. For a 30-day month, yyyy-MM
        // becomes yyyy-MM-01 through yyyy-MM-30.
        String yearMonth = new SimpleDateFormat("yyyy-MM").format(calendar.getTime());
        String startDate = yearMonth + "-01";
        // getActualMaximum gives the month's real last day (28 to 31, leap years included), which
        // is always two digits, so no padding is needed.
        String endDate = yearMonth + "-" + calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        CommonParams commonParams = new CommonParams("1.0.9", true);
        commonParams.setAppId("com.shuige.dzfp.fpcx");
        commonParams.params.put("kprqq", startDate);
        commonParams.params.put("kprqz", endDate);
        commonParams.params.put("token", UserPrefs2.getInstance(this).getToken());
        // role, state, tx and pagenum go as strings and are passed in the same form to the signer.
        // Only page 1 is ever requested.
        commonParams.params.put("role", "2");
        commonParams.params.put("state", "1");
        commonParams.params.put("tx", "100");
        commonParams.params.put("pagenum", "1");
        commonParams.params.put("method", commonParams.getAppId());
        // The signer takes these values by position in its own order, not the order they were put
        // into params.
        commonParams.params.put("sign", ApiSignUtils.signInvoiceKprqzRequest(startDate, endDate, commonParams.getAppId(),
                commonParams.getSecret(), "2", "1", commonParams.getTimestamp(), "100", commonParams.getVersion(), "1",
                UserPrefs2.getInstance(this).getToken()));
        // Both callbacks dismiss the loading dialog, so it never stays open after the request
        // ends.
        new BaseTask<>(this, HttpUtil.getmInstance(this).getBillsDetailList(commonParams.params))
                .handleResponse(new BaseTask.ResponseListener<List<BillsDetailQueryInfo.DataBean>>() {
                    @Override
                    public void onSuccess(List<BillsDetailQueryInfo.DataBean> list) {
                        loadingDialog.dismiss();
                        // An empty list shows the label and still clears the adapter through
                        // setBeans.
                        tvNoContent.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                        billsAdapter.setBeans(new ArrayList<>(list));
                    }

                    @Override
                    public void onFail() {
                        loadingDialog.dismiss();
                        // setBeans is not called on failure, so any earlier rows stay in the list
                        // beneath the label.
                        tvNoContent.setVisibility(View.VISIBLE);
                    }
                });
    }
}
