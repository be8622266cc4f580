/*
 * Static dialog helpers; showImageDialog opens a full-screen picture dialog that closes on tap.
 */
package com.example.onlyrunone.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.example.sealsignbao.util.ImageLoadUtil;

/**
 * Dialogs of the company-registration module.
 */
public class DialogUtils {

    /** Shows the picture at url (a file server path) full size; a tap closes it. */
    public static void showImageDialog(Activity activity, String url) {
        // The full-screen, no-title theme lets the image fill the whole screen.
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(activity);
        // FIT_CENTER scales the whole image to fit, keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(imageView);
        // The picture is loaded into the view already set as the dialog's content.
        ImageLoadUtil.loadImage(activity, url, imageView);
        dialog.show();
    }
}
