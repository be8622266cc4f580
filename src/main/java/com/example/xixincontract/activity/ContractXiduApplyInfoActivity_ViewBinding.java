/*
 * Connects a ContractXiduApplyInfoActivity to its inflated layout. The constructor looks up each
 * required view by resource id and stores it in the activity's fields. It also gives five views
 * debounced click listeners that all forward to the activity's single onClick. unbind reverses
 * this: it nulls those fields, detaches the listeners and clears the held target, so it works once
 * per binding. The constructor must run before the activity reads any bound field.
 */
package com.example.xixincontract.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class ContractXiduApplyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects that bindings
   * were already cleared.
   */
  private ContractXiduApplyInfoActivity target;

  /**
   * Held only so unbind can detach its click listener; the activity gets no field for this view or
   * the other four click-bound views.
   */
  private View viewImgBack;

  private View viewIvSearch;

  private View viewBtnScan;

  private View viewTvYes;

  private View viewTvDown;

  public ContractXiduApplyInfoActivity_ViewBinding(final ContractXiduApplyInfoActivity target,
      View source) {
    this.target = target;

    // Reused as a scratch reference for each of the five click-bound views in turn.
    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view is not the
    // given class, and the quoted string names the field in that error.
    target.layout_apply_info = Utils.findRequiredViewAsType(source, R.id.layout_apply_info, "field 'layout_apply_info'", LinearLayout.class);
    target.layout_seal_info = Utils.findRequiredViewAsType(source, R.id.layout_seal_info, "field 'layout_seal_info'", LinearLayout.class);
    target.layout_approve_info = Utils.findRequiredViewAsType(source, R.id.layout_approve_info, "field 'layout_approve_info'", LinearLayout.class);
    target.layout_contract_info = Utils.findRequiredViewAsType(source, R.id.layout_contract_info, "field 'layout_contract_info'", LinearLayout.class);
    target.layout_contract_content = Utils.findRequiredViewAsType(source, R.id.layout_contract_content, "field 'layout_contract_content'", LinearLayout.class);
    target.tv_contract_name = Utils.findRequiredViewAsType(source, R.id.tv_contract_name, "field 'tv_contract_name'", TextView.class);
    target.tv_contract_count = Utils.findRequiredViewAsType(source, R.id.tv_contract_count, "field 'tv_contract_count'", TextView.class);
    target.seal_list = Utils.findRequiredViewAsType(source, R.id.seal_list, "field 'seal_list'", RecyclerView.class);
    target.flow_list = Utils.findRequiredViewAsType(source, R.id.flow_list, "field 'flow_list'", RecyclerView.class);
    target.file_list = Utils.findRequiredViewAsType(source, R.id.file_list, "field 'file_list'", RecyclerView.class);
    // The id comes from a different R class than the other lookups, but the same required-view
    // check applies against source.
    target.scrollView = Utils.findRequiredViewAsType(source, cn.sharesdk.R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.layout_refuse_reason = Utils.findRequiredViewAsType(source, R.id.layout_refuse_reason, "field 'layout_refuse_reason'", LinearLayout.class);
    target.layout_down = Utils.findRequiredViewAsType(source, R.id.layout_down, "field 'layout_down'", LinearLayout.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    // Bound as a plain View, so only presence is checked, not type.
    target.view_gray = Utils.findRequiredView(source, R.id.view_gray, "field 'view_gray'");
    target.tv_apply_name = Utils.findRequiredViewAsType(source, R.id.tv_apply_name, "field 'tv_apply_name'", TextView.class);
    target.tv_apply_ent = Utils.findRequiredViewAsType(source, R.id.tv_apply_ent, "field 'tv_apply_ent'", TextView.class);
    target.tv_apply_mobile = Utils.findRequiredViewAsType(source, R.id.tv_apply_mobile, "field 'tv_apply_mobile'", TextView.class);
    target.edit_xidu = Utils.findRequiredViewAsType(source, R.id.edit_xidu, "field 'edit_xidu'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.layout_search = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layout_search'", RelativeLayout.class);
    // The description string names the target method instead of a field, so a missing view reports
    // which click handler could not be wired.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    // The debouncing listener ignores repeat taps that arrive before the previous click has been
    // dispatched, so onClick is not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Uses the final constructor parameter, not this.target, so the callback does not read the
        // field that unbind clears; every click-bound view shares this one handler, which must
        // tell views apart by the clicked argument.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scan, "method 'onClick'");
    viewBtnScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yes, "method 'onClick'");
    viewTvYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down, "method 'onClick'");
    viewTvDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Must be called at most once; a second call throws because target is already null.
   */
  @Override
  public void unbind() {
    // Copies the field to a local before nulling it, so the rest of the method can still clear the
    // activity's fields.
    ContractXiduApplyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_apply_info = null;
    target.layout_seal_info = null;
    target.layout_approve_info = null;
    target.layout_contract_info = null;
    target.layout_contract_content = null;
    target.tv_contract_name = null;
    target.tv_contract_count = null;
    target.seal_list = null;
    target.flow_list = null;
    target.file_list = null;
    target.scrollView = null;
    target.layout_refuse_reason = null;
    target.layout_down = null;
    target.tv_reason = null;
    target.view_gray = null;
    target.tv_apply_name = null;
    target.tv_apply_ent = null;
    target.tv_apply_mobile = null;
    target.edit_xidu = null;
    target.tv_title = null;
    target.layout_search = null;

    // Removing each listener drops the anonymous class's reference to the activity, so these views
    // no longer keep it reachable.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
    viewBtnScan.setOnClickListener(null);
    viewBtnScan = null;
    viewTvYes.setOnClickListener(null);
    viewTvYes = null;
    viewTvDown.setOnClickListener(null);
    viewTvDown = null;
  }
}
