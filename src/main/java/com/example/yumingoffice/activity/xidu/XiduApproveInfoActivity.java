/*
 * Loads one check request by its "appid" extra and lets the user agree or refuse. init starts the
 * load at once, and onSuccess fills the text views, stores the task id and ticks three boxes from
 * the returned item string. Agreeing joins the ticked item codes with commas and posts them with
 * the request and task ids. Refusing hands both ids to XiduRefuseActivity and closes this screen
 * when that screen reports RESULT_OK. Both actions use taskId, which is set only by a successful
 * load.
 */
package com.example.yumingoffice.activity.xidu;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.baen.XiduApproveInfoData;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.UserPrefs2;

/**
 * The holder's task on a seal-use check request ("appid" extra, from MyApplyActiv): shows who asks
 * and why, and agrees with the ticked items or refuses with a reason (XiduRefuseActivity).
 */
public class XiduApproveInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The "appid" extra. It is sent as applyCheckId in both calls and passed on as "applyId" when
     * refusing.
     */
    private String applyId;
    /**
     * Filled from the load response; null until then.
     */
    private String taskId;
    private CheckBox cbApply;
    private CheckBox cbApprove;
    private CheckBox cbSeal;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xidu_approve_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        ((TextView) findViewById(R.id.tv_headmiddle)).setText("我的任务");
        cbApply = (CheckBox) findViewById(R.id.cb_apply_info);
        cbApprove = (CheckBox) findViewById(R.id.cb_approve_info);
        cbSeal = (CheckBox) findViewById(R.id.cb_seal_info);
        findViewById(R.id.layout_return).setOnClickListener(this);
        findViewById(R.id.tv_yes).setOnClickListener(this);
        findViewById(R.id.tv_refuse).setOnClickListener(this);
        applyId = getIntent().getStringExtra("appid");
        // Each call builds fresh CommonParams and puts in method, token and ids before
        // signMapParams, so every key is in the map when it is signed.
        CommonParams commonParams = new CommonParams("1.0.9", true);
        commonParams.params.put("method", "com.shuige.xidu.getApproveCheckInfo");
        commonParams.params.put("token", UserPrefs2.getInstance(this).getToken());
        commonParams.params.put("applyCheckId", applyId);
        new BaseTask<XiduApproveInfoData>(this, HttpUtil.getmInstance(this).getXiduAprroveInfo(ApiSignUtils.signMapParams(commonParams.params)))
                .handleResponse(new BaseTask.ResponseListener<XiduApproveInfoData>() {
                    @Override
                    public void onSuccess(XiduApproveInfoData data) {
                        taskId = data.getTaskId();
                        ((TextView) findViewById(R.id.tv_apply_name)).setText(data.getUserName());
                        ((TextView) findViewById(R.id.tv_company)).setText(data.getEntName());
                        ((TextView) findViewById(R.id.tv_phone)).setText(data.getMobile());
                        ((TextView) findViewById(R.id.tv_time)).setText(data.getAddTime());
                        ((TextView) findViewById(R.id.tv_beizhu)).setText(data.getApplyReason());
                        // A null item string is treated as "", which leaves all three boxes
                        // unticked.
                        String items = data.getCheckItems() == null ? "" : data.getCheckItems();
                        // contains matches anywhere in the string, so "sqxx,qzxx" ticks the first
                        // and third boxes and leaves the middle one clear.
                        cbApply.setChecked(items.contains("sqxx"));
                        cbApprove.setChecked(items.contains("spxx"));
                        cbSeal.setChecked(items.contains("qzxx"));
                    }

                    @Override
                    public void onFail() {
                        showToast("加载失败");
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_return:
                finish();
                break;
            case R.id.tv_refuse:
                // flowType "2" makes XiduRefuseActivity send the refusal to the server itself
                // rather than return the text.
                Intent intent = new Intent(this, XiduRefuseActivity.class);
                intent.putExtra("applyId", applyId);
                intent.putExtra("taskId", taskId);
                intent.putExtra("flowType", "2");
                // Request code 1001 is the one matched in onActivityResult.
                startActivityForResult(intent, 1001);
                break;
            case R.id.tv_yes:
                // Each ticked box adds its code plus a comma, always in this fixed order. With the
                // first and third ticked the result is "sqxx,qzxx,".
                String checkItems = (cbApply.isChecked() ? "sqxx," : "") + (cbApprove.isChecked() ? "spxx," : "") + (cbSeal.isChecked() ? "qzxx," : "");
                // Empty means no box is ticked, and nothing is sent.
                if (TextUtils.isEmpty(checkItems)) {
                    showToast("请选择同意项目");
                } else {
                    // Drops the trailing comma, so "sqxx,qzxx," is sent as "sqxx,qzxx". The string
                    // holds at least one code here, so length - 1 is never negative.
                    agree(checkItems.substring(0, checkItems.length() - 1));
                }
                break;
        }
    }

    private void agree(String checkItems) {
        CommonParams commonParams = new CommonParams("1.0.9", true);
        commonParams.params.put("method", "com.shuige.xidu.agreeApplyCheck");
        commonParams.params.put("token", UserPrefs2.getInstance(this).getToken());
        commonParams.params.put("applyCheckId", applyId);
        commonParams.params.put("checkItems", checkItems);
        commonParams.params.put("taskId", taskId);
        // Sent through the same postContractCheck call that XiduRefuseActivity uses. The "method"
        // parameter picks what the server does.
        new BaseTask<String>(this, HttpUtil.get_Contract(this).postContractCheck(ApiSignUtils.signMapParams(commonParams.params)))
                .handleResponse(new BaseTask.ResponseListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        showToast("审批成功");
                        // The screen closes only on success. On failure it stays open so the user
                        // can try again.
                        finish();
                    }

                    @Override
                    public void onFail() {
                        showToast("审批失败");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // XiduRefuseActivity sets RESULT_OK only after the server accepts the refusal, so backing
        // out of it keeps this task open.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            finish();
        }
    }
}
