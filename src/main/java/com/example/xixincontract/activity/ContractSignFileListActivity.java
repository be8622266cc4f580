/*
 * Shows a single contract list chosen by the fromSignFileListKey extra. The signWaitMe value
 * selects the waiting-for-me title and list tab 1. Any other value, including a missing extra,
 * selects the other title and tab 2.
 */
package com.example.xixincontract.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.config.AppConstants;
import com.example.xixincontract.fragment.ContractHomeFragment;
import com.example.yumingoffice.R;

/**
 * One list of contracts (waiting for me, waiting for others) from the contract home: the home
 * fragment for that list's tab.
 */
public class ContractSignFileListActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_contract_sign_file_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        boolean waitMe = AppConstants.signWaitMe.equals(getIntent().getStringExtra(AppConstants.fromSignFileListKey));
        ((TextView) findViewById(R.id.tv_title)).setText(waitMe ? "待我签署" : "待他人签署");
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final ContractHomeFragment list = ContractHomeFragment.newInstance(waitMe ? "1" : "2");
        // commitNow attaches the fragment synchronously, so it is already added before the posted
        // visibility hint below reaches it.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_contract_list, list).commitNow();
        // The fragment loads when it is shown, as a page of the tabbed contract screen is.
        findViewById(R.id.fl_contract_list).post(new Runnable() {
            @Override
            public void run() {
                // The post runs the hint on a later turn of the main thread, after init has
                // returned.
                list.setUserVisibleHint(true);
            }
        });
    }

    @Override
    public View getReplaceView() {
        return null;
    }
}
