/*
 * Connects BillsQueryActivity1's view fields to the inflated layout and routes debounced taps on
 * the back image to target.back(). unbind reverses this by nulling the fields and removing the
 * listener, and it can succeed only once.
 */
package com.example.yumingoffice.activity.clecentre;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class BillsQueryActivity1_ViewBinding implements Unbinder {
    private BillsQueryActivity1 target;

    private View imgBackView;

    public BillsQueryActivity1_ViewBinding(final BillsQueryActivity1 target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, naming the field and method
        // in its message.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'back'");
        target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
        imgBackView = view;
        // The debouncing listener drops rapid repeat taps, so back() is not called twice from one
        // burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        target.rel_no_data = Utils.findRequiredViewAsType(source, R.id.rel_no_data, "field 'rel_no_data'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        BillsQueryActivity1 target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_back = null;
        target.tv_title = null;
        target.listview = null;
        target.rel_no_data = null;

        // Removing the listener stops the view from keeping a reference to the finished activity.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
