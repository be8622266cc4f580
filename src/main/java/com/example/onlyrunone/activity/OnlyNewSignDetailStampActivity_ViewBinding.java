/*
 * Binds the views of an OnlyNewSignDetailStampActivity from a source view hierarchy into its
 * fields and sends clicks on six views to the activity's single onClick handler. The constructor
 * looks up each view by id, casts it where a field needs it and attaches a debouncing listener.
 * unbind reverses this by clearing the activity's fields and detaching every listener, and it may
 * run only once per binding instance.
 */
package com.example.onlyrunone.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.sealsignbao.view.VerticalViewPager;
import com.example.yumingoffice.R;

public class OnlyNewSignDetailStampActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private OnlyNewSignDetailStampActivity target;

  /**
   * Each view that gets a click listener is kept here so unbind can detach it, including ly_up and
   * ly_next, which have no field on the activity.
   */
  private View viewImgBack;

  private View viewTvRight;

  private View viewBtnAdd;

  private View viewBtnOk;

  private View viewLyUp;

  private View viewLyNext;

  public OnlyNewSignDetailStampActivity_ViewBinding(final OnlyNewSignDetailStampActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this description if the layout lacks
    // the id, so a missing view fails at bind time rather than later on a null field.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    viewImgBack = view;
    // DebouncingOnClickListener drops a second click delivered while a previous one is still being
    // handled, then passes the clicked view to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    target.view_page = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'view_page'", VerticalViewPager.class);
    // ly_up and ly_next are wired only for clicks; the activity holds no field for them, so no
    // cast is needed.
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
    OnlyNewSignDetailStampActivity target = this.target;
    // Guards against double unbinding; this.target is cleared right after, so the guard holds on
    // any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.tv_title = null;
    target.tv_right = null;
    target.btn_add = null;
    target.btn_ok = null;
    target.view_page = null;

    // Detaching the listeners drops the anonymous classes' references to the activity, so these
    // views no longer keep it reachable.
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
