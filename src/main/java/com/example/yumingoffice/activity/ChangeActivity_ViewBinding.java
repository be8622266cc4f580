/*
 * Connects ChangeActivity's annotated fields to views found in source. Clicks on the save, clear
 * and return views go to target.onclick through debouncing listeners, which drop a click that
 * comes too soon after another. unbind undoes this once: it nulls the fields, removes the three
 * listeners and throws if called again.
 */
package com.example.yumingoffice.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class ChangeActivity_ViewBinding implements Unbinder {
  private ChangeActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the activity's fields
   * are nulled.
   */
  private View viewIcSave;

  private View viewIcAnnul;

  private View viewLayoutReturn;

  public ChangeActivity_ViewBinding(final ChangeActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description in its message if the layout lacks the view or it has the wrong
    // type.
    target.icCancel = Utils.findRequiredViewAsType(source, R.id.ic_cancel, "field 'icCancel'", ImageView.class);
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_save, "field 'icSave' and method 'onclick'");
    target.icSave = Utils.castView(view, R.id.ic_save, "field 'icSave'", TextView.class);
    viewIcSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ic_annul, "field 'icAnnul' and method 'onclick'");
    target.icAnnul = Utils.castView(view, R.id.ic_annul, "field 'icAnnul'", ImageView.class);
    viewIcAnnul = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'onclick'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    viewLayoutReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icCancel = null;
    target.tvHeadmiddle = null;
    target.icSave = null;
    target.etContent = null;
    target.icAnnul = null;
    target.layoutReturn = null;

    viewIcSave.setOnClickListener(null);
    viewIcSave = null;
    viewIcAnnul.setOnClickListener(null);
    viewIcAnnul = null;
    viewLayoutReturn.setOnClickListener(null);
    viewLayoutReturn = null;
  }
}
