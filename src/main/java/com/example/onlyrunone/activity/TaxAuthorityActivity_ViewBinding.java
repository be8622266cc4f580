/*
 * Wires TaxAuthorityActivity's annotated fields and click handler to the views in a given root
 * view. The constructor finds each required view by id, assigns it to the activity and hooks four
 * of them to onViewClicked. unbind reverses this once, clearing the activity's fields and the
 * listeners.
 */
package com.example.onlyrunone.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class TaxAuthorityActivity_ViewBinding implements Unbinder {
    private TaxAuthorityActivity target;

    /**
     * Kept only so unbind can detach the click listeners, which capture the target activity.
     */
    private View layoutReturnView;
    private View textRightView;
    private View layoutSwdjView;
    private View layoutDjbView;

    public TaxAuthorityActivity_ViewBinding(final TaxAuthorityActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired helpers throw if the id is missing from source or the view has a
        // different type, and they use the quoted description in the message.
        target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'onViewClicked'");
        target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
        layoutReturnView = view;
        // The debouncing listener ignores further clicks until the main thread re-enables it, so a
        // rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_right, "field 'textRight' and method 'onViewClicked'");
        target.textRight = Utils.castView(view, R.id.text_right, "field 'textRight'", TextView.class);
        textRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_swdj, "field 'layoutSwdj' and method 'onViewClicked'");
        target.layoutSwdj = Utils.castView(view, R.id.layout_swdj, "field 'layoutSwdj'", LinearLayout.class);
        layoutSwdjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_djb, "field 'layoutDjb' and method 'onViewClicked'");
        target.layoutDjb = Utils.castView(view, R.id.layout_djb, "field 'layoutDjb'", LinearLayout.class);
        layoutDjbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The two state images get no listener, so unbind only has to clear their fields.
        target.iv_state_shuiwu = Utils.findRequiredViewAsType(source, R.id.iv_state_shuiwu, "field 'iv_state_shuiwu'", ImageView.class);
        target.iv_state_koushui = Utils.findRequiredViewAsType(source, R.id.iv_state_koushui, "field 'iv_state_koushui'", ImageView.class);
    }

    @Override
    public void unbind() {
        TaxAuthorityActivity target = this.target;
        // A second call to unbind throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the old view tree.
        target.icHeadleft = null;
        target.layoutReturn = null;
        target.tvHeadmiddle = null;
        target.textRight = null;
        target.layoutSwdj = null;
        target.layoutDjb = null;
        target.iv_state_shuiwu = null;
        target.iv_state_koushui = null;

        // Each stored view loses its listener, so the view no longer holds the activity through
        // the anonymous class.
        layoutReturnView.setOnClickListener(null);
        layoutReturnView = null;
        textRightView.setOnClickListener(null);
        textRightView = null;
        layoutSwdjView.setOnClickListener(null);
        layoutSwdjView = null;
        layoutDjbView.setOnClickListener(null);
        layoutDjbView = null;
    }
}
