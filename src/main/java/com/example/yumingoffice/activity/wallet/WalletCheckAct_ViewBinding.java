/*
 * Binds WalletCheckAct's header, image and two input fields by id into its fields. Taps on
 * layout_return, tv_check and ly_scan are routed to onViewClicked through debouncing listeners.
 * The constructor keeps a reference to each clickable view so unbind can remove its listener,
 * since tv_check and ly_scan have no field on the activity. unbind clears the activity's fields
 * and listeners and throws IllegalStateException if called again.
 */
package com.example.yumingoffice.activity.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;
import com.example.yumingoffice.view.EditTextWithDelete;

public class WalletCheckAct_ViewBinding implements Unbinder {
    private WalletCheckAct target;

    private View layoutReturnView;
    private View tvCheckView;
    private View lyScanView;

    public WalletCheckAct_ViewBinding(final WalletCheckAct target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted description when the id is absent or the
        // view is not of the given class.
        target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'onViewClicked'");
        target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
        layoutReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
        target.ivH = Utils.findRequiredViewAsType(source, R.id.iv_h, "field 'ivH'", ImageView.class);
        target.editPjdm = Utils.findRequiredViewAsType(source, R.id.edit_pjdm, "field 'editPjdm'", EditTextWithDelete.class);
        target.editPjhm = Utils.findRequiredViewAsType(source, R.id.edit_pjhm, "field 'editPjhm'", EditTextWithDelete.class);
        // Bound by method only, so the view is kept here rather than on the activity.
        view = Utils.findRequiredView(source, R.id.tv_check, "method 'onViewClicked'");
        tvCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_scan, "method 'onViewClicked'");
        lyScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WalletCheckAct target = this.target;
        // target is nulled right after this check, so a second unbind fails here instead of
        // touching already cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icHeadleft = null;
        target.layoutReturn = null;
        target.tvHeadmiddle = null;
        target.ivH = null;
        target.editPjdm = null;
        target.editPjhm = null;

        layoutReturnView.setOnClickListener(null);
        layoutReturnView = null;
        tvCheckView.setOnClickListener(null);
        tvCheckView = null;
        lyScanView.setOnClickListener(null);
        lyScanView = null;
    }
}
