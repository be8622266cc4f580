/*
 * A menu screen that sends each tapped entry to another activity; it keeps no state and loads
 * nothing. The activity itself is the single click listener for the back image and all five
 * entries, and onClick picks the action by view id. Two entries open the same MyApplyActiv and
 * differ only in the "roadNumb" string extra.
 */
package com.example.yumingoffice.activity.seals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.activity.apply.ApplyClassifyAct;
import com.example.yumingoffice.activity.apply.SealListActivity;

/**
 * The seal home of the home menu: apply for a seal, my applications and tasks, the company's
 * seals and the usage records.
 */
public class SealAllActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText("智能印章");
        // Every id here must exist in activ_seal_all; otherwise findViewById returns null and
        // setOnClickListener throws.
        for (int id : new int[]{R.id.img_back, R.id.ly_apply, R.id.ly_my_apply, R.id.ly_my_task, R.id.ly_seals, R.id.ly_records}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ly_apply:
                startActivity(new Intent(this, ApplyClassifyAct.class));
                break;
            case R.id.ly_my_apply:
                // roadNumb is passed as a String, "0" here and "1" for ly_my_task, so MyApplyActiv
                // must read it with getStringExtra.
                startActivity(new Intent(this, MyApplyActiv.class).putExtra("roadNumb", "0"));
                break;
            case R.id.ly_my_task:
                startActivity(new Intent(this, MyApplyActiv.class).putExtra("roadNumb", "1"));
                break;
            case R.id.ly_seals:
                startActivity(new Intent(this, SealListActivity.class));
                break;
            case R.id.ly_records:
                // "Flag" is a String extra too. Reading it with getIntExtra would return the
                // default instead.
                startActivity(new Intent(this, SealQueryActiv.class).putExtra("Flag", "1"));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activ_seal_all;
    }
}
