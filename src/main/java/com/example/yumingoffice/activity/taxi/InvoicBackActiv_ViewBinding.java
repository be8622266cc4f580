/*
 * Binds the views of the InvoicBackActiv layout into that activity's fields and sends clicks on
 * two of them to its listen(View) method. The constructor looks up each view in the source
 * hierarchy and stores it on the target. It also keeps the two clickable views in private fields
 * so unbind can detach their listeners after nulling the target's fields. unbind may run only once
 * per binding.
 */
package com.example.yumingoffice.activity.taxi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class InvoicBackActiv_ViewBinding implements Unbinder {
  private InvoicBackActiv target;

  private View tv01View;

  private View layoutRegView;

  /**
   * If an id is missing from source or its view has another class, the lookup throws with the
   * quoted description in the message, and construction stops partway.
   */
  public InvoicBackActiv_ViewBinding(InvoicBackActiv target, View source) {
    this.target = target;

    View view;
    target.img_result = Utils.findRequiredViewAsType(source, R.id.img_invoice_result, "field 'img_result'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_01, "field 'tv_01' and method 'listen'");
    target.tv_01 = Utils.castView(view, R.id.tv_01, "field 'tv_01'", TextView.class);
    // This copy is what unbind uses to remove the listener, because by then it has already set
    // target.tv_01 to null.
    tv01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listen(v);
      }
    });
    // layout_reg shares listen with tv_01, so the View argument is the only thing that tells the
    // two clicks apart inside listen.
    view = Utils.findRequiredView(source, R.id.layout_reg, "field 'layout_reg' and method 'listen'");
    target.layout_reg = Utils.castView(view, R.id.layout_reg, "field 'layout_reg'", LinearLayout.class);
    layoutRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listen(v);
      }
    });
    target.tv_02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv_02'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    InvoicBackActiv target = this.target;
    // The target is copied to a local and the field is nulled first, so a second call fails at
    // this check instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_result = null;
    target.tv_01 = null;
    target.layout_reg = null;
    target.tv_02 = null;
    target.tv_title = null;
    target.img_back = null;

    tv01View.setOnClickListener(null);
    tv01View = null;
    layoutRegView.setOnClickListener(null);
    layoutRegView = null;
  }
}
