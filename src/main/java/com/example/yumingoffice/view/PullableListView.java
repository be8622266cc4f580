/*
 * Reports to PullToRefreshLayout2 whether the list sits at its very top or bottom; an empty list
 * allows both directions.
 */
package com.example.yumingoffice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * PullToRefreshLayout2 里可拉动的 ListView：第一项完全露出时可下拉，最后一项完全露出时可上拉。
 */
public class PullableListView extends ListView implements PullToRefreshLayout2.Pullable {

    public PullableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canPullDown() {
        // getChildAt(0) is the first visible row, so top >= 0 means the first item is not partly
        // scrolled off.
        return getCount() == 0 || (getFirstVisiblePosition() == 0 && getChildAt(0).getTop() >= 0);
    }

    @Override
    public boolean canPullUp() {
        return getCount() == 0 || (getLastVisiblePosition() == getCount() - 1
                && getChildAt(getChildCount() - 1).getBottom() <= getMeasuredHeight());
    }
}
