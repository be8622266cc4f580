/*
 * Both buttons close this screen. The issue button first starts IssueActivity with the number, so
 * going back from there skips this screen.
 */
package com.example.yumingoffice.activity.copyfinance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.activity.finance.IssueActivity;

/**
 * A scanned code that is a phone number (CaptureActivity, extra ""): shows the number and issues an
 * invoice to its holder through IssueActivity ("telnumber").
 */
public class ExpressActivity extends BaseActivity implements View.OnClickListener {

    private String mobile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_express;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The number is read under the empty-string key; if the caller sets no such extra, mobile
        // is null and is passed on as null.
        mobile = getIntent().getStringExtra("");
        ((TextView) findViewById(R.id.tv_mobile)).setText(mobile);
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.btn_issue).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_issue) {
            Intent intent = new Intent(this, IssueActivity.class);
            intent.putExtra("telnumber", mobile);
            startActivity(intent);
        }
        // Runs after both back and issue, so this screen never stays under IssueActivity.
        finish();
    }
}
