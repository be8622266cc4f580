/*
 * Binds the seal-use detail activity's views, in the ButterKnife style. The constructor looks up
 * each required view in source and assigns it to the matching activity field, failing if an id is
 * missing or has the wrong type. It also routes clicks on the back arrow to target.back(). unbind
 * reverses this by clearing the fields and the listener, and it may be called only once.
 */
package com.example.yumingoffice.activity.seals;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class YZSYJLDetailViewController_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private YZSYJLDetailViewController target;

  /**
   * Kept so that unbind can remove the listener from the same view it was attached to.
   */
  private View imgBackView;

  public YZSYJLDetailViewController_ViewBinding(final YZSYJLDetailViewController target,
      View source) {
    this.target = target;

    View view;
    target.imgSealType = Utils.findRequiredViewAsType(source, R.id.img_seal_type, "field 'imgSealType'", ImageView.class);
    target.tvSealType = Utils.findRequiredViewAsType(source, R.id.tv_seal_type, "field 'tvSealType'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvUsePlace = Utils.findRequiredViewAsType(source, R.id.tv_use_place, "field 'tvUsePlace'", TextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    target.tvApplyType = Utils.findRequiredViewAsType(source, R.id.tv_apply_type, "field 'tvApplyType'", TextView.class);
    // Lookup and cast are separate here because the raw view is needed both for the field and as
    // the host of the click listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'back'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so back() is
    // not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    YZSYJLDetailViewController target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSealType = null;
    target.tvSealType = null;
    target.tvUsername = null;
    target.tvUsePlace = null;
    target.tvUseTime = null;
    target.tvApplyType = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.imgRight = null;

    // Detaching the listener drops the reference to target that is held inside the anonymous
    // listener.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
