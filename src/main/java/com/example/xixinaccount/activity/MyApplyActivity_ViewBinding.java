/*
 * Connects MyApplyActivity's view fields, including the tab bar, to its layout by id, and sends
 * back-icon clicks to the activity's onClick. Each view is looked up as required, so a missing or
 * mistyped id makes binding throw. unbind can run once: it nulls the fields and the back icon's
 * listener, and a second call throws IllegalStateException.
 */
package com.example.xixinaccount.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;
import com.gj.base.lib.refresh.PtrDefaultFrameLayout;

public class MyApplyActivity_ViewBinding implements Unbinder {
    private MyApplyActivity target;

    /**
     * Only the back icon has a click binding, so it is the only view kept for unbind to detach its
     * listener.
     */
    private View imgBackView;

    public MyApplyActivity_ViewBinding(MyApplyActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
        target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
        imgBackView = view;
        // The debouncing listener drops repeat taps that arrive before it re-enables, so a quick
        // double tap on back calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
        // The TabLayout is bound here so setupTabs in _init can add tabs and register its listener
        // on it.
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.ptrDefaultFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrDefaultFrameLayout, "field 'ptrDefaultFrameLayout'", PtrDefaultFrameLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyApplyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_back = null;
        target.tv_title = null;
        target.tv_right = null;
        target.tablayout = null;
        target.ptrDefaultFrameLayout = null;
        target.recyclerView = null;

        // The listener is removed through the stored view, since target.img_back was already set
        // to null above.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
