/*
 * Second step of changing the phone number: it collects a new mobile number, validates it,
 * requests an SMS captcha for it, and on success hands the returned captcha and the number to
 * ChangePhone3 and closes itself. init sets up the header, a loading dialog and a watcher that
 * clears the error line while the user types. onClick runs validatePhone and then sendCaptcha. The
 * loading dialog shown in sendCaptcha is dismissed in both callbacks, but on failure only while
 * the activity is not finishing.
 */
package com.example.yumingoffice.activity.changephone;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.baen.CaptchaBean;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.DateUtils;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.view.EditTextWithDelete;

import retrofit2.Call;
import retrofit2.Response;

public class ChangePhone2 extends BaseActivity {

    Dialog progressDialog;

    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.et_phone)
    EditTextWithDelete etPhone;
    @BindView(R.id.tv_phone_msg)
    TextView tvPhoneMsg;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change2;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        icHeadleft.setImageResource(R.mipmap.ic_back);
        tvHeadmiddle.setText("输入新手机号");

        progressDialog = DialogUtil.createLoadingDialog(this);

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {

                // Every edit ends with the message GONE, so an earlier validation error disappears
                // as soon as the user types or deletes.
                if (etPhone.getText().toString().trim().length() != 0) {
                    tvPhoneMsg.setVisibility(View.INVISIBLE);

                }
                tvPhoneMsg.setVisibility(View.GONE);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Checks run in order: empty input, then anything other than 11 characters or not accepted by
     * DateUtils.isMobileNumber, then equality with the stored login name. For example, a 10-digit
     * entry gets the "incorrect number" message, and an entry equal to getLoginName gets the "same
     * number" message.
     */
    public boolean validatePhone() {
        if (etPhone.getText().toString().trim().length() == 0) {
            tvPhoneMsg.setVisibility(View.VISIBLE);
            tvPhoneMsg.setText("手机号不能为空");
            return false;
        } else if (etPhone.getText().toString().trim().length() != 11 || !DateUtils.isMobileNumber(etPhone.getText().toString().trim())) {
            tvPhoneMsg.setVisibility(View.VISIBLE);
            tvPhoneMsg.setText("手机号输入不正确");
            return false;
        } else if (etPhone.getText().toString().trim().equals(UserPrefs2.getInstance(mcontext).getLoginName())) {
            tvPhoneMsg.setVisibility(View.VISIBLE);
            tvPhoneMsg.setText("请勿输入相同的手机号码");
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.layout_return, R.id.tv_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_return:
                finish();
                break;
            case R.id.tv_login:
                if (validatePhone()) {
                    sendCaptcha();
                }
                break;
        }
    }


    /**
     * Uses the trimmed number that validatePhone checked. CommonParams supplies the version,
     * timestamp and secret; signMobileRequest signs them together with the method name and the
     * mobile. The signature is stored through setUserId and sent as the userId argument.
     */
    public void sendCaptcha() {
        progressDialog.show();
        String captchaMobile = etPhone.getText().toString().trim();
        CommonParams params = new CommonParams("1.0.9", true);
        String signCaptchaMobileRequest = ApiSignUtils.signMobileRequest("com.shuige.message.getCaptcha", captchaMobile, params.getSecret(), params.getTimestamp(), params.getVersion());
        Log.e("CaptchaSign:", signCaptchaMobileRequest);
        params.setUserId(signCaptchaMobileRequest);
        // Arguments follow the getCaptcha declaration's order: method, version, timestamp, secret,
        // openId, the signature in the userId slot, and the mobile.
        Call<CaptchaBean> getCodeCall = HttpUtil.getmInstance(mcontext).getCaptcha("com.shuige.message.getCaptcha", params.getVersion(), params.getTimestamp(), params.getSecret(), params.getOpenId(), params.getUserId(), captchaMobile);
        getCodeCall.enqueue(new retrofit2.Callback<CaptchaBean>() {
            @Override
            public void onResponse(Call<CaptchaBean> call, Response<CaptchaBean> response) {
                progressDialog.dismiss();
                // Retrofit gives a null body for unsuccessful HTTP statuses, which end up in this
                // generic error branch.
                if (response.body() == null) {
                    showToast("数据异常");
                } else {
                    // Only code "0" counts as success; any other code shows the server's own
                    // message.
                    if ("0".equals(response.body().getCode())) {
                        if (null != response.body().getData()) {
                            Intent intent = new Intent(ChangePhone2.this, ChangePhone3.class);
                            // ChangePhone3 receives the captcha under "code" and the number under
                            // "ph", the same trimmed text that was validated.
                            intent.putExtra("code", response.body().getData().getCaptcha());
                            intent.putExtra("ph", etPhone.getText().toString().trim());
                            startActivity(intent);
                            finish();
                        } else {
                            Log.e("返回的验证码", "为null");
                        }
                        // The "code sent" toast shows for every "0" response, including the one
                        // where data was null.
                        showToast(getString(R.string.send_code));

                    } else {
                        showToast(response.body().getMsg());
                    }
                }
            }


            @Override
            public void onFailure(Call<CaptchaBean> call, Throwable t) {
                // When the activity is already finishing, the dialog and the toast are both
                // skipped.
                if (!isFinishing()) {
                    progressDialog.dismiss();
                    showToast("获取短信验证码失败");
                }
            }
        });

    }
}
