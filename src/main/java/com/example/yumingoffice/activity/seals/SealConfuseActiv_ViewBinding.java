/*
 * Wires SealConfuseActiv to its layout. The constructor looks up four views in source, stores them
 * in the activity's fields and routes clicks on img_back and img_right to target.listen through
 * debouncing listeners. unbind reverses this by clearing the fields and the two listeners, and it
 * must run at most once.
 */
package com.example.yumingoffice.activity.seals;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class SealConfuseActiv_ViewBinding implements Unbinder {
  private SealConfuseActiv target;

  /**
   * Kept only so that unbind can remove the click listener attached to this view.
   */
  private View viewImgBack;

  private View viewImgRight;

  public SealConfuseActiv_ViewBinding(final SealConfuseActiv target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks this id, so layout ids
    // and field names must stay in step.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'listen'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.listen(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'listen'");
    target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
    viewImgRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.listen(p0);
      }
    });
    target.editConfuseReason = Utils.findRequiredViewAsType(source, R.id.edit_confuse_reason, "field 'editConfuseReason'", EditText.class);
  }

  @Override
  public void unbind() {
    SealConfuseActiv target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.editConfuseReason = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewImgRight.setOnClickListener(null);
    viewImgRight = null;
  }
}
