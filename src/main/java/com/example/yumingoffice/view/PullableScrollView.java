/*
 * A ScrollView that reports top or bottom to PullToRefreshLayout2 and forwards every scroll change
 * to an optional ScrollViewListener2.
 */
package com.example.yumingoffice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.example.yumingoffice.baen.ScrollViewListener2;

/**
 * PullToRefreshLayout2 里可拉动的 ScrollView：滚到顶可下拉，滚到底可上拉。
 */
public class PullableScrollView extends ScrollView implements PullToRefreshLayout2.Pullable {

    private ScrollViewListener2 scrollViewListener;

    public PullableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener2 scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // The listener gets the new and old scroll positions after the ScrollView has applied the
        // scroll.
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    @Override
    public boolean canPullDown() {
        return getScrollY() == 0;
    }

    @Override
    public boolean canPullUp() {
        // The bottom is reached when the scroll offset covers the child's height beyond the
        // viewport: a 2000 px child in an 800 px view gives 1200. Content shorter than the view
        // gives a negative limit, so pulling up is then always allowed.
        return getChildCount() == 0 || getScrollY() >= getChildAt(0).getHeight() - getMeasuredHeight();
    }
}
