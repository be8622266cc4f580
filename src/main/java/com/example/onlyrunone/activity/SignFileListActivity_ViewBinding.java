/*
 * Connects SignFileListActivity to its layout. The constructor looks up each view by id in source
 * and stores it in the activity's fields. It also routes clicks on tv_change, ly_top and ly_right
 * to the activity's single onClick through ButterKnife's DebouncingOnClickListener. The click
 * views are kept here so unbind can detach their listeners, and unbind works once: with target
 * cleared, a second call throws.
 */
package com.example.onlyrunone.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;
import com.gj.base.lib.refresh.PtrDefaultFrameLayout;

public class SignFileListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and serves as the marker of whether bindings are
   * still active.
   */
  private SignFileListActivity target;

  private View lyRightView;

  private View lyTopView;

  private View tvChangeView;

  public SignFileListActivity_ViewBinding(final SignFileListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the described field if the id is missing
    // or the view has another type.
    target.ly_cancel = Utils.findRequiredViewAsType(source, R.id.ly_cancel, "field 'ly_cancel'", LinearLayout.class);
    target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
    target.cb_mecancel = Utils.findRequiredViewAsType(source, R.id.cb_mecancel, "field 'cb_mecancel'", RadioButton.class);
    target.cb_othercancel = Utils.findRequiredViewAsType(source, R.id.cb_othercancel, "field 'cb_othercancel'", RadioButton.class);
    target.ly_change = Utils.findRequiredViewAsType(source, R.id.ly_change, "field 'ly_change'", RelativeLayout.class);
    // tv_change is both a field and a click target, so it is found once, cast for the field, and
    // kept in tvChangeView.
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tv_change' and method 'onClick'");
    target.tv_change = Utils.castView(view, R.id.tv_change, "field 'tv_change'", TextView.class);
    tvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ptrDefaultFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrDefaultFrameLayout, "field 'ptrDefaultFrameLayout'", PtrDefaultFrameLayout.class);
    // ly_top and ly_right have no fields in the activity. They are looked up only to attach the
    // click handler.
    view = Utils.findRequiredView(source, R.id.ly_top, "method 'onClick'");
    lyTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_right, "method 'onClick'");
    lyRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignFileListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ly_cancel = null;
    target.radio_group = null;
    target.cb_mecancel = null;
    target.cb_othercancel = null;
    target.ly_change = null;
    target.tv_change = null;
    target.recyclerView = null;
    target.ptrDefaultFrameLayout = null;

    // Detaching the listeners drops the references to target held by the anonymous click handlers.
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
    lyTopView.setOnClickListener(null);
    lyTopView = null;
    lyRightView.setOnClickListener(null);
    lyRightView = null;
  }
}
