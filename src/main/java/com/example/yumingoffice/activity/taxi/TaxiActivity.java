/*
 * Entry menu for the taxi section: three rows open InvoiceInfoActiv, InfoQueryActiv and
 * StatisActiv, and the back icon closes the screen. init sets the title and a static reference to
 * the running instance.
 */
package com.example.yumingoffice.activity.taxi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.umeng.analytics.MobclickAgent;

public class TaxiActivity extends BaseActivity {
    @BindView(R.id.czckp_layout)
    RelativeLayout czckp;
    @BindView(R.id.kpxxcx_layout)
    RelativeLayout kpxxcx;
    @BindView(R.id.kpxxtj_layout)
    RelativeLayout kpxxtj;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Assigned in init and not cleared here, so it points at the last created instance.
     */
    public static TaxiActivity instance = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_taxi;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        instance = this;
        tv_title.setText("出租车");
    }

    /**
     * Each row only starts the next screen; this menu stays on the back stack beneath it.
     */
    @OnClick(R.id.czckp_layout)
    public void toInvoicing() {
        startActivity(new Intent(this, InvoiceInfoActiv.class));
    }

    @OnClick(R.id.kpxxcx_layout)
    public void toInfoQuery() {
        startActivity(new Intent(this, InfoQueryActiv.class));
    }

    @OnClick(R.id.kpxxtj_layout)
    public void toStatis() {
        startActivity(new Intent(this, StatisActiv.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @OnClick(R.id.img_back)
    public void toLast() {
        finish();
    }
}
