/*
 * Static throttles that report whether one or three seconds passed since the previous call, with
 * timestamps shared by all callers.
 */
package com.example.sealsignbao.util;

/**
 * 计时器（到了规定时间间隔返回true，否则返回false），用来减少频繁触发的函数的操作。
 * */
public class ThrottleTimer {

    private static long lastShortTick;
    private static long lastLongTick;

    public static boolean isOneSecondElapsed() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean hasElapsed = currentTimeMillis - lastShortTick >= 1000;
        // The stamp updates even when the result is false, so calls 600 ms apart never pass after
        // the first; the first call passes because the stamps start at 0.
        lastShortTick = currentTimeMillis;
        return hasElapsed;
    }

    public static boolean isThreeSecondsElapsed() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean hasElapsed = currentTimeMillis - lastLongTick >= 3000;
        lastLongTick = currentTimeMillis;
        return hasElapsed;
    }
}
