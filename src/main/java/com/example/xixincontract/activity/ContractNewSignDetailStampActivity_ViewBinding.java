/*
 * Binds ContractNewSignDetailStampActivity's view fields, including a VerticalViewPager and a
 * bottom LinearLayout, to views found by id under a root view. It also routes clicks from six
 * views to the activity's single onClick through debouncing listeners. Construction fails on the
 * first missing or mistyped id. unbind() then clears the activity's fields and detaches the six
 * listeners, and it throws if called a second time.
 */
package com.example.xixincontract.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.sealsignbao.view.VerticalViewPager;
import com.example.yumingoffice.R;

public class ContractNewSignDetailStampActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(); a null value marks that the bindings are
   * already cleared.
   */
  private ContractNewSignDetailStampActivity target;

  // Views with click listeners, kept so unbind() can detach them.
  private View viewImgBack;

  private View viewTvRight;

  private View viewBtnAdd;

  private View viewBtnOk;

  private View viewLyUp;

  private View viewLyNext;

  public ContractNewSignDetailStampActivity_ViewBinding(
      final ContractNewSignDetailStampActivity target, View source) {
    // Every lookup below is required, so this must run on a root that already contains all of
    // these ids.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // tv_right is both a field and a click source here, so the found view is cast to TextView and
    // also kept for detaching its listener later.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    viewTvRight = view;
    // Debouncing means a second tap before the listener re-enables does not call onClick again,
    // for example when submitting from btn_ok.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredView locates the view first and castView then checks it is a Button; either step
    // throws IllegalStateException with the field name on failure.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btn_add' and method 'onClick'");
    target.btn_add = Utils.castView(view, R.id.btn_add, "field 'btn_add'", Button.class);
    viewBtnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onClick'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", Button.class);
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // view_page must be exactly a VerticalViewPager or a subclass, since the type check is made
    // against that class.
    target.view_page = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'view_page'", VerticalViewPager.class);
    target.ly_buttom = Utils.findRequiredViewAsType(source, R.id.ly_buttom, "field 'ly_buttom'", LinearLayout.class);
    // ly_up and ly_next are bound only for clicks, so the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.ly_up, "method 'onClick'");
    viewLyUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_next, "method 'onClick'");
    viewLyNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ContractNewSignDetailStampActivity target = this.target;
    // Blocks a second unbind(), which would otherwise reach the listener removal below after the
    // kept views were nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling releases the activity's references to its views; code that runs after unbind() must
    // not expect them.
    target.img_back = null;
    target.tv_title = null;
    target.tv_right = null;
    target.btn_add = null;
    target.btn_ok = null;
    target.view_page = null;
    target.ly_buttom = null;

    // Clearing each listener breaks the view-to-activity link held by the anonymous handler.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
    viewLyUp.setOnClickListener(null);
    viewLyUp = null;
    viewLyNext.setOnClickListener(null);
    viewLyNext = null;
  }
}
