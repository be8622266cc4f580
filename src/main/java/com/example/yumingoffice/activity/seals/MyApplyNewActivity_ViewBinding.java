/*
 * Binds the views of a MyApplyNewActivity instance. The constructor looks up each id under the
 * root view, casts the view to the field's type and stores it on the target. It also attaches
 * debounced click listeners to five views, and all of them forward to the target's single
 * onClick(View). The binding keeps the target and every clickable view so that unbind can later
 * clear the target's fields and detach those listeners; unbind may run only once.
 */
package com.example.yumingoffice.activity.seals;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;
import com.gj.base.lib.refresh.PtrDefaultFrameLayout;

public class MyApplyNewActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private MyApplyNewActivity target;

  /**
   * Clickable views are held here, apart from the target's fields, so that unbind can remove their
   * listeners, including for views that have no field on the target.
   */
  private View ivCloseView;

  private View imgSeachView;

  private View imgSxView;

  private View imgBackView;

  private View imgAddView;

  public MyApplyNewActivity_ViewBinding(final MyApplyNewActivity target, View source) {
    this.target = target;

    View view;
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.ptrDefaultFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrDefaultFrameLayout, "field 'ptrDefaultFrameLayout'", PtrDefaultFrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvSx = Utils.findRequiredViewAsType(source, R.id.tv_sx, "field 'tvSx'", TextView.class);
    // One lookup serves both a field and a click handler; the description string only goes into
    // the error raised when the id is missing from source.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // Debouncing drops a click that arrives right after another one. Every clickable view passes
    // itself in, so onClick must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rvSx = Utils.findRequiredViewAsType(source, R.id.rv_sx, "field 'rvSx'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_seach, "field 'imgSeach' and method 'onClick'");
    target.imgSeach = Utils.castView(view, R.id.img_seach, "field 'imgSeach'", ImageView.class);
    imgSeachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sx, "field 'imgSx' and method 'onClick'");
    target.imgSx = Utils.castView(view, R.id.img_sx, "field 'imgSx'", ImageView.class);
    imgSxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // img_back and img_add get only a listener and no target field, so their views are reachable
    // afterwards only through imgBackView and imgAddView.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add, "method 'onClick'");
    imgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyApplyNewActivity target = this.target;
    // A second call fails here, because the target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.ptrDefaultFrameLayout = null;
    target.recyclerView = null;
    target.tvSx = null;
    target.ivClose = null;
    target.rvSx = null;
    target.imgSeach = null;
    target.imgSx = null;

    // Removing the listeners lets the views drop the anonymous classes, which capture the target.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    imgSeachView.setOnClickListener(null);
    imgSeachView = null;
    imgSxView.setOnClickListener(null);
    imgSxView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgAddView.setOnClickListener(null);
    imgAddView = null;
  }
}
