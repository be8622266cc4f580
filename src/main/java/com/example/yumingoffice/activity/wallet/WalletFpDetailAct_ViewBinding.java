/*
 * Connects the view fields and the click handler of WalletFpDetailAct to the inflated layout. The
 * constructor looks up each view by id in source, casts it to the field's type and assigns it to
 * target. For the six clickable views it also keeps the view in its own field and installs a
 * listener that forwards to target.onViewClicked. unbind reverses this: it nulls every target
 * field, removes those six listeners, drops its own references, and may be called only once.
 */
package com.example.yumingoffice.activity.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

/**
 * Implements ButterKnife's Unbinder; whoever holds this object calls unbind when the views are to
 * be released.
 */
public class WalletFpDetailAct_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses a null value here to detect a second
     * call.
     */
    private WalletFpDetailAct target;
    /**
     * References to the clickable views, kept so that unbind can clear their listeners after the
     * target's fields are nulled.
     */
    private View viewLayoutReturn;
    private View viewRvSkf;
    private View viewRvFkf;
    private View viewRvKpxm;
    private View viewTvCh;
    private View viewTvDownload;

    /**
     * Every lookup is required: if source lacks one of these ids, ButterKnife throws, and fields
     * assigned before that point stay bound.
     */
    public WalletFpDetailAct_ViewBinding(final WalletFpDetailAct target, View source) {
        this.target = target;

        View view;
        // The third argument only describes the field in the exception message when the view is
        // missing or has the wrong type.
        target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
        // For clickable views the lookup and the cast are split, because the uncast view is also
        // needed to attach the listener and to store for unbind.
        view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'onViewClicked'");
        target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
        viewLayoutReturn = view;
        // DebouncingOnClickListener drops further clicks that arrive before the current one has
        // been handled, so a rapid double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);

            }
        });
        target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.tvKpfmc = Utils.findRequiredViewAsType(source, R.id.tv_kpfmc, "", TextView.class);
        target.ivRi = Utils.findRequiredViewAsType(source, R.id.iv_ri, "", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rv_skf, "field 'rvSkf' and method 'onViewClicked'");
        target.rvSkf = Utils.castView(view, R.id.rv_skf, "", RelativeLayout.class);
        viewRvSkf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);

            }
        });
        target.tvKpfnsrsbh = Utils.findRequiredViewAsType(source, R.id.tv_kpfnsrsbh, "", TextView.class);
        target.tvKpfdzdh = Utils.findRequiredViewAsType(source, R.id.tv_kpfdzdh, "", TextView.class);
        target.tvKpfdh = Utils.findRequiredViewAsType(source, R.id.tv_kpfdh, "", TextView.class);
        target.tvKpfyh = Utils.findRequiredViewAsType(source, R.id.tv_kpfyh, "", TextView.class);
        target.tvKpfzh = Utils.findRequiredViewAsType(source, R.id.tv_kpfzh, "", TextView.class);
        target.lySkf = Utils.findRequiredViewAsType(source, R.id.ly_skf, "", LinearLayout.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
        target.tvSpfmc = Utils.findRequiredViewAsType(source, R.id.tv_spfmc, "", TextView.class);
        target.ivRi2 = Utils.findRequiredViewAsType(source, R.id.iv_ri2, "", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rv_fkf, "field 'rvFkf' and method 'onViewClicked'");
        target.rvFkf = Utils.castView(view, R.id.rv_fkf, "", RelativeLayout.class);
        viewRvFkf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);

            }
        });
        target.tvSpfnsrsbh = Utils.findRequiredViewAsType(source, R.id.tv_spfnsrsbh, "", TextView.class);
        target.tvSpfdzdh = Utils.findRequiredViewAsType(source, R.id.tv_spfdzdh, "", TextView.class);
        target.tvSpfdh = Utils.findRequiredViewAsType(source, R.id.tv_spfdh, "", TextView.class);
        target.tvSpfyh = Utils.findRequiredViewAsType(source, R.id.tv_spfyh, "", TextView.class);
        target.lyFkf = Utils.findRequiredViewAsType(source, R.id.ly_fkf, "", LinearLayout.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
        target.tvXmmc = Utils.findRequiredViewAsType(source, R.id.tv_xmmc, "", TextView.class);
        target.ivRi3 = Utils.findRequiredViewAsType(source, R.id.iv_ri3, "", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rv_kpxm, "field 'rvKpxm' and method 'onViewClicked'");
        target.rvKpxm = Utils.castView(view, R.id.rv_kpxm, "", RelativeLayout.class);
        viewRvKpxm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);

            }
        });
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.tvFpje = Utils.findRequiredViewAsType(source, R.id.tv_fpje, "", TextView.class);
        target.tvKprq = Utils.findRequiredViewAsType(source, R.id.tv_kprq, "", TextView.class);
        target.tvBillnumber = Utils.findRequiredViewAsType(source, R.id.tv_billnumber, "field 'tvBillnumber'", TextView.class);
        target.tvBillcode = Utils.findRequiredViewAsType(source, R.id.tv_billcode, "field 'tvBillcode'", TextView.class);
        // tvCh is both bound and clickable; WalletFpDetailAct disables it before a red-flush
        // request, and a disabled view does not deliver clicks to this listener.
        view = Utils.findRequiredView(source, R.id.tv_ch, "field 'tvCh' and method 'onViewClicked'");
        target.tvCh = Utils.castView(view, R.id.tv_ch, "", TextView.class);
        viewTvCh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);

            }
        });
        view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onViewClicked'");
        target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
        viewTvDownload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);

            }
        });
    }

    /**
     * Clears the target's view fields first and then the listeners; after this, the activity's
     * bound fields are null and must not be used.
     */
    @Override
    public void unbind() {
        WalletFpDetailAct target = this.target;
        // A second call throws IllegalStateException instead of reaching the view references that
        // were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icHeadleft = null;
        target.layoutReturn = null;
        target.tvHeadmiddle = null;
        target.tvTitle = null;
        target.tv1 = null;
        target.tvKpfmc = null;
        target.ivRi = null;
        target.rvSkf = null;
        target.tvKpfnsrsbh = null;
        target.tvKpfdzdh = null;
        target.tvKpfdh = null;
        target.tvKpfyh = null;
        target.tvKpfzh = null;
        target.lySkf = null;
        target.tv2 = null;
        target.tvSpfmc = null;
        target.ivRi2 = null;
        target.rvFkf = null;
        target.tvSpfnsrsbh = null;
        target.tvSpfdzdh = null;
        target.tvSpfdh = null;
        target.tvSpfyh = null;
        target.lyFkf = null;
        target.tv3 = null;
        target.tvXmmc = null;
        target.ivRi3 = null;
        target.rvKpxm = null;
        target.listView = null;
        target.tvFpje = null;
        target.tvKprq = null;
        target.tvBillnumber = null;
        target.tvBillcode = null;
        target.tvCh = null;
        target.tvDownload = null;

        // Removing each listener drops the anonymous listener that captured target, so the view no
        // longer keeps the activity reachable through it.
        viewLayoutReturn.setOnClickListener(null);
        viewLayoutReturn = null;
        viewRvSkf.setOnClickListener(null);
        viewRvSkf = null;
        viewRvFkf.setOnClickListener(null);
        viewRvFkf = null;
        viewRvKpxm.setOnClickListener(null);
        viewRvKpxm = null;
        viewTvCh.setOnClickListener(null);
        viewTvCh = null;
        viewTvDownload.setOnClickListener(null);
        viewTvDownload = null;
    }
}
