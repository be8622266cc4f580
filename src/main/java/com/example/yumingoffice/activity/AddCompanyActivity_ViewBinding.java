/*
 * Connects AddCompanyActivity's annotated fields to views found by id under a given root view, and
 * sends clicks on the save text, both clear icons and the return layout to the activity's onclick.
 * The constructor performs every lookup at once. unbind reverses it by nulling each field and
 * removing the four click listeners, and may be called only once.
 */
package com.example.yumingoffice.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;
import com.example.yumingoffice.view.EditTextWithDelete;

public class AddCompanyActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already released.
   */
  private AddCompanyActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the activity's
   * fields have been nulled.
   */
  private View viewSave;

  private View viewAnnul;

  private View viewAnnul02;

  private View viewReturn;

  public AddCompanyActivity_ViewBinding(final AddCompanyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the field's name if the id is missing from the layout or
    // the view has another type, so a layout mismatch fails here rather than as a later null.
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    target.icHeadright = Utils.findRequiredViewAsType(source, R.id.ic_headright, "field 'icHeadright'", ImageView.class);
    target.textRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", AutoCompleteTextView.class);
    target.etCredit = Utils.findRequiredViewAsType(source, R.id.et_credit, "field 'etCredit'", AutoCompleteTextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditTextWithDelete.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditTextWithDelete.class);
    target.etTaxpayer = Utils.findRequiredViewAsType(source, R.id.et_taxpayer, "field 'etTaxpayer'", EditTextWithDelete.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onclick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewSave = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched,
    // which limits repeated handling of a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.etBankCard = Utils.findRequiredViewAsType(source, R.id.et_bankcard, "field 'etBankCard'", EditTextWithDelete.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bankname, "field 'etBankName'", EditTextWithDelete.class);
    target.etCardNo = Utils.findRequiredViewAsType(source, R.id.et_cardno, "field 'etCardNo'", TextView.class);
    target.layoutCardNo = Utils.findRequiredViewAsType(source, R.id.layout_cardno, "field 'layoutCardNo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ic_annul, "field 'icAnnul' and method 'onclick'");
    target.icAnnul = Utils.castView(view, R.id.ic_annul, "field 'icAnnul'", ImageView.class);
    viewAnnul = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_annul02, "field 'icAnnul02' and method 'onclick'");
    target.icAnnul02 = Utils.castView(view, R.id.ic_annul02, "field 'icAnnul02'", ImageView.class);
    viewAnnul02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // The return layout has no matching field, so only the view is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.layout_return, "method 'onclick'");
    viewReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddCompanyActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icHeadleft = null;
    target.tvHeadmiddle = null;
    target.icHeadright = null;
    target.textRight = null;
    target.etName = null;
    target.etCredit = null;
    target.etAddress = null;
    target.etPhone = null;
    target.etTaxpayer = null;
    target.tvSave = null;
    target.etBankCard = null;
    target.etBankName = null;
    target.etCardNo = null;
    target.layoutCardNo = null;
    target.icAnnul = null;
    target.icAnnul02 = null;

    // Listeners are removed as well as fields, so these views no longer call into the released
    // activity.
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewAnnul.setOnClickListener(null);
    viewAnnul = null;
    viewAnnul02.setOnClickListener(null);
    viewAnnul02 = null;
    viewReturn.setOnClickListener(null);
    viewReturn = null;
  }
}
