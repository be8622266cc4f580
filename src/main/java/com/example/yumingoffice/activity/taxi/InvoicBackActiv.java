/*
 * Picks the success or failure look from the "result" string extra. Only "0" counts as success;
 * anything else, including a missing extra, is failure. listen handles the two actions. On
 * success, tv_01 clears the whole activity stack through application; on failure it only closes
 * this screen. layout_reg always clears the stack before closing.
 */
package com.example.yumingoffice.activity.taxi;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;

/**
 * Shows the outcome of issuing an invoice from the "result" extra: "0" issued, "1" failed.
 */
public class InvoicBackActiv extends BaseActivity {

    ImageView img_result;
    TextView tv_01;
    LinearLayout layout_reg;
    TextView tv_02;
    TextView tv_title;
    ImageView img_back;
    String result;

    @Override
    protected int getLayoutId() {
        return R.layout.activ_invoic_back;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        tv_title.setText("开票反馈");
        // The header back image is hidden; the two actions are the on-screen ways out.
        img_back.setVisibility(View.GONE);
        result = getIntent().getStringExtra("result");
        if ("0".equals(result)) {
            img_result.setImageResource(R.mipmap.invoic_success);
            tv_02.setText("开票成功");
            layout_reg.setVisibility(View.GONE);
            tv_01.setText("返回首页");
        } else {
            img_result.setImageResource(R.mipmap.invoic_fail);
            tv_02.setText("开票失败");
            layout_reg.setVisibility(View.VISIBLE);
            tv_01.setText("重新开票");
        }
    }

    public void listen(View view) {
        switch (view.getId()) {
            case R.id.tv_01:
                // application may be null, and the guard lets finish() run either way.
                if ("0".equals(result) && application != null) {
                    application.finishAllActivities();
                }
                finish();
                break;
            case R.id.layout_reg:
                if (application != null) {
                    application.finishAllActivities();
                }
                finish();
                break;
        }
    }
}
