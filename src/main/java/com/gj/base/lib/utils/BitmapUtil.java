/*
 * Delegates to BitmapEncoder, so the result is NO_WRAP Base64 of JPEG bytes.
 */
package com.gj.base.lib.utils;

import android.graphics.Bitmap;

/**
 * Bitmap helpers: Base64 text of a bitmap.
 */
public class BitmapUtil {

    public static String encodeToString(Bitmap bitmap) {
        return BitmapEncoder.encode(bitmap);
    }
}
