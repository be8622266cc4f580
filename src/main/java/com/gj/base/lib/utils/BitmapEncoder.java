/*
 * Compresses at JPEG quality 100 into memory and returns Base64 with NO_WRAP, so the text has no
 * line breaks; JPEG drops any alpha.
 */
package com.gj.base.lib.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Turns a bitmap into the Base64 text of its JPEG bytes.
 */
public class BitmapEncoder {

    public static String encode(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
