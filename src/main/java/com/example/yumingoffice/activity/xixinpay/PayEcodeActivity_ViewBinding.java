/*
 * Binds PayEcodeActivity. A code image and four text views are looked up by id and stored in the
 * activity's fields. img_back and layout_select_company pass taps to the activity's onClick
 * through debouncing listeners. unbind nulls the fields, removes both listeners and refuses a
 * second call.
 */
package com.example.yumingoffice.activity.xixinpay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class PayEcodeActivity_ViewBinding implements Unbinder {
  private PayEcodeActivity target;

  private View view_img_back;
  private View view_layout_select_company;

  public PayEcodeActivity_ViewBinding(final PayEcodeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at bind time if the id is missing under source or the view has another
    // type, naming the field text given.
    target.ECoder_image = Utils.findRequiredViewAsType(source, R.id.ECoder_image, "field 'ECoder_image'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_xixin_num = Utils.findRequiredViewAsType(source, R.id.tv_xixin_num, "field 'tv_xixin_num'", TextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view_img_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_select_company, "method 'onClick'");
    view_layout_select_company = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PayEcodeActivity target = this.target;
    // target is cleared on the next line, so this check is what stops a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ECoder_image = null;
    target.tv_title = null;
    target.tv_xixin_num = null;
    target.tv_company_name = null;
    target.tv_account = null;

    // Both click views are held by this object because the activity has no fields for them.
    // Detaching here stops late taps reaching the activity.
    view_img_back.setOnClickListener(null);
    view_img_back = null;
    view_layout_select_company.setOnClickListener(null);
    view_layout_select_company = null;
  }
}
