/*
 * Connects InvoicingActiv to its layout. The constructor looks up each view by id in source,
 * checks its type and stores it in the matching field. It also hangs debouncing click listeners on
 * the submit and back views that call commit and getBack. unbind reverses this once, clearing the
 * fields and the two listeners.
 */
package com.example.yumingoffice.activity.taxi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;
import com.example.yumingoffice.view.EditTextWithDelete;

public class InvoicingActiv_ViewBinding implements Unbinder {
    private InvoicingActiv target;

    /**
     * These views are kept only so unbind can remove their click listeners.
     */
    private View commitView;
    private View backView;

    public InvoicingActiv_ViewBinding(final InvoicingActiv target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is absent or the view is of
        // another type.
        target.tv_scsj = Utils.findRequiredViewAsType(source, R.id.tv_scsj, "field 'tv_scsj'", TextView.class);
        target.tv_xcsj = Utils.findRequiredViewAsType(source, R.id.tv_xcsj, "field 'tv_xcsj'", TextView.class);
        target.tv_lc = Utils.findRequiredViewAsType(source, R.id.tv_lc, "field 'tv_lc'", TextView.class);
        target.edit_kphjje = Utils.findRequiredViewAsType(source, R.id.edit_kphjje, "field 'edit_kphjje'", EditTextWithDelete.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_tj, "field 'btn_tj' and method 'commit'");
        target.btn_tj = Utils.castView(view, R.id.btn_tj, "field 'btn_tj'", TextView.class);
        commitView = view;
        // The debouncing listener forwards the click to commit, so rapid repeat taps do not each
        // start a submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.commit();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'getBack'");
        target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getBack();
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tvWaitTime = Utils.findRequiredViewAsType(source, R.id.tv_wait_time, "field 'tvWaitTime'", TextView.class);
        target.tvDj = Utils.findRequiredViewAsType(source, R.id.tv_dj, "field 'tvDj'", TextView.class);
    }

    @Override
    public void unbind() {
        InvoicingActiv target = this.target;
        // A second unbind throws rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_scsj = null;
        target.tv_xcsj = null;
        target.tv_lc = null;
        target.edit_kphjje = null;
        target.btn_tj = null;
        target.img_back = null;
        target.tv_title = null;
        target.tvWaitTime = null;
        target.tvDj = null;

        commitView.setOnClickListener(null);
        commitView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
