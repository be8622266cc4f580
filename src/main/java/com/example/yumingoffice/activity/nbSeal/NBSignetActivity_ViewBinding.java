/*
 * Binds NBSignetActivity's view fields to views found by id inside a source view, and sends clicks
 * on the more and close buttons to the activity's onClick. The constructor does every lookup and
 * sets up both listeners in one pass. unbind later reverses this by nulling each field it set and
 * detaching both listeners. A binding can be unbound only once.
 */
package com.example.yumingoffice.activity.nbSeal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;
import com.example.yumingoffice.view.CustomCircleProgressBar;

public class NBSignetActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null here afterwards marks the binding as cleared, which is how a
   * second unbind call is detected.
   */
  private NBSignetActivity target;

  private View viewBtnMore;

  /**
   * btn_close has no field on the activity, so this reference is the only way unbind can reach
   * that view to remove its listener.
   */
  private View viewBtnClose;

  public NBSignetActivity_ViewBinding(final NBSignetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming this field, if the id is absent from source or the
    // view is not a TextView, so a layout mismatch shows up at bind time rather than as a later
    // null.
    target.tv_signet_name = Utils.findRequiredViewAsType(source, R.id.tv_signet_name, "field 'tv_signet_name'", TextView.class);
    target.tv_residueTimer = Utils.findRequiredViewAsType(source, R.id.tv_residueTimer, "field 'tv_residueTimer'", TextView.class);
    target.tv_allTimer = Utils.findRequiredViewAsType(source, R.id.tv_allTimer, "field 'tv_allTimer'", TextView.class);
    target.tv_residueCount = Utils.findRequiredViewAsType(source, R.id.tv_residueCount, "field 'tv_residueCount'", TextView.class);
    target.tv_allCount = Utils.findRequiredViewAsType(source, R.id.tv_allCount, "field 'tv_allCount'", TextView.class);
    target.tv_file_name = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tv_file_name'", TextView.class);
    target.tv_battery = Utils.findRequiredViewAsType(source, R.id.tv_battery, "field 'tv_battery'", TextView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    // One lookup serves both the field and the click listener; castView then checks that the view
    // is an ImageView.
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'btn_more' and method 'onClick'");
    target.btn_more = Utils.castView(view, R.id.btn_more, "field 'btn_more'", ImageView.class);
    viewBtnMore = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ic_bg = Utils.findRequiredViewAsType(source, R.id.ic_bg, "field 'ic_bg'", ImageView.class);
    target.am_progressbar_time = Utils.findRequiredViewAsType(source, R.id.am_progressbar_time, "field 'am_progressbar_time'", CustomCircleProgressBar.class);
    target.am_progressbar_count = Utils.findRequiredViewAsType(source, R.id.am_progressbar_count, "field 'am_progressbar_count'", CustomCircleProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    viewBtnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    NBSignetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call fails at the check above instead of
    // running the cleanup twice.
    this.target = null;

    target.tv_signet_name = null;
    target.tv_residueTimer = null;
    target.tv_allTimer = null;
    target.tv_residueCount = null;
    target.tv_allCount = null;
    target.tv_file_name = null;
    target.tv_battery = null;
    target.tv_unit = null;
    target.btn_more = null;
    target.ic_bg = null;
    target.am_progressbar_time = null;
    target.am_progressbar_count = null;

    // Removing the listeners drops the views' references to the activity captured in the click
    // callbacks.
    viewBtnMore.setOnClickListener(null);
    viewBtnMore = null;
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
  }
}
