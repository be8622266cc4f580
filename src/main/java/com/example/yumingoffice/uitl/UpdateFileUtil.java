/*
 * Decides where a downloaded update package is stored. initFile checks that external storage is
 * mounted and, if so, points updateFile to appName + ".apk" in the XiXin folder. Until initFile
 * runs, or when storage is not mounted, updateFile stays null.
 */
package com.example.yumingoffice.uitl;

import android.os.Environment;

import java.io.File;

/**
 * 新版本安装包的下载位置
 */
public class UpdateFileUtil {
    public static boolean hasSdCard;
    public static File updateFile;

    public static void initFile(String appName) {
        hasSdCard = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        if (hasSdCard) {
            File dir = new File(Environment.getExternalStorageDirectory(), "XiXin");
            dir.mkdirs();
            updateFile = new File(dir, appName + ".apk");
        }
    }
}
