/*
 * Connects WalletCzDetailAct to its inflated layout. The constructor finds every annotated view in
 * source by id, checks its type and stores it in the matching field of the target. It also
 * attaches debounced click listeners that forward to onViewClicked. The two clickable views are
 * kept here as well, so that unbind, which may run only once, can detach their listeners after
 * clearing every view field of the target.
 */
package com.example.yumingoffice.activity.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class WalletCzDetailAct_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private WalletCzDetailAct target;

    /**
     * Raw views holding click listeners, kept only so unbind can remove them.
     */
    private View viewLayoutReturn;
    private View viewTvDownload;

    public WalletCzDetailAct_ViewBinding(final WalletCzDetailAct target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException naming the field if the id is missing from the layout or
        // the view has a different type.
        target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
        // Fetched as a plain View first because the same view both fills a field and receives a
        // click listener.
        view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'onViewClicked'");
        target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
        viewLayoutReturn = view;
        // DebouncingOnClickListener drops clicks that arrive before its re-enable runnable has run
        // on the main thread, so a quick double tap on return or download reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.tvKpfmc = Utils.findRequiredViewAsType(source, R.id.tv_kpfmc, "field 'tvKpfmc'", TextView.class);
        target.rvSkf = Utils.findRequiredViewAsType(source, R.id.rv_skf, "field 'rvSkf'", RelativeLayout.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
        target.tvSpfmc = Utils.findRequiredViewAsType(source, R.id.tv_spfmc, "field 'tvSpfmc'", TextView.class);
        target.rvFkf = Utils.findRequiredViewAsType(source, R.id.rv_fkf, "field 'rvFkf'", RelativeLayout.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
        target.tvXmmc = Utils.findRequiredViewAsType(source, R.id.tv_xmmc, "field 'tvXmmc'", TextView.class);
        target.rvKpxm = Utils.findRequiredViewAsType(source, R.id.rv_kpxm, "field 'rvKpxm'", RelativeLayout.class);
        target.tvFpje = Utils.findRequiredViewAsType(source, R.id.tv_fpje, "field 'tvFpje'", TextView.class);
        target.tvKprq = Utils.findRequiredViewAsType(source, R.id.tv_kprq, "field 'tvKprq'", TextView.class);
        target.tvBillnumber = Utils.findRequiredViewAsType(source, R.id.tv_billnumber, "field 'tvBillnumber'", TextView.class);
        target.tvBillcode = Utils.findRequiredViewAsType(source, R.id.tv_billcode, "field 'tvBillcode'", TextView.class);
        // Same find-then-cast sequence as the return layout, since the download text view also
        // needs a listener.
        view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onViewClicked'");
        target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
        viewTvDownload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ECoderImage = Utils.findRequiredViewAsType(source, R.id.ECoder_image, "field 'ECoderImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        WalletCzDetailAct target = this.target;
        // A second call fails fast instead of touching views already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views.
        target.icHeadleft = null;
        target.layoutReturn = null;
        target.tvHeadmiddle = null;
        target.tvTitle = null;
        target.tv1 = null;
        target.tvKpfmc = null;
        target.rvSkf = null;
        target.tv2 = null;
        target.tvSpfmc = null;
        target.rvFkf = null;
        target.tv3 = null;
        target.tvXmmc = null;
        target.rvKpxm = null;
        target.tvFpje = null;
        target.tvKprq = null;
        target.tvBillnumber = null;
        target.tvBillcode = null;
        target.tvDownload = null;
        target.ECoderImage = null;

        // Removing the listeners breaks the link from the views back to the target that the
        // anonymous listener classes captured.
        viewLayoutReturn.setOnClickListener(null);
        viewLayoutReturn = null;
        viewTvDownload.setOnClickListener(null);
        viewTvDownload = null;
    }
}
