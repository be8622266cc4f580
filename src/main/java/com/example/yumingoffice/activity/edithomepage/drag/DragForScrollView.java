/*
 * A ScrollView that stops taking touches while its dragging flag is set, so a drag's moves reach
 * the grid instead of scrolling the page. enableDrag and disableDrag only toggle that flag and
 * ignore their index.
 */
package com.example.yumingoffice.activity.edithomepage.drag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * The scroll view around the menu grids: while an item is dragged it leaves the touches to the grid.
 */
public class DragForScrollView extends ScrollView {

    private boolean dragging;

    public DragForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void enableDrag(int index) {
        dragging = true;
    }

    public void disableDrag(int index) {
        dragging = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false while dragging leaves the touch stream with the child under the finger.
        return !dragging && super.onInterceptTouchEvent(ev);
    }
}
