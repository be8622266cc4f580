/*
 * Connects ApplyNameCheckActivity to its layout. The constructor assigns eleven view fields and
 * attaches four click listeners, each of which forwards to the activity's single onClick. unbind
 * clears the fields, detaches the listeners and releases the target. A layout without any of the
 * required ids makes the constructor throw, so the binding never half-succeeds silently.
 */
package com.example.onlyrunone.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class ApplyNameCheckActivity_ViewBinding implements Unbinder {
  private ApplyNameCheckActivity target;

  /**
   * The four clickable views are kept only so that unbind can detach their listeners.
   */
  private View viewTextRight;

  private View viewLayoutReturn;

  private View viewYanshiAnli;

  private View viewLayoutAddress;

  public ApplyNameCheckActivity_ViewBinding(final ApplyNameCheckActivity target, View source) {
    this.target = target;

    View view;
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    // text_right is both a field and an onClick target, so it is found once as a View and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.text_right, "field 'text_right' and method 'onClick'");
    target.text_right = Utils.castView(view, R.id.text_right, "field 'text_right'", TextView.class);
    viewTextRight = view;
    // DebouncingOnClickListener ignores repeat clicks until it re-enables itself on the main
    // thread. A double tap on 去查重 therefore opens the confirmation dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // All three company and all three industry fields are bound, although the submitted name reads
    // only the first of each.
    target.edit_zuzhi = Utils.findRequiredViewAsType(source, R.id.edit_zuzhi, "field 'edit_zuzhi'", EditText.class);
    target.edit_hangye_1 = Utils.findRequiredViewAsType(source, R.id.edit_hangye_1, "field 'edit_hangye_1'", EditText.class);
    target.edit_hangye_2 = Utils.findRequiredViewAsType(source, R.id.edit_hangye_2, "field 'edit_hangye_2'", EditText.class);
    target.edit_hangye_3 = Utils.findRequiredViewAsType(source, R.id.edit_hangye_3, "field 'edit_hangye_3'", EditText.class);
    target.edit_company_1 = Utils.findRequiredViewAsType(source, R.id.edit_company_1, "field 'edit_company_1'", EditText.class);
    target.edit_company_2 = Utils.findRequiredViewAsType(source, R.id.edit_company_2, "field 'edit_company_2'", EditText.class);
    target.edit_company_3 = Utils.findRequiredViewAsType(source, R.id.edit_company_3, "field 'edit_company_3'", EditText.class);
    // layout_return, iv_yanshi_anli and layout_address have no fields; they are looked up only to
    // attach handlers.
    view = Utils.findRequiredView(source, R.id.layout_return, "method 'onClick'");
    viewLayoutReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yanshi_anli, "method 'onClick'");
    viewYanshiAnli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_address, "method 'onClick'");
    viewLayoutAddress = view;
    // A tap on the address row reaches onClick, which opens the province/city picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyNameCheckActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.icHeadleft = null;
    target.tvHeadmiddle = null;
    target.text_right = null;
    target.tv_address = null;
    target.edit_zuzhi = null;
    target.edit_hangye_1 = null;
    target.edit_hangye_2 = null;
    target.edit_hangye_3 = null;
    target.edit_company_1 = null;
    target.edit_company_2 = null;
    target.edit_company_3 = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    viewTextRight.setOnClickListener(null);
    viewTextRight = null;
    viewLayoutReturn.setOnClickListener(null);
    viewLayoutReturn = null;
    viewYanshiAnli.setOnClickListener(null);
    viewYanshiAnli = null;
    viewLayoutAddress.setOnClickListener(null);
    viewLayoutAddress = null;
  }
}
