/*
 * Fills the title, refresh layout and list fields of SignetPicActivity from its layout, and sends
 * debounced taps on the back image to its onClick. unbind() clears those fields and the listener,
 * and throws if it is called a second time.
 */
package com.example.yumingoffice.activity.newsealprocess;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;
import com.gj.base.lib.refresh.PtrDefaultFrameLayout;

public class SignetPicActivity_ViewBinding implements Unbinder {
  private SignetPicActivity target;

  private View viewImgBack;

  public SignetPicActivity_ViewBinding(final SignetPicActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ptrDefaultFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrDefaultFrameLayout, "field 'ptrDefaultFrameLayout'", PtrDefaultFrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // img_back has no field on the activity, so the view is kept only here, for removing its
    // listener later.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SignetPicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ptrDefaultFrameLayout = null;
    target.recyclerView = null;

    // The listener captures the activity, so it is removed before the view reference is dropped.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
