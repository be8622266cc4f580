/*
 * A screen where an approver enters a reason and rejects a leave application. init sets the title
 * and the right-hand icon, creates a loading dialog and reads applyId and taskId from the
 * launching intent; onCreate binds the views. Tapping img_right shows the dialog and calls
 * submitRejection, which builds a signed parameter map and sends it through BaseTask. On success
 * the screen shows a toast, sets result code 5 and finishes; on failure it only dismisses the
 * dialog.
 */
package com.example.yumingoffice.activity.apply;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.baen.BaseResponse;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.uitl.DialogUtil;

public class LeaveConfuseActiv extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.edit_confuse_reason)
    EditText editConfuseReason;
    /**
     * Both come only from the intent extras and are sent unchanged with the rejection.
     */
    String applyId;
    long taskId;
    Dialog loadingDialog;
    String reason;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        tvTitle.setText("拒绝理由");
        imgRight.setImageResource(R.drawable.tile_jujue);
        loadingDialog = DialogUtil.createLoadingDialog(this);
        // Callers are expected to put "applyId" and "taskId" in the extras; if the taskId key is
        // absent, getLong returns 0.
        Bundle bundle = getIntent().getExtras();
        applyId = bundle.getString("applyId");
        taskId = bundle.getLong("taskId");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activ_seal_confuse;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * img_right serves as the submit button here; img_back just closes the screen.
     */
    @OnClick({R.id.img_back, R.id.img_right})
    public void listen(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_right:
                // The dialog is shown before the request starts; both the success and the failure
                // callback dismiss it.
                loadingDialog.show();
                submitRejection();
                break;
        }
    }

    /**
     * 审批拒绝
     */
    public void submitRejection() {
        // Surrounding whitespace is trimmed off; an empty reason is still submitted.
        reason = editConfuseReason.getText().toString().trim();
        if (reason == null) {
            reason = "";
        }
        CommonParams params = new CommonParams("1.0.9", true);
        params.setAppId("com.shuige.office.aLeaveApplyDisAgreen");
        params.params.put("method", params.getAppId());
        params.params.put("applyId", applyId);
        params.params.put("remark", reason);
        // The map holds strings, so taskId is sent as text here, while the signature below takes
        // the long value.
        params.params.put("taskId", "" + taskId);
        params.params.put("token", UserPrefs2.getInstance(LeaveConfuseActiv.this).getToken());
        // The signature covers the same applyId, reason, taskId and token that go into the map, so
        // any change to those entries must be made here as well.
        String sign = ApiSignUtils.signApplyRemarkTaskRequest(applyId, params.getAppId(),
                params.getSecret(), reason,
                taskId, params.getTimestamp(),
                UserPrefs2.getInstance(LeaveConfuseActiv.this).getToken(),
                params.getVersion());
        // The sign entry is added last because it is computed from the other values.
        params.params.put("sign", sign);
        new BaseTask<>(this, HttpUtil.getmInstance(this).submitData(params.params)).handleResponse(new BaseTask.ResponseListener() {
            @Override
            public void onSuccess(Object response) {
                onRejectResponse((BaseResponse) response);
            }

            public void onRejectResponse(BaseResponse response) {
                loadingDialog.dismiss();
                showToast("已拒绝该申请");
                // The launching activity receives result code 5 together with the finish.
                setResult(5);
                finish();
            }

            @Override
            public void onFail() {
                loadingDialog.dismiss();
            }
        });
    }
}
