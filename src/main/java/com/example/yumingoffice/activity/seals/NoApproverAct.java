/*
 * A static notice screen: it only sets its title and lets the back image close it, returning to
 * whichever screen started it.
 */
package com.example.yumingoffice.activity.seals;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;

/**
 * Tells the applicant that the chosen approval step has nobody to approve it.
 */
public class NoApproverAct extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText("选择审批人");
        // Back closes the notice without setting a result, so a caller waiting for one gets
        // RESULT_CANCELED.
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activ_no_approver;
    }
}
