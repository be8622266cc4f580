/*
 * Connects HandWriteActivity's annotated fields to views in the inflated layout and routes clicks
 * on the three icons to its onViewClicked. The constructor looks each id up in source, failing
 * with an exception that names the field if a required view is missing or has the wrong type. It
 * keeps the three clickable views so unbind can later detach their listeners. unbind may be called
 * only once per binding.
 */
package com.example.xixincontract.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xixincontract.view.LinePathView;
import com.example.yumingoffice.R;

public class HandWriteActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; the check there relies on this to detect a second call.
     */
    private HandWriteActivity target;

    /**
     * Held only so unbind can remove the click listeners installed on these views.
     */
    private View icBkView;
    private View icChView;
    private View icCyView;

    public HandWriteActivity_ViewBinding(final HandWriteActivity target, View source) {
        this.target = target;

        View view;
        target.mPathView = Utils.findRequiredViewAsType(source, R.id.view, "field 'mPathView'", LinePathView.class);
        view = Utils.findRequiredView(source, R.id.ic_bk, "field 'icBk' and method 'onViewClicked'");
        target.icBk = Utils.castView(view, R.id.ic_bk, "field 'icBk'", ImageView.class);
        icBkView = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a
        // fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ic_ch, "field 'icCh' and method 'onViewClicked'");
        target.icCh = Utils.castView(view, R.id.ic_ch, "field 'icCh'", ImageView.class);
        icChView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ic_cy, "field 'icCy' and method 'onViewClicked'");
        target.icCy = Utils.castView(view, R.id.ic_cy, "field 'icCy'", ImageView.class);
        icCyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.black = Utils.findRequiredViewAsType(source, R.id.black, "field 'black'", RadioButton.class);
        target.red = Utils.findRequiredViewAsType(source, R.id.red, "field 'red'", RadioButton.class);
        target.blue = Utils.findRequiredViewAsType(source, R.id.blue, "field 'blue'", RadioButton.class);
        target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", RadioGroup.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The field is nulled before the views are released, so a second call reaches the
        // exception above instead of touching views that are already cleared.
        HandWriteActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPathView = null;
        target.icBk = null;
        target.icCh = null;
        target.icCy = null;
        target.black = null;
        target.red = null;
        target.blue = null;
        target.group = null;
        target.ll = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // hold target.
        icBkView.setOnClickListener(null);
        icBkView = null;
        icChView.setOnClickListener(null);
        icChView = null;
        icCyView.setOnClickListener(null);
        icCyView = null;
    }
}
