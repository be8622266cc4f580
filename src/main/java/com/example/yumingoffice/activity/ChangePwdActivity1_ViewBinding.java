/*
 * Connects the views of the password-change layout to the fields of a ChangePwdActivity1 and
 * routes clicks on seven of them to its onclick method. The constructor looks up each view by
 * resource id under the given root, casts it to the field's type and assigns it, and also keeps
 * the clickable ones in private fields. unbind must be called once afterwards to null every target
 * field and detach the click listeners; a second call throws.
 */
package com.example.yumingoffice.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;
import com.example.yumingoffice.view.EditTextWithDelete;

public class ChangePwdActivity1_ViewBinding implements Unbinder {
  /**
   * Activity being filled in. unbind sets it to null, and that null also marks the bindings as
   * cleared.
   */
  private ChangePwdActivity1 target;

  /**
   * Holds the back button so unbind can still remove its listener after the target's field has
   * been nulled; the six fields below do the same for the other clickable views.
   */
  private View viewChangepwd1Back;

  private View viewTvCommit;

  private View viewTvCode;

  private View viewIcShowpwd;

  private View viewIcHidepwd;

  private View viewIcShowpwdAgain;

  private View viewIcHidepwdAgain;

  public ChangePwdActivity1_ViewBinding(final ChangePwdActivity1 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception that includes the description string if the layout has
    // no view with this id, so a missing id fails at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.changepwd1_back, "field 'changepwd1Back' and method 'onclick'");
    target.changepwd1Back = Utils.castView(view, R.id.changepwd1_back, "", ImageView.class);
    viewChangepwd1Back = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // dispatched, so a fast double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven clickable views call the same onclick, so that method must tell them apart by
        // the view's id.
        target.onclick(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step; a view of the wrong type
    // raises an exception instead of being assigned.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditTextWithDelete.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onclick'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'onclick'");
    target.tv_code = Utils.castView(view, R.id.tv_code, "field 'tv_code'", TextView.class);
    viewTvCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // Views that take no clicks are bound with a single lookup and are kept only on the target,
    // not in this class.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditTextWithDelete.class);
    target.et_newpwd1 = Utils.findRequiredViewAsType(source, R.id.et_newpwd1, "", EditTextWithDelete.class);
    target.et_newpwd2 = Utils.findRequiredViewAsType(source, R.id.et_newpwd2, "", EditTextWithDelete.class);
    view = Utils.findRequiredView(source, R.id.ic_showpwd, "field 'ic_showpwd' and method 'onclick'");
    target.ic_showpwd = Utils.castView(view, R.id.ic_showpwd, "field 'ic_showpwd'", ImageView.class);
    viewIcShowpwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_hidepwd, "field 'ic_hidepwd' and method 'onclick'");
    target.ic_hidepwd = Utils.castView(view, R.id.ic_hidepwd, "field 'ic_hidepwd'", ImageView.class);
    viewIcHidepwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_showpwd_again, "field 'ic_showpwd_again' and method 'onclick'");
    target.ic_showpwd_again = Utils.castView(view, R.id.ic_showpwd_again, "field 'ic_showpwd_again'", ImageView.class);
    viewIcShowpwdAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_hidepwd_again, "field 'ic_hidepwd_again' and method 'onclick'");
    target.ic_hidepwd_again = Utils.castView(view, R.id.ic_hidepwd_again, "field 'ic_hidepwd_again'", ImageView.class);
    viewIcHidepwdAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.tv_tishi_phone = Utils.findRequiredViewAsType(source, R.id.tv_tishi_phone, "field 'tv_tishi_phone'", TextView.class);
    target.tv_tishi_capcha = Utils.findRequiredViewAsType(source, R.id.tv_tishi_capcha, "field 'tv_tishi_capcha'", TextView.class);
    target.tv_tishi_pwd = Utils.findRequiredViewAsType(source, R.id.tv_tishi_pwd, "field 'tv_tishi_pwd'", TextView.class);
    target.tv_tishi_pwdagain = Utils.findRequiredViewAsType(source, R.id.tv_tishi_pwdagain, "field 'tv_tishi_pwdagain'", TextView.class);
    target.titleChangePwd = Utils.findRequiredViewAsType(source, R.id.title_changpwd, "field 'titleChangePwd'", TextView.class);
    target.mInputLayout = Utils.findRequiredViewAsType(source, R.id.layout_changepwd, "field 'mInputLayout'", LinearLayout.class);
    target.mArrow = Utils.findRequiredViewAsType(source, R.id.input_arrow, "field 'mArrow'", ImageButton.class);
  }

  @Override
  public void unbind() {
    ChangePwdActivity1 target = this.target;
    // Guards against a repeat call: target is cleared on the next line, so a second unbind finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields lets the activity drop its view references when it is torn down.
    target.changepwd1Back = null;
    target.etCode = null;
    target.tv_commit = null;
    target.tv_code = null;
    target.et_phone = null;
    target.et_newpwd1 = null;
    target.et_newpwd2 = null;
    target.ic_showpwd = null;
    target.ic_hidepwd = null;
    target.ic_showpwd_again = null;
    target.ic_hidepwd_again = null;
    target.tv_tishi_phone = null;
    target.tv_tishi_capcha = null;
    target.tv_tishi_pwd = null;
    target.tv_tishi_pwdagain = null;
    target.titleChangePwd = null;
    target.mInputLayout = null;
    target.mArrow = null;

    // Removing each listener cuts the path from the view back to the activity through the
    // anonymous listener, which captured target.
    viewChangepwd1Back.setOnClickListener(null);
    viewChangepwd1Back = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewTvCode.setOnClickListener(null);
    viewTvCode = null;
    viewIcShowpwd.setOnClickListener(null);
    viewIcShowpwd = null;
    viewIcHidepwd.setOnClickListener(null);
    viewIcHidepwd = null;
    viewIcShowpwdAgain.setOnClickListener(null);
    viewIcShowpwdAgain = null;
    viewIcHidepwdAgain.setOnClickListener(null);
    viewIcHidepwdAgain = null;
  }
}
