/*
 * Returns the external storage root path with a trailing "/" so that file names can be appended
 * directly.
 */
package com.example.yumingoffice.uitl;

import android.os.Environment;

public class StorageUtil {

    /** 外部存储根目录，以"/"结尾 */
    public String getDirPath() {
        return Environment.getExternalStorageDirectory().getPath() + "/";
    }
}
