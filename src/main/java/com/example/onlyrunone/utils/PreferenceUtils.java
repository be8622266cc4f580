package com.example.onlyrunone.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The company-registration module's saved answers; the application opens them at start.
 */
public class PreferenceUtils {

    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getSharedPreferences("onlyrunone", Context.MODE_PRIVATE);
    }
}
