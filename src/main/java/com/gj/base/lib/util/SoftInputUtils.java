/*
 * On Android 11 and later, isShowing reads the IME insets of the decor view; on older versions it
 * falls back to InputMethodManager.isActive(). setShowing shows or hides the keyboard for a given
 * view.
 */
package com.gj.base.lib.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.inputmethod.InputMethodManager;

/**
 * Asks whether the soft keyboard is up, and shows or hides it.
 */
public class SoftInputUtils {

    public static boolean isShowing(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
            // Insets are null while the decor view is not attached, which reports false.
            return insets != null && insets.isVisible(WindowInsets.Type.ime());
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm.isActive();
    }

    public static void setShowing(View view, boolean show) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            imm.showSoftInput(view, 0);
        } else {
            // Hiding goes by the view's window token, so the view must be attached to a window.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
