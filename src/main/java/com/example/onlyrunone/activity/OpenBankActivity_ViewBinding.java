/*
 * Connects OpenBankActivity's annotated fields to views in its inflated layout and routes clicks
 * on nine views to onViewClicked. The constructor finds each required view by id, casts it to the
 * field's type and stores it on the target. Views that also take clicks are kept in private fields
 * so unbind can detach their listeners. Each listener is a ButterKnife DebouncingOnClickListener,
 * which suppresses rapid repeat clicks. unbind clears every target field and listener and may run
 * only once.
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

public class OpenBankActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind sets it to null, which is how unbind detects a second call.
   */
  private OpenBankActivity target;

  /**
   * These views carry a click listener and are kept only so unbind can remove it.
   */
  private View layoutReturnView;
  private View textRightView;
  private View layoutBankView;
  private View layoutProvinceView;
  private View layoutCityView;
  private View layoutDistrictView;
  private View layoutBranchView;
  private View layoutSwdjView;
  private View layoutDjbView;

  /**
   * Every lookup is required, so a layout missing any of these ids makes the constructor throw.
   * The quoted description names the field and method for that error message.
   */
  public OpenBankActivity_ViewBinding(final OpenBankActivity target, View source) {
    this.target = target;

    View view;
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    // A view that is both a field and a click target is found once, cast for the field, remembered
    // for unbind and then given its listener.
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'onViewClicked'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    layoutReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view on, so onViewClicked can switch on its id.
        target.onViewClicked(clicked);
      }
    });
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_right, "field 'textRight' and method 'onViewClicked'");
    target.textRight = Utils.castView(view, R.id.text_right, "field 'textRight'", TextView.class);
    textRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bank, "field 'layoutBank' and method 'onViewClicked'");
    target.layoutBank = Utils.castView(view, R.id.layout_bank, "field 'layoutBank'", LinearLayout.class);
    layoutBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_province, "field 'layoutProvince' and method 'onViewClicked'");
    target.layoutProvince = Utils.castView(view, R.id.layout_province, "field 'layoutProvince'", LinearLayout.class);
    layoutProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_city, "field 'layoutCity' and method 'onViewClicked'");
    target.layoutCity = Utils.castView(view, R.id.layout_city, "field 'layoutCity'", LinearLayout.class);
    layoutCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_district, "field 'layoutDistrict' and method 'onViewClicked'");
    target.layoutDistrict = Utils.castView(view, R.id.layout_district, "field 'layoutDistrict'", LinearLayout.class);
    layoutDistrictView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_branch, "field 'layoutBranch' and method 'onViewClicked'");
    target.layoutBranch = Utils.castView(view, R.id.layout_branch, "field 'layoutBranch'", LinearLayout.class);
    layoutBranchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_swdj, "field 'layoutSwdj' and method 'onViewClicked'");
    target.layoutSwdj = Utils.castView(view, R.id.layout_swdj, "field 'layoutSwdj'", LinearLayout.class);
    layoutSwdjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_djb, "field 'layoutDjb' and method 'onViewClicked'");
    target.layoutDjb = Utils.castView(view, R.id.layout_djb, "field 'layoutDjb'", LinearLayout.class);
    layoutDjbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Display-only views get a field but no listener, so unbind does not track them.
    target.tvBankname = Utils.findRequiredViewAsType(source, R.id.tv_bankname, "field 'tvBankname'", TextView.class);
    target.tvProvincename = Utils.findRequiredViewAsType(source, R.id.tv_provincename, "field 'tvProvincename'", TextView.class);
    target.tvCityname = Utils.findRequiredViewAsType(source, R.id.tv_cityname, "field 'tvCityname'", TextView.class);
    target.tvDistrictname = Utils.findRequiredViewAsType(source, R.id.tv_districtname, "field 'tvDistrictname'", TextView.class);
    target.tvBranchname = Utils.findRequiredViewAsType(source, R.id.tv_branchname, "field 'tvBranchname'", TextView.class);
    target.iv_state_shuiwu = Utils.findRequiredViewAsType(source, R.id.iv_state_shuiwu, "field 'iv_state_shuiwu'", ImageView.class);
    target.iv_state_koushui = Utils.findRequiredViewAsType(source, R.id.iv_state_koushui, "field 'iv_state_koushui'", ImageView.class);
  }

  /**
   * Reads and clears the target reference first, then nulls every view field on the activity so it
   * keeps no view references after teardown.
   */
  @Override
  public void unbind() {
    OpenBankActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icHeadleft = null;
    target.layoutReturn = null;
    target.tvHeadmiddle = null;
    target.textRight = null;
    target.layoutBank = null;
    target.layoutProvince = null;
    target.layoutCity = null;
    target.layoutDistrict = null;
    target.layoutBranch = null;
    target.layoutSwdj = null;
    target.layoutDjb = null;
    target.tvBankname = null;
    target.tvProvincename = null;
    target.tvCityname = null;
    target.tvDistrictname = null;
    target.tvBranchname = null;
    target.iv_state_shuiwu = null;
    target.iv_state_koushui = null;

    // Each listener captures the target activity; removing it breaks the link from the view back
    // to the activity.
    layoutReturnView.setOnClickListener(null);
    layoutReturnView = null;
    textRightView.setOnClickListener(null);
    textRightView = null;
    layoutBankView.setOnClickListener(null);
    layoutBankView = null;
    layoutProvinceView.setOnClickListener(null);
    layoutProvinceView = null;
    layoutCityView.setOnClickListener(null);
    layoutCityView = null;
    layoutDistrictView.setOnClickListener(null);
    layoutDistrictView = null;
    layoutBranchView.setOnClickListener(null);
    layoutBranchView = null;
    layoutSwdjView.setOnClickListener(null);
    layoutSwdjView = null;
    layoutDjbView.setOnClickListener(null);
    layoutDjbView = null;
  }
}
