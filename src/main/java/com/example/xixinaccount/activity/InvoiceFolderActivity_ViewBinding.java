/*
 * Connects InvoiceFolderActivity's view fields to views in its layout by id, and routes clicks on
 * the back icon and the add icon to the activity's onClick. Each view is looked up as required, so
 * binding fails with an exception if an id is missing or has the wrong type. unbind reverses this
 * once: it nulls the fields and click listeners, and a second call throws IllegalStateException.
 */
package com.example.xixinaccount.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;
import com.gj.base.lib.refresh.PtrDefaultFrameLayout;

public class InvoiceFolderActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind, which sets it to null and uses that null to detect a repeated call.
     */
    private InvoiceFolderActivity target;

    /**
     * These references let unbind remove the click listeners after the target's matching fields
     * have already been cleared.
     */
    private View imgBackView;
    private View imgRightView;

    public InvoiceFolderActivity_ViewBinding(InvoiceFolderActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
        target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
        imgBackView = view;
        // The debouncing listener ignores repeat clicks that arrive before it re-enables after the
        // first one. A fast double tap on back therefore reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_right, "field 'img_right' and method 'onClick'");
        target.img_right = Utils.castView(view, R.id.img_right, "field 'img_right'", ImageView.class);
        imgRightView = view;
        // The add icon gets the same debounced routing. onClick tells the two icons apart by view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ptrDefaultFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrDefaultFrameLayout, "field 'ptrDefaultFrameLayout'", PtrDefaultFrameLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        InvoiceFolderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_back = null;
        target.tv_title = null;
        target.tv_right = null;
        target.img_right = null;
        target.ptrDefaultFrameLayout = null;
        target.recyclerView = null;

        // The listeners are removed through the stored views, because target.img_back and
        // target.img_right were set to null just above.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        imgRightView.setOnClickListener(null);
        imgRightView = null;
    }
}
