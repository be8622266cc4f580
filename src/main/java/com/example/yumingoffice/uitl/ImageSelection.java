/*
 * Holds the currently chosen images in a static list shared between screens, and loads an image
 * file downsampled so its longer side is at most 1000 px.
 */
package com.example.yumingoffice.uitl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.example.sealsignbao.bean.ImageBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 当前选中的图片(选图页与上传页共用)
 */
public class ImageSelection {
    /**
     * Every caller sees this same instance; getSelectedImages returns the list itself, not a copy.
     */
    public static List<ImageBean> selectedImages = new ArrayList<>();

    public static List<ImageBean> getSelectedImages() {
        return selectedImages;
    }

    /** 读入缩小到边长不超过1000像素的图片 */
    public static Bitmap loadBitmap(String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // A width of 0 or less means the file could not be decoded as an image.
        if (options.outWidth <= 0) {
            throw new IOException("not an image: " + path);
        }
        int sample = 1;
        // Doubles the sample until the longer side fits. For example, a 4000x3000 image gives
        // 4000, then 2000, then 1000, so the sample is 4 and the result is about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / sample > 1000) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
