/*
 * Binds LeaveConfuseActiv's four view fields and sends clicks on img_back and img_right to its
 * listen method through debounced listeners. The two clickable views are also kept here, so unbind
 * can remove their listeners after it nulls the activity's fields; calling unbind a second time
 * throws.
 */
package com.example.yumingoffice.activity.apply;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class LeaveConfuseActiv_ViewBinding implements Unbinder {
  private LeaveConfuseActiv target;

  private View imgBackView;

  private View imgRightView;

  public LeaveConfuseActiv_ViewBinding(final LeaveConfuseActiv target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'listen'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listen(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // img_right is both a field and a click source, so it is looked up once, cast, and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'listen'");
    target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
    imgRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listen(v);
      }
    });
    target.editConfuseReason = Utils.findRequiredViewAsType(source, R.id.edit_confuse_reason, "field 'editConfuseReason'", EditText.class);
  }

  @Override
  public void unbind() {
    LeaveConfuseActiv target = this.target;
    // target is null only after an earlier unbind, so this check rejects repeat calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.editConfuseReason = null;

    // The listeners capture target, so clearing them cuts each view's reference back to the
    // activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgRightView.setOnClickListener(null);
    imgRightView = null;
  }
}
