/*
 * Connects a SearchInfoActivity to its inflated layout for ButterKnife. The constructor looks up
 * each view by resource id and stores it in the activity's fields, and unbind() later clears them.
 * The return bar is the only view given a listener, and its clicks reach the activity's
 * no-argument onClick(). The constructor must run once, after the layout exists, and unbind() at
 * most once after that. The held target and layoutReturnView are the state that links the two.
 */
package com.example.yumingoffice.activity.seach;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class SearchInfoActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind() knows which activity to clear. It is set to null there, which is also how a
   * second unbind() call is detected.
   */
  private SearchInfoActivity target;

  /**
   * Holds the return view separately so unbind() can still detach its click listener after the
   * activity's own field has been nulled.
   */
  private View layoutReturnView;

  public SearchInfoActivity_ViewBinding(final SearchInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field if the id is missing from
    // source or the view has another type. A layout change that drops one of these ids therefore
    // fails at bind time instead of leaving a null field.
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'onClick'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    layoutReturnView = view;
    // The debouncing listener runs onClick() once for a burst of rapid taps rather than once per
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    target.tvMc = Utils.findRequiredViewAsType(source, R.id.tv_mc, "field 'tvMc'", TextView.class);
    target.rlMc = Utils.findRequiredViewAsType(source, R.id.rl_mc, "field 'rlMc'", RelativeLayout.class);
    target.tvSbh = Utils.findRequiredViewAsType(source, R.id.tv_sbh, "field 'tvSbh'", TextView.class);
    target.rlSbh = Utils.findRequiredViewAsType(source, R.id.rl_sbh, "field 'rlSbh'", RelativeLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.rlBank = Utils.findRequiredViewAsType(source, R.id.rl_bank, "field 'rlBank'", RelativeLayout.class);
    target.tvBankaccount = Utils.findRequiredViewAsType(source, R.id.tv_bankaccount, "field 'tvBankaccount'", TextView.class);
    target.rlBankaccount = Utils.findRequiredViewAsType(source, R.id.rl_bankaccount, "field 'rlBankaccount'", RelativeLayout.class);
    target.ECoderImage = Utils.findRequiredViewAsType(source, R.id.ECoder_image, "field 'ECoderImage'", ImageView.class);
    target.tab1 = Utils.findRequiredViewAsType(source, R.id.tab1, "field 'tab1'", LinearLayout.class);
    target.scrLayout = Utils.findRequiredViewAsType(source, R.id.scr_layout, "field 'scrLayout'", ScrollView.class);
    target.tvXh = Utils.findRequiredViewAsType(source, R.id.tv_xh, "field 'tvXh'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchInfoActivity target = this.target;
    // A second call finds target already null and throws, rather than running the clearing steps
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icHeadleft = null;
    target.layoutReturn = null;
    target.tvHeadmiddle = null;
    target.tvMc = null;
    target.rlMc = null;
    target.tvSbh = null;
    target.rlSbh = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.tvPhone = null;
    target.rlPhone = null;
    target.tvBank = null;
    target.rlBank = null;
    target.tvBankaccount = null;
    target.rlBankaccount = null;
    target.ECoderImage = null;
    target.tab1 = null;
    target.scrLayout = null;
    target.tvXh = null;

    // Removing the listener drops the anonymous class's hold on the activity, so the view no
    // longer keeps the activity reachable.
    layoutReturnView.setOnClickListener(null);
    layoutReturnView = null;
  }
}
