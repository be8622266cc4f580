/*
 * RecyclerView that hands a move gesture to the list only after the finger has travelled past the
 * touch slop along an axis the layout manager can scroll. Until then, child views keep receiving
 * the touch. The down position and the active pointer are recorded on ACTION_DOWN and
 * ACTION_POINTER_DOWN and compared on each ACTION_MOVE. Once the list is already dragging, or for
 * any other action, the decision is left to RecyclerView.
 */
package com.gj.base.lib.widgets;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewConfigurationCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * RecyclerView that only intercepts a move once it passes the touch slop along a scrollable axis.
 */
public class BetterRecyclerView extends RecyclerView {

    /**
     * Threshold in pixels that dx or dy must exceed before interception starts. It follows the
     * constant passed to setScrollingTouchSlop.
     */
    private int touchSlop;


    /**
     * Set only on DOWN and POINTER_DOWN, so dx and dy in ACTION_MOVE measure the total travel
     * since that press, not the step since the last move.
     */
    private int lastTouchX;

    private int lastTouchY;

    private int activePointerId = MotionEvent.INVALID_POINTER_ID;

    public BetterRecyclerView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);
        // Both shorter constructors chain here, so touchSlop is always initialised to the default
        // slop.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public BetterRecyclerView(Context context) {
        this(context, null);
    }

    public BetterRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        super.setScrollingTouchSlop(slopConstant);
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        // Constants other than the two known ones leave touchSlop at its previous value.
        switch (slopConstant) {
            case TOUCH_SLOP_DEFAULT:
                touchSlop = vc.getScaledTouchSlop();
                break;

            case TOUCH_SLOP_PAGING:
                touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(vc);
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        final int action = MotionEventCompat.getActionMasked(e);
        final int actionIndex = MotionEventCompat.getActionIndex(e);

        boolean res = false;
        switch (action) {

            case MotionEvent.ACTION_DOWN:
                activePointerId = MotionEventCompat.getPointerId(e, 0);
                // Adding 0.5 before the int cast rounds non-negative coordinates to the nearest
                // pixel.
                lastTouchX = (int) (e.getX() + 0.5f);
                lastTouchY = (int) (e.getY() + 0.5f);

                res = super.onInterceptTouchEvent(e);
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // The newest pointer becomes the one tracked, and its position is the new
                // reference point.
                activePointerId = MotionEventCompat.getPointerId(e, actionIndex);
                lastTouchX = (int) (MotionEventCompat.getX(e, actionIndex) + 0.5f);
                lastTouchY = (int) (MotionEventCompat.getY(e, actionIndex) + 0.5f);

                res = super.onInterceptTouchEvent(e);
                break;

            case MotionEvent.ACTION_MOVE: {

                final int index = MotionEventCompat.findPointerIndex(e, activePointerId);
                // If the tracked pointer is no longer in the event, res stays false and the move
                // is not intercepted.
                if (index >= 0) {
                    final int x = (int) (MotionEventCompat.getX(e, index) + 0.5f);
                    final int y = (int) (MotionEventCompat.getY(e, index) + 0.5f);
                    if (getScrollState() != SCROLL_STATE_DRAGGING) {
                        final int dx = x - lastTouchX;
                        final int dy = y - lastTouchY;
                        boolean startScroll = false;
                        final boolean canScrollHorizontally = getLayoutManager()
                                .canScrollHorizontally();
                        final boolean canScrollVertically = getLayoutManager()
                                .canScrollVertically();
                        // Example with touchSlop 8 and a press that has moved dx=10, dy=3. A
                        // horizontal list intercepts because 10 > 8 and 10 >= 3. A vertical-only
                        // list does not, because 3 is not over 8. When both axes scroll, either
                        // axis passing the slop is enough.
                        if (canScrollHorizontally
                                && Math.abs(dx) > touchSlop
                                && (Math.abs(dx) >= Math.abs(dy) || canScrollVertically)) {
                            startScroll = true;
                        }
                        if (canScrollVertically
                                && Math.abs(dy) > touchSlop
                                && (Math.abs(dy) >= Math.abs(dx) || canScrollHorizontally)) {
                            startScroll = true;
                        }

                        if (startScroll) {

                            // Even when the slop is passed, RecyclerView still makes the final
                            // decision.
                            res = super.onInterceptTouchEvent(e);
                        }

                    } else {

                        res = super.onInterceptTouchEvent(e);
                    }
                }
                break;
            }
            default:
                // Actions such as UP, CANCEL and POINTER_UP go to RecyclerView unchanged, and
                // activePointerId is not updated for them.
                res = super.onInterceptTouchEvent(e);
                break;
        }
        return res;
    }

}
