/*
 * Reads the scanned person from the intent and shows the mobile number. It then either forwards
 * that number to IssueActivity as a phone-type buyer or simply closes.
 */
package com.example.yumingoffice.activity.finance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.baen.ScanPersonageinfo;

/**
 * A person's code scanned (CaptureActivity, "scanbean"): shows the person's phone number and issues
 * an invoice to that person through IssueActivity.
 */
public class ScanPersonageAct extends BaseActivity implements View.OnClickListener {

    /**
     * Set once in init from the "scanbean" extra; both the display and the issue button read its
     * mobile number.
     */
    private ScanPersonageinfo.DataBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.activ_scan_personage;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        bean = (ScanPersonageinfo.DataBean) getIntent().getSerializableExtra("scanbean");
        ((TextView) findViewById(R.id.tv_mobile)).setText(bean.getMobile());
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.btn_issue).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the issue button starts IssueActivity, with type "2" (phone). Every click, back
        // included, then finishes this screen so it does not stay on the back stack.
        if (v.getId() == R.id.btn_issue) {
            Intent intent = new Intent(this, IssueActivity.class);
            intent.putExtra("type", "2");
            intent.putExtra("content", bean.getMobile());
            startActivity(intent);
        }
        finish();
    }
}
