/*
 * ViewPager that advances pages on a timer, can wrap around at either end, and can drive a row of
 * dot indicators. A ScrollHandler message fires after each interval, moves one page and schedules
 * the next message. Touches pause that timer, and a replaced scroller stretches each page
 * animation. slideBorderMode controls what a swipe past the first or last page does: hand the
 * gesture to the parent, jump to the opposite end, or neither.
 */
package com.gj.base.lib.widgets.autoscrollviewpager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import com.gj.base.lib.R;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 无线循环指针viewpage
 */
public class AutoScrollViewPager extends ViewPager {
    /**
     * Posts message 0 to drive the auto-scroll loop; removing message 0 cancels the pending step.
     */
    private Handler handler;
    private long interval = 4000L;
    /**
     * scrollToNextPage and getDirection treat any non-zero value as forward.
     */
    private int direction = 1;// 0:向左滚动,其他：向右滚动
    private boolean cycle = true;// 是否循环滚动
    private boolean stopScrollWhenTouch = true;// 手指触碰到控件就停止滚动
    private int slideBorderMode = 0;// 当滚动到边界时不能继续滚动
    private boolean borderAnimation = true;// 设置边界翻页的动画，
    private boolean autoScrolling = true;// 控制是否自动滚动
    /**
     * Set only when a touch actually stopped a running auto scroll, so that releasing the finger
     * restarts only what the touch paused.
     */
    private boolean pausedByTouch = false;// 手指触摸时暂停滚动，当手指离开时恢复滚动
    private float lastX = 0;// 上次触屏的X坐标，用于判定用户是否向左或右滑动至ViewPager边界
    private float downX = 0;// 手指按下去的X坐标，判断是否是左右滑动
    private LinearLayout pointContainer;
    private int pointCount, normalPointRes, selectedPointRes;
    private LinearLayout.LayoutParams pointParams;
    private List<View> pointViews;
    // 获得ViewPager滚动动画过程的时间间隔，用来自定义控制滚动时间间隔

    private DurationScroller scroller = null;

    public AutoScrollViewPager(Context paramContext) {
        super(paramContext);
        // Both constructors create the handler and swap in the custom scroller, but auto scroll
        // does not begin until startAutoScroll is called.
        initHandler();
    }

    public AutoScrollViewPager(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        initHandler();
    }

    private void initHandler() {
        handler = new ScrollHandler(this);
        initScroller();
    }

    // 开始自动滚动
    public void startAutoScroll() {
        autoScrolling = true;
        // Any pending step is cancelled first, so calling this repeatedly never queues more than
        // one message.
        scheduleScroll(interval);
    }

    // 停止自动滚动
    public void stopAutoScroll() {
        autoScrolling = false;
        handler.removeMessages(0);
    }

    public void setScrollDurationFactor(double paramDouble) {
        // Has effect only if initScroller managed to install the DurationScroller; otherwise
        // scroller is null.
        scroller.setDurationFactor(paramDouble);
    }

    private void scheduleScroll(long paramLong) {
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, paramLong);
    }

    private void initScroller() {
        try {
            // Reflection replaces ViewPager's private scroller with a DurationScroller that shares
            // its interpolator. If either field cannot be reached, the stack trace is printed and
            // scroller stays null.
            Field vpF = ViewPager.class.getDeclaredField("mScroller");
            vpF.setAccessible(true);

            Field interpolatorF = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorF.setAccessible(true);

            scroller = new DurationScroller(AutoScrollViewPager.this.getContext(), (Interpolator) interpolatorF.get(null));
            vpF.set(this, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // 用于循环切换viewpager的页面
    public void scrollToNextPage() {
        PagerAdapter adapter = getAdapter();
        int index = this.getCurrentItem();
        if (adapter != null) {
            int count = adapter.getCount();

            // With zero or one page there is nothing to move to, so the call does nothing.
            if (count > 1) {
                int num;
                if (direction == 0) {// 向左滚动
                    num = index - 1;
                } else {
                    num = index + 1;
                }
                // Example with 3 pages. Going forward from index 2 gives num 3, which equals
                // count, so it wraps to 0 if cycle is set. Going backward from 0 gives -1 and
                // wraps to 2. With cycle off, the pager stays on the end page. Only wraps use
                // borderAnimation; ordinary steps always animate.
                if (num < 0) {
                    if (cycle) {
                        this.setCurrentItem(count - 1, borderAnimation);
                    }
                } else if (num == count) {
                    if (cycle) {
                        this.setCurrentItem(0, borderAnimation);
                    }
                } else {
                    this.setCurrentItem(num, true);
                }
            }
        }
    }


    /**
     * A static class with a weak reference, so a queued message does not keep the pager alive.
     * Once the pager is collected, the loop stops.
     */
    public static class ScrollHandler
            extends Handler {
        WeakReference<AutoScrollViewPager> pagerRef;

        public ScrollHandler(AutoScrollViewPager pager) {
            pagerRef = new WeakReference<AutoScrollViewPager>(pager);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AutoScrollViewPager pager = pagerRef.get();
            switch (msg.what) {
                case 0:
                    if (pager != null) {
                        pager.scrollToNextPage();
                        // Each step schedules the next one, which keeps the loop running until
                        // stopAutoScroll removes message 0.
                        pager.scheduleScroll(pager.interval);
                    }
                    break;
            }
        }
    }




    // 是否允许手指触摸防止滚动
    public void setStopScrollWhenTouch(boolean flag) {
        stopScrollWhenTouch = flag;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // 手指触碰停止滚动
        if (stopScrollWhenTouch) {
            // Pausing happens only if auto scroll was on at ACTION_DOWN. UP or CANCEL resumes it
            // only when that pause occurred.
            if ((ev.getAction() == MotionEvent.ACTION_DOWN) && autoScrolling) {
                pausedByTouch = true;
                stopAutoScroll();
            } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                if (pausedByTouch) {
                    pausedByTouch = false;
                    startAutoScroll();
                }
            }
        }
        // 后判断当前图片是否为边界，并设定当图片滚动至边界时 是否继续滚动
        if (slideBorderMode == 2 || slideBorderMode == 1) {
            lastX = ev.getX();
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                downX = lastX;
            }
            int currentItem = getCurrentItem();
            PagerAdapter adapter = getAdapter();
            int pageCount = adapter == null ? 0 : adapter.getCount();
            // 是否在第一张或者最后一张图片
            // 如果在第一张图片，并且图片不是向右滚动的才需要处理,同样在最后一张图片，并且图片不是向左滚动
            if ((currentItem == 0 && downX < lastX) || (currentItem == pageCount - 1 && downX > lastX)) {
                if (slideBorderMode == 2) {
                    // Mode 2 lets the parent take over the gesture at the edge.
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    if (pageCount > 1) {
                        // Mode 1 jumps to the mirrored page. With 5 pages, page 0 jumps to 4 and
                        // page 4 jumps to 0.
                        setCurrentItem(pageCount - currentItem - 1, borderAnimation);
                    }
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return super.onTouchEvent(ev);
            }
        }
        // Outside the edge cases, the parent is asked not to intercept, so the pager keeps the
        // whole gesture.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(ev);

    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long paramLong) {
        interval = paramLong;
    }

    public int getDirection() {
        // Normalises any non-zero direction to 1.
        return (direction == 0) ? 0 : 1;
    }

    public void setDirection(int paramInt) {
        direction = paramInt;
    }

    public void setCycle(boolean paramBoolean) {
        cycle = paramBoolean;
    }

    public int getSlideBorderMode() {
        return slideBorderMode;
    }

    public void setSlideBorderMode(int paramInt) {
        slideBorderMode = paramInt;
    }

    public void setBorderAnimation(boolean paramBoolean) {
        borderAnimation = paramBoolean;
    }

    //设置分页显示的点
    public void setOnPointIndex(int count, LinearLayout pointContainer, int normalPointRes, int selectedPointRes) {
        pointCount = count;
        this.pointContainer = pointContainer;
        this.normalPointRes = normalPointRes;
        this.selectedPointRes = selectedPointRes;

        // With no container, or at most one dot, auto scroll is stopped. In the second case the
        // container is also hidden.
        if (pointContainer == null)
            stopAutoScroll();
        else if (pointCount <= 1) {
            stopAutoScroll();
            pointContainer.setVisibility(View.GONE);
        } else {
            pointViews = new ArrayList<>();
            // Each dot is 40 by 12 pixels with 10-pixel margins on every side.
            pointParams = new LinearLayout.LayoutParams(40, 12);
            pointParams.setMargins(10, 10, 10, 10);
            resetPointViews();

            // A new listener is added on every call with count above 1. It highlights the dot for
            // the newly selected page.
            addOnPageChangeListener(new OnPageChangeListener() {

                @Override
                public void onPageSelected(int arg0) {
                    updatePointIndex(getCurrentItem());
                }

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {
                }

                @Override
                public void onPageScrollStateChanged(int arg0) {
                }
            });
        }
    }

    //设置分页显示的点
    public void setOnPointIndex(int count, LinearLayout pointContainer) {
        setOnPointIndex(count, pointContainer, R.mipmap.ic_point_pre, R.mipmap.ic_point_select);
    }

    /**
     * Rebuilds the dot views from scratch and then highlights the first one.
     */
    private void resetPointViews() {
        pointContainer.removeAllViews();
        pointViews.clear();
        View point;
        for (int i = 0; i < pointCount; i++) {
            point = new View(getContext());
            point.setLayoutParams(pointParams);
            pointContainer.addView(point);
            pointViews.add(point);
        }
        updatePointIndex(0);
    }

    /**
     * Valid only after setOnPointIndex has built the dots with a count above 1, because pointViews
     * is created there. The position wraps by pointCount, so with 3 dots page 4 lights dot 1.
     */
    public void updatePointIndex(int position) {
        for (int i = 0; i < pointCount; i++) {
            pointViews.get(i).setBackgroundResource(normalPointRes);
            pointViews.get(i).setLayoutParams(pointParams);
        }
        pointViews.get(position % pointCount).setBackgroundResource(selectedPointRes);
        pointViews.get(position % pointCount).setLayoutParams(pointParams);
    }
}
