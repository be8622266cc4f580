/*
 * Opens a single full-screen ImageView, fills it from the "url" Intent extra via
 * BitmapUtil.stringToBitmap, and finishes when that view is tapped.
 */
package com.example.yumingoffice.uitl;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.example.yumingoffice.R;

/**
 * Shows the invoice preview image full screen; "url" holds the image as Base64 (getZoomImage's answer).
 * A tap closes it.
 */
public class PicturePreviewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_preview);
        ImageView image = (ImageView) findViewById(R.id.iv_preview);
        String url = getIntent().getStringExtra("url");
        // Without the extra the view stays empty, but a tap still closes the screen.
        if (url != null) {
            image.setImageBitmap(BitmapUtil.stringToBitmap(url));
        }
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
