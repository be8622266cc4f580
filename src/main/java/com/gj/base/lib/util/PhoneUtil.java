/*
 * ACTION_DIAL only fills the number into the dialer and needs no call permission; the user places
 * the call.
 */
package com.gj.base.lib.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the dialer with a number filled in.
 */
public class PhoneUtil {

    public static void call(Activity activity, String phone) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
