/*
 * Binds ContractNewHomeActivity's view fields to views found by resource id under a given root,
 * and sends clicks on eight views to the activity's onClick through debouncing listeners. The
 * constructor does every lookup in one pass. It throws as soon as a required id is missing or has
 * the wrong type. Views that carry a listener are also kept in this object's own fields. unbind()
 * may run once after construction: it nulls the activity's view fields, removes each listener and
 * drops the kept views.
 */
package com.example.xixincontract.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;
import com.gj.base.lib.refresh.PtrDefaultFrameLayout;

public class ContractNewHomeActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind() sets this to null, which is what makes a second
   * unbind() call fail.
   */
  private ContractNewHomeActivity target;

  // Views with click listeners, kept so unbind() can detach them.
  private View viewImgBack;

  private View viewImgRight;

  private View viewLyPhoto;

  private View viewLyPact;

  private View viewLySdk;

  private View viewLyAll;

  private View viewLyWaitme;

  private View viewLyWaitother;

  /**
   * The activity's layout must already exist under source, because every lookup is required: a
   * missing id throws IllegalStateException whose message uses the description string passed with
   * it.
   */
  public ContractNewHomeActivity_ViewBinding(final ContractNewHomeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    // castView checks that the found view is an ImageView and reports a mismatch as
    // IllegalStateException naming the field, not as a bare ClassCastException.
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    viewImgBack = view;
    // The debouncing listener ignores a further click that arrives before it re-enables itself on
    // a later main-thread pass, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound click view forwards to the same onClick, and the clicked view itself is the
        // only argument that tells the sources apart.
        target.onClick(v);
      }
    });
    // Views without a listener are found and type-checked in one call and are not kept here,
    // because unbind() has nothing to detach from them.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_right, "field 'img_right' and method 'onClick'");
    target.img_right = Utils.castView(view, R.id.img_right, "field 'img_right'", ImageView.class);
    viewImgRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_wait_count = Utils.findRequiredViewAsType(source, R.id.tv_wait_count, "field 'tv_wait_count'", TextView.class);
    target.tv_waitme_count = Utils.findRequiredViewAsType(source, R.id.tv_waitme_count, "field 'tv_waitme_count'", TextView.class);
    target.ly_content = Utils.findRequiredViewAsType(source, R.id.ly_content, "field 'ly_content'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ly_nodata = Utils.findRequiredViewAsType(source, R.id.ly_nodata, "field 'ly_nodata'", LinearLayout.class);
    target.ptrDefaultFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrDefaultFrameLayout, "field 'ptrDefaultFrameLayout'", PtrDefaultFrameLayout.class);
    // This layout is bound only for clicks, so it has no field on the activity and is stored here
    // solely so unbind() can remove its listener.
    view = Utils.findRequiredView(source, R.id.ly_photo, "method 'onClick'");
    viewLyPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_pact, "method 'onClick'");
    viewLyPact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_sdk, "method 'onClick'");
    viewLySdk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_all, "method 'onClick'");
    viewLyAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_waitme, "method 'onClick'");
    viewLyWaitme = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_waitother, "method 'onClick'");
    viewLyWaitother = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ContractNewHomeActivity target = this.target;
    // A repeated unbind() fails fast here rather than reaching the listener removal below, where
    // the kept views are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other reset so that the guard above catches a repeat call.
    this.target = null;

    // Nulling the activity's fields means it no longer holds the view tree, and any later read of
    // these fields sees null.
    target.img_back = null;
    target.tv_title = null;
    target.tv_right = null;
    target.img_right = null;
    target.tv_wait_count = null;
    target.tv_waitme_count = null;
    target.ly_content = null;
    target.recyclerView = null;
    target.ly_nodata = null;
    target.ptrDefaultFrameLayout = null;

    // Removing the listener drops the anonymous handler, which captured the activity through the
    // constructor's final parameter and would otherwise keep it reachable from the view.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewImgRight.setOnClickListener(null);
    viewImgRight = null;
    viewLyPhoto.setOnClickListener(null);
    viewLyPhoto = null;
    viewLyPact.setOnClickListener(null);
    viewLyPact = null;
    viewLySdk.setOnClickListener(null);
    viewLySdk = null;
    viewLyAll.setOnClickListener(null);
    viewLyAll = null;
    viewLyWaitme.setOnClickListener(null);
    viewLyWaitme = null;
    viewLyWaitother.setOnClickListener(null);
    viewLyWaitother = null;
  }
}
