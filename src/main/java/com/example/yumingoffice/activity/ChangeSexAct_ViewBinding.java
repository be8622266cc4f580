/*
 * Binds the sex-selection screen's views to a ChangeSexAct, sending clicks on the save view to
 * save and on the return layout to back through debouncing listeners. unbind clears the seven
 * target fields and both listeners, and throws if it runs twice.
 */
package com.example.yumingoffice.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class ChangeSexAct_ViewBinding implements Unbinder {
  private ChangeSexAct target;

  /**
   * Kept so unbind can detach the save and return listeners after the target's fields are nulled.
   */
  private View viewIcSave;

  private View viewLayoutReturn;

  public ChangeSexAct_ViewBinding(final ChangeSexAct target, View source) {
    this.target = target;

    View view;
    target.icCancel = Utils.findRequiredViewAsType(source, R.id.ic_cancel, "field 'icCancel'", ImageView.class);
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    // Throws at bind time if the layout lacks this id, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.ic_save, "field 'icSave' and method 'save'");
    target.icSave = Utils.castView(view, R.id.ic_save, "field 'icSave'", TextView.class);
    viewIcSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.save(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'back'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    viewLayoutReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    // The three check boxes get no listener here; ChangeSexAct installs its own change listeners
    // in init.
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbMale'", CheckBox.class);
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rbFemale'", CheckBox.class);
    target.rbOther = Utils.findRequiredViewAsType(source, R.id.rb_other, "field 'rbOther'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ChangeSexAct target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icCancel = null;
    target.tvHeadmiddle = null;
    target.icSave = null;
    target.layoutReturn = null;
    target.rbMale = null;
    target.rbFemale = null;
    target.rbOther = null;

    // Detaching the listeners drops the anonymous objects that captured target, so the views no
    // longer reach the activity.
    viewIcSave.setOnClickListener(null);
    viewIcSave = null;
    viewLayoutReturn.setOnClickListener(null);
    viewLayoutReturn = null;
  }
}
