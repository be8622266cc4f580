/*
 * Finds the large image view and the progress bar in a root view and assigns them to ImageShower's
 * fields. unbind nulls both fields and throws if the binding has already been cleared. There are
 * no click listeners to detach.
 */
package com.example.yumingoffice.activity.addresslist;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class ImageShower_ViewBinding implements Unbinder {
  private ImageShower target;

  public ImageShower_ViewBinding(ImageShower target, View source) {
    this.target = target;

    target.img_big = Utils.findRequiredViewAsType(source, R.id.img_big, "field 'img_big'", ImageView.class);
    target.pBar = Utils.findRequiredViewAsType(source, R.id.loading, "field 'pBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ImageShower target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_big = null;
    target.pBar = null;
  }
}
