/*
 * Wires WalletMyTakerAct's bound fields to views in the inflated layout and routes taps on both
 * the return layout and the add row to onViewClicked. The constructor looks up each required id in
 * source and casts it to the field's type, raising an exception that names the field when a view
 * is missing or of the wrong type. unbind reverses this once, nulling the six bound fields and
 * removing both click listeners.
 */
package com.example.yumingoffice.activity.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class WalletMyTakerAct_ViewBinding implements Unbinder {
  private WalletMyTakerAct target;

  private View layoutReturnView;

  private View rvAddView;

  public WalletMyTakerAct_ViewBinding(final WalletMyTakerAct target, View source) {
    this.target = target;

    View view;
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'onViewClicked'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    // Held so unbind can detach the return listener.
    layoutReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    target.ryPj = Utils.findRequiredViewAsType(source, R.id.ry_pj, "field 'ryPj'", RecyclerView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    // The add row shares onViewClicked with the return button; the handler tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.rv_add, "field 'rvAdd' and method 'onViewClicked'");
    target.rvAdd = Utils.castView(view, R.id.rv_add, "field 'rvAdd'", RelativeLayout.class);
    // Held so unbind can detach the add listener.
    rvAddView = view;
    // Debouncing drops a second tap arriving right after the first, so one quick double tap opens
    // the add screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WalletMyTakerAct target = this.target;
    // Clearing target before nulling fields makes a repeated unbind throw rather than act on the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icHeadleft = null;
    target.layoutReturn = null;
    target.tvHeadmiddle = null;
    target.ryPj = null;
    target.tvMsg = null;
    target.rvAdd = null;

    // Both listeners are removed because each anonymous listener holds the activity through
    // target.
    layoutReturnView.setOnClickListener(null);
    layoutReturnView = null;
    rvAddView.setOnClickListener(null);
    rvAddView = null;
  }
}
