/*
 * Binds the views of WalletAddTakerAct's layout into its fields and routes clicks to its
 * onViewClicked, implementing that activity's @BindView and @OnClick annotations. The constructor
 * looks each view up by id in source and casts it. For the four clickable views it also keeps a
 * reference and attaches a DebouncingOnClickListener. unbind reverses this by clearing the fields
 * and removing the listeners, and may run only once per binding.
 */
package com.example.yumingoffice.activity.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;
import com.example.yumingoffice.view.EditTextWithDelete;

public class WalletAddTakerAct_ViewBinding implements Unbinder {
    private WalletAddTakerAct target;

    private View layoutReturnView;
    private View icHeadrightView;
    private View tvBindView;
    private View lyAddView;

    /**
     * Each lookup fails with the quoted description if the id is missing from source or the view
     * has the wrong type. ly_add is bound only as a click target, so it sets no field on the
     * target.
     */
    public WalletAddTakerAct_ViewBinding(final WalletAddTakerAct target, View source) {
        this.target = target;

        View view;
        target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'onViewClicked'");
        target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
        layoutReturnView = view;
        // The debouncing listener lets one click through and drops repeats arriving right after
        // it, so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ic_headright, "field 'icHeadright' and method 'onViewClicked'");
        target.icHeadright = Utils.castView(view, R.id.ic_headright, "field 'icHeadright'", ImageView.class);
        icHeadrightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditTextWithDelete.class);
        target.editIdcard = Utils.findRequiredViewAsType(source, R.id.edit_idcard, "field 'editIdcard'", EditTextWithDelete.class);
        target.ryPj = Utils.findRequiredViewAsType(source, R.id.ry_pj, "field 'ryPj'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tvBind' and method 'onViewClicked'");
        target.tvBind = Utils.castView(view, R.id.tv_bind, "field 'tvBind'", TextView.class);
        tvBindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_add, "method 'onViewClicked'");
        lyAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulling target first makes a second call throw IllegalStateException. The kept view
     * references are needed here because ly_add has no target field to reach it through.
     */
    @Override
    public void unbind() {
        WalletAddTakerAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icHeadleft = null;
        target.layoutReturn = null;
        target.tvHeadmiddle = null;
        target.icHeadright = null;
        target.editName = null;
        target.editIdcard = null;
        target.ryPj = null;
        target.tvBind = null;

        layoutReturnView.setOnClickListener(null);
        layoutReturnView = null;
        icHeadrightView.setOnClickListener(null);
        icHeadrightView = null;
        tvBindView.setOnClickListener(null);
        tvBindView = null;
        lyAddView.setOnClickListener(null);
        lyAddView = null;
    }
}
