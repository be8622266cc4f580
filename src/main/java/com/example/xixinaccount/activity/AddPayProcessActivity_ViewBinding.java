/*
 * Binds the payment-request form: it looks up the header, input fields, approver list and
 * attachment views in the source hierarchy and assigns them to the activity's fields. Ten views
 * get debounced click listeners that all call the activity's onClick. Six of those ten are bound
 * only for clicks and get no activity field, so the private View fields here are the only handle
 * on them. unbind clears every assigned field and then detaches all ten listeners.
 */
package com.example.xixinaccount.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class AddPayProcessActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; null afterwards marks the binding as spent.
   */
  private AddPayProcessActivity target;

  /**
   * One private field per clickable view, kept so unbind can remove its listener.
   */
  private View textRightView;

  private View ivPayPicView;

  private View ivTaskchangeView;

  private View layoutReturnView;

  private View layoutProcessTypeView;

  private View tvSubmitView;

  private View addPicPayView;

  private View ivCloseView;

  private View layoutPayMoneyTypeView;

  private View layoutDepartmentTypeView;

  public AddPayProcessActivity_ViewBinding(AddPayProcessActivity target, View source) {
    this.target = target;

    View view;
    // Views bound without clicks go through findRequiredViewAsType, which finds and casts in one
    // step and throws if the id is missing or the widget type does not match.
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    // Clickable views that are also fields are found first and then cast, so the uncast View can
    // be both stored privately and given a listener.
    view = Utils.findRequiredView(source, R.id.text_right, "field 'text_right' and method 'onClick'");
    target.text_right = Utils.castView(view, R.id.text_right, "field 'text_right'", TextView.class);
    textRightView = view;
    // Every listener here calls the same target.onClick, so that method must branch on the clicked
    // view. The debouncing base class ignores a click that lands before its posted re-enable has
    // run, which guards against double submission from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_process_type = Utils.findRequiredViewAsType(source, R.id.tv_process_type, "field 'tv_process_type'", TextView.class);
    target.edit_pay_money = Utils.findRequiredViewAsType(source, R.id.edit_pay_money, "field 'edit_pay_money'", EditText.class);
    target.edit_process_pay = Utils.findRequiredViewAsType(source, R.id.edit_process_pay, "field 'edit_process_pay'", EditText.class);
    target.edit_pay_reason = Utils.findRequiredViewAsType(source, R.id.edit_pay_reason, "field 'edit_pay_reason'", EditText.class);
    target.edit_pay_shoukuanfang = Utils.findRequiredViewAsType(source, R.id.edit_pay_shoukuanfang, "field 'edit_pay_shoukuanfang'", EditText.class);
    target.edit_pay_shoukuanfang_bank = Utils.findRequiredViewAsType(source, R.id.edit_pay_shoukuanfang_bank, "field 'edit_pay_shoukuanfang_bank'", EditText.class);
    target.edit_pay_shoukuanfang_card = Utils.findRequiredViewAsType(source, R.id.edit_pay_shoukuanfang_card, "field 'edit_pay_shoukuanfang_card'", EditText.class);
    // approverList is a support-library RecyclerView; the layout must use that same class, or
    // castView inside this call throws.
    target.approverList = Utils.findRequiredViewAsType(source, R.id.approver_list, "field 'approverList'", RecyclerView.class);
    target.tv_money_all = Utils.findRequiredViewAsType(source, R.id.tv_money_all, "field 'tv_money_all'", TextView.class);
    target.tv_money_type_pay = Utils.findRequiredViewAsType(source, R.id.tv_money_type_pay, "field 'tv_money_type_pay'", TextView.class);
    target.tv_department_type_pay = Utils.findRequiredViewAsType(source, R.id.tv_department_type_pay, "field 'tv_department_type_pay'", TextView.class);
    target.layout_pay_pic = Utils.findRequiredViewAsType(source, R.id.layout_pay_pic, "field 'layout_pay_pic'", RelativeLayout.class);
    // iv_pay_pic is both a field and a click target, while layout_pay_pic above is only a field.
    view = Utils.findRequiredView(source, R.id.iv_pay_pic, "field 'iv_pay_pic' and method 'onClick'");
    target.iv_pay_pic = Utils.castView(view, R.id.iv_pay_pic, "field 'iv_pay_pic'", ImageView.class);
    ivPayPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_taskchange, "field 'iv_taskchange' and method 'onClick'");
    target.iv_taskchange = Utils.castView(view, R.id.iv_taskchange, "field 'iv_taskchange'", ImageView.class);
    ivTaskchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_flow_name = Utils.findRequiredViewAsType(source, R.id.tv_flow_name, "field 'tv_flow_name'", TextView.class);
    target.ly_progress_head = Utils.findRequiredViewAsType(source, R.id.ly_progress_head, "field 'ly_progress_head'", LinearLayout.class);
    // A description of only "method 'onClick'" means this view is bound for clicks alone and the
    // activity gets no field for it. An absent id still throws here.
    view = Utils.findRequiredView(source, R.id.layout_return, "method 'onClick'");
    layoutReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_process_type, "method 'onClick'");
    layoutProcessTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The submit view goes through the same debounced onClick as the rest; there is no separate
    // submit callback.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_pic_pay, "method 'onClick'");
    addPicPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_close is listened to but not stored on the activity, so the activity sees it only as the
    // View argument of onClick.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_pay_money_type, "method 'onClick'");
    layoutPayMoneyTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_department_type, "method 'onClick'");
    layoutDepartmentTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy allows this.target to be nulled before any other work, so a second call
    // throws at the check instead of clearing fields again.
    AddPayProcessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the nineteen views assigned to activity fields are cleared here; the click-only views
    // were never stored on the activity.
    target.icHeadleft = null;
    target.tvHeadmiddle = null;
    target.text_right = null;
    target.tv_process_type = null;
    target.edit_pay_money = null;
    target.edit_process_pay = null;
    target.edit_pay_reason = null;
    target.edit_pay_shoukuanfang = null;
    target.edit_pay_shoukuanfang_bank = null;
    target.edit_pay_shoukuanfang_card = null;
    target.approverList = null;
    target.tv_money_all = null;
    target.tv_money_type_pay = null;
    target.tv_department_type_pay = null;
    target.layout_pay_pic = null;
    target.iv_pay_pic = null;
    target.iv_taskchange = null;
    target.tv_flow_name = null;
    target.ly_progress_head = null;

    // Each listener's anonymous class captured the activity, so clearing the listener breaks that
    // reference. The private field is then nulled so this binding object holds no views either.
    textRightView.setOnClickListener(null);
    textRightView = null;
    ivPayPicView.setOnClickListener(null);
    ivPayPicView = null;
    ivTaskchangeView.setOnClickListener(null);
    ivTaskchangeView = null;
    layoutReturnView.setOnClickListener(null);
    layoutReturnView = null;
    layoutProcessTypeView.setOnClickListener(null);
    layoutProcessTypeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    addPicPayView.setOnClickListener(null);
    addPicPayView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    layoutPayMoneyTypeView.setOnClickListener(null);
    layoutPayMoneyTypeView = null;
    layoutDepartmentTypeView.setOnClickListener(null);
    layoutDepartmentTypeView = null;
  }
}
