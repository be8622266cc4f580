/*
 * Butter Knife view binding for ChangeMarAct. The constructor looks up required views inside the
 * given source view and assigns them to the target's fields. It also attaches debounced click
 * handlers to the save and return views, which call the target's save and back methods. unbind
 * reverses this by clearing the fields and detaching the listeners, and it succeeds only once per
 * binding.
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

public class ChangeMarAct_ViewBinding implements Unbinder {
  private ChangeMarAct target;

  /**
   * Kept so that unbind can detach the click listener from this view later.
   */
  private View viewIcSave;

  private View viewLayoutReturn;

  public ChangeMarAct_ViewBinding(final ChangeMarAct target, View source) {
    this.target = target;

    View view;
    target.icCancel = Utils.findRequiredViewAsType(source, R.id.ic_cancel, "field 'icCancel'", ImageView.class);
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ic_save, "field 'icSave' and method 'save'");
    target.icSave = Utils.castView(view, R.id.ic_save, "field 'icSave'", TextView.class);
    viewIcSave = view;
    // The debouncing listener ignores further clicks until it re-enables itself on a later
    // main-thread post.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.save(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'back'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    viewLayoutReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back(clicked);
      }
    });
    target.rbYh = Utils.findRequiredViewAsType(source, R.id.rb_yh, "field 'rbYh'", CheckBox.class);
    target.rbWh = Utils.findRequiredViewAsType(source, R.id.rb_wh, "field 'rbWh'", CheckBox.class);
    target.rbBm = Utils.findRequiredViewAsType(source, R.id.rb_bm, "field 'rbBm'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ChangeMarAct target = this.target;
    // Because target is cleared first, a second unbind call fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icCancel = null;
    target.tvHeadmiddle = null;
    target.icSave = null;
    target.layoutReturn = null;
    target.rbYh = null;
    target.rbWh = null;
    target.rbBm = null;

    // Removing the listener drops the anonymous handler's reference to target.
    viewIcSave.setOnClickListener(null);
    viewIcSave = null;
    viewLayoutReturn.setOnClickListener(null);
    viewLayoutReturn = null;
  }
}
