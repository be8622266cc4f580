/*
 * Fills StatisListActiv's list, refresh layout, date labels and return icon from the layout, and
 * routes return-icon clicks through a debouncing listener to returnLast. unbind, allowed once,
 * nulls those fields and removes the listener.
 */
package com.example.yumingoffice.activity.taxi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;
import com.example.yumingoffice.view.PullToRefreshLayout2;
import com.example.yumingoffice.view.PullableListView;

public class StatisListActiv_ViewBinding implements Unbinder {
    private StatisListActiv target;

    /**
     * Only the return icon has a listener, so it is the only view kept for unbind.
     */
    private View returnView;

    public StatisListActiv_ViewBinding(final StatisListActiv target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", PullableListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", PullToRefreshLayout2.class);
        target.text_start_date = Utils.findRequiredViewAsType(source, R.id.text_start_date, "field 'text_start_date'", TextView.class);
        target.text_end_date = Utils.findRequiredViewAsType(source, R.id.text_end_date, "field 'text_end_date'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.img_return, "field 'img_return' and method 'returnLast'");
        target.img_return = Utils.castView(view, R.id.img_return, "field 'img_return'", ImageView.class);
        returnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.returnLast();
            }
        });
    }

    @Override
    public void unbind() {
        StatisListActiv target = this.target;
        // Throws on a second call instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.refreshLayout = null;
        target.text_start_date = null;
        target.text_end_date = null;
        target.img_return = null;

        returnView.setOnClickListener(null);
        returnView = null;
    }
}
