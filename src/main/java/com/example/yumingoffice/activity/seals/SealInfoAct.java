/*
 * Fills a seal's detail screen from the starting intent's string extras and sends taps to two
 * follow-up screens. init writes the header and the four text fields. on_click closes the screen
 * from the return layout, hands the whole intent on to SealApplyActiv, or turns signetId into a
 * number for SealDataStatisticAct.
 */
package com.example.yumingoffice.activity.seals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;

/**
 * A seal's details (name, serial and 4G numbers, state) with links to its applications and its
 * usage statistics.
 */
public class SealInfoAct extends BaseActivity {
    ImageView icHeadleft;
    TextView tvHeadmiddle;
    LinearLayout layoutReturn;
    ImageView imgSeal;
    TextView tvSeal;
    TextView sealSerialNumb;
    TextView seal4gNumb;
    TextView sealState;
    LinearLayout sealSearchLayout;
    LinearLayout sealUsedLayout;
    TextView findSeal;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        tvHeadmiddle.setText("印章信息");
        // An absent extra gives null, which the TextView shows as empty text.
        tvSeal.setText(getIntent().getStringExtra("signetName"));
        sealSerialNumb.setText(getIntent().getStringExtra("serialNo"));
        seal4gNumb.setText(getIntent().getStringExtra("cardNo"));
        sealState.setText(getIntent().getStringExtra("state"));
    }

    public void on_click(View v) {
        switch (v.getId()) {
            case R.id.layout_return:
                finish();
                break;
            case R.id.seal_search_layout:
                // putExtras copies every extra of this screen's intent, so the application screen
                // gets signetId, signetName, serialNo, cardNo and state unchanged.
                startActivity(new Intent(this, SealApplyActiv.class).putExtras(getIntent()));
                break;
            case R.id.seal_used_layout:
                Intent statistic = new Intent(this, SealDataStatisticAct.class);
                // signetId comes in as text but goes out as an int, for example "12" becomes 12. A
                // missing or non-numeric value makes parseInt throw NumberFormatException.
                statistic.putExtra("signetId", Integer.parseInt(getIntent().getStringExtra("signetId")));
                statistic.putExtra("signetName", getIntent().getStringExtra("signetName"));
                startActivity(statistic);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activ_seal_info;
    }
}
