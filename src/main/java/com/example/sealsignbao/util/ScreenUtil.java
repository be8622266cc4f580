/*
 * Reads the pixel size of the default display through the WindowManager of the given Context.
 */
package com.example.sealsignbao.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenUtil {
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // 从默认显示器中获取显示参数保存到dm对象中
        wm.getDefaultDisplay().getMetrics(dm);
        // Width comes from Display.getWidth, in pixels for the current orientation.
        return wm.getDefaultDisplay().getWidth();
    }
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // 从默认显示器中获取显示参数保存到dm对象中
        wm.getDefaultDisplay().getMetrics(dm);
        wm.getDefaultDisplay();
        // Height comes from the heightPixels that getMetrics filled into dm.
        return dm.heightPixels;
    }
}
