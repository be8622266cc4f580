/*
 * Shows a fixed payment result screen with a title, and closes when either the back icon or the
 * confirm button is tapped.
 */
package com.example.yumingoffice.activity.xixinpay;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.sealsignbao.base.BaseActivity;
import com.example.yumingoffice.R;

/**
 * Says that an order was paid.
 */
public class PaySuccessActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    public View getReplaceView() {
        return null;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("支付结果");
        // Both controls share one listener, so either tap finishes this activity and returns to
        // the screen below it.
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        findViewById(R.id.img_back).setOnClickListener(close);
        findViewById(R.id.btn_confirm).setOnClickListener(close);
    }
}
