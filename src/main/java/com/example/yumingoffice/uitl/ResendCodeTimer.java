/*
 * Disables a button-like TextView and shows a seconds countdown until resending is allowed again.
 * The caller calls the inherited start().
 */
package com.example.yumingoffice.uitl;

import android.os.CountDownTimer;
import android.widget.TextView;

public class ResendCodeTimer extends CountDownTimer {
    private  TextView button;

    public ResendCodeTimer(long millisInFuture, long countDownInterval,TextView button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onFinish() {
        button.setText("重新验证");
        button.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setClickable(false);
        // Whole seconds left by integer division, e.g. 4999 ms shows 4; clicks stay off on every
        // tick.
        button.setText(millisUntilFinished / 1000 + "秒可重发");
    }
}
