package com.example.sealsignbao.view.photoview;

import android.view.MotionEvent;

/**
 * Callback when user flings photo with single touch
 */
public interface OnSingleFlingListener {

    /**
     * On a single fling event
     *
     * @param e1 The first down motion event that started the fling.
     * @param e2 The move motion event that triggered the current onFling.
     * @param velocityX The velocity of this fling measured in pixels per second
     *            along the x axis.
     * @param velocityY The velocity of this fling measured in pixels per second
     *            along the y axis.
     * @return true if the event is consumed, false if the event should continue
     *         to propagate.
     */
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);

}
