/*
 * Connects a SignFolderFragment to its inflated layout: the constructor finds five count TextViews
 * and stores them on the fragment, then gives five container views click listeners that all
 * forward to the fragment's one onClick. The containers are kept here so unbind can detach their
 * listeners, and unbind also clears the fragment's TextView fields; it may run only once per
 * binding.
 */
package com.example.onlyrunone.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class SignFolderFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind call is detected.
   */
  private SignFolderFragment target;

  /**
   * Kept only so unbind can remove this container's listener; the fragment has no field for it.
   */
  private View waitMeView;

  private View waitOtherView;

  private View successView;

  private View canceView;

  private View draftView;

  public SignFolderFragment_ViewBinding(final SignFolderFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup is required, so a layout missing any of the ten ids throws here rather than
    // leaving a null field or an unwired click.
    target.tv_waitme_count = Utils.findRequiredViewAsType(source, R.id.tv_waitme_count, "field 'tv_waitme_count'", TextView.class);
    target.tv_waitother_count = Utils.findRequiredViewAsType(source, R.id.tv_waitother_count, "field 'tv_waitother_count'", TextView.class);
    target.tv_success_count = Utils.findRequiredViewAsType(source, R.id.tv_success_count, "field 'tv_success_count'", TextView.class);
    target.tv_cance_count = Utils.findRequiredViewAsType(source, R.id.tv_cance_count, "field 'tv_cance_count'", TextView.class);
    target.tv_draft_count = Utils.findRequiredViewAsType(source, R.id.tv_draft_count, "field 'tv_draft_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_sign_waitme, "method 'onClick'");
    waitMeView = view;
    // All five containers share target.onClick, which must tell them apart by the clicked view's
    // id; debouncing drops a repeat click arriving in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_sign_waitother, "method 'onClick'");
    waitOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_sign_success, "method 'onClick'");
    successView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_sign_cance, "method 'onClick'");
    canceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_sign_draft, "method 'onClick'");
    draftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SignFolderFragment target = this.target;
    // Clearing target before the views makes a repeated unbind throw instead of reaching the
    // already nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_waitme_count = null;
    target.tv_waitother_count = null;
    target.tv_success_count = null;
    target.tv_cance_count = null;
    target.tv_draft_count = null;

    // Detaching listeners releases the anonymous listeners, which capture the fragment.
    waitMeView.setOnClickListener(null);
    waitMeView = null;
    waitOtherView.setOnClickListener(null);
    waitOtherView = null;
    successView.setOnClickListener(null);
    successView = null;
    canceView.setOnClickListener(null);
    canceView = null;
    draftView.setOnClickListener(null);
    draftView = null;
  }
}
