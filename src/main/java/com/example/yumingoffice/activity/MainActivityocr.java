/*
 * Opens AddPaperBillActivity at once and finishes itself, so pressing back from there returns to
 * the screen that started this one.
 */
package com.example.yumingoffice.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.yumingoffice.activity.clecentre.AddPaperBillActivity;

/**
 * Adding a paper invoice (FpActivity): no text recognition service is at hand, so the invoice's
 * fields are typed in and its photo taken on AddPaperBillActivity.
 */
public class MainActivityocr extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, AddPaperBillActivity.class));
        finish();
    }
}
