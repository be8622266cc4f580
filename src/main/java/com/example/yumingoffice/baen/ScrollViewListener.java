/*
 * Callback that receives an ObservableScrollView with its new (x, y) and previous (oldx, oldy)
 * scroll offsets.
 */
package com.example.yumingoffice.baen;

import com.example.yumingoffice.view.ObservableScrollView;

/**
 * 类说明 ScrollView 滚动监听接口
 * 
 */
public interface ScrollViewListener {
    void onScrollChanged(ObservableScrollView scrollView,
                         int x, int y, int oldx, int oldy);
}
