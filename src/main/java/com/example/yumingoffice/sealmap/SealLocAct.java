/*
 * Shows a seal's name and lets the user pick one of two use states with radio buttons, starting
 * from the state passed in the intent. Confirm returns the choice as an OK result; return closes
 * the screen with no result.
 */
package com.example.yumingoffice.sealmap;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;

/**
 * Use state of one seal on the map (BaiduMapActivity): the seal kind, "sealtype" 0 traditional
 * seal / 1 integrated authorised online seal; hands back "sealtype" as the terminal state
 * (1 traditional, 3 online).
 */
public class SealLocAct extends BaseActivity implements View.OnClickListener {

    private RadioButton rbTraditional;
    private RadioButton rbOnline;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seal_loc;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        ((TextView) findViewById(R.id.tv_headmiddle)).setText("用印状态");
        ((TextView) findViewById(R.id.tv_sealname)).setText(getIntent().getStringExtra("sealname"));
        rbTraditional = (RadioButton) findViewById(R.id.rb_traditional);
        rbOnline = (RadioButton) findViewById(R.id.rb_online);
        findViewById(R.id.layout_return).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
        // Only the string "1" preselects the online button. A missing value, null or any other
        // string falls back to traditional.
        if ("1".equals(getIntent().getStringExtra("sealtype"))) {
            rbOnline.setChecked(true);
        } else {
            rbTraditional.setChecked(true);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_return:
                finish();
                break;
            case R.id.tv_sure:
                Intent data = new Intent();
                // The outgoing code uses a different scale from the incoming one: online goes out
                // as "3" and everything else as "1", so the caller must not read the two as the
                // same values.
                data.putExtra("sealtype", rbOnline.isChecked() ? "3" : "1");
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }
}
