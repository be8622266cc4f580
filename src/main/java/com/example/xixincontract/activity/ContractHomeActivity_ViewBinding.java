/*
 * Connects ContractHomeActivity's bound fields and its onClick handler to the views of an inflated
 * layout. The constructor finds each required view in source and assigns it to the activity's
 * field. For img_back, tv_right, ly_photo and ly_pact it also sets a DebouncingOnClickListener,
 * which ignores rapid repeat clicks, that forwards to target.onClick. Those four views are kept
 * here so that unbind can detach their listeners. unbind may be called once; it clears the fields
 * on both sides.
 */
package com.example.xixincontract.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class ContractHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then treats null as the sign that the bindings are already
   * cleared.
   */
  private ContractHomeActivity target;

  private View imgBackView;

  private View tvRightView;

  private View lyPhotoView;

  private View lyPactView;

  public ContractHomeActivity_ViewBinding(final ContractHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this ID, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click binding are found and cast in one step, and no reference to them is kept
    // here.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.but_add = Utils.findRequiredViewAsType(source, R.id.but_add, "field 'but_add'", ImageView.class);
    target.ly_btn = Utils.findRequiredViewAsType(source, R.id.ly_btn, "field 'ly_btn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ly_photo, "field 'ly_photo' and method 'onClick'");
    target.ly_photo = Utils.castView(view, R.id.ly_photo, "field 'ly_photo'", LinearLayout.class);
    lyPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_pact, "field 'ly_pact' and method 'onClick'");
    target.ly_pact = Utils.castView(view, R.id.ly_pact, "field 'ly_pact'", LinearLayout.class);
    lyPactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ContractHomeActivity target = this.target;
    // A second unbind fails here instead of calling methods on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.tv_title = null;
    target.tv_right = null;
    target.tablayout = null;
    target.viewPager = null;
    target.but_add = null;
    target.ly_btn = null;
    target.ly_photo = null;
    target.ly_pact = null;

    // Clearing the listeners drops their references to target, so the views no longer keep the
    // activity alive.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    lyPhotoView.setOnClickListener(null);
    lyPhotoView = null;
    lyPactView.setOnClickListener(null);
    lyPactView = null;
  }
}
