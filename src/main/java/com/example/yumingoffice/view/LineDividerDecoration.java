/*
 * Grid decoration that reserves a gap of one line width to the right of and below each item and
 * paints those gaps in one colour.
 */
package com.example.yumingoffice.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格列表的分隔线：每一格的右边和下边画一条细线。
 */
public class LineDividerDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int lineWidth;

    public LineDividerDecoration(Context context) {
        paint.setColor(0xFFE5E5E5);
        // One density-scaled pixel, and never thinner than 1px: density 2.75 truncates to 2.
        lineWidth = Math.max(1, (int) context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, lineWidth, lineWidth);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The right strip reaches lineWidth below the item so it fills the corner where the
            // right and bottom gaps meet.
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + lineWidth, child.getBottom() + lineWidth, paint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + lineWidth, paint);
        }
    }
}
