/*
 * Menu screen that routes each of four tiles to its own wallet activity through one shared click
 * handler. Nothing is passed to the started screens and no result is awaited.
 */
package com.example.yumingoffice.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;

/**
 * The medical e-wallet hub: my bills, invoicing unbilled items, bill receivers, checking an e-bill.
 */
public class WalletHomeAct extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.wallet_home;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        ((TextView) findViewById(R.id.tv_headmiddle)).setText("电子票夹");
        // The activity itself listens on all five views, so a new tile needs both a
        // setOnClickListener line here and a case in onClick.
        findViewById(R.id.layout_return).setOnClickListener(this);
        findViewById(R.id.ly_bills).setOnClickListener(this);
        findViewById(R.id.ly_invoice).setOnClickListener(this);
        findViewById(R.id.ly_taker).setOnClickListener(this);
        findViewById(R.id.ly_check).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Cases are matched by view id. A click from a view with no case does nothing, and the
        // return bar simply closes this screen.
        switch (v.getId()) {
            case R.id.layout_return:
                finish();
                break;
            case R.id.ly_bills:
                startActivity(new Intent(this, WalletCzAct.class));
                break;
            case R.id.ly_invoice:
                startActivity(new Intent(this, WalletFpAct.class));
                break;
            case R.id.ly_taker:
                startActivity(new Intent(this, WalletMyTakerAct.class));
                break;
            case R.id.ly_check:
                startActivity(new Intent(this, WalletCheckAct.class));
                break;
        }
    }
}
