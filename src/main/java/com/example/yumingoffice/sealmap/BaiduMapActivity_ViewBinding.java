/*
 * Binds the views of BaiduMapActivity's layout to the activity's fields and sends clicks on the
 * return and refresh areas to its onClick; unbind undoes all of it. The constructor must run after
 * the layout is set, because every lookup is required and fails when its id is missing from
 * source. Unbind may run only once.
 */
package com.example.yumingoffice.sealmap;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class BaiduMapActivity_ViewBinding implements Unbinder {
  private BaiduMapActivity target;

  /**
   * The two clickable views are kept here, not read back from the target, so unbind can still
   * detach their listeners after the target's fields have been nulled.
   */
  private View view_layout_return;
  private View view_ly_refresh;

  public BaiduMapActivity_ViewBinding(final BaiduMapActivity target, View source) {
    this.target = target;

    View view;
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    // One lookup serves both the field and the listener. castView checks the type, so a layout
    // with the wrong view class fails here and the message names the field.
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'onClick'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    view_layout_return = view;
    // The debouncing listener ignores further clicks until the first one has been handled, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
    target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar2'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.ly_refresh, "field 'lyRefresh' and method 'onClick'");
    target.lyRefresh = Utils.castView(view, R.id.ly_refresh, "field 'lyRefresh'", LinearLayout.class);
    view_ly_refresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSealstate = Utils.findRequiredViewAsType(source, R.id.tv_sealstate, "field 'tvSealstate'", TextView.class);
    target.ivSealstate = Utils.findRequiredViewAsType(source, R.id.iv_sealstate, "field 'ivSealstate'", ImageView.class);
    target.lySealstate = Utils.findRequiredViewAsType(source, R.id.ly_sealstate, "field 'lySealstate'", LinearLayout.class);
    target.lyWar = Utils.findRequiredViewAsType(source, R.id.ly_war, "field 'lyWar'", LinearLayout.class);
    target.lyBt = Utils.findRequiredViewAsType(source, R.id.ly_bt, "field 'lyBt'", LinearLayout.class);
    target.lyPop = Utils.findRequiredViewAsType(source, R.id.ly_pop, "field 'lyPop'", LinearLayout.class);
    target.tvSealname = Utils.findRequiredViewAsType(source, R.id.tv_sealname, "field 'tvSealname'", TextView.class);
  }

  @Override
  public void unbind() {
    BaiduMapActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again. The
    // local copy still lets the lines below reach the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icHeadleft = null;
    target.tvHeadmiddle = null;
    target.layoutReturn = null;
    target.tvRefresh = null;
    target.ivRefresh = null;
    target.progressBar1 = null;
    target.progressBar2 = null;
    target.lyRefresh = null;
    target.tvSealstate = null;
    target.ivSealstate = null;
    target.lySealstate = null;
    target.lyWar = null;
    target.lyBt = null;
    target.lyPop = null;
    target.tvSealname = null;

    // Detaching the listeners drops their references to the activity, so views that outlive it do
    // not keep it in memory.
    view_layout_return.setOnClickListener(null);
    view_layout_return = null;
    view_ly_refresh.setOnClickListener(null);
    view_ly_refresh = null;
  }
}
