/*
 * Binds RunOnceSignActivity's views from a source view: each required id is looked up and cast
 * into its field, and img_back and tv_right get debounced click listeners that forward to listen.
 * unbind reverses this, nulling the fields and removing the listeners. It may run only once,
 * because a second call finds target null and throws.
 */
package com.example.onlyrunone;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.example.yumingoffice.R;
import com.gj.base.lib.widgets.NoScrollViewPager;

public class RunOnceSignActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks the bindings as already released.
     */
    private RunOnceSignActivity target;

    /**
     * Held so unbind can remove the click listener even after the activity's own field has been
     * nulled.
     */
    private View backView;
    private View rightView;

    public RunOnceSignActivity_ViewBinding(final RunOnceSignActivity target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'listen'");
        target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);

        backView = view;
        // The debouncing listener drops clicks that arrive before the previous one is reset, so a
        // quick double tap does not call listen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.listen(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'listen'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);

        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.listen(clicked);
            }
        });

        target.bottom_navigation_bar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'bottom_navigation_bar'", BottomNavigationBar.class);
        target.viewPager_main = Utils.findRequiredViewAsType(source, R.id.viewPager_main, "field 'viewPager_main'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        RunOnceSignActivity target = this.target;
        // Clearing target first means any later call fails here instead of touching fields that
        // were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.img_back = null;
        target.tv_right = null;
        target.bottom_navigation_bar = null;
        target.viewPager_main = null;

        backView.setOnClickListener(null);
        backView = null;

        rightView.setOnClickListener(null);
        rightView = null;
    }
}
