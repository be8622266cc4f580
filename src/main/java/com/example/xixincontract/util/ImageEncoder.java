/*
 * Turns a bitmap into a Base64 string of its JPEG encoding at quality 30, returning null for a
 * null bitmap or when closing the stream throws.
 */
package com.example.xixincontract.util;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ImageEncoder {
    @SuppressLint("NewApi")
    public static String encode(Bitmap bitmap){
        ByteArrayOutputStream baos = null;
        String result = null;

        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 30, baos);

                baos.flush();
                // Closing a ByteArrayOutputStream leaves its data readable, so toByteArray still
                // returns the compressed bytes and the close in finally does no harm.
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                // Base64.DEFAULT inserts line breaks, so a long result spans several lines.
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
