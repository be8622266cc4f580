/*
 * Every toast is made on the application context, so an activity passed in is not held; showToast
 * gives the same short toast as show.
 */
package com.gj.base.lib.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short or long toasts on the application context.
 */
public class ToastUtil {

    public static void show(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String msg) {
        show(context, msg);
    }

    public static void showLong(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }
}
