/*
 * Empties the app's internal cache directory, deleting its contents depth first.
 */
package com.example.yumingoffice.uitl;

import android.content.Context;

import java.io.File;

public class AppDataCleaner {

    /** 清除应用内部缓存目录 */
    public static void clearAppData(Context context) {
        deleteChildren(context.getCacheDir());
    }

    private static void deleteChildren(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            // Children are deleted first because File.delete removes only empty directories. The
            // cache directory itself is kept.
            deleteChildren(f);
            f.delete();
        }
    }
}
