/*
 * Wires the views of a SealUserRecordActiv layout into its fields through ButterKnife's Utils
 * lookups, and routes clicks on the back and right images to the activity's onclick method. The
 * constructor must run against an inflated view hierarchy that holds every required id, because
 * each lookup throws if an id is missing or has the wrong type. unbind then clears the fields and
 * both click listeners, and it may be called only once.
 */
package com.example.yumingoffice.activity.seals;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

import medusa.theone.waterdroplistview.view.WaterDropListView;

public class SealUserRecordActiv_ViewBinding implements Unbinder {
  private SealUserRecordActiv target;

  /**
   * Kept only so unbind can detach the click listener; the activity's own img_back field is nulled
   * separately.
   */
  private View imgBackView;

  private View imgRightView;

  public SealUserRecordActiv_ViewBinding(final SealUserRecordActiv target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onclick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first is handled, so a
    // fast double tap calls onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rel_no_data = Utils.findRequiredViewAsType(source, R.id.rel_no_data, "field 'rel_no_data'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", WaterDropListView.class);
    view = Utils.findRequiredView(source, R.id.img_right, "field 'img_right' and method 'onclick'");
    target.img_right = Utils.castView(view, R.id.img_right, "field 'img_right'", ImageView.class);
    imgRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SealUserRecordActiv target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.tv_title = null;
    target.rel_no_data = null;
    target.listView = null;
    target.img_right = null;

    // The listeners are removed so these views stop holding the anonymous listeners, which capture
    // the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgRightView.setOnClickListener(null);
    imgRightView = null;
  }
}
