/*
 * Copies a rectangle of pixels out of a row-major pixel array into a new, tightly packed array.
 */
package com.example.sealsignbao.realname.utils;

import android.graphics.Rect;

/**
 * 从整图像素中裁出人脸区域
 */
public class FaceCropper {

    /**
     * @param argb  整图像素，按行排列
     * @param width 整图宽度
     * @param rect  裁剪区域
     * @return 区域内的像素，按行紧密排列(行宽为rect.width())
     */
    public static int[] crop(int[] argb, int width, Rect rect) {
        // The result holds exactly rect.width() × rect.height() pixels; an empty rect gives an
        // empty array.
        int[] cropped = new int[rect.width() * rect.height()];
        for (int y = 0; y < rect.height(); y++) {
            // Each row starts at (top + y) × width + left: for width 100, rect left 10, top 20,
            // row 0 starts at 2010 and its pixels go to cropped[0..]. The rect must lie inside the
            // image, or arraycopy throws IndexOutOfBoundsException.
            System.arraycopy(argb, (rect.top + y) * width + rect.left, cropped, y * rect.width(), rect.width());
        }
        return cropped;
    }
}
