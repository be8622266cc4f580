/*
 * Connects HavePaidAct's view fields to views under a source view and sends clicks on the return
 * layout, tvPayment and tvSava to the activity's single onClick, which tells them apart by id.
 * Each required view is looked up and cast in the constructor, so a missing view or a wrong type
 * fails at bind time. The three clickable views are remembered so that unbind can detach their
 * listeners after clearing the activity's six fields. A second unbind throws.
 */
package com.example.yumingoffice.activity.passenger;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class HavePaidAct_ViewBinding implements Unbinder {
  private HavePaidAct target;

  /**
   * Each of these three fields exists only so unbind can reach the view whose listener it set.
   */
  private View layoutReturnView;

  private View tvPaymentView;

  private View tvSavaView;

  public HavePaidAct_ViewBinding(final HavePaidAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'onClick'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    layoutReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_payment, "field 'tvPayment' and method 'onClick'");
    target.tvPayment = Utils.castView(view, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    tvPaymentView = view;
    // Clicks in quick succession are dropped, so a double tap does not open the payment screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sava, "field 'tvSava' and method 'onClick'");
    target.tvSava = Utils.castView(view, R.id.tv_sava, "field 'tvSava'", TextView.class);
    tvSavaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    target.ivTk = Utils.findRequiredViewAsType(source, R.id.iv_tk, "field 'ivTk'", ImageView.class);
    target.tvTk = Utils.findRequiredViewAsType(source, R.id.tv_tk, "field 'tvTk'", TextView.class);
  }

  @Override
  public void unbind() {
    HavePaidAct target = this.target;
    // target also serves as the released flag, which makes unbind one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutReturn = null;
    target.tvPayment = null;
    target.tvSava = null;
    target.tvHeadmiddle = null;
    target.ivTk = null;
    target.tvTk = null;

    layoutReturnView.setOnClickListener(null);
    layoutReturnView = null;
    tvPaymentView.setOnClickListener(null);
    tvPaymentView = null;
    tvSavaView.setOnClickListener(null);
    tvSavaView = null;
  }
}
