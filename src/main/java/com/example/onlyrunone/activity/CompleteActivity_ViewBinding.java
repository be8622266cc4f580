/*
 * Connects the views of a CompleteActivity layout to that activity's fields. It also wires seven
 * row layouts so that a tap on any of them calls the activity's one onViewClicked handler with the
 * tapped view. The constructor does every lookup at once against the given root view, and unbind
 * undoes them, so the two run in that order and unbind may run only once. Each clickable row is
 * held twice, in the activity field and in a private View field here, so its listener can still be
 * detached after the activity fields are nulled.
 */
package com.example.onlyrunone.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class CompleteActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private CompleteActivity target;

  /**
   * Kept apart from target.layoutReturn so that unbind can remove the click listener after the
   * activity's fields are already cleared. The six other ...View fields below do the same for
   * their rows.
   */
  private View layoutReturnView;

  private View layoutShxydmView;

  private View layoutSNView;

  private View layoutBanknumberView;

  private View layoutSbzhView;

  private View layoutGjjzhView;

  private View layoutYzView;

  public CompleteActivity_ViewBinding(final CompleteActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is missing from the inflated
    // layout. A layout change that drops one of these ids therefore breaks the screen at bind
    // time, not later through a null field.
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'onViewClicked'");
    // castView checks that the found view really is a LinearLayout before it is stored.
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    layoutReturnView = view;
    // The debouncing listener drops extra taps that arrive before the current one is handled, so a
    // fast double tap reaches onViewClicked once. Every row passes its own view, so onViewClicked
    // has to tell the rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    // These two rows get a field but no listener, so taps on them are not forwarded to the
    // activity.
    target.layoutQymc = Utils.findRequiredViewAsType(source, R.id.layout_qymc, "field 'layoutQymc'", LinearLayout.class);
    target.layoutQyxh = Utils.findRequiredViewAsType(source, R.id.layout_qyxh, "field 'layoutQyxh'", LinearLayout.class);
    target.tv_shxydm = Utils.findRequiredViewAsType(source, R.id.tv_shxydm, "field 'tv_shxydm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_shxydm, "field 'layoutShxydm' and method 'onViewClicked'");
    target.layoutShxydm = Utils.castView(view, R.id.layout_shxydm, "field 'layoutShxydm'", LinearLayout.class);
    layoutShxydmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_sn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tv_sn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_SN, "field 'layoutSN' and method 'onViewClicked'");
    target.layoutSN = Utils.castView(view, R.id.layout_SN, "field 'layoutSN'", LinearLayout.class);
    layoutSNView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_banknumber = Utils.findRequiredViewAsType(source, R.id.tv_banknumber, "field 'tv_banknumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_banknumber, "field 'layoutBanknumber' and method 'onViewClicked'");
    target.layoutBanknumber = Utils.castView(view, R.id.layout_banknumber, "field 'layoutBanknumber'", LinearLayout.class);
    layoutBanknumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_sbzh = Utils.findRequiredViewAsType(source, R.id.tv_sbzh, "field 'tv_sbzh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_sbzh, "field 'layoutSbzh' and method 'onViewClicked'");
    target.layoutSbzh = Utils.castView(view, R.id.layout_sbzh, "field 'layoutSbzh'", LinearLayout.class);
    layoutSbzhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_gjjzh = Utils.findRequiredViewAsType(source, R.id.tv_gjjzh, "field 'tv_gjjzh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_gjjzh, "field 'layoutGjjzh' and method 'onViewClicked'");
    target.layoutGjjzh = Utils.castView(view, R.id.layout_gjjzh, "field 'layoutGjjzh'", LinearLayout.class);
    layoutGjjzhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_zmmc = Utils.findRequiredViewAsType(source, R.id.tv_zmmc, "field 'tv_zmmc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_yz, "field 'layoutYz' and method 'onViewClicked'");
    target.layoutYz = Utils.castView(view, R.id.layout_yz, "field 'layoutYz'", LinearLayout.class);
    layoutYzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both company fields are bound as TextView, so the activity must declare them as TextView or
    // a supertype of it.
    target.et_company_name = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'et_company_name'", TextView.class);
    target.et_company_xh = Utils.findRequiredViewAsType(source, R.id.et_company_xh, "field 'et_company_xh'", TextView.class);
  }

  @Override
  public void unbind() {
    CompleteActivity target = this.target;
    // A second call fails here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to its view tree after unbind.
    target.icHeadleft = null;
    target.layoutReturn = null;
    target.tvHeadmiddle = null;
    target.layoutQymc = null;
    target.layoutQyxh = null;
    target.tv_shxydm = null;
    target.layoutShxydm = null;
    target.tv_sn = null;
    target.layoutSN = null;
    target.tv_banknumber = null;
    target.layoutBanknumber = null;
    target.tv_sbzh = null;
    target.layoutSbzh = null;
    target.tv_gjjzh = null;
    target.layoutGjjzh = null;
    target.tv_zmmc = null;
    target.layoutYz = null;
    target.et_company_name = null;
    target.et_company_xh = null;

    // Listeners are removed through the saved views because target.layoutReturn and the other row
    // fields are already null at this point.
    layoutReturnView.setOnClickListener(null);
    layoutReturnView = null;
    layoutShxydmView.setOnClickListener(null);
    layoutShxydmView = null;
    layoutSNView.setOnClickListener(null);
    layoutSNView = null;
    layoutBanknumberView.setOnClickListener(null);
    layoutBanknumberView = null;
    layoutSbzhView.setOnClickListener(null);
    layoutSbzhView = null;
    layoutGjjzhView.setOnClickListener(null);
    layoutGjjzhView = null;
    layoutYzView.setOnClickListener(null);
    layoutYzView = null;
  }
}
