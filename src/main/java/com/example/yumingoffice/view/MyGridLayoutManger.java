/*
 * Grid layout manager that refuses vertical scrolling, so a RecyclerView inside a scrolling parent
 * leaves scrolling to that parent.
 */
package com.example.yumingoffice.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 不能自己滚动的网格布局，放在 ScrollView 里时由外层滚动。
 */
public class MyGridLayoutManger extends GridLayoutManager {

    public MyGridLayoutManger(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
