/*
 * Reads the installed package's version name through the package manager of the given context.
 */
package com.example.yumingoffice.uitl;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppVersion {
    private final Context context;

    public AppVersion(Context context) {
        this.context = context;
    }

    /** 本地版本名，取不到时为"" */
    public String getVersionName() {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A package with no version name also returns the empty string, so callers never get
            // null.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
