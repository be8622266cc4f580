/*
 * Keeps the app's temporary image folders on external storage and the file operations around them:
 * resolving a picked Uri to a path, saving a Bitmap as JPEG into saveDir, and emptying both
 * folders. saveDir and compressDir are mutable static fields read by saveBitmap and clear, so
 * changing them redirects later writes and deletions.
 */
package com.example.yumingoffice.uitl;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 选图、拍照、压缩的临时图片文件
 */
public class ImageFileUtil {
    /** 选中/拍下的图片保存处 */
    public static String saveDir = Environment.getExternalStorageDirectory() + "/yumingoffice/photo/";
    /** 压缩后待上传的图片 */
    public static String compressDir = Environment.getExternalStorageDirectory() + "/yumingoffice/compress/";

    /** content://或file://的Uri对应的文件路径，查不到时为null */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A Uri without a scheme is also taken as a plain file path.
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        // Other schemes are resolved through the MediaStore DATA column; a null cursor or an empty
        // result leaves the path null.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }

    /** 以JPEG存为saveDir + name + ".jpeg" */
    public static void saveBitmap(Bitmap bitmap, String name) {
        File dir = new File(saveDir);
        if (!dir.exists()) {
            // The folder is created on demand, and an existing file with the same name is
            // overwritten.
            dir.mkdirs();
        }
        try {
            FileOutputStream out = new FileOutputStream(new File(dir, name + ".jpeg"));
            // Quality is 90 on a 0 to 100 scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** 删除saveDir和compressDir中的临时图片 */
    public static void clear() {
        deleteFiles(new File(saveDir));
        deleteFiles(new File(compressDir));
    }

    private static void deleteFiles(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                // Only plain files are deleted. Sub-folders and the folders themselves stay, and a
                // missing folder (null listing) is skipped.
                if (f.isFile()) {
                    f.delete();
                }
            }
        }
    }
}
