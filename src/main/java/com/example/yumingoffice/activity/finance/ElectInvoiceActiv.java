/*
 * Keeps a static reference to the running instance from init until onDestroy, so other screens can
 * reach and close it while it lives.
 */
package com.example.yumingoffice.activity.finance;

import android.os.Bundle;

import com.example.yumingoffice.activity.BaseActivity;

/**
 * The electronic-invoice screen that a successful red-flush closes (ChongHongResultActiv); no code
 * of the app opens it, so instance stays null unless it runs.
 */
public class ElectInvoiceActiv extends BaseActivity {

    public static ElectInvoiceActiv instance;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        instance = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared on destroy so the static field never keeps a finished activity.
        instance = null;
    }
}
