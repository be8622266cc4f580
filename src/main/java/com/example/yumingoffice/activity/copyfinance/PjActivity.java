/*
 * A menu whose back button finishes the screen and whose two rows open ForfeitureActivity and
 * YLActivity. This screen stays underneath those, so going back from them returns here.
 */
package com.example.yumingoffice.activity.copyfinance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;

/** The receipts menu (home menu key "PjActivity"): fine receipts and medical receipts. */
public class PjActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pj;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText("票据");
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.line_forfeiture).setOnClickListener(this);
        findViewById(R.id.line_yl).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view fall through the switch and do nothing. Matching R.id values
        // in a switch works because they are constants in the app module's R class.
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.line_forfeiture:
                startActivity(new Intent(this, ForfeitureActivity.class));
                break;
            case R.id.line_yl:
                startActivity(new Intent(this, YLActivity.class));
                break;
        }
    }
}
