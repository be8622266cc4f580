/*
 * Lets the user type a reason and reject a pending seal application identified by applyId and
 * taskId, which init reads from the intent extras. Tapping the right header image shows a loading
 * dialog and calls submitReject, which builds signed request parameters and sends them. On success
 * it marks the home page for refresh, sets result code 5 and closes the screen. The dialog is
 * dismissed on either outcome.
 */
package com.example.yumingoffice.activity.seals;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.baen.BaseResponse;
import com.example.yumingoffice.fragment.HomePageFrg;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.UserPrefs2;

public class SealConfuseActiv extends BaseActivity {
    @BindView(R.id.img_back) ImageView imgBack;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.img_right) ImageView imgRight;
    @BindView(R.id.edit_confuse_reason) EditText editConfuseReason;

    /**
     * applyId and taskId come from the launching intent; reason is read again from the edit box on
     * each submit.
     */
    String applyId, reason;
    long taskId;
    Dialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activ_seal_confuse;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        tvTitle.setText("拒绝理由");
        imgRight.setImageResource(R.drawable.tile_jujue);
        // Created once here so that listen and both request callbacks work on the same dialog.
        loadingDialog = DialogUtil.createLoadingDialog(this);
        Bundle extras = getIntent().getExtras();
        applyId = extras.getString("applyId");
        taskId = extras.getLong("taskId");
    }

    @OnClick({R.id.img_back, R.id.img_right})
    public void listen(View view) {
        switch (view.getId()) {
            case R.id.img_back:finish();break;
            // The dialog is shown before the request starts, and only the callbacks in
            // submitReject dismiss it.
            case R.id.img_right: {loadingDialog.show();submitReject();break;}
        }
    }

    public void submitReject() {
        reason = editConfuseReason.getText().toString().trim();
        if (reason == null) reason = "";

        CommonParams params = new CommonParams("1.0.9", true);
        params.setAppId("com.shuige.signet.untread");

        params.params.put("method", params.getAppId());
        params.params.put("applyId", applyId);
        params.params.put("remark", reason);
        params.params.put("taskId", taskId+"");
        params.params.put("token", UserPrefs2.getInstance(this).getToken());
        // The signature covers applyId, app id, secret, remark, taskId, timestamp, token and
        // version. Any change to the values put in params above must be matched here, or the
        // signature no longer describes the request.
        String sign = ApiSignUtils.signApplyRemarkTaskRequest(applyId,
                params.getAppId(), params.getSecret(), reason, taskId,
                params.getTimestamp(), UserPrefs2.getInstance(this).getToken(),
                params.getVersion());
        params.params.put("sign", sign);

        new BaseTask<>(this, HttpUtil.getmInstance(this).rejectSignetApply(params.params))
                .handleResponse(new BaseTask.ResponseListener<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        loadingDialog.dismiss();
                        showToast("已拒绝该申请");
                        // Sets a static flag that the home page reads. The result code 5 lets the
                        // caller tell a rejection apart from a plain back press.
                        HomePageFrg.pendingRefresh = true;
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
