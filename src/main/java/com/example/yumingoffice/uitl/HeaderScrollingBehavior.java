/*
 * Drives a header view (id scrolling_header) from the nested scrolls and flings of a
 * NestedScrollView child, using a Scroller stepped by a Handler to animate the header to fully
 * expanded or fully collapsed. Each change to the header keeps the scroll view just below it,
 * fades and scales views inside the header, and posts GrantQrEvent values through EventBus.
 * headerRef is set by bindHeader and read by nearly every other method, so the header must already
 * be matched. The scroller and the flinging flag are shared by the fling runnable,
 * settleWithVelocity, abortFlingAndAccept and settleHeader.
 */
package com.example.yumingoffice.uitl;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.baen.GrantQrEvent;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;

public class HeaderScrollingBehavior extends CoordinatorLayout.Behavior {
    public HeaderScrollingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        // The Handler binds to the looper of the thread that builds the behavior; flingRunnable
        // reposts itself on it.
        handler = new Handler();
    }

    private WeakReference<View> headerRef;

    private Scroller scroller;
    private Handler handler;
    /**
     * flinging is true from the start of a settle animation until the runnable sees the scroller
     * finish or a new nested scroll aborts it.
     */
    private boolean headerMoved = false, flinging = false;

    /**
     * Pixel height the header keeps when fully collapsed; its negative distance from the full
     * height is the collapse limit.
     */
    private float getCollapsedHeight() {
        return getHeader().getResources().getDimension(R.dimen.collapsed_header_height);
    }

    private View getHeader() {
        return headerRef.get();
    }
private float lastFraction;
    /**
     * Each run moves the header to the scroller's current y and reposts itself. When the scroller
     * has finished, it records whether the header is off zero and clears flinging.
     */
    private Runnable flingRunnable = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                getHeader().setTranslationY(scroller.getCurrY());
                handler.post(this);
            } else {
                headerMoved = getHeader().getTranslationY() != 0;
                flinging = false;
            }
        }
    };
    TextView titleMiddle;
    RelativeLayout linearXixin;

    public interface ScrollStateListener {
        public void onStateChanged(boolean top);
    }

    public ScrollStateListener listener;

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
        // Each override casts child to NestedScrollView, so the behavior must be attached to one.
        return acceptVerticalScroll(coordinatorLayout, (NestedScrollView) child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onNestedScrollAccepted(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
        abortFlingAndAccept(coordinatorLayout, (NestedScrollView) child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed) {
        preScrollHeader(coordinatorLayout, (NestedScrollView) child, target, dx, dy, consumed);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        scrollHeaderFromChild(coordinatorLayout, (NestedScrollView) child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target) {
        settleHeader(coordinatorLayout, (NestedScrollView) child, target);
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, View child, View target, float velocityX, float velocityY) {
        return flingHeader(coordinatorLayout, (NestedScrollView) child, target, velocityX, velocityY);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return bindHeader(parent, (NestedScrollView) child, dependency);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        return updateViews(parent, (NestedScrollView) child, dependency);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        return layoutHeaderChild(parent, (NestedScrollView) child, layoutDirection);
    }

    ImageView topIcon = null, downIcon = null;

    /**
     * Only the header id matches. Returning true makes CoordinatorLayout report that header's
     * changes to onDependentViewChanged.
     */
    public boolean bindHeader(CoordinatorLayout parent, NestedScrollView child, View dependency) {

        if (dependency != null && dependency.getId() == R.id.scrolling_header) {

            headerRef = new WeakReference<>(dependency);
            return true;
        }

        return false;
    }

    public boolean layoutHeaderChild(CoordinatorLayout parent, NestedScrollView child, int layoutDirection) {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) child.getLayoutParams();

        if (params.height == CoordinatorLayout.LayoutParams.MATCH_PARENT) {
            // A MATCH_PARENT child loses the collapsed header height: with a 1000px parent and a
            // 150px collapsed height it is laid out 850px tall at the top, then shifted by
            // updateViews.
            child.layout(0, 0, parent.getWidth(), (int) (parent.getHeight() - getCollapsedHeight()));
            return true;
        }

        return super.onLayoutChild(parent, child, layoutDirection);
    }

    /**
     * Ensures "2" is posted once per departure from the expanded position rather than on every
     * change.
     */
    private boolean wasExpanded = false;

    public boolean updateViews(CoordinatorLayout parent, NestedScrollView child, View dependency) {
        Resources res = getHeader().getResources();

        // The header's inner views are looked up once, on the first call, with titleMiddle as the
        // marker.
        if (titleMiddle == null) {
            downIcon = (ImageView) dependency.findViewById(R.id.ic_down);
            linearXixin = (RelativeLayout) dependency.findViewById(R.id.linear_xixin);
            titleMiddle = (TextView) dependency.findViewById(R.id.tv_headmiddle);
        }

        // 1 when the header is fully expanded, 0 when fully collapsed
        float fraction = 1 - Math.abs(dependency.getTranslationY() / (dependency.getHeight() -
                res.getDimension(R.dimen.collapsed_header_height)));


        // Puts the scroll view's top at the header's visible bottom: a 400px header at -150 places
        // it at 250.
        child.setTranslationY(dependency.getHeight() + dependency.getTranslationY());


        float s1 = 1.0f;
        float s2 = 1.4f;
        float finalS = s1 + (s2 - s1) * (1 - fraction);

        float a1 = 0.0f;
        float a2 = 1.0f;
        float finalA = a1 + (a2 - a1) * (1 - fraction);

        linearXixin.setAlpha(fraction);

        // "1" while the header sits fully expanded, "2" once it leaves that position
        if (dependency.getTranslationY() >= 0.0) {
            EventBus.getDefault().post(new GrantQrEvent("1"));
            wasExpanded = true;
        } else if (wasExpanded) {
            EventBus.getDefault().post(new GrantQrEvent("2"));
            wasExpanded = false;
        }

        if (lastFraction > fraction) {
            // header collapsing
            float alpha = fraction / 5;
            titleMiddle.setAlpha(alpha);
            downIcon.setAlpha(alpha);
            dependency.setAlpha(fraction * 2);


            if (dependency.getTranslationY() == 0.0) {
                linearXixin.setTranslationY(dependency.getTranslationY());
            } else {
                // Scaling follows fraction*2 and is applied only while that stays at or below 1,
                // so below fraction 0.5. The block drifts a quarter of the header's offset, -37.5
                // for a -150 offset.
                float s = fraction * 2;
                if (s <= 1.0) {
                    linearXixin.setScaleX(s);
                    linearXixin.setScaleY(s);
                }
                linearXixin.setTranslationY(dependency.getTranslationY() / 4);


            }

            // Below 0.3 the header is hidden entirely while collapsing.
            if (fraction <= 0.3) {

                dependency.setAlpha(0F);


            }


        } else {

            // When expanding, scale and alphas follow the fraction directly and the block tracks
            // the header's full offset.
            linearXixin.setScaleX(fraction);
            linearXixin.setScaleY(fraction);
            linearXixin.setTranslationY(dependency.getTranslationY());
            titleMiddle.setAlpha(fraction);
            downIcon.setAlpha(fraction);
            dependency.setAlpha(fraction);
        }

        lastFraction = fraction;

        return true;
    }

    public boolean acceptVerticalScroll(CoordinatorLayout parent, NestedScrollView child, View directTargetChild, View target, int nestedScrollAxes) {
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    public void abortFlingAndAccept(CoordinatorLayout coordinatorLayout, NestedScrollView child, View directTargetChild, View target, int nestedScrollAxes) {
        // Stops a running settle. The posted runnable then finds the scroller finished and stops
        // reposting, and the cleared flag lets settleHeader run when this gesture stops.
        scroller.abortAnimation();
        flinging = false;

        super.onNestedScrollAccepted(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    public void preScrollHeader(CoordinatorLayout coordinatorLayout, NestedScrollView child, View target, int dx, int dy, int[] consumed) {
        // Downward finger motion (dy < 0) goes to the child first, so the content returns to its
        // top before scrollHeaderFromChild expands the header.
        if (dy < 0) return;

        View header = getHeader();


        float translationY = header.getTranslationY();
        float morphDistance = -(getHeader().getHeight() - getCollapsedHeight());

        float newTranslationY = translationY - dy;

        // The header takes the whole step only while the result stays above the collapse limit.
        // With a limit of -300, at -290 with dy 20 the step is neither applied nor consumed, so
        // the child scrolls instead and settling closes the gap.
        if (newTranslationY > morphDistance) {
            header.setTranslationY(newTranslationY);
            consumed[1] = dy;
        }
    }

    public void scrollHeaderFromChild(CoordinatorLayout coordinatorLayout, NestedScrollView child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // Handles only leftover downward scroll, which occurs once the child is at its top.
        // Subtracting the negative dyUnconsumed moves the header down.
        if (dyUnconsumed > 0) return;

        View header = getHeader();


        float translationY = header.getTranslationY();

        float newTranslationY = translationY - dyUnconsumed;
        boolean isOntop = true;
        // A step that would reach 0 or beyond is dropped, keeping the header at or above its
        // expanded position and reporting top as true to the listener.
        if (newTranslationY < 0) {
            header.setTranslationY(newTranslationY);
            isOntop = false;
        }
        if (listener != null) {
            listener.onStateChanged(isOntop);
        }
    }

    public boolean flingHeader(CoordinatorLayout coordinatorLayout, NestedScrollView child, View target, float velocityX, float velocityY) {
        // Only vertical velocity matters. Returning true consumes the fling so the child does not
        // fling as well.
        return settleWithVelocity(velocityY);
    }

    public void settleHeader(CoordinatorLayout coordinatorLayout, NestedScrollView child, View target) {
        // A fling started by onNestedPreFling is left to finish. Otherwise 800 forces the
        // nearest-end path.
        if (flinging) return;
        settleWithVelocity(800);
    }

    private boolean settleWithVelocity(float velocityY) {
        View header = getHeader();

        float translationY = header.getTranslationY();
        float morphDistance = -(getHeader().getHeight() - getCollapsedHeight());

        // At either end there is nothing to animate. False lets a fling pass on to the child.
        if (translationY == 0 || translationY == morphDistance)
            return false;

        float scrollToY = 0;

        if (Math.abs(velocityY) <= 800) {
            // slow release: snap to the nearer end
            scrollToY = Math.abs(translationY) < Math.abs(morphDistance - translationY) ? 0 : morphDistance;
            // For a header at -100 with limit -300, 100 < 200 picks 0. The velocity is raised to
            // 800 to fix the duration.
            velocityY = 800;
        } else if (velocityY > 0) {
            scrollToY = morphDistance;
        } else {
            scrollToY = 0;
        }

        // Duration is 1,000,000 / |velocity| ms: 1250 ms at 800 and 250 ms at 4000. The start y is
        // truncated to an int.
        scroller.startScroll(0, (int) translationY, 0, (int) (scrollToY - translationY), (int) (1000000 / Math.abs(velocityY)));

        handler.post(flingRunnable);

        flinging = true;
        return true;
    }
}
