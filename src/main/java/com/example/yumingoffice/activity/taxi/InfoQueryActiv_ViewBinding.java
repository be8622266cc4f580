/*
 * Binds InfoQueryActiv's views, in the ButterKnife style. The constructor resolves each required
 * view, assigns the activity fields, and wires four clickable views to their handlers: the query
 * button to query, the back arrow to toLast, and the two date rows to changeStartDate and
 * changeEndDate. Each clickable view is kept in a field so that unbind can detach its listener.
 * unbind clears all fields and listeners, and a second call throws.
 */
package com.example.yumingoffice.activity.taxi;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class InfoQueryActiv_ViewBinding implements Unbinder {
  private InfoQueryActiv target;

  /**
   * One field per clickable view, each holding the exact view whose listener unbind must remove.
   */
  private View btnQueryView;

  private View imgBackView;

  private View layoutStartTimeView;

  private View layoutStopTimeView;

  public InfoQueryActiv_ViewBinding(final InfoQueryActiv target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing id is reported together
    // with the handler that needed it.
    view = Utils.findRequiredView(source, R.id.btn_query, "field 'btn_query' and method 'query'");
    target.btn_query = Utils.castView(view, R.id.btn_query, "field 'btn_query'", TextView.class);
    btnQueryView = view;
    // The debouncing listener ignores quick repeat clicks, so a double tap does not start the list
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.query();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'toLast'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLast();
      }
    });
    // Views without click handlers are only looked up and type-checked.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_start_time, "field 'layoutStartTime' and method 'changeStartDate'");
    target.layoutStartTime = Utils.castView(view, R.id.layout_start_time, "field 'layoutStartTime'", RelativeLayout.class);
    layoutStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeStartDate();
      }
    });
    target.tvStopTime = Utils.findRequiredViewAsType(source, R.id.tv_stop_time, "field 'tvStopTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_stop_time, "field 'layoutStopTime' and method 'changeEndDate'");
    target.layoutStopTime = Utils.castView(view, R.id.layout_stop_time, "field 'layoutStopTime'", RelativeLayout.class);
    layoutStopTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeEndDate();
      }
    });
  }

  @Override
  public void unbind() {
    InfoQueryActiv target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_query = null;
    target.img_back = null;
    target.tv_title = null;
    target.tvStartTime = null;
    target.layoutStartTime = null;
    target.tvStopTime = null;
    target.layoutStopTime = null;

    // Each listener is removed before its view reference is dropped, which releases the anonymous
    // listeners that hold target.
    btnQueryView.setOnClickListener(null);
    btnQueryView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    layoutStartTimeView.setOnClickListener(null);
    layoutStartTimeView = null;
    layoutStopTimeView.setOnClickListener(null);
    layoutStopTimeView = null;
  }
}
