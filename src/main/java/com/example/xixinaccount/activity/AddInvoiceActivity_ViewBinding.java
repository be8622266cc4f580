/*
 * Finds the invoice form's views in a source view hierarchy, casts each to its widget type and
 * stores it into the activity's fields. It also wires six of those views to the activity's single
 * onClick method through debounced listeners. All binding happens in the constructor, so the
 * source must already contain every listed id. unbind reverses the work: it clears the activity's
 * fields and detaches the listeners, reaching the clickable views through the private View fields
 * kept for that purpose.
 */
package com.example.xixinaccount.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class AddInvoiceActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, and a second unbind call detects that
   * null.
   */
  private AddInvoiceActivity target;

  private View imgBackView;

  private View tvRightView;

  private View editFapiaoDatetimeView;

  private View layoutAddView;

  private View ivCloseView;

  private View imgFapiaoView;

  public AddInvoiceActivity_ViewBinding(AddInvoiceActivity target, View source) {
    this.target = target;

    // Shared holder for each clickable view, so the same found instance is both cast into the
    // activity field and remembered in the matching private field.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent, using the description
    // string in its message, so no field is ever left silently null.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    // Each listener forwards to the same target.onClick, so the activity can tell these views
    // apart only by the View it receives. The debouncing base class drops a click that arrives
    // before its posted re-enable has run, so a quick double tap fires onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Here target is the constructor parameter captured by the anonymous class, not the field.
        // Nulling the field in unbind therefore does not release it; only removing the listener
        // does.
        target.onClick(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edit_fapiao_daima = Utils.findRequiredViewAsType(source, R.id.edit_fapiao_daima, "field 'edit_fapiao_daima'", EditText.class);
    target.edit_fapiao_number = Utils.findRequiredViewAsType(source, R.id.edit_fapiao_number, "field 'edit_fapiao_number'", EditText.class);
    target.edit_fapiao_jiaoyanma = Utils.findRequiredViewAsType(source, R.id.edit_fapiao_jiaoyanma, "field 'edit_fapiao_jiaoyanma'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_fapiao_datetime, "field 'edit_fapiao_datetime' and method 'onClick'");
    target.edit_fapiao_datetime = Utils.castView(view, R.id.edit_fapiao_datetime, "field 'edit_fapiao_datetime'", TextView.class);
    editFapiaoDatetimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edit_fapiao_money = Utils.findRequiredViewAsType(source, R.id.edit_fapiao_money, "field 'edit_fapiao_money'", EditText.class);
    target.spinner_type = Utils.findRequiredViewAsType(source, R.id.spinner_type, "field 'spinner_type'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.layout_add, "field 'layout_add' and method 'onClick'");
    target.layout_add = Utils.castView(view, R.id.layout_add, "field 'layout_add'", RelativeLayout.class);
    layoutAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layout_pic = Utils.findRequiredViewAsType(source, R.id.layout_pic, "field 'layout_pic'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_fapiao, "field 'img_fapiao' and method 'onClick'");
    target.img_fapiao = Utils.castView(view, R.id.img_fapiao, "field 'img_fapiao'", ImageView.class);
    imgFapiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local so it can be nulled first. A repeated call then finds null
    // and throws instead of touching the views again.
    AddInvoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.tv_title = null;
    target.tv_right = null;
    target.edit_fapiao_daima = null;
    target.edit_fapiao_number = null;
    target.edit_fapiao_jiaoyanma = null;
    target.edit_fapiao_datetime = null;
    target.edit_fapiao_money = null;
    target.spinner_type = null;
    target.layout_add = null;
    target.layout_pic = null;
    target.iv_close = null;
    target.img_fapiao = null;

    // Removing each listener drops the view's reference to the activity held through the captured
    // target. The private View fields make this step possible after the activity's own fields are
    // cleared.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    editFapiaoDatetimeView.setOnClickListener(null);
    editFapiaoDatetimeView = null;
    layoutAddView.setOnClickListener(null);
    layoutAddView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    imgFapiaoView.setOnClickListener(null);
    imgFapiaoView = null;
  }
}
