/*
 * Both methods open the same app details page through SettingsUtil; requestCode comes back to the
 * activity's onActivityResult when the user returns.
 */
package com.gj.base.lib.util;

import android.app.Activity;

/**
 * Opens the app's settings page so that a refused permission can be granted there.
 */
public class PermissionPageUtil {

    public static void openSettings(Activity activity, int requestCode) {
        SettingsUtil.openAppSettings(activity, requestCode);
    }

    public static void openPermissionSettings(Activity activity, int requestCode) {
        SettingsUtil.openAppSettings(activity, requestCode);
    }
}
