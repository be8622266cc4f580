/*
 * Shows a verification-code countdown in one TextView and swaps it for a separate resend view when
 * time runs out. The caller builds the timer with both views and calls the inherited start(); the
 * suffix defaults to the Chinese "seconds until you can get the code again" text unless the
 * five-argument constructor supplies another one.
 */
package com.example.yumingoffice.uitl;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

public class CodeCountdownTimer extends CountDownTimer {
    private TextView countdownView;
    private TextView resendView;
    private String countdownSuffix = "s后重新获取验证码";

    public CodeCountdownTimer(long millisInFuture, long countDownInterval,TextView countdown,TextView resend) {
        super(millisInFuture, countDownInterval);
        this.countdownView = countdown;
        this.resendView = resend;
    }

    public CodeCountdownTimer(long millisInFuture, long countDownInterval,TextView countdown,TextView resend,String suffix) {
        super(millisInFuture, countDownInterval);
        this.countdownView = countdown;
        this.resendView = resend;
        countdownSuffix = suffix;
    }


    @Override
    public void onFinish() {
        resendView.setVisibility(View.VISIBLE);
        countdownView.setVisibility(View.GONE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        resendView.setVisibility(View.GONE);
        countdownView.setVisibility(View.VISIBLE);
        countdownView.setText(millisUntilFinished / 1000+countdownSuffix);
    }
}
