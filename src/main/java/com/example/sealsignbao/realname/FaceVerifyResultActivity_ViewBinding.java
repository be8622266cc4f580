/*
 * Butterknife binding that connects FaceVerifyResultActivity's annotated fields and its onClick
 * method to the views of its layout. The constructor looks up each view and casts it to the
 * field's type. It attaches debouncing listeners to tv_right and tv_phone that forward to
 * target.onClick. unbind reverses all of this and may run only once per binding.
 */
package com.example.sealsignbao.realname;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class FaceVerifyResultActivity_ViewBinding implements Unbinder {
  private FaceVerifyResultActivity target;

  private View tvRightView;
  private View tvPhoneView;

  public FaceVerifyResultActivity_ViewBinding(FaceVerifyResultActivity target) {
    // The one-argument form searches the activity's whole window, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FaceVerifyResultActivity_ViewBinding(final FaceVerifyResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type, and the description string names the field in that error.
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    // The clickable views are kept in fields so unbind can detach their listeners later.
    tvRightView = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so a quick double tap is kept from
    // reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_hinit = Utils.findRequiredViewAsType(source, R.id.img_hinit, "field 'img_hinit'", ImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'onClick'");
    target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FaceVerifyResultActivity target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.tv_title = null;
    target.tv_right = null;
    target.img_hinit = null;
    target.tv_content = null;
    target.tv_phone = null;

    // Removing the listeners stops the views from holding anonymous classes that reference the
    // activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
  }
}
