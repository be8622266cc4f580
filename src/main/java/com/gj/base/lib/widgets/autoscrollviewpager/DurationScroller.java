/*
 * Scroller that multiplies every scroll duration it is given by a settable factor, slowing page
 * animations down or speeding them up.
 */
package com.gj.base.lib.widgets.autoscrollviewpager;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * 控制顺滑地移动
 */
public class DurationScroller extends Scroller {

    private double durationFactor = 2;// 时间流逝频率

    public DurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }


    public void setDurationFactor(double durationFactor) {
        this.durationFactor = durationFactor;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // With the default factor of 2, a requested 250 ms scroll takes 500 ms. The int cast drops
        // any fractional millisecond.
        super.startScroll(startX, startY, dx, dy, (int) (duration * durationFactor));
    }

}
