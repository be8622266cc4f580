/*
 * Lets the user set a payment password by typing it into two fields, checking it on the device,
 * then sending it with the stored login name in an HTTP request. The confirm button runs two
 * checks in order: length first, then whether the two fields match. Only when both pass does
 * setPassword send the request. A successful response sets a flag in UserPrefs, shows a toast and
 * closes the screen; a failed response leaves the screen and its text as they are.
 */
package com.example.yumingoffice.activity.xixinpay;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.sealsignbao.base.BaseActivity;
import com.example.yumingoffice.R;
import com.example.yumingoffice.baen.BaseResponse;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.UserPrefs;
import com.example.yumingoffice.uitl.UserPrefs2;

/**
 * Sets the XiXin Pay password: six digits, typed twice.
 */
public class PaySetPsdActivity extends BaseActivity {

    private EditText editPsd;
    private EditText editPsd2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_set_psd;
    }

    @Override
    public View getReplaceView() {
        return null;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("设置支付密码");
        editPsd = (EditText) findViewById(R.id.edittext_psd);
        editPsd2 = (EditText) findViewById(R.id.edittext_psd2);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String psd = editPsd.getText().toString().trim();
                // Text is trimmed before counting, so "123456 " passes as 6 characters, while
                // "12345" stops here with a toast and nothing is sent.
                if (psd.length() != 6) {
                    showToast("请输入6位数字密码");
                } else if (!psd.equals(editPsd2.getText().toString().trim())) {
                    showToast("两次输入的密码不一致");
                } else {
                    setPassword(psd);
                }
            }
        });
    }

    private void setPassword(String psd) {
        new BaseTask<>(mActivity, HttpUtil.getmInstance3(mActivity).changePaymentPasswordRequest(UserPrefs2.getInstance(mActivity).getLoginName(), psd))
                .handleResponse(new BaseTask.ResponseListener<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse result) {
                        UserPrefs.setShowPassword(true);
                        showToast("支付密码已设置");
                        finish();
                    }

                    @Override
                    public void onFail() {
                    }
                });
    }
}
