/*
 * Connects MyApproveFiltrateActivity to its layout using ButterKnife. The constructor fills the
 * seven annotated view fields and routes clicks from four views to the activity's onClick. unbind
 * clears those fields and listeners.
 */
package com.example.yumingoffice.activity.apply;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class MyApproveFiltrateActivity_ViewBinding implements Unbinder {
  private MyApproveFiltrateActivity target;

  private View viewLayoutReturn;

  private View viewLayoutStartingTime;

  private View viewLayoutEndTime;

  private View viewTvConfirm;

  public MyApproveFiltrateActivity_ViewBinding(final MyApproveFiltrateActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups fail straight away if the layout lacks the id or the view has another
    // type, so layout and field declarations must match.
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    target.layout_at_company = Utils.findRequiredViewAsType(source, R.id.layout_at_company, "field 'layout_at_company'", LinearLayout.class);
    target.rvRatestate = Utils.findRequiredViewAsType(source, R.id.rv_ratestate, "field 'rvRatestate'", RecyclerView.class);
    target.list_ent = Utils.findRequiredViewAsType(source, R.id.list_ent, "field 'list_ent'", RecyclerView.class);
    target.tvStartingTime = Utils.findRequiredViewAsType(source, R.id.tv_starting_time, "field 'tvStartingTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    // Each click view is stored in a field so that unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.layout_return, "method 'onClick'");
    viewLayoutReturn = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap on
    // confirm runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_starting_time, "method 'onClick'");
    viewLayoutStartingTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_end_time, "method 'onClick'");
    viewLayoutEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Calling this a second time throws, because the first call clears the target.
   */
  @Override
  public void unbind() {
    MyApproveFiltrateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icHeadleft = null;
    target.tvHeadmiddle = null;
    target.layout_at_company = null;
    target.rvRatestate = null;
    target.list_ent = null;
    target.tvStartingTime = null;
    target.tvEndTime = null;

    // Listeners are removed before the view references are dropped, so these views no longer call
    // into the activity after unbinding.
    viewLayoutReturn.setOnClickListener(null);
    viewLayoutReturn = null;
    viewLayoutStartingTime.setOnClickListener(null);
    viewLayoutStartingTime = null;
    viewLayoutEndTime.setOnClickListener(null);
    viewLayoutEndTime = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
