/*
 * Builds an application-details intent for this app's package URI and starts it for a result, so
 * the activity learns through requestCode when the user comes back.
 */
package com.gj.base.lib.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens this app's page in the system settings, where the user can turn permissions back on.
 */
public class SettingsUtil {

    public static void openAppSettings(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, requestCode);
    }
}
