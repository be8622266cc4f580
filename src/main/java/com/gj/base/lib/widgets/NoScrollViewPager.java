/*
 * ViewPager whose swiping can be switched on or off. When off, it neither intercepts nor handles
 * touches, so children and parents get them instead. Page changes through setCurrentItem still
 * work either way.
 */
package com.gj.base.lib.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可控制滑动
 */
public class NoScrollViewPager extends ViewPager {
    /**
     * Starts as false, so swiping is disabled until setScanScroll(true) is called.
     */
    private boolean scanScroll = false;


    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public void setScanScroll(boolean b){
        scanScroll = b;

    }


    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }
    public boolean onTouchEvent(MotionEvent event) {

        if (scanScroll) {
            return super.onTouchEvent(event);
        }else {
            return false;
        }

    }
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (scanScroll) {
            return super.onInterceptTouchEvent(event);
        }else {
            return false;
        }

    }

}
