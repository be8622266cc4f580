/*
 * Displays images stored on the file server through Universal Image Loader, with memory and disk
 * caching. Each image URL is built from AppConfig.ehViewFileUrl, the relative path and the token
 * from UserPrefs2. One method crops the result to a circle with a caller-supplied fallback image;
 * the other shows the app placeholders and downsamples large images.
 */
package com.example.yumingoffice.uitl;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.net.AppConfig;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

/**
 * 从文件服务器(带token)加载图片
 */
public class ImageLoaderUtil {

    /** 圆形头像/标志，加载中、失败时显示defaultRes */
    public static void displayCircleImage(ImageView imageView, String path, Context context, int defaultRes) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultRes)
                .showImageForEmptyUri(defaultRes)
                .showImageOnFail(defaultRes)
                .cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new CircleBitmapDisplayer())
                .build();
        ImageLoader.getInstance().displayImage(fileUrl(path, context), imageView, options);
    }

    public static void displayImageWithToken(ImageView imageView, String path, Context context) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.placeholder)
                .showImageForEmptyUri(R.mipmap.place_broken)
                .showImageOnFail(R.mipmap.placeholder)
                .cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();
        ImageLoader.getInstance().displayImage(fileUrl(path, context), imageView, options);
    }

    private static String fileUrl(String path, Context context) {
        // Returning null makes the loader treat the image as having an empty URI.
        if (path == null || "".equals(path)) {
            return null;
        }
        // For example, path "a/b.png" yields ehViewFileUrl + "a/b.png?token=" + token, with the
        // token appended as is.
        return AppConfig.ehViewFileUrl + path + "?token=" + UserPrefs2.getInstance(context).getToken();
    }
}
