/*
 * Binds five views of ICRegistActivity's layout and sends taps on both the submit text and the
 * back row to the activity's single onClick, which tells them apart by view id. unbind clears the
 * fields, then detaches both listeners through the View references kept here. It throws on a
 * second call.
 */
package com.example.onlyrunone.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;
import com.gj.base.lib.refresh.PtrDefaultFrameLayout;

public class ICRegistActivity_ViewBinding implements Unbinder {
  private ICRegistActivity target;

  /**
   * Needed because target.text_right is nulled before its listener is removed.
   */
  private View textRightView;

  private View layoutReturnView;

  public ICRegistActivity_ViewBinding(final ICRegistActivity target, View source) {
    this.target = target;

    View view;
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    // text_right is both a field and a click source, so the lookup description names both. A
    // missing id makes binding fail with that text.
    view = Utils.findRequiredView(source, R.id.text_right, "field 'text_right' and method 'onClick'");
    target.text_right = Utils.castView(view, R.id.text_right, "field 'text_right'", TextView.class);
    textRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ptrDefaultFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrDefaultFrameLayout, "field 'ptrDefaultFrameLayout'", PtrDefaultFrameLayout.class);
    // The back row has no field in the activity, so only this binding holds it.
    view = Utils.findRequiredView(source, R.id.layout_return, "method 'onClick'");
    layoutReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ICRegistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icHeadleft = null;
    target.tvHeadmiddle = null;
    target.text_right = null;
    target.recyclerView = null;
    target.ptrDefaultFrameLayout = null;

    textRightView.setOnClickListener(null);
    textRightView = null;
    layoutReturnView.setOnClickListener(null);
    layoutReturnView = null;
  }
}
