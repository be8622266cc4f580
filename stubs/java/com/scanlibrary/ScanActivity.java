// Stand-in for the camera document scanner: no camera; for "selectContent" 5 it lets the user pick an image
// and hands it back as the "scannedResult" Uri, for any other source (4 = camera) it hands back a cancel.
package com.scanlibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ScanActivity extends Activity {

    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        if (getIntent().getIntExtra("selectContent", 0) == 5) {
            startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), PICK);
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The picked image goes back as it is, with none of the cropping the scanner library
            // does.
            setResult(RESULT_OK, new Intent().putExtra("scannedResult", data.getData()));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
