/*
 * One static timestamp is shared by all callers, so an accepted click anywhere blocks clicks
 * everywhere for one second.
 */
package com.example.sealsignbao.util;

/**
 * 防止重复点击：距上次有效点击不到一秒的点击不算数。
 */
public class ClickUtil {

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    public static boolean isNotFastClick() {
        long curClickTime = System.currentTimeMillis();
        // With lastClickTime 5000, a click at 5600 is refused and the time is left alone; a click
        // at 6000 is accepted and becomes the new mark.
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = curClickTime;
            return true;
        }
        return false;
    }
}
