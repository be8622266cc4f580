/*
 * Runs the inherited real-name OCR flow unchanged and keeps a static handle on the open screen so
 * other code can reach it. The handle is set before super.init runs and cleared after
 * super.onDestroy, so it is non-null for the screen's whole life.
 */
package com.example.onlyrunone.activity;

import android.os.Bundle;

import com.example.sealsignbao.realname.RealNameOCRPicActivity;

/**
 * The registration's real-name step: the ID card photos of the real-name flow, which goes on to the recognised
 * fields, the live face and the police check. ShowPerSignetActivity closes it through currentInstance.
 */
public class IdentityCardInfoActivity extends RealNameOCRPicActivity {

    /** This screen while it is open (null once destroyed). */
    public static IdentityCardInfoActivity currentInstance = null;

    @Override
    public void init(Bundle savedInstanceState) {
        currentInstance = this;
        super.init(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        currentInstance = null;
    }
}
