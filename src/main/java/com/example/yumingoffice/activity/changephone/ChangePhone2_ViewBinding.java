/*
 * Binds ChangePhone2's header, phone input and message views to its fields, and routes clicks on
 * the return row and the tv_login button to its onClick. unbind clears all of this and may run
 * only once. Every lookup is required and typed, so a missing id or a view of the wrong class
 * throws in the constructor.
 */
package com.example.yumingoffice.activity.changephone;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;
import com.example.yumingoffice.view.EditTextWithDelete;

public class ChangePhone2_ViewBinding implements Unbinder {
  private ChangePhone2 target;

  /**
   * Kept so unbind can detach the listener, which holds a reference to the target.
   */
  private View layoutReturnView;

  private View tvLoginView;

  public ChangePhone2_ViewBinding(final ChangePhone2 target, View source) {
    this.target = target;

    View view;
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'onClick'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    layoutReturnView = view;
    // Debounced, so a quick double tap on return or on the submit button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    // The layout must hold an EditTextWithDelete under et_phone, or castView throws.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditTextWithDelete.class);
    target.tvPhoneMsg = Utils.findRequiredViewAsType(source, R.id.tv_phone_msg, "field 'tvPhoneMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhone2 target = this.target;
    // A second unbind throws rather than dereferencing the listener views it already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icHeadleft = null;
    target.layoutReturn = null;
    target.tvHeadmiddle = null;
    target.etPhone = null;
    target.tvPhoneMsg = null;
    target.tvLogin = null;

    // Detaching the listeners drops their hold on the target.
    layoutReturnView.setOnClickListener(null);
    layoutReturnView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
