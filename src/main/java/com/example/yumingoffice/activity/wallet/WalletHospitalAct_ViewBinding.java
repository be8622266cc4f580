/*
 * Connects WalletHospitalAct's @BindView fields and its onViewClicked handler to views found in
 * the inflated layout, and undoes that in unbind. Each lookup raises an exception naming the field
 * if the id is missing or has the wrong view type.
 */
package com.example.yumingoffice.activity.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class WalletHospitalAct_ViewBinding implements Unbinder {
  private WalletHospitalAct target;

  private View layoutReturnView;

  public WalletHospitalAct_ViewBinding(final WalletHospitalAct target, View source) {
    this.target = target;

    View view;
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'onViewClicked'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    // Kept so unbind can remove the click listener from this view later.
    layoutReturnView = view;
    // DebouncingOnClickListener ignores further clicks that come right after one, so a quick
    // double tap on return calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    target.ryPj = Utils.findRequiredViewAsType(source, R.id.ry_pj, "field 'ryPj'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WalletHospitalAct target = this.target;
    // Clearing target first means a second unbind throws instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icHeadleft = null;
    target.layoutReturn = null;
    target.tvHeadmiddle = null;
    target.ryPj = null;

    // Removing the listener drops its reference to the activity through the captured target.
    layoutReturnView.setOnClickListener(null);
    layoutReturnView = null;
  }
}
