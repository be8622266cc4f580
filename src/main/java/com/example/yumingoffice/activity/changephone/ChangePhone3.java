/*
 * Checks the SMS code the user typed for the new number. Only if the server accepts it does the
 * code send a user-modify request with that number, then store the number as the local login name.
 * Control runs from the tv_login click through checkCaptcha into bindPhone. One loading dialog is
 * shown at the start of checkCaptcha and dismissed by whichever callback ends the chain. Each
 * request is signed by ApiSignUtils over the same values it then sends, so changing an argument in
 * one call means changing it in the other.
 */
package com.example.yumingoffice.activity.changephone;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.baen.CheckCaptchaBean;
import com.example.yumingoffice.baen.LoginBean;
import com.example.yumingoffice.baen.ModifyUserBean;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.CentreStore;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.view.EditTextWithDelete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Last step of changing the bound phone: the SMS code sent to the new number ("ph") is checked,
 * then the new number becomes the user's login name.
 */
public class ChangePhone3 extends BaseActivity {

    /**
     * Shared by both requests: shown in checkCaptcha and left open through bindPhone until that
     * response or a failure arrives.
     */
    Dialog progressDialog;
    EditTextWithDelete etCode;
    TextView tvCodeMsg;
    /**
     * The new number from the "ph" extra, or null if the caller leaves it out. It is used as the
     * captcha target and as the new phone and login name.
     */
    String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change3;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        phone = getIntent().getStringExtra("ph");
        progressDialog = DialogUtil.createLoadingDialog(this);
        etCode = (EditTextWithDelete) findViewById(R.id.et_code);
        tvCodeMsg = (TextView) findViewById(R.id.tv_code_msg);
        ((TextView) findViewById(R.id.tv_headmiddle)).setText("输入验证码");
        ((TextView) findViewById(R.id.tv_phone)).setText(phone);
        findViewById(R.id.layout_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank code shows the inline message without contacting the server. The code is
                // trimmed again before sending, so surrounding spaces never reach the request.
                if (etCode.getText().toString().trim().length() == 0) {
                    tvCodeMsg.setVisibility(View.VISIBLE);
                    tvCodeMsg.setText("验证码不能为空");
                } else {
                    checkCaptcha(etCode.getText().toString().trim());
                }
            }
        });
    }

    /**
     * Builds fresh CommonParams on each call, so the timestamp is new per attempt. The signature
     * travels in the userId slot, and request takes all values by position.
     */
    void checkCaptcha(String captcha) {
        progressDialog.show();
        CommonParams params = new CommonParams("1.0.9", true);
        String method = "com.shuige.message.checkCaptcha";
        // The same captcha, method and phone are signed here and sent next; the two argument lists
        // must stay in step.
        params.setUserId(ApiSignUtils.signCaptchaRequest(captcha, method, phone, params.getSecret(), params.getTimestamp(), params.getVersion()));
        HttpUtil.getmInstance(mcontext).request(method, params.getVersion(), params.getTimestamp(), params.getSecret(), params.getOpenId(), params.getUserId(), phone, captcha)
                .enqueue(new Callback<CheckCaptchaBean>() {
                    @Override
                    public void onResponse(Call<CheckCaptchaBean> call, Response<CheckCaptchaBean> response) {
                        // Only code "0" continues, and the dialog is left open because bindPhone
                        // dismisses it. A null body, as Retrofit gives for a non-2xx status, is
                        // shown as a data-error message.
                        if (response.body() != null && "0".equals(response.body().getCode())) {
                            bindPhone();
                        } else {
                            progressDialog.dismiss();
                            tvCodeMsg.setVisibility(View.VISIBLE);
                            tvCodeMsg.setText(response.body() == null ? "数据异常" : response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<CheckCaptchaBean> call, Throwable t) {
                        progressDialog.dismiss();
                        // Network or conversion failures end with a toast only; the inline message
                        // is not updated.
                        showToast("验证码校验失败");
                    }
                });
    }

    /**
     * Called only after a successful check. It reads the token from UserPrefs2 and the user name
     * from the stored LoginBean.
     */
    void bindPhone() {
        CommonParams params = new CommonParams("1.0.9", true);
        String method = "com.shuige.user.modify";
        String token = UserPrefs2.getInstance(this).getToken();
        LoginBean user = CentreStore.getUserInfo(this);
        // With no stored user the name is null, and that null goes into both the signature and the
        // request.
        String userName = user == null ? null : user.getData().getUserName();
        // phone fills two positions and null fills others, both here and in modifyUser; the
        // signer's order and the request's order differ, so edit them side by side.
        params.setUserId(ApiSignUtils.signUserTelRequest(null, phone, method, params.getSecret(), null, phone, params.getTimestamp(), token, userName, params.getVersion()));
        HttpUtil.getmInstance(mcontext).modifyUser(method, params.getVersion(), params.getTimestamp(), params.getSecret(), params.getOpenId(), params.getUserId(), token, phone, userName, null, null, phone)
                .enqueue(new Callback<ModifyUserBean>() {
                    @Override
                    public void onResponse(Call<ModifyUserBean> call, Response<ModifyUserBean> response) {
                        progressDialog.dismiss();
                        if (response.body() != null && "0".equals(response.body().getCode())) {
                            // The login name changes only after the server confirms, so a failed
                            // change leaves the stored login untouched.
                            UserPrefs2.getInstance(mcontext).setLoginName(phone);
                            showToast("手机号已更换");
                            finish();
                        } else {
                            showToast(response.body() == null ? "数据异常" : response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<ModifyUserBean> call, Throwable t) {
                        progressDialog.dismiss();
                        showToast("手机号更换失败");
                    }
                });
    }
}
