/*
 * Connects AccountCacheActivity's annotated view fields and its onClick handler to views found
 * under the given root view. Each required view is looked up and cast to its field's type, and the
 * back and add image views get click listeners that forward to target.onClick. unbind clears those
 * fields and removes the listeners, and calling it a second time throws IllegalStateException.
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

public class AccountCacheActivity_ViewBinding implements Unbinder {
    private AccountCacheActivity target;

    private View backView;
    private View rightView;

    public AccountCacheActivity_ViewBinding(final AccountCacheActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and the method that need this view, so a layout
        // without this id fails with a message that points at them.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
        target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
        // The view is kept here so unbind can remove its click listener after the target's field
        // has been cleared.
        backView = view;
        // The debouncing listener ignores a click that comes while an earlier one is still being
        // handled, so a quick double tap does not finish the activity twice.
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
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ptrDefaultFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrDefaultFrameLayout, "field 'ptrDefaultFrameLayout'", PtrDefaultFrameLayout.class);
    }

    @Override
    public void unbind() {
        AccountCacheActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before anything else, so any later call to unbind fails the null
        // check above.
        this.target = null;

        target.img_back = null;
        target.tv_title = null;
        target.tv_right = null;
        target.img_right = null;
        target.recyclerView = null;
        target.ptrDefaultFrameLayout = null;

        backView.setOnClickListener(null);
        backView = null;
        rightView.setOnClickListener(null);
        rightView = null;
    }
}
