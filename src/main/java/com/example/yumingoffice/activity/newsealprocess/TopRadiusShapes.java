/*
 * Maps an integer onto one of six top-rounded color drawables, cycling through them in order so
 * that neighbouring values get different colors.
 */
package com.example.yumingoffice.activity.newsealprocess;

import com.example.yumingoffice.R;

public class TopRadiusShapes {
    private static final int[] colorDrawables = {
             R.drawable.shape_top_radius_color_1,
             R.drawable.shape_top_radius_color_2,
            R.drawable.shape_top_radius_color_3,
            R.drawable.shape_top_radius_color_4,
            R.drawable.shape_top_radius_color_5,
            R.drawable.shape_top_radius_color_6
    };
    private static final int colorCount = colorDrawables.length;

    public static int getColorDrawable(int mistySixColor){
        // The index wraps by the array length. For example, 7 % 6 = 1 selects the second drawable.
        // The input must not be negative.
        return colorDrawables[mistySixColor%colorCount];
    }
}
