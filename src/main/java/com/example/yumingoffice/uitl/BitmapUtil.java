/*
 * Decodes a Base64 image string into a Bitmap.
 */
package com.example.yumingoffice.uitl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public class BitmapUtil {

    /** Base64编码的图片数据转为Bitmap，无法解码时为null */
    public static Bitmap stringToBitmap(String base64) {
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            // Invalid Base64 is caught below. Valid Base64 that is not an image makes
            // decodeByteArray return null, so the result is null in that case too.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}
