/*
 * Page view that stacks the page image at child index 0 and the placed signets above it. Signets
 * are kept in tags in the order they were added. touchView is the "current" signet: the one last
 * added or last long-pressed. setTouchViewImage, setMoveView and getPictureTagView all act on it,
 * so addTagView must be called before them. onTouchEvent first feeds every event to a
 * GestureDetector for long presses. It then hit-tests the topmost signet on down, drags it if
 * movable, and reports a short press without a drag as a click.
 */
package com.example.xixincontract.view;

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
 * A contract page: the page image below, the placed signets (ContractPictureTagView) above. The
 * movable signet follows the finger; taps and long presses on a signet go to the TagActionListener.
 */
public class ContractPictureTagLayout extends RelativeLayout {

    public interface TagActionListener {
        void onTagAdded(ContractPictureTagView newTag);

        void onTagClicked(ContractPictureTagView newTag);

        void onTagLongPressed(ContractPictureTagView newTag);
    }

    /**
     * Add order equals drawing order, so later signets lie on top; tagAt searches from the end for
     * that reason.
     */
    private final List<ContractPictureTagView> tags = new ArrayList<ContractPictureTagView>();
    /**
     * Null until the first addTagView; setTouchViewImage and setMoveView dereference it without a
     * check.
     */
    private ContractPictureTagView touchView;
    /**
     * The signet under the finger for the current gesture, set on down and cleared on up.
     */
    private ContractPictureTagView pressedView;
    private TagActionListener listener;
    /**
     * Last finger position that a move was applied from. It is reset after each step, so dx and dy
     * are increments.
     */
    private float downX, downY;
    /**
     * True once the current gesture has passed the 10 px threshold. It then blocks both the long
     * press and the click.
     */
    private boolean dragged;
    private final GestureDetector detector;

    public ContractPictureTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                // A long press counts only on a signet that has not been dragged. It makes that
                // signet current so that a following setMoveView frees it.
                if (pressedView != null && !dragged) {
                    touchView = pressedView;
                    if (listener != null) listener.onTagLongPressed(pressedView);
                }
            }
        });
    }

    public void setMoveLayoutResult(TagActionListener listener) {
        this.listener = listener;
    }

    /** The page image. */
    public void addImage(String path) {
        ImageView page = new ImageView(getContext());
        page.setAdjustViewBounds(true);
        // Index 0 keeps the image under every signet, even when it is added after them.
        // adjustViewBounds with WRAP_CONTENT height keeps the page's aspect ratio.
        addView(page, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ImageLoadUtil.loadImage(getContext(), path, page);
    }

    /** A new signet at (x, y); it becomes the movable one. */
    public void addTagView(int x, int y, String imgId, int signIndex) {
        // The new signet starts movable, because ContractPictureTagView starts with movable true,
        // and it replaces the previous current signet.
        touchView = new ContractPictureTagView(getContext(), imgId, signIndex);
        addView(touchView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Sets both the stored leftX and topY and the drawn position, which drag clamping reads
        // later.
        touchView.moveTo(x, y);
        tags.add(touchView);
        if (listener != null) listener.onTagAdded(touchView);
    }

    /** The current signet's image, size and id. */
    public void setTouchViewImage(String url, int width, int height, String imgId) {
        // Writes the package-private fields directly. Only the current signet is changed; other
        // tags keep their size and id.
        touchView.imgId = imgId;
        touchView.signetWidth = width;
        touchView.signetHeight = height;
        ImageLoadUtil.loadStampImage(getContext(), url, touchView, width, height);
    }

    public ContractPictureTagView getPictureTagView() {
        return touchView;
    }

    public List<ContractPictureTagView> getAllPictureTagView() {
        return tags;
    }

    /** The current signet (the one last long-pressed) can be dragged again. */
    public void setMoveView() {
        // Undoes resetTagStatus for the current signet only.
        touchView.movable = true;
    }

    /** Fixes every signet in place. */
    public void resetTagStatus() {
        // After this no signet can be dragged. Taps and long presses still work because they do
        // not check movable.
        for (ContractPictureTagView tag : tags) {
            tag.movable = false;
        }
    }

    /**
     * Removes the signet from the view tree and from tags, so later hit tests ignore it.
     */
    public void removeTagView(ContractPictureTagView view) {
        removeView(view);
        tags.remove(view);
    }

    private ContractPictureTagView tagAt(float x, float y) {
        // Walks from the last-added signet down, so where signets overlap the one drawn on top
        // wins. The bounds are half-open: a tag at x 100 with width 50 covers 100 ≤ x < 150.
        for (int i = tags.size() - 1; i >= 0; i--) {
            ContractPictureTagView tag = tags.get(i);
            if (x >= tag.getX() && x < tag.getX() + tag.getWidth() && y >= tag.getY() && y < tag.getY() + tag.getHeight()) {
                return tag;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees the down event before the switch, so its long-press timer starts from
        // the same touch.
        detector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressedView = tagAt(event.getX(), event.getY());
                downX = event.getX();
                downY = event.getY();
                dragged = false;
                if (pressedView != null && pressedView.movable) {
                    // While a movable signet is pressed, the parent (for example a scroll
                    // container) may not take over the gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Returning false when no signet was hit means Android sends no further events of
                // this gesture here. Touches on bare page therefore pass through.
                return pressedView != null;
            case MotionEvent.ACTION_MOVE:
                if (pressedView != null && pressedView.movable) {
                    float dx = event.getX() - downX, dy = event.getY() - downY;
                    // The Manhattan distance must exceed 10 px before a drag starts. A move of 6
                    // px right and 5 px down gives 11, so dragging begins. After that every move
                    // is applied.
                    if (dragged || Math.abs(dx) + Math.abs(dy) > 10) {
                        dragged = true;
                        // Clamps the new left to [0, layout width − tag width]. With width 1000,
                        // tag width 200, leftX 790 and dx 30: min(820, 800) gives 800. The outer
                        // max puts a tag wider than the layout at 0.
                        int left = (int) Math.max(0, Math.min(pressedView.getLeftX() + dx, getWidth() - pressedView.getWidth()));
                        int top = (int) Math.max(0, Math.min(pressedView.getTopY() + dy, getHeight() - pressedView.getHeight()));
                        pressedView.moveTo(left, top);
                        // Moves the reference point to this event so the next step adds only the
                        // new movement.
                        downX = event.getX();
                        downY = event.getY();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A click needs a hit signet, no drag, a listener, and under 500 ms between down
                // and this up.
                if (pressedView != null && !dragged && listener != null
                        && event.getEventTime() - event.getDownTime() < 500) {
                    listener.onTagClicked(pressedView);
                }
                // Ends the gesture; the next down hit-tests afresh.
                pressedView = null;
                return true;
        }
        // Other actions, such as cancel, get the default RelativeLayout handling.
        return super.onTouchEvent(event);
    }
}
