/*
 * Connects each @BindView field of AddPaperBillActivity to its view in source, and releases those
 * references again in unbind. Every bound field has one lookup in the constructor and one null
 * assignment in unbind, so both lists must stay in step with the activity's annotated fields.
 * photoDialog and imageData are not bound and are left alone.
 */
package com.example.yumingoffice.activity.clecentre;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class AddPaperBillActivity_ViewBinding implements Unbinder {
  private AddPaperBillActivity target;

  /**
   * findRequiredViewAsType throws an IllegalStateException naming the field from the quoted
   * description when the id is absent from source or the view has a different type. A layout
   * missing any of these views therefore fails here, not at a later use.
   */
  public AddPaperBillActivity_ViewBinding(AddPaperBillActivity target, View source) {
    this.target = target;

    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.img_right = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'img_right'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.img_choose_pic = Utils.findRequiredViewAsType(source, R.id.img_choose_pic, "field 'img_choose_pic'", ImageView.class);
    target.edit_date = Utils.findRequiredViewAsType(source, R.id.edit_date, "field 'edit_date'", EditText.class);
    target.edit_money = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'edit_money'", EditText.class);
    target.edit_type = Utils.findRequiredViewAsType(source, R.id.edit_type, "field 'edit_type'", EditText.class);
    target.edit_bill_code = Utils.findRequiredViewAsType(source, R.id.edit_bill_code, "field 'edit_bill_code'", EditText.class);
    target.edit_bill_numb = Utils.findRequiredViewAsType(source, R.id.edit_bill_numb, "field 'edit_bill_numb'", EditText.class);
    target.edit_heading_code = Utils.findRequiredViewAsType(source, R.id.edit_heading_code, "field 'edit_heading_code'", EditText.class);
    target.edit_kaiPiao_company = Utils.findRequiredViewAsType(source, R.id.edit_kaiPiao_company, "field 'edit_kaiPiao_company'", EditText.class);
    target.edit_kaiPiao_adress = Utils.findRequiredViewAsType(source, R.id.edit_kaiPiao_adress, "field 'edit_kaiPiao_adress'", EditText.class);
    target.edit_kaiPiao_phone = Utils.findRequiredViewAsType(source, R.id.edit_kaiPiao_phone, "field 'edit_kaiPiao_phone'", EditText.class);
    target.edit_shouPiao_company = Utils.findRequiredViewAsType(source, R.id.edit_shouPiao_company, "field 'edit_shouPiao_company'", EditText.class);
    target.edit_shouPiao_adress = Utils.findRequiredViewAsType(source, R.id.edit_shouPiao_adress, "field 'edit_shouPiao_adress'", EditText.class);
    target.edit_shouPiao_phone = Utils.findRequiredViewAsType(source, R.id.edit_shouPiao_phone, "field 'edit_shouPiao_phone'", EditText.class);
    target.btn_commit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", Button.class);
  }

  @Override
  public void unbind() {
    AddPaperBillActivity target = this.target;
    // A second unbind call fails fast; clearing target before the fields means each binding object
    // can be unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so they are no longer held
    // after unbinding.
    target.img_back = null;
    target.img_right = null;
    target.tv_title = null;
    target.img_choose_pic = null;
    target.edit_date = null;
    target.edit_money = null;
    target.edit_type = null;
    target.edit_bill_code = null;
    target.edit_bill_numb = null;
    target.edit_heading_code = null;
    target.edit_kaiPiao_company = null;
    target.edit_kaiPiao_adress = null;
    target.edit_kaiPiao_phone = null;
    target.edit_shouPiao_company = null;
    target.edit_shouPiao_adress = null;
    target.edit_shouPiao_phone = null;
    target.btn_commit = null;
  }
}
