/*
 * Binds the process-creation form, which holds separate input groups for reimbursement, payment
 * and cash advance, plus two RecyclerViews. The constructor finds each id in the source, casts it
 * and assigns it to the activity field, throwing on the first missing or mistyped view. It then
 * attaches debounced listeners to thirteen views, all routed to one activity onClick. The private
 * View fields keep those thirteen views so unbind can detach their listeners after clearing the
 * activity's fields. Every id in every group is required, regardless of which group the screen
 * shows.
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

public class AddProcessActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bound views; null after unbind, which makes a second unbind fail fast.
   */
  private AddProcessActivity target;

  /**
   * Each private View field backs one listener registration and exists only for unbind's cleanup.
   */
  private View textRightView;

  private View ivTaskchangeView;

  private View layoutReturnView;

  private View layoutProcessTypeView;

  private View tvAddView;

  private View tvDelView;

  private View tvSubmitView;

  private View addPicPayView;

  private View ivCloseView;

  private View layoutLingkuanFeiyongView;

  private View layoutSelectDeptView;

  private View layoutPayMoneyTypeView;

  private View layoutDepartmentTypeView;

  public AddProcessActivity_ViewBinding(AddProcessActivity target, View source) {
    this.target = target;

    // Holder for clickable views between lookup, optional cast and listener setup.
    View view;
    // findRequiredViewAsType combines lookup and cast; on a missing id or wrong widget type it
    // throws, naming the field from the description string.
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_right, "field 'text_right' and method 'onClick'");
    target.text_right = Utils.castView(view, R.id.text_right, "field 'text_right'", TextView.class);
    textRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_process_type = Utils.findRequiredViewAsType(source, R.id.tv_process_type, "field 'tv_process_type'", TextView.class);
    // The reimbursement, advance and payment inputs are all looked up together, so the layout must
    // contain every one of them even if only one group is visible at a time.
    target.edit_process_baoxiao = Utils.findRequiredViewAsType(source, R.id.edit_process_baoxiao, "field 'edit_process_baoxiao'", EditText.class);
    target.edit_process_getmoney = Utils.findRequiredViewAsType(source, R.id.edit_process_getmoney, "field 'edit_process_getmoney'", EditText.class);
    target.edit_lingkuan_money = Utils.findRequiredViewAsType(source, R.id.edit_lingkuan_money, "field 'edit_lingkuan_money'", EditText.class);
    target.edit_pay_money = Utils.findRequiredViewAsType(source, R.id.edit_pay_money, "field 'edit_pay_money'", EditText.class);
    target.edit_lingkuan_reason = Utils.findRequiredViewAsType(source, R.id.edit_lingkuan_reason, "field 'edit_lingkuan_reason'", EditText.class);
    target.edit_process_pay = Utils.findRequiredViewAsType(source, R.id.edit_process_pay, "field 'edit_process_pay'", EditText.class);
    target.edit_pay_reason = Utils.findRequiredViewAsType(source, R.id.edit_pay_reason, "field 'edit_pay_reason'", EditText.class);
    target.edit_pay_shoukuanfang = Utils.findRequiredViewAsType(source, R.id.edit_pay_shoukuanfang, "field 'edit_pay_shoukuanfang'", EditText.class);
    target.edit_pay_shoukuanfang_bank = Utils.findRequiredViewAsType(source, R.id.edit_pay_shoukuanfang_bank, "field 'edit_pay_shoukuanfang_bank'", EditText.class);
    target.edit_pay_shoukuanfang_card = Utils.findRequiredViewAsType(source, R.id.edit_pay_shoukuanfang_card, "field 'edit_pay_shoukuanfang_card'", EditText.class);
    // The three group containers are bound as LinearLayouts; a layout that used a different
    // container type would fail the cast at bind time.
    target.layout_baoxiao = Utils.findRequiredViewAsType(source, R.id.layout_baoxiao, "field 'layout_baoxiao'", LinearLayout.class);
    target.layout_pay = Utils.findRequiredViewAsType(source, R.id.layout_pay, "field 'layout_pay'", LinearLayout.class);
    target.layout_lingkuan = Utils.findRequiredViewAsType(source, R.id.layout_lingkuan, "field 'layout_lingkuan'", LinearLayout.class);
    // Two separate support RecyclerViews are bound, one by the id recyclerView and one by
    // approver_list.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.approverList = Utils.findRequiredViewAsType(source, R.id.approver_list, "field 'approverList'", RecyclerView.class);
    target.tv_money_all = Utils.findRequiredViewAsType(source, R.id.tv_money_all, "field 'tv_money_all'", TextView.class);
    target.tv_money_type = Utils.findRequiredViewAsType(source, R.id.tv_money_type, "field 'tv_money_type'", TextView.class);
    target.tv_department_type = Utils.findRequiredViewAsType(source, R.id.tv_department_type, "field 'tv_department_type'", TextView.class);
    target.tv_money_type_pay = Utils.findRequiredViewAsType(source, R.id.tv_money_type_pay, "field 'tv_money_type_pay'", TextView.class);
    target.tv_department_type_pay = Utils.findRequiredViewAsType(source, R.id.tv_department_type_pay, "field 'tv_department_type_pay'", TextView.class);
    target.layout_pay_pic = Utils.findRequiredViewAsType(source, R.id.layout_pay_pic, "field 'layout_pay_pic'", RelativeLayout.class);
    // In this form iv_pay_pic is bound as a field with no listener, so taps on it do not reach
    // onClick.
    target.iv_pay_pic = Utils.findRequiredViewAsType(source, R.id.iv_pay_pic, "field 'iv_pay_pic'", ImageView.class);
    // The view is found without a cast first, so the same instance can be cast for the field, kept
    // privately and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_taskchange, "field 'iv_taskchange' and method 'onClick'");
    target.iv_taskchange = Utils.castView(view, R.id.iv_taskchange, "field 'iv_taskchange'", ImageView.class);
    ivTaskchangeView = view;
    // This listener, like every one in the constructor, forwards to the single target.onClick, so
    // the handler must identify the source by the View passed. The debouncing base class
    // suppresses a click arriving before its posted re-enable, so rapid taps trigger once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_flow_name = Utils.findRequiredViewAsType(source, R.id.tv_flow_name, "field 'tv_flow_name'", TextView.class);
    // Click-only binding: the description omits a field, the activity receives no reference, and
    // the private field is the sole holder of this view.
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
    // tv_add and tv_del are separate click targets that share the same onClick entry point.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "method 'onClick'");
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Submit is debounced like the others, so a second tap in quick succession is dropped rather
    // than sending the form twice.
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
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last four click targets have no activity fields; the activity learns of them only
    // through onClick's argument.
    view = Utils.findRequiredView(source, R.id.layout_lingkuan_feiyong, "method 'onClick'");
    layoutLingkuanFeiyongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_select_dept, "method 'onClick'");
    layoutSelectDeptView = view;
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
    // Copying to a local and nulling the field before anything else means any later call hits the
    // null check and throws IllegalStateException.
    AddProcessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the twenty-eight activity fields set in the constructor, using the local copy since
    // the field is already null.
    target.icHeadleft = null;
    target.tvHeadmiddle = null;
    target.text_right = null;
    target.tv_process_type = null;
    target.edit_process_baoxiao = null;
    target.edit_process_getmoney = null;
    target.edit_lingkuan_money = null;
    target.edit_pay_money = null;
    target.edit_lingkuan_reason = null;
    target.edit_process_pay = null;
    target.edit_pay_reason = null;
    target.edit_pay_shoukuanfang = null;
    target.edit_pay_shoukuanfang_bank = null;
    target.edit_pay_shoukuanfang_card = null;
    target.layout_baoxiao = null;
    target.layout_pay = null;
    target.layout_lingkuan = null;
    target.recyclerView = null;
    target.approverList = null;
    target.tv_money_all = null;
    target.tv_money_type = null;
    target.tv_department_type = null;
    target.tv_money_type_pay = null;
    target.tv_department_type_pay = null;
    target.layout_pay_pic = null;
    target.iv_pay_pic = null;
    target.iv_taskchange = null;
    target.tv_flow_name = null;

    // Detaches all thirteen listeners in constructor order. Each anonymous listener captured the
    // activity, so leaving any attached would keep the activity reachable from that view.
    textRightView.setOnClickListener(null);
    textRightView = null;
    ivTaskchangeView.setOnClickListener(null);
    ivTaskchangeView = null;
    layoutReturnView.setOnClickListener(null);
    layoutReturnView = null;
    layoutProcessTypeView.setOnClickListener(null);
    layoutProcessTypeView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    addPicPayView.setOnClickListener(null);
    addPicPayView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    layoutLingkuanFeiyongView.setOnClickListener(null);
    layoutLingkuanFeiyongView = null;
    layoutSelectDeptView.setOnClickListener(null);
    layoutSelectDeptView = null;
    layoutPayMoneyTypeView.setOnClickListener(null);
    layoutPayMoneyTypeView = null;
    layoutDepartmentTypeView.setOnClickListener(null);
    layoutDepartmentTypeView = null;
  }
}
