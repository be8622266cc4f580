/*
 * Loads one application with the applyInfoNew call on start and fills the applicant, reason,
 * remark and one line per approver. The approve panel is shown only when this is the user's task
 * and the server marks the user as approver. Agree and return both go through decide(), which
 * needs the taskId saved by the load. A successful decision closes the screen.
 */
package com.example.yumingoffice.activity.makeapply;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.baen.BaseResponse;
import com.example.yumingoffice.baen.SealApplyDetailData;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.UserPrefs2;

/**
 * An invoice-issue application (flowType 4, "applyId"): who asks and why, and its approvers. With
 * "code" "1" (my task) the approver whose turn it is agrees or returns it with an opinion.
 */
public class ApplySealDetailAct extends BaseActivity implements View.OnClickListener {

    /**
     * Taken from the "applyId" extra; sent with both the load and the decision.
     */
    private String applyId;
    /**
     * Stays null until the load succeeds; decide() sends it as the task to act on.
     */
    private String taskId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_seal_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        ((TextView) findViewById(R.id.tv_headmiddle)).setText("开票申请");
        findViewById(R.id.layout_return).setOnClickListener(this);
        findViewById(R.id.tv_agree).setOnClickListener(this);
        findViewById(R.id.tv_refuse).setOnClickListener(this);
        applyId = getIntent().getStringExtra("applyId");
        // The app id doubles as the method name. It is set on the params object, then copied into
        // the map that ApiSignUtils.signMapParams signs, together with the token and applyId.
        CommonParams commonParams = new CommonParams("", true);
        commonParams.setAppId("com.shuige.flow.applyInfoNew");
        commonParams.params.put("method", commonParams.getAppId());
        commonParams.params.put("token", UserPrefs2.getInstance(this).getToken());
        commonParams.params.put("applyId", applyId);
        new BaseTask<SealApplyDetailData>(this, HttpUtil.getmInstance(this).getApplyInfo(ApiSignUtils.signMapParams(commonParams.params)))
                .handleResponse(new BaseTask.ResponseListener<SealApplyDetailData>() {
                    @Override
                    public void onSuccess(SealApplyDetailData data) {
                        taskId = data.getApplyTaskId();
                        ((TextView) findViewById(R.id.tv_name)).setText(data.getUserName());
                        ((TextView) findViewById(R.id.tv_reason)).setText(data.getApplyReason());
                        ((TextView) findViewById(R.id.tv_remark)).setText(data.getRemark());
                        StringBuilder flow = new StringBuilder();
                        // A missing auditor list leaves the flow text empty. A null comment prints
                        // as nothing, so each line is the name, two spaces and the comment. For
                        // example, an approver with no comment yet gives just the name, two spaces
                        // and a newline.
                        if (data.getTaskAuditarList() != null) {
                            for (SealApplyDetailData.TaskAuditarListBean auditor : data.getTaskAuditarList()) {
                                flow.append(auditor.getUserName()).append("  ").append(auditor.getFlowComment() == null ? "" : auditor.getFlowComment()).append('\n');
                            }
                        }
                        ((TextView) findViewById(R.id.tv_flow)).setText(flow);
                        // Both conditions must hold: the screen was opened with code "1" and the
                        // response's isApproveUser is true. Otherwise the agree/return panel is
                        // GONE, so someone who is not the current approver cannot act.
                        boolean myTurn = "1".equals(getIntent().getStringExtra("code")) && data.isApproveUser();
                        findViewById(R.id.layout_approve).setVisibility(myTurn ? View.VISIBLE : View.GONE);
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
            case R.id.tv_agree:
                decide("com.shuige.flow.approve");
                break;
            case R.id.tv_refuse:
                decide("com.shuige.flow.untread");
                break;
        }
    }

    /**
     * Sends the chosen flow method with applyId, the taskId from the load and the typed opinion,
     * with empty text sent as it is. Agree and return both use the same untreadFlow endpoint and
     * differ only in the method. Success shows a toast and closes the screen; failure shows a
     * toast and keeps the screen open for another try.
     */
    private void decide(String method) {
        CommonParams commonParams = new CommonParams("1.0.9", true);
        commonParams.params.put("method", method);
        commonParams.params.put("token", UserPrefs2.getInstance(this).getToken());
        commonParams.params.put("applyId", applyId);
        commonParams.params.put("taskId", taskId);
        commonParams.params.put("comment", ((EditText) findViewById(R.id.edit_comment)).getText().toString());
        new BaseTask<BaseResponse>(this, HttpUtil.getmInstance(this).untreadFlow(ApiSignUtils.signMapParams(commonParams.params)))
                .handleResponse(new BaseTask.ResponseListener<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        showToast("操作成功");
                        finish();
                    }

                    @Override
                    public void onFail() {
                        showToast("操作失败");
                    }
                });
    }
}
