/*
 * Binds XiduSignetApplyInfoActivity's views by id. btn_applyCheck is both stored and made
 * clickable, five more views are only stored, and img_back, btn_scan and iv_search only forward
 * clicks. All four click views call the activity's single onClick through debouncing listeners.
 * unbind clears the fields and listeners and throws on a second call.
 */
package com.example.yumingoffice.activity.xidu;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class XiduSignetApplyInfoActivity_ViewBinding implements Unbinder {
  private XiduSignetApplyInfoActivity target;

  private View view_img_back;
  private View view_btn_applyCheck;
  private View view_btn_scan;
  private View view_iv_search;

  public XiduSignetApplyInfoActivity_ViewBinding(final XiduSignetApplyInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view reports both uses.
    // castView then checks that it is a TextView before it is stored.
    view = Utils.findRequiredView(source, R.id.btn_applyCheck, "field 'btn_applyCheck' and method 'onClick'");
    target.btn_applyCheck = Utils.castView(view, R.id.btn_applyCheck, "field 'btn_applyCheck'", TextView.class);
    // Also kept here as a plain View so unbind can detach its listener independently of the
    // activity's field.
    view_btn_applyCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each lookup throws at bind time if the id is missing under source or the view has another
    // type.
    target.edit_xidu = Utils.findRequiredViewAsType(source, R.id.edit_xidu, "field 'edit_xidu'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_flag_yes = Utils.findRequiredViewAsType(source, R.id.iv_flag_yes, "field 'iv_flag_yes'", ImageView.class);
    target.iv_flag_no = Utils.findRequiredViewAsType(source, R.id.iv_flag_no, "field 'iv_flag_no'", ImageView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view_img_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scan, "method 'onClick'");
    view_btn_scan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view_iv_search = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XiduSignetApplyInfoActivity target = this.target;
    // this.target is the bound flag; it is cleared on the next line, so a second unbind lands
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity must not use these fields after unbind; the click views are handled separately
    // below.
    target.btn_applyCheck = null;
    target.edit_xidu = null;
    target.tv_title = null;
    target.iv_flag_yes = null;
    target.iv_flag_no = null;
    target.tv_result = null;

    view_img_back.setOnClickListener(null);
    view_img_back = null;
    view_btn_applyCheck.setOnClickListener(null);
    view_btn_applyCheck = null;
    view_btn_scan.setOnClickListener(null);
    view_btn_scan = null;
    view_iv_search.setOnClickListener(null);
    view_iv_search = null;
  }
}
