/*
 * Binds BillsDetailAct's view fields to views found in the inflated layout and wires the back icon
 * to toLast. The constructor looks up each id in source and throws if a required view is missing
 * or has the wrong type. unbind clears the fields and the click listener, and may be called only
 * once for each binding.
 */
package com.example.yumingoffice.activity.finance;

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

public class BillsDetailAct_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private BillsDetailAct target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View viewImgBack;

  public BillsDetailAct_ViewBinding(final BillsDetailAct target, View source) {
    this.target = target;

    View view;
    // img_back is looked up once as a plain View so it can fill imgBack and also receive the click
    // listener; the description string goes into the error message if the view is missing.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'toLast'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // DebouncingOnClickListener ignores a click that follows too closely on one it has just
    // accepted, so a quick double tap calls toLast only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toLast();
      }
    });
    // These views have no click handlers here, so findRequiredViewAsType finds and casts each in
    // one call; img_right's listener is set by the activity itself.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.tvState1 = Utils.findRequiredViewAsType(source, R.id.tv_state1, "field 'tvState1'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.lyL = Utils.findRequiredViewAsType(source, R.id.ly_l, "field 'lyL'", RelativeLayout.class);
    target.tvBillnumber = Utils.findRequiredViewAsType(source, R.id.tv_billnumber, "field 'tvBillnumber'", TextView.class);
    target.tvBillcode = Utils.findRequiredViewAsType(source, R.id.tv_billcode, "field 'tvBillcode'", TextView.class);
    target.lyContent = Utils.findRequiredViewAsType(source, R.id.ly_content, "field 'lyContent'", LinearLayout.class);
    target.tvState2 = Utils.findRequiredViewAsType(source, R.id.tv_state2, "field 'tvState2'", TextView.class);
    target.tvSpfmc = Utils.findRequiredViewAsType(source, R.id.tv_spfmc, "field 'tvSpfmc'", TextView.class);
    target.tvSpfnsrsbh = Utils.findRequiredViewAsType(source, R.id.tv_spfnsrsbh, "field 'tvSpfnsrsbh'", TextView.class);
    target.tvSpfdzdh = Utils.findRequiredViewAsType(source, R.id.tv_spfdzdh, "field 'tvSpfdzdh'", TextView.class);
    target.tvSpfzh = Utils.findRequiredViewAsType(source, R.id.tv_spfzh, "field 'tvSpfzh'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.tvKpfmc = Utils.findRequiredViewAsType(source, R.id.tv_kpfmc, "field 'tvKpfmc'", TextView.class);
    target.tvKpfnsrsbh = Utils.findRequiredViewAsType(source, R.id.tv_kpfnsrsbh, "field 'tvKpfnsrsbh'", TextView.class);
    target.tvKpfdzdh = Utils.findRequiredViewAsType(source, R.id.tv_kpfdzdh, "field 'tvKpfdzdh'", TextView.class);
    target.tvKpfzh = Utils.findRequiredViewAsType(source, R.id.tv_kpfzh, "field 'tvKpfzh'", TextView.class);
  }

  @Override
  public void unbind() {
    BillsDetailAct target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.tvState1 = null;
    target.tvState = null;
    target.lyL = null;
    target.tvBillnumber = null;
    target.tvBillcode = null;
    target.lyContent = null;
    target.tvState2 = null;
    target.tvSpfmc = null;
    target.tvSpfnsrsbh = null;
    target.tvSpfdzdh = null;
    target.tvSpfzh = null;
    target.listView = null;
    target.tvKpfmc = null;
    target.tvKpfnsrsbh = null;
    target.tvKpfdzdh = null;
    target.tvKpfzh = null;

    // Detaching the listener drops the view's reference to the activity through the anonymous
    // class.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
