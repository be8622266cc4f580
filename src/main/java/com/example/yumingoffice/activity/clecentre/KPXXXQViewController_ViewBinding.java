/*
 * Copies KPXXXQViewController's header, invoice-number, party, phone and amount views into its
 * fields, and clears them again on unbind. No listeners are registered, so unbind only nulls
 * fields. Every lookup is required and typed: a layout missing one of these ids, or holding a view
 * of another class under it, throws IllegalStateException here instead of leaving a null field.
 */
package com.example.yumingoffice.activity.clecentre;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class KPXXXQViewController_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here makes a second unbind call throw.
   */
  private KPXXXQViewController target;

  /**
   * source must already contain the inflated layout. No callback captures target, which is why it
   * need not be final.
   */
  public KPXXXQViewController_ViewBinding(KPXXXQViewController target, View source) {
    this.target = target;

    // The description string is used only in the exception message when the view is missing or has
    // the wrong class.
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.img_right = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'img_right'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.text_bill_numb = Utils.findRequiredViewAsType(source, R.id.text_bill_numb, "field 'text_bill_numb'", TextView.class);
    target.text_bill_code = Utils.findRequiredViewAsType(source, R.id.text_bill_code, "field 'text_bill_code'", TextView.class);
    target.text_bill_time = Utils.findRequiredViewAsType(source, R.id.text_bill_time, "field 'text_bill_time'", TextView.class);
    target.text_cdKey = Utils.findRequiredViewAsType(source, R.id.text_cdKey, "field 'text_cdKey'", TextView.class);
    target.text_kaiPiao_company = Utils.findRequiredViewAsType(source, R.id.text_kaiPiao_company, "field 'text_kaiPiao_company'", TextView.class);
    target.text_kaiPiao_adress = Utils.findRequiredViewAsType(source, R.id.text_kaiPiao_adress, "field 'text_kaiPiao_adress'", TextView.class);
    target.text_kaiPiao_phone = Utils.findRequiredViewAsType(source, R.id.text_kaiPiao_phone, "field 'text_kaiPiao_phone'", TextView.class);
    target.img_call = Utils.findRequiredViewAsType(source, R.id.img_call, "field 'img_call'", ImageView.class);
    target.text_shouPiao_company = Utils.findRequiredViewAsType(source, R.id.text_shouPiao_company, "field 'text_shouPiao_company'", TextView.class);
    target.text_shouPiao_adress = Utils.findRequiredViewAsType(source, R.id.text_shouPiao_adress, "field 'text_shouPiao_adress'", TextView.class);
    target.text_shouPiao_phone = Utils.findRequiredViewAsType(source, R.id.text_shouPiao_phone, "field 'text_shouPiao_phone'", TextView.class);
    // img_call_ is a separate id from img_call; the trailing underscore belongs to both the id and
    // the field.
    target.img_call_ = Utils.findRequiredViewAsType(source, R.id.img_call_, "field 'img_call_'", ImageView.class);
    target.text_money = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'text_money'", TextView.class);
    // The field name and the id differ here, so renaming either means updating the matching string
    // too.
    target.textBillType = Utils.findRequiredViewAsType(source, R.id.text_bill_type, "field 'textBillType'", TextView.class);
  }

  @Override
  public void unbind() {
    KPXXXQViewController target = this.target;
    // A second unbind throws rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in the controller that touches these fields throws
    // NullPointerException.
    target.img_back = null;
    target.img_right = null;
    target.tv_title = null;
    target.text_bill_numb = null;
    target.text_bill_code = null;
    target.text_bill_time = null;
    target.text_cdKey = null;
    target.text_kaiPiao_company = null;
    target.text_kaiPiao_adress = null;
    target.text_kaiPiao_phone = null;
    target.img_call = null;
    target.text_shouPiao_company = null;
    target.text_shouPiao_adress = null;
    target.text_shouPiao_phone = null;
    target.img_call_ = null;
    target.text_money = null;
    target.textBillType = null;
  }
}
