/*
 * Wraps a page so that its first child can be dragged right from the left screen edge with
 * ViewDragHelper. Capture happens only from an edge drag, the child stays between 0 and the
 * layout's width, and every move reports the offset and fraction to the listener. On release the
 * child settles either fully off-screen or back to 0, driven frame by frame by computeScroll; when
 * it reaches the full width, the hosting Activity is finished.
 */
package com.example.yumingoffice.view;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 从屏幕左边缘向右拖动页面即返回：拖过三分之一（或快速甩动）松手时页面滑出并关闭 Activity，否则弹回。
 */
public class SwipeBackLayout extends FrameLayout {

    public enum DragEdge {
        LEFT
    }

    public interface SwipeBackListener {
        /** offset 为页面已拖开的像素，percent 为拖开占宽度的比例（0-1）。 */
        void onSwipeBackScroll(float offset, float percent);
    }

    private final ViewDragHelper dragHelper;
    private SwipeBackListener listener;
    private DragEdge dragEdge = DragEdge.LEFT;

    public SwipeBackLayout(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)); // the page fills the screen it is swiped off
        dragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // No direct capture: only onEdgeDragStarted captures, so drags that begin away
                // from the left edge never move the page.
                return false;
            }

            @Override
            public void onEdgeDragStarted(int edgeFlags, int pointerId) {
                // Always captures the first child whatever was touched, so the page must be child
                // 0.
                dragHelper.captureChildView(getChildAt(0), pointerId);
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                // A non-zero range lets ViewDragHelper treat horizontal motion as a drag.
                return getWidth();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // With width 1080, left -40 becomes 0 and 1200 becomes 1080, so the page cannot
                // move left of its rest position or past the right edge.
                return Math.max(0, Math.min(left, getWidth()));
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                // An offset of 360 on a width of 1080 gives 0.33.
                float percent = (float) left / getWidth();
                if (listener != null) listener.onSwipeBackScroll(left, percent);
                // Full width is reached only once the page is dragged or settled completely off,
                // so the Activity finishes then, not at release.
                if (left >= getWidth() && getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }

            @Override
            public void onViewReleased(View child, float xvel, float yvel) {
                // Goes back if dragged past a third of the width (more than 360 on 1080) or flung
                // right faster than eight times the helper's minimum fling velocity.
                boolean back = child.getLeft() > getWidth() / 3 || xvel > dragHelper.getMinVelocity() * 8;
                dragHelper.settleCapturedViewAt(back ? getWidth() : 0, 0);
                // Starts the settle animation that computeScroll continues.
                invalidate();
            }
        });
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    public void setOnSwipeBackListener(SwipeBackListener listener) {
        this.listener = listener;
    }

    public void setDragEdge(DragEdge dragEdge) {
        this.dragEdge = dragEdge;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With no child there is nothing to drag, so touches go on to normal handling.
        return getChildCount() > 0 && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getChildCount() == 0) return false;
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        // continueSettling moves the child one step; true means more steps remain, so another
        // frame is requested.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
