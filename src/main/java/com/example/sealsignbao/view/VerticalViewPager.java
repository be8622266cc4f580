/*
 * The pager needs both changes. The transformer alone would move pages without making vertical
 * drags turn them, and the swap alone would turn pages on vertical drags while they still slid
 * sideways.
 */
package com.example.sealsignbao.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 上下翻页的 ViewPager（签章时一页页往下看文件）：把触摸的横纵坐标对调，再把页面按纵向摆放。
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The edge glow would be drawn at the left and right, not at the top and bottom where
        // paging stops.
        setOverScrollMode(OVER_SCROLL_NEVER);
        setPageTransformer(true, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // ViewPager lays the page at position 1 one width to the right. Multiplying by
                // -width cancels that offset, and +height puts the page one height below, so pages
                // stack downward.
                page.setTranslationX(page.getWidth() * -position);
                page.setTranslationY(page.getHeight() * position);
            }
        });
    }

    private MotionEvent swapXY(MotionEvent ev) {
        // Each axis is scaled to the other's size. On a 1080×1920 view, a touch at (270, 1440)
        // becomes (810, 480), so an upward swipe reaches the pager as a leftward one.
        float x = ev.getY() / getHeight() * getWidth();
        float y = ev.getX() / getWidth() * getHeight();
        ev.setLocation(x, y);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Applying the swap a second time undoes the first, so children that receive this same
        // event see its real position.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}
