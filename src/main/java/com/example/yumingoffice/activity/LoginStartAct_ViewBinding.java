/*
 * Wires a LoginStartAct to its layout. The image and the two text views are looked up by id in
 * source and stored in the activity's fields. The two text views also get click listeners that
 * pass the clicked view to the activity's onclick. unbind may run only once; it clears the fields
 * and detaches those listeners.
 */
package com.example.yumingoffice.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class LoginStartAct_ViewBinding implements Unbinder {
  private LoginStartAct target;

  /**
   * Kept so that unbind removes the listeners from exactly the views they were attached to.
   */
  private View tvLoginView;
  private View tvRigistView;

  public LoginStartAct_ViewBinding(final LoginStartAct target, View source) {
    this.target = target;

    View view;
    target.vImg = Utils.findRequiredViewAsType(source, R.id.vImg, "field 'vImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onclick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    // Both listeners call the same onclick, which chooses what to do from the id of the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rigist, "field 'tvRigist' and method 'onclick'");
    target.tvRigist = Utils.castView(view, R.id.tv_rigist, "field 'tvRigist'", TextView.class);
    tvRigistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginStartAct target = this.target;
    // A second unbind finds target already null and throws, instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vImg = null;
    target.tvLogin = null;
    target.tvRigist = null;

    // Each listener is removed before its reference is dropped, so neither view keeps a listener
    // that points back at the activity.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvRigistView.setOnClickListener(null);
    tvRigistView = null;
  }
}
