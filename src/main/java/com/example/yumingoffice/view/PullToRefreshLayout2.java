/*
 * Lets the single Pullable child be dragged down at its top or up at its bottom, moving it by half
 * the finger distance and showing a status text above or below it. onFinishInflate must run first:
 * it finds the Pullable child and adds the two status texts, and until then content is null and
 * touches are ignored. onInterceptTouchEvent takes over a gesture once it passes the touch slop in
 * a direction the child allows, and onTouchEvent then tracks it. On release past triggerDistance
 * the layout becomes busy and calls the listener, and every touch is swallowed until refreshFinish
 * clears busy and resets the offset.
 */
package com.example.yumingoffice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载的容器：内容控件（Pullable）到顶时下拉、到底时上拉，拉过一定距离松手即通知监听，
 * 调用方处理完后调 refreshFinish 收回。
 */
public class PullToRefreshLayout2 extends RelativeLayout {

    public interface PullRefreshListener {
        void onRefresh(PullToRefreshLayout2 layout);

        void onLoadMore(PullToRefreshLayout2 layout);
    }

    /** 能被拉动的内容控件。 */
    public interface Pullable {
        boolean canPullDown();

        boolean canPullUp();
    }

    private PullRefreshListener listener;
    private View content;
    private TextView headText, footText;
    private float downY, pullY;
    private boolean pulling, busy;
    /**
     * touchSlop is the platform's scaled drag threshold in pixels; triggerDistance is 60dp in
     * pixels (180 px at density 3) and serves both as the release threshold and as the height of
     * the status texts.
     */
    private final int touchSlop, triggerDistance;

    public PullToRefreshLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(PullRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            // If several children are Pullable the last one wins; if none is, content stays null
            // and the layout never pulls.
            if (getChildAt(i) instanceof Pullable) content = getChildAt(i);
        }
        headText = addStateText(ALIGN_PARENT_TOP);
        footText = addStateText(ALIGN_PARENT_BOTTOM);
    }

    private TextView addStateText(int rule) {
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.CENTER);
        text.setVisibility(GONE);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, triggerDistance);
        params.addRule(rule);
        // Index 0 puts the text behind the content in drawing order, so it is only seen once the
        // content is translated away from it.
        addView(text, 0, params);
        return text;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While busy every gesture is intercepted (busy is returned as true), so the child gets no
        // touches until refreshFinish.
        if (content == null || busy) return busy;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            return startPull(ev.getY() - downY);
        }
        return false;
    }

    private boolean startPull(float dy) {
        Pullable pullable = (Pullable) content;
        // The direction decides which check applies: with slop 8, dy 20 needs canPullDown and dy
        // -20 needs canPullUp, while anything within the slop leaves pulling false.
        pulling = (dy > touchSlop && pullable.canPullDown()) || (dy < -touchSlop && pullable.canPullUp());
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (busy || content == null) return true;
        if (event.getAction() == MotionEvent.ACTION_DOWN) downY = event.getY();
        // A touch that arrives here without interception starts pulling only once it passes the
        // slop; until then it is consumed without moving anything.
        if (!pulling && !startPull(event.getY() - downY)) return true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Halving adds resistance: a 300 px drag moves the content 150 px, so a release
                // triggers only after dragging twice triggerDistance.
                pullY = (event.getY() - downY) / 2;
                content.setTranslationY(pullY);
                TextView state = pullY > 0 ? headText : footText;
                state.setVisibility(VISIBLE);
                state.setText(Math.abs(pullY) >= triggerDistance ? "释放立即刷新" : pullY > 0 ? "下拉刷新" : "上拉加载更多");
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                // Short pulls, and pulls with no listener set, snap back without any callback.
                if (Math.abs(pullY) < triggerDistance || listener == null) {
                    refreshFinish(0);
                } else {
                    busy = true;
                    // The content rests at exactly triggerDistance, so the status text stays
                    // visible while the caller works.
                    content.setTranslationY(pullY > 0 ? triggerDistance : -triggerDistance);
                    if (pullY > 0) {
                        headText.setText("正在刷新...");
                        listener.onRefresh(this);
                    } else {
                        footText.setText("正在加载...");
                        listener.onLoadMore(this);
                    }
                }
                break;
        }
        return true;
    }

    /** 刷新或加载结束，收回拉出的距离。 */
    public void refreshFinish(int refreshResult) {
        // content must be non-null here, so this needs onFinishInflate to have found a Pullable
        // child.
        busy = false;
        pullY = 0;
        content.setTranslationY(0);
        headText.setVisibility(GONE);
        footText.setVisibility(GONE);
    }
}
