/*
 * ScrollView that reports each scroll-position change to an optional ScrollViewListener, passing
 * itself and the new and old offsets.
 */
package com.example.yumingoffice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.example.yumingoffice.baen.ScrollViewListener;

/**
 * 把滚动位置报给 ScrollViewListener 的 ScrollView。
 */
public class ObservableScrollView extends ScrollView {

    private ScrollViewListener scrollViewListener;

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The superclass runs first, so the listener sees the view at its new position. With no
        // listener set, scrolling works as usual.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
