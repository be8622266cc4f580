// Replacement for WaterDropListView (medusa.theone.waterdroplistview), written from this app's calls: a ListView whose header row asks for a refresh when pulled down and whose footer row asks for more when pulled up or tapped.
package medusa.theone.waterdroplistview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class WaterDropListView extends ListView {
    public interface IWaterDropListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private final TextView header;
    private final TextView footer;
    private final float pullDistance;
    private IWaterDropListViewListener listener;
    private boolean refreshing, loading, loadEnabled;
    private float downY;

    public WaterDropListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullDistance = 60 * getResources().getDisplayMetrics().density;
        // The header is a text row that is only shown or hidden, with none of the library's
        // stretching water-drop animation.
        header = row(context, "下拉刷新");
        addHeaderView((View) header.getParent(), null, false);
        footer = row(context, "加载更多");
        footer.setOnClickListener(v -> loadMore());
        addFooterView((View) footer.getParent(), null, false);
    }

    /** A hidden text row; it sits in a LinearLayout because a ListView gives a GONE row its height all the same. */
    private static TextView row(Context context, String text) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        row.setPadding(0, 30, 0, 30);
        row.setVisibility(GONE);
        new LinearLayout(context).addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return row;
    }

    public void setWaterDropListViewListener(IWaterDropListViewListener listener) {
        this.listener = listener;
    }

    public void setPullLoadEnable(boolean enable) {
        loadEnabled = enable;
        footer.setVisibility(enable ? VISIBLE : GONE);
    }

    public void stopRefresh() {
        refreshing = false;
        header.setVisibility(GONE);
    }

    public void stopLoadMore() {
        loading = false;
        footer.setText("加载更多");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        boolean atTop = getFirstVisiblePosition() == 0;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (atTop && dy > 0 && !refreshing) {
                    header.setText(dy > pullDistance ? "松开刷新" : "下拉刷新");
                    header.setVisibility(VISIBLE);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (atTop && dy > pullDistance && !refreshing && listener != null) {
                    refreshing = true;
                    header.setText("正在刷新...");
                    listener.onRefresh();
                } else if (!refreshing) {
                    header.setVisibility(GONE);
                }
                if (-dy > pullDistance && getLastVisiblePosition() == getCount() - 1) loadMore();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void loadMore() {
        if (!loadEnabled || loading || listener == null) return;
        loading = true;
        footer.setText("正在加载...");
        listener.onLoadMore();
    }
}
