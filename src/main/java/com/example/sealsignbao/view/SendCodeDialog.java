/*
 * Shows an SMS code prompt and checks the typed code against one the caller supplies. Callers set
 * the tip text and success callback with setData and the expected code with setCode; until setCode
 * runs, every attempt is refused. Cancel only dismisses. OK does not dismiss on success and leaves
 * that to the callback.
 */
package com.example.sealsignbao.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.yumingoffice.R;

/**
 * 签署前的短信验证码框：提示验证码已发到哪个手机，输入的验证码与发出的一致才回调 onHandlerSuccess。
 */
public class SendCodeDialog extends Dialog {

    public interface OnSuccessResult {
        void onHandlerSuccess();
    }

    private TextView tvTip;
    private EditText etCode;
    /**
     * The expected code; null until setCode runs.
     */
    private String code;
    private OnSuccessResult result;

    public SendCodeDialog(final Activity activity) {
        super(activity, R.style.dialog);
        setContentView(R.layout.dialog_send_code);
        tvTip = (TextView) findViewById(R.id.tv_send_code_tip);
        etCode = (EditText) findViewById(R.id.et_send_code);
        findViewById(R.id.btn_send_code_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.btn_send_code_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed code is trimmed, so spaces around it don't matter, but otherwise it
                // must match exactly.
                if (code != null && code.equals(etCode.getText().toString().trim())) {
                    // result is set by setData; if that never ran, this throws
                    // NullPointerException.
                    result.onHandlerSuccess();
                } else {
                    Toast.makeText(activity, R.string.views_code_wrong, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /** “重新发送”按钮。 */
    public void setPositiveListener(View.OnClickListener listener) {
        // Replaces any earlier listener; the dialog itself does nothing on resend, so the caller
        // must send a new code and call setCode again.
        findViewById(R.id.btn_send_code_resend).setOnClickListener(listener);
    }

    public void setData(String mobile, OnSuccessResult result) {
        this.result = result;
        // The mobile number fills the placeholder in the string resource as given.
        tvTip.setText(getContext().getString(R.string.views_code_sent_to, mobile));
    }

    /** 发出的验证码。 */
    public void setCode(String code) {
        this.code = code;
    }
}
