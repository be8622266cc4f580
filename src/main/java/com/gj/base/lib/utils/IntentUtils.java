/*
 * Chooses the intent action from the URI scheme and starts it, logging instead of failing when no
 * app can take it.
 */
package com.gj.base.lib.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands a link the web view can't show to the app that handles it (dialer, mail, market ...). A
 * plain number, as a stripped "tel:" link leaves it, opens the dialer.
 */
public class IntentUtils {

    public static void handleUri(Activity activity, String url) {
        // A string of only digits, plus and minus, such as +86-10-1234, gets a tel: scheme, which
        // leads to ACTION_DIAL; anything else is parsed as given and viewed.
        Uri uri = url.matches("[0-9+\\-]+") ? Uri.parse("tel:" + url) : Uri.parse(url);
        Intent intent = new Intent(uri.getScheme().equals("tel") ? Intent.ACTION_DIAL : Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
