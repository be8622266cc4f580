/*
 * Converts dp to whole pixels using the screen's density.
 */
package com.example.sealsignbao.util;

import android.content.Context;

/**
 * dp 与像素换算。
 */
public class DensityUtil {

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds to nearest: 3 dp at density 1.5 gives 4.5 + 0.5, so 5
        // px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
