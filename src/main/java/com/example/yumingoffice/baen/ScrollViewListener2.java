/*
 * Same callback shape as ScrollViewListener, but typed to PullableScrollView as the scrolling
 * view.
 */
package com.example.yumingoffice.baen;

import com.example.yumingoffice.view.PullableScrollView;

/**
 * 类说明 ScrollView 滚动监听接口
 * 
 */
public interface ScrollViewListener2 {
    void onScrollChanged(PullableScrollView scrollView,
                         int x, int y, int oldx, int oldy);
}
