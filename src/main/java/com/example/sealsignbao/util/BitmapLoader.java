/*
 * Decodes an image file shrunk by a power of two so that neither side exceeds about 1000 pixels,
 * using a bounds-only pass and then a sampled decode.
 */
package com.example.sealsignbao.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 加载Bitmap工具类（可按比例），避免由于文件过大而报OOM的异常
 * */
public class BitmapLoader {

    public static int lastSampleSize = 0;

    public static Bitmap decodeSampledBitmap(String localFile) throws IOException {
        Bitmap bmp = null;
        // A null path returns null without touching the file system.
        if (localFile != null) {
            InputStream inputStream = new BufferedInputStream(new FileInputStream(new File(localFile)));

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();

            int calculateScale = 0;
            // Finds the smallest shift that keeps both sides at most 1000; for example 3000x2000
            // stops at shift 2 (750x500), which gives inSampleSize 4.
            while (options.outWidth >> calculateScale > 1000 || options.outHeight >> calculateScale > 1000) {
                calculateScale++;
            }

            // The bounds pass consumed the first stream, so the file is opened again for the real
            // decode.
            inputStream = new BufferedInputStream(new FileInputStream(new File(localFile)));

            options.inSampleSize = (int) Math.pow(2, calculateScale);
            options.inJustDecodeBounds = false;
            bmp = BitmapFactory.decodeStream(inputStream, null, options);
        }
        return bmp;
    }
}
