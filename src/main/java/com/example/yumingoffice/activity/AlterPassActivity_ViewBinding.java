/*
 * Wires AlterPassActivity to its layout. The constructor looks up each required view in the source
 * hierarchy and stores it on the activity's fields. For the six clickable views it also installs a
 * debouncing listener that forwards to onclick, and it keeps its own references to those views so
 * unbind can detach the listeners later. unbind may run once: it clears the activity's fields and
 * listeners so the views no longer point back to the activity.
 */
package com.example.yumingoffice.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class AlterPassActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and used as the already-cleared flag.
   */
  private AlterPassActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity field holding the same view is
   * nulled separately.
   */
  private View imgBackView;

  private View beSureView;

  private View showPwdView;

  private View hidePwdView;

  private View showPwdAgainView;

  private View hidePwdAgainView;

  public AlterPassActivity_ViewBinding(final AlterPassActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent from the layout, so
    // a missing view surfaces at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onclick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    // ButterKnife's debouncing listener drops a click that arrives before clicks are re-enabled on
    // the next main-thread pass, which keeps a quick double tap from calling onclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // The two password fields are bound without listeners, so no view references are stored for
    // them.
    target.et_oldPass = Utils.findRequiredViewAsType(source, R.id.et_oldPass, "field 'et_oldPass'", EditText.class);
    target.et_newPass = Utils.findRequiredViewAsType(source, R.id.et_newPass, "field 'et_newPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_beSure, "field 'tv_beSure' and method 'onclick'");
    target.tv_beSure = Utils.castView(view, R.id.tv_beSure, "field 'tv_beSure'", TextView.class);
    beSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_showpwd, "field 'ic_showpwd' and method 'onclick'");
    target.ic_showpwd = Utils.castView(view, R.id.ic_showpwd, "field 'ic_showpwd'", ImageView.class);
    showPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_hidepwd, "field 'ic_hidepwd' and method 'onclick'");
    target.ic_hidepwd = Utils.castView(view, R.id.ic_hidepwd, "field 'ic_hidepwd'", ImageView.class);
    hidePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_showpwd_again, "field 'ic_showpwd_again' and method 'onclick'");
    target.ic_showpwd_again = Utils.castView(view, R.id.ic_showpwd_again, "field 'ic_showpwd_again'", ImageView.class);
    showPwdAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_hidepwd_again, "field 'ic_hidepwd_again' and method 'onclick'");
    target.ic_hidepwd_again = Utils.castView(view, R.id.ic_hidepwd_again, "field 'ic_hidepwd_again'", ImageView.class);
    hidePwdAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AlterPassActivity target = this.target;
    // A second unbind throws instead of silently succeeding, since target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.et_oldPass = null;
    target.et_newPass = null;
    target.tv_beSure = null;
    target.ic_showpwd = null;
    target.ic_hidepwd = null;
    target.ic_showpwd_again = null;
    target.ic_hidepwd_again = null;

    // Listeners are removed from the stored views because each anonymous listener holds the
    // activity as target.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    beSureView.setOnClickListener(null);
    beSureView = null;
    showPwdView.setOnClickListener(null);
    showPwdView = null;
    hidePwdView.setOnClickListener(null);
    hidePwdView = null;
    showPwdAgainView.setOnClickListener(null);
    showPwdAgainView = null;
    hidePwdAgainView.setOnClickListener(null);
    hidePwdAgainView = null;
  }
}
