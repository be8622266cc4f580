/*
 * Lets a grid item be moved by finger. startDrag records the item's position and tells the
 * callback. Each move over another item swaps the two entries in the adapter's list and redraws
 * the grid. Lifting or cancelling reports the final position and ends the drag. Reordering happens
 * only when the adapter is a MenuBaseAdapter, since only that type exposes its list.
 */
package com.example.yumingoffice.activity.edithomepage.drag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.example.yumingoffice.activity.edithomepage.adapter.MenuBaseAdapter;

import java.util.Collections;

/**
 * A menu grid whose items can be moved: after {@link #startDrag} the item follows the finger, taking
 * the place of the item under it, until the finger is lifted.
 */
public class DraggerGridView extends GridView {

    private OnDragToggleListener dragCallback;
    /**
     * INVALID_POSITION means no drag is running, and touches then go to normal GridView handling.
     */
    private int dragPosition = INVALID_POSITION;

    public DraggerGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Inside the menu's scroll view the grid is as tall as all its rows. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits beside the two mode bits of a
        // MeasureSpec, so AT_MOST leaves room for every row.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    public void setDragCallback(OnDragToggleListener dragCallback) {
        this.dragCallback = dragCallback;
    }

    public void startDrag(int position) {
        dragPosition = position;
        if (dragCallback != null) {
            dragCallback.onDragEnabled(position);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragPosition == INVALID_POSITION) {
            return super.onTouchEvent(ev);
        }
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            // pointToPosition gives the item under the finger, or INVALID_POSITION over a gap or
            // outside the grid.
            int target = pointToPosition((int) ev.getX(), (int) ev.getY());
            if (target != INVALID_POSITION && target != dragPosition && getAdapter() instanceof MenuBaseAdapter) {
                MenuBaseAdapter adapter = (MenuBaseAdapter) getAdapter();
                // Swapping with each passed item moves the dragged one step by step. With list A,
                // B, C, dragging A from 0 over 1 and then 2 gives B, A, C and then B, C, A.
                Collections.swap(adapter.getList(), dragPosition, target);
                dragPosition = target;
                ((BaseAdapter) adapter).notifyDataSetChanged();
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (dragCallback != null) {
                dragCallback.onDragDisabled(dragPosition);
            }
            dragPosition = INVALID_POSITION;
        }
        // While a drag runs, every event is consumed here and never reaches GridView.
        return true;
    }
}
