/*
 * Looks up the contract task screen's views in a source view, stores them in the activity's fields
 * and routes clicks from six of them to the activity's single onClick. The six clickable views are
 * also kept in this object's fields so that unbind can detach their listeners. unbind may run only
 * once; afterwards both the activity's view fields and these references are null.
 */
package com.example.xixincontract.activity;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class ContractXiduTaskActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which also marks this binding as cleared.
   */
  private ContractXiduTaskActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same holds for the other View fields
   * below.
   */
  private View phoneView;

  private View checkAllView;

  private View backView;

  private View yesView;

  private View refuseView;

  private View phoneButtonView;

  public ContractXiduTaskActivity_ViewBinding(final ContractXiduTaskActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the layout has no view with
    // that id, so a layout missing any of these ids stops binding here instead of leaving a null
    // field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, cn.sharesdk.R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tv_contract_name = Utils.findRequiredViewAsType(source, R.id.tv_contract_name, "field 'tv_contract_name'", TextView.class);
    target.tv_apply_name = Utils.findRequiredViewAsType(source, R.id.tv_apply_name, "field 'tv_apply_name'", TextView.class);
    // tv_phone is both a field and a click source, so it is found once as a plain View, cast into
    // the field and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'onClick'");
    target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    phoneView = view;
    // Every listener forwards to the same target.onClick, which has to tell the views apart by id;
    // the base class debounces repeated taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_beizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tv_beizhu'", TextView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.cb_contract_info = Utils.findRequiredViewAsType(source, R.id.cb_contract_info, "field 'cb_contract_info'", CheckBox.class);
    target.cb_seal_info = Utils.findRequiredViewAsType(source, R.id.cb_seal_info, "field 'cb_seal_info'", CheckBox.class);
    target.cb_approve_info = Utils.findRequiredViewAsType(source, R.id.cb_approve_info, "field 'cb_approve_info'", CheckBox.class);
    target.cb_apply_info = Utils.findRequiredViewAsType(source, R.id.cb_apply_info, "field 'cb_apply_info'", CheckBox.class);
    target.cb_look_contract = Utils.findRequiredViewAsType(source, R.id.cb_look_contract, "field 'cb_look_contract'", CheckBox.class);
    target.cb_down_contract = Utils.findRequiredViewAsType(source, R.id.cb_down_contract, "field 'cb_down_contract'", CheckBox.class);
    // Same pattern as tv_phone: ic_all needs both a field and a listener.
    view = Utils.findRequiredView(source, R.id.ic_all, "field 'ic_all' and method 'onClick'");
    target.ic_all = Utils.castView(view, R.id.ic_all, "field 'ic_all'", ImageView.class);
    checkAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The next four ids only have listeners, so no activity field is set and the View is kept only
    // in this binding.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yes, "method 'onClick'");
    yesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refuse, "method 'onClick'");
    refuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_phone, "method 'onClick'");
    phoneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContractXiduTaskActivity target = this.target;
    // A second unbind call finds target already null and throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the guard above treats the binding as released.
    this.target = null;

    target.tv_title = null;
    target.scrollView = null;
    target.tv_contract_name = null;
    target.tv_apply_name = null;
    target.tv_phone = null;
    target.tv_time = null;
    target.tv_beizhu = null;
    target.tv_company = null;
    target.cb_contract_info = null;
    target.cb_seal_info = null;
    target.cb_approve_info = null;
    target.cb_apply_info = null;
    target.cb_look_contract = null;
    target.cb_down_contract = null;
    target.ic_all = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    phoneView.setOnClickListener(null);
    phoneView = null;
    checkAllView.setOnClickListener(null);
    checkAllView = null;
    backView.setOnClickListener(null);
    backView = null;
    yesView.setOnClickListener(null);
    yesView = null;
    refuseView.setOnClickListener(null);
    refuseView = null;
    phoneButtonView.setOnClickListener(null);
    phoneButtonView = null;
  }
}
