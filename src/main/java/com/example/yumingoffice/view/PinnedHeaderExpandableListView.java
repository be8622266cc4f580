/*
 * ExpandableListView that draws a pinned group header over its top edge. On each scroll and
 * layout, configureHeaderView turns the first visible flat position into a group and child and
 * asks the adapter for a state. It then hides the header, or fills it and places it at the top,
 * shifting it up by its overlap with the first row when pushed. dispatchDraw paints the header
 * over the list, and dispatchTouchEvent toggles the group when the header is tapped. The adapter
 * must implement PinnedHeaderAdapter and keep each group's click status in step with expansion.
 */
package com.example.yumingoffice.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * 分组标题吸顶的 ExpandableListView：顶部始终画着当前分组的标题，下一组标题到来时把它顶上去；点吸顶标题展开或收起该组。
 */
public class PinnedHeaderExpandableListView extends ExpandableListView
        implements AbsListView.OnScrollListener, ExpandableListView.OnGroupClickListener {

    /** getPinnedHeaderState 的返回值：0 不显示，1 显示，2 被下一组顶上去。 */
    public interface PinnedHeaderAdapter {
        int getPinnedHeaderState(int groupPosition, int childPosition);

        void configurePinnedHeader(View header, int groupPosition, int childPosition, int alpha);

        /**
         * Status 1 means expanded and 0 collapsed, as written by onGroupClick and by the header
         * tap.
         */
        void setGroupClickStatus(int groupPosition, int status);

        int getGroupClickStatus(int groupPosition);
    }

    private View header;
    private boolean headerVisible;
    private PinnedHeaderAdapter adapter;

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
        setOnGroupClickListener(this);
    }

    public void setHeaderView(View view) {
        header = view;
        setFadingEdgeLength(0);
        // Asks for a new pass so onMeasure and onLayout size and place the new header.
        requestLayout();
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        // The cast throws ClassCastException unless the adapter also implements
        // PinnedHeaderAdapter.
        this.adapter = (PinnedHeaderAdapter) adapter;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The header is never added as a child, so it has to be measured and laid out here by
        // hand.
        if (header != null) measureChild(header, widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (header != null) {
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            configureHeaderView(getFirstVisiblePosition());
        }
    }

    private void configureHeaderView(int position) {
        if (header == null || adapter == null || getExpandableListAdapter().getGroupCount() == 0) return;
        long packed = getExpandableListPosition(position);
        int group = getPackedPositionGroup(packed);
        int child = getPackedPositionChild(packed);
        int state = adapter.getPinnedHeaderState(group, child);
        headerVisible = state != 0;
        if (!headerVisible) return;
        int y = 0;
        // Push-up example: a header 60px tall and a first row ending at 40px give y = -20, so the
        // header slides 20px above the top.
        if (state == 2 && getChildCount() > 0) {
            int bottom = getChildAt(0).getBottom();
            if (bottom < header.getMeasuredHeight()) y = bottom - header.getMeasuredHeight();
        }
        // 255 passes full opacity.
        adapter.configurePinnedHeader(header, group, child, 255);
        header.layout(0, y, header.getMeasuredWidth(), y + header.getMeasuredHeight());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerVisible) drawChild(canvas, header, getDrawingTime());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the header shows, touches at or above its bottom never reach the list. Only
        // ACTION_UP acts; down and move events are swallowed.
        if (headerVisible && ev.getY() <= header.getBottom()) {
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                int group = getPackedPositionGroup(getExpandableListPosition(getFirstVisiblePosition()));
                if (adapter.getGroupClickStatus(group) == 0) {
                    expandGroup(group);
                    adapter.setGroupClickStatus(group, 1);
                } else {
                    collapseGroup(group);
                    adapter.setGroupClickStatus(group, 0);
                }
                // Scrolls so the toggled group's row sits at the top.
                setSelectedGroup(group);
            }
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Records the state the group is about to enter. Returning false lets the list do the
        // expand or collapse itself.
        adapter.setGroupClickStatus(groupPosition, isGroupExpanded(groupPosition) ? 0 : 1);
        return false;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        configureHeaderView(firstVisibleItem);
        invalidate();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
