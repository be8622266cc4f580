/*
 * Layers page images under stamp views and turns raw touches into stamp drags, taps and long
 * presses. On each press it finds the topmost stamp under the finger and keeps it in pressedView
 * for the rest of the gesture. Moves drag that stamp only while it is movable, inside the layout's
 * bounds. A quick tap on a movable stamp and a long press on any stamp are passed to
 * MoveLayoutResult. touchView is the stamp that setTouchViewImage and setMoveView act on: the
 * newest one added, or the last one long-pressed.
 */
package com.example.sealsignbao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.sealsignbao.util.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 签章页：底下是文件页的图片，上面放印章（PictureTagView）。新加或设为可移动的印章能用手指拖动位置，
 * forSetMoveView 把所有印章固定下来。点可移动的印章、长按印章时通知 MoveLayoutResult。
 */
public class PictureTagLayout extends RelativeLayout {

    public interface MoveLayoutResult {
        /** 开始拖动一个可移动的印章。 */
        void setOnViewClickListener(PictureTagView view);

        /** 点了一下可移动的印章（换印章图片）。 */
        void setOnViewPopClickListener(PictureTagView view);

        /** 长按了一个印章（删除或移动）。 */
        void setOnViewLongClickListener(PictureTagView view);
    }

    /**
     * Stamps in the order added, which is also their drawing order; remove stamps through
     * delMoveView so this list and the child views stay in step.
     */
    private final List<PictureTagView> tags = new ArrayList<PictureTagView>();
    /**
     * Null until addItem or a long press sets it; setMoveView and setTouchViewImage rely on it.
     */
    private PictureTagView touchView;
    /**
     * The stamp under the current gesture, or null; cleared again on ACTION_UP.
     */
    private PictureTagView pressedView;
    private MoveLayoutResult moveLayoutResult;
    /**
     * Moved to the last applied finger position after each drag step, so dx and dy are steps, not
     * the total distance.
     */
    private float downX, downY;
    /**
     * Becomes true once a move passes the threshold; a dragged gesture then counts as neither a
     * tap nor a long press.
     */
    private boolean dragged;
    private final GestureDetector detector;

    public PictureTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                // A long press on any stamp, movable or not, makes it touchView, so setMoveView
                // can then unlock a fixed stamp.
                if (pressedView != null && !dragged) {
                    touchView = pressedView;
                    if (moveLayoutResult != null) moveLayoutResult.setOnViewLongClickListener(pressedView);
                }
            }
        });
    }

    public void setMoveLayoutResult(MoveLayoutResult moveLayoutResult) {
        this.moveLayoutResult = moveLayoutResult;
    }

    /** 文件页的图片。 */
    public void addImageView(String path) {
        ImageView page = new ImageView(getContext());
        page.setAdjustViewBounds(true);
        // Inserted at index 0 so it is drawn under every stamp; a page added later also goes
        // beneath the earlier pages.
        addView(page, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ImageLoadUtil.loadImage(getContext(), path, page);
    }

    /** 在 (x, y) 处放一个新印章，它成为当前可移动的印章。 */
    public void addItem(int x, int y, String imgId, int signIndex) {
        touchView = new PictureTagView(getContext(), imgId, signIndex);
        addView(touchView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Placed after addView; moveTo sets both the stored position and the view's x and y.
        touchView.moveTo(x, y);
        // Appended last, so tagAt finds it first where stamps overlap.
        tags.add(touchView);
    }

    /** 当前印章的图片和大小。 */
    public void setTouchViewImage(String url, int width, int height) {
        ImageLoadUtil.loadStampImage(getContext(), url, touchView, width, height);
    }

    public PictureTagView getPictureTagView() {
        return touchView;
    }

    public List<PictureTagView> getAllPictureTagView() {
        // Returns the internal list itself, so changes made by the caller affect hit testing.
        return tags;
    }

    /** 当前印章（最后长按的那个）重新可以拖动。 */
    public void setMoveView() {
        // Throws NullPointerException if no stamp was added or long-pressed yet.
        touchView.movable = true;
    }

    /** 固定所有印章的位置。 */
    public void forSetMoveView() {
        for (PictureTagView tag : tags) {
            // Fixed stamps no longer drag or send taps, but a long press still reaches them.
            tag.movable = false;
        }
    }

    public void delMoveView(PictureTagView view) {
        removeView(view);
        tags.remove(view);
    }

    private PictureTagView tagAt(float x, float y) {
        // Scans from the end, so of overlapping stamps the one drawn on top wins.
        for (int i = tags.size() - 1; i >= 0; i--) {
            PictureTagView tag = tags.get(i);
            // Right and bottom edges are excluded: a stamp at x 100 with width 50 is hit for 100 ≤
            // x < 150.
            if (x >= tag.getX() && x < tag.getX() + tag.getWidth() && y >= tag.getY() && y < tag.getY() + tag.getHeight()) {
                return tag;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so it can time the long press even when the switch
        // below returns early.
        detector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressedView = tagAt(event.getX(), event.getY());
                downX = event.getX();
                downY = event.getY();
                dragged = false;
                if (pressedView != null && pressedView.movable) {
                    // Stops a scrolling parent from taking the gesture over while a movable stamp
                    // is dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if (moveLayoutResult != null) moveLayoutResult.setOnViewClickListener(pressedView);
                }
                // Returning false when no stamp was hit means this layout gets no more events of
                // the gesture, leaving them to the parent.
                return pressedView != null;
            case MotionEvent.ACTION_MOVE:
                if (pressedView != null && pressedView.movable) {
                    float dx = event.getX() - downX, dy = event.getY() - downY;
                    // The threshold is the sum of the two distances in pixels: dx 6 and dy 5 give
                    // 11, so the drag starts; after that every move is applied.
                    if (dragged || Math.abs(dx) + Math.abs(dy) > 10) {
                        dragged = true;
                        // The new left is kept between 0 and the layout width minus the stamp
                        // width: width 1000, stamp 200, leftX 790 and dx 30 give min(820, 800), so
                        // 800.
                        int left = (int) Math.max(0, Math.min(pressedView.getLeftX() + dx, getWidth() - pressedView.getWidth()));
                        int top = (int) Math.max(0, Math.min(pressedView.getTopY() + dy, getHeight() - pressedView.getHeight()));
                        pressedView.moveTo(left, top);
                        // Resetting the reference point makes the next dx and dy count from here.
                        downX = event.getX();
                        downY = event.getY();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A tap needs a movable stamp, no drag and under 500 ms from down to up: down at
                // 1000 ms and up at 1400 ms counts.
                if (pressedView != null && pressedView.movable && !dragged && moveLayoutResult != null
                        && event.getEventTime() - event.getDownTime() < 500) {
                    moveLayoutResult.setOnViewPopClickListener(pressedView);
                }
                // Cleared so a long press firing after the finger lifts cannot reach this stamp.
                pressedView = null;
                return true;
        }
        // Any other action, such as ACTION_CANCEL, goes to RelativeLayout's own handling.
        return super.onTouchEvent(event);
    }
}
