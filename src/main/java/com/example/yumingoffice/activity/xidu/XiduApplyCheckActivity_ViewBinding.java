/*
 * Butter Knife view binding for XiduApplyCheckActivity. The constructor looks up each annotated
 * view under source and assigns it into the activity. It also routes btn_msg, btn_submit and
 * btn_close clicks to target.onClick through debouncing listeners, keeping those three views so
 * their listeners can be removed later. unbind nulls every bound field, detaches the three
 * listeners and may run only once; a second call throws IllegalStateException.
 */
package com.example.yumingoffice.activity.xidu;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class XiduApplyCheckActivity_ViewBinding implements Unbinder {
  private XiduApplyCheckActivity target;

  /**
   * The three button views are kept only so unbind can clear their listeners; btn_submit and
   * btn_close have no field in the activity.
   */
  private View btnMsgView;

  private View btnSubmitView;

  private View btnCloseView;

  public XiduApplyCheckActivity_ViewBinding(final XiduApplyCheckActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // the layout or has the wrong view type.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_ent = Utils.findRequiredViewAsType(source, R.id.tv_ent, "field 'tv_ent'", AutoCompleteTextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // btn_msg is both a bound field and a click target, so it is found once, cast for the field,
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.btn_msg, "field 'btn_msg' and method 'onClick'");
    target.btn_msg = Utils.castView(view, R.id.btn_msg, "field 'btn_msg'", TextView.class);
    btnMsgView = view;
    // The debouncing wrapper drops rapid repeat taps, so a double tap on "send code" calls onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_timer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tv_timer'", TextView.class);
    target.edit_code = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'edit_code'", EditText.class);
    target.edit_beizhu = Utils.findRequiredViewAsType(source, R.id.edit_beizhu, "field 'edit_beizhu'", EditText.class);
    target.tv_shouquanfang_company = Utils.findRequiredViewAsType(source, R.id.tv_shouquanfang_company, "field 'tv_shouquanfang_company'", TextView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    target.layout_shouquan = Utils.findRequiredViewAsType(source, R.id.layout_shouquan, "field 'layout_shouquan'", LinearLayout.class);
    target.layout_shouquan_ent = Utils.findRequiredViewAsType(source, R.id.layout_shouquan_ent, "field 'layout_shouquan_ent'", LinearLayout.class);
    // Submit and close are found only to attach listeners; the activity tells them apart by view
    // id in onClick.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XiduApplyCheckActivity target = this.target;
    // A null target means unbind has already run, and repeating it is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field nulling covers every view assigned in the constructor, so the activity holds no
    // references to the views after unbind.
    target.tv_name = null;
    target.tv_ent = null;
    target.tv_phone = null;
    target.btn_msg = null;
    target.tv_timer = null;
    target.edit_code = null;
    target.edit_beizhu = null;
    target.tv_shouquanfang_company = null;
    target.tv_value = null;
    target.layout_shouquan = null;
    target.layout_shouquan_ent = null;

    // Each listener is removed before its reference is dropped; once the reference is null, the
    // listener could no longer be reached to detach it.
    btnMsgView.setOnClickListener(null);
    btnMsgView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
