/*
 * Connects ChangePhone1's layout to its eight view fields. layout_return, ic_showpwd, tv_login and
 * ic_hidepwd each get a listener that forwards to target.onClick, which switches on the view id.
 * unbind nulls every field and detaches the four listeners, and can run only once per binding.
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

public class ChangePhone1_ViewBinding implements Unbinder {
  private ChangePhone1 target;

  /**
   * Each clickable view is kept so unbind can remove its listener.
   */
  private View layoutReturnView;

  private View icShowpwdView;

  private View tvLoginView;

  private View icHidepwdView;

  public ChangePhone1_ViewBinding(final ChangePhone1 target, View source) {
    this.target = target;

    View view;
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    // Required lookups throw if the id is missing from activity_change; the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'onClick'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    layoutReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    // et_pwd is cast to EditTextWithDelete, so the layout must use that view class for this id.
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditTextWithDelete.class);
    view = Utils.findRequiredView(source, R.id.ic_showpwd, "field 'icShowpwd' and method 'onClick'");
    target.icShowpwd = Utils.castView(view, R.id.ic_showpwd, "field 'icShowpwd'", ImageView.class);
    icShowpwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_phone_msg only receives a field, with no listener, because it only displays validation
    // messages.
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
    view = Utils.findRequiredView(source, R.id.ic_hidepwd, "field 'icHidepwd' and method 'onClick'");
    target.icHidepwd = Utils.castView(view, R.id.ic_hidepwd, "field 'icHidepwd'", ImageView.class);
    icHidepwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhone1 target = this.target;
    // target is cleared on the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icHeadleft = null;
    target.layoutReturn = null;
    target.tvHeadmiddle = null;
    target.etPwd = null;
    target.icShowpwd = null;
    target.tvPhoneMsg = null;
    target.tvLogin = null;
    target.icHidepwd = null;

    // Listeners are removed so the views no longer reach the activity through target.
    layoutReturnView.setOnClickListener(null);
    layoutReturnView = null;
    icShowpwdView.setOnClickListener(null);
    icShowpwdView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    icHidepwdView.setOnClickListener(null);
    icHidepwdView = null;
  }
}
