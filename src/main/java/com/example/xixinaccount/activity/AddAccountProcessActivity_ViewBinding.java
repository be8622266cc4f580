/*
 * Binds AddAccountProcessActivity to its layout. The constructor looks up 13 views for the
 * activity's fields and attaches debounced click listeners to seven views. Each listener forwards
 * the tapped view to the activity's onClick. text_right, iv_taskchange and tv_del are both
 * activity fields and listener targets. The other four clickable views exist only in this binding.
 * unbind reverses both steps and may be called once.
 */
package com.example.xixinaccount.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class AddAccountProcessActivity_ViewBinding implements Unbinder {
  private AddAccountProcessActivity target;

  private View textRightView;

  private View ivTaskchangeView;

  private View tvDelView;

  private View layoutReturnView;

  private View layoutProcessTypeView;

  private View tvAddView;

  private View tvSubmitView;

  public AddAccountProcessActivity_ViewBinding(AddAccountProcessActivity target, View source) {
    this.target = target;

    View view;
    // Field names and ids differ in style here, as in icHeadleft from ic_headleft and approverList
    // from approver_list. The third argument names the field and appears in the exception if the
    // lookup or cast fails.
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    // Found as a plain View first so the one object can be cast for the field, saved for unbind
    // and given a listener.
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
    target.edit_process_baoxiao = Utils.findRequiredViewAsType(source, R.id.edit_process_baoxiao, "field 'edit_process_baoxiao'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Both RecyclerViews are only located here; this binding sets no adapter or layout manager on
    // them.
    target.approverList = Utils.findRequiredViewAsType(source, R.id.approver_list, "field 'approverList'", RecyclerView.class);
    target.tv_money_all = Utils.findRequiredViewAsType(source, R.id.tv_money_all, "field 'tv_money_all'", TextView.class);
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
    target.tv_sumMoney = Utils.findRequiredViewAsType(source, R.id.tv_sumMoney, "field 'tv_sumMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tv_del' and method 'onClick'");
    target.tv_del = Utils.castView(view, R.id.tv_del, "field 'tv_del'", TextView.class);
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // layout_return has no activity field, so the description mentions only the method and
    // layoutReturnView is its only reference.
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
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_submit's listener shares the debounce flag with every other debounced listener, so a tap
    // on submit right after another button's tap can be ignored.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Takes the activity from the field and nulls the field, so later calls see the cleared state
    // and throw.
    AddAccountProcessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the activity's 13 view fields are null, and activity code running after
    // unbind must not use them.
    target.icHeadleft = null;
    target.tvHeadmiddle = null;
    target.text_right = null;
    target.tv_process_type = null;
    target.edit_process_baoxiao = null;
    target.recyclerView = null;
    target.approverList = null;
    target.tv_money_all = null;
    target.iv_taskchange = null;
    target.tv_flow_name = null;
    target.ly_progress_head = null;
    target.tv_sumMoney = null;
    target.tv_del = null;

    // Each listener captured the constructor's target, so all seven must be cleared for the views
    // to stop referencing the activity.
    textRightView.setOnClickListener(null);
    textRightView = null;
    ivTaskchangeView.setOnClickListener(null);
    ivTaskchangeView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
    layoutReturnView.setOnClickListener(null);
    layoutReturnView = null;
    layoutProcessTypeView.setOnClickListener(null);
    layoutProcessTypeView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
