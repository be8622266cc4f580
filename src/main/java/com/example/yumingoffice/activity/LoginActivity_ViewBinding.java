/*
 * Connects a LoginActivity to its inflated layout. The constructor looks up each view by id inside
 * source and stores it in the activity's fields. It also attaches a click listener to six views,
 * and each listener passes the click to the activity's single onclick method. The clickable views
 * are also kept here so that unbind can later detach their listeners; unbind then clears the
 * activity's fields and may be called only once.
 */
package com.example.yumingoffice.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;
import com.example.yumingoffice.view.EditTextWithDelete;

import de.hdodenhof.circleimageview.CircleImageView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads a null here as a sign that it has
   * already run.
   */
  private LoginActivity target;

  /**
   * Each of these holds a view that got a listener, so unbind can reach it later; layoutRegView
   * and loginFaceView have no matching field in the activity, so this is the only reference kept
   * to them.
   */
  private View ivShowPwdView;
  private View ivHidePwdView;
  private View forgetPwdView;
  private View tvLoginView;
  private View layoutRegView;
  private View loginFaceView;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing from source, so a layout without one of these
    // ids fails at binding time rather than leaving a null field in the activity.
    target.etUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'etUser'", AutoCompleteTextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditTextWithDelete.class);
    // The view is fetched once and then used both for the typed field, where castView checks that
    // it is an ImageView, and for the click listener.
    view = Utils.findRequiredView(source, R.id.ic_showpwd, "field 'icShowPwd' and method 'onclick'");
    target.icShowPwd = Utils.castView(view, R.id.ic_showpwd, "field 'icShowPwd'", ImageView.class);
    ivShowPwdView = view;
    // The listener hands over the clicked view itself, so onclick has to tell the six clickable
    // views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_hidepwd, "field 'icHidePwd' and method 'onclick'");
    target.icHidePwd = Utils.castView(view, R.id.ic_hidepwd, "field 'icHidePwd'", ImageView.class);
    ivHidePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_pwd, "field 'forgetPwd' and method 'onclick'");
    target.forgetPwd = Utils.castView(view, R.id.forget_pwd, "field 'forgetPwd'", TextView.class);
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onclick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // These hint texts, the input layout, the arrow and the head image are bound as fields only
    // and get no click handling.
    target.tv_tishi_phone = Utils.findRequiredViewAsType(source, R.id.tv_tishi_phone, "field 'tv_tishi_phone'", TextView.class);
    target.tv_tishi_pwd = Utils.findRequiredViewAsType(source, R.id.tv_tishi_pwd, "field 'tv_tishi_pwd'", TextView.class);
    target.mInputLayout = Utils.findRequiredViewAsType(source, R.id.layout_login, "field 'mInputLayout'", LinearLayout.class);
    target.mArrow = Utils.findRequiredViewAsType(source, R.id.input_arrow, "field 'mArrow'", ImageButton.class);
    target.icHead = Utils.findRequiredViewAsType(source, R.id.ic_head, "field 'icHead'", CircleImageView.class);
    // Only a listener is attached here; the activity has no field for this view, so the lookup is
    // not cast to any type.
    view = Utils.findRequiredView(source, R.id.layout_reg, "method 'onclick'");
    layoutRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_face, "method 'onclick'");
    loginFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call finds target already null and throws, instead of touching fields and views
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUser = null;
    target.etPwd = null;
    target.icShowPwd = null;
    target.icHidePwd = null;
    target.forgetPwd = null;
    target.tvLogin = null;
    target.tv_tishi_phone = null;
    target.tv_tishi_pwd = null;
    target.mInputLayout = null;
    target.mArrow = null;
    target.icHead = null;

    // Removing each listener drops the anonymous listener, which references the activity, from a
    // view that may outlive this binding; each view field is then set to null.
    ivShowPwdView.setOnClickListener(null);
    ivShowPwdView = null;
    ivHidePwdView.setOnClickListener(null);
    ivHidePwdView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    layoutRegView.setOnClickListener(null);
    layoutRegView = null;
    loginFaceView.setOnClickListener(null);
    loginFaceView = null;
  }
}
