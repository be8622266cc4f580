/*
 * Binds SealUseDetailActiv's back image, title, no-data panel, list view and right image into its
 * fields, and makes a click on the back image call back(). unbind nulls those five fields, removes
 * the back image's listener and rejects a second call.
 */
package com.example.yumingoffice.activity.seals;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class SealUseDetailActiv_ViewBinding implements Unbinder {
  private SealUseDetailActiv target;

  /**
   * Only the back image has a listener, so it is the only view kept here for unbind.
   */
  private View viewImgBack;

  public SealUseDetailActiv_ViewBinding(final SealUseDetailActiv target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'back'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rel_no_data = Utils.findRequiredViewAsType(source, R.id.rel_no_data, "field 'rel_no_data'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    // img_right is bound here but gets no click listener.
    target.img_right = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'img_right'", ImageView.class);
  }

  @Override
  public void unbind() {
    SealUseDetailActiv target = this.target;
    // A second unbind call throws here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.tv_title = null;
    target.rel_no_data = null;
    target.listView = null;
    target.img_right = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
