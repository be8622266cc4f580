/*
 * Fills every @BindView field of Invoice_Information from the activity's view tree, failing if an
 * id is absent or has another type. Clicks on the return layout go to the activity's no-argument
 * onClick(). Company and personal rows, both tab pages and the TabHost parts are looked up once in
 * the constructor. unbind() nulls them all and detaches the single click listener, and it refuses
 * a second call.
 */
package com.example.yumingoffice.activity.finance;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class Invoice_Information_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null state is what makes a repeated unbind throw.
   */
  private Invoice_Information target;

  /**
   * The return layout, kept so unbind can remove the listener set on it.
   */
  private View viewSource;

  /**
   * Each lookup searches source by id on its own, so their order has no effect. A missing or
   * mistyped view throws, and the quoted description names the field.
   */
  public Invoice_Information_ViewBinding(final Invoice_Information target, View source) {
    this.target = target;

    View view;
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    // Fetched raw and then cast because the same view also gets the click listener and is stored
    // in viewSource.
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'onClick'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is dropped because the activity's handler takes no parameter.
        target.onClick();
      }
    });
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    // tabs and tabcontent use framework ids because TabHost.setup() finds its tab widget and
    // content frame by exactly those ids.
    target.tabs = Utils.findRequiredViewAsType(source, android.R.id.tabs, "field 'tabs'", TabWidget.class);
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
    // The tab page layouts are bound because setupTabs passes their ids as tab content.
    target.tab1 = Utils.findRequiredViewAsType(source, R.id.tab1, "field 'tab1'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.tvPhone2 = Utils.findRequiredViewAsType(source, R.id.tv_phone2, "field 'tvPhone2'", TextView.class);
    target.rlPhone2 = Utils.findRequiredViewAsType(source, R.id.rl_phone2, "field 'rlPhone2'", RelativeLayout.class);
    target.tvAddress2 = Utils.findRequiredViewAsType(source, R.id.tv_address2, "field 'tvAddress2'", TextView.class);
    target.rlAddress2 = Utils.findRequiredViewAsType(source, R.id.rl_address2, "field 'rlAddress2'", RelativeLayout.class);
    target.ECoderImage2 = Utils.findRequiredViewAsType(source, R.id.ECoder_image2, "field 'ECoderImage2'", ImageView.class);
    target.tab2 = Utils.findRequiredViewAsType(source, R.id.tab2, "field 'tab2'", LinearLayout.class);
    target.tabcontent = Utils.findRequiredViewAsType(source, android.R.id.tabcontent, "field 'tabcontent'", FrameLayout.class);
    // Must resolve to a TabHost, since setupTabs calls setup, addTab and setCurrentTab on it.
    target.tabhost = Utils.findRequiredViewAsType(source, R.id.tabhost, "field 'tabhost'", TabHost.class);
    target.ltIssuePage2 = Utils.findRequiredViewAsType(source, R.id.lt_issue_page2, "field 'ltIssuePage2'", LinearLayout.class);
    target.scrLayout = Utils.findRequiredViewAsType(source, R.id.scr_layout, "field 'scrLayout'", ScrollView.class);
    target.tvXh = Utils.findRequiredViewAsType(source, R.id.tv_xh, "field 'tvXh'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared at once; the views are then released through
    // the local.
    Invoice_Information target = this.target;
    // A second call finds the field already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icHeadleft = null;
    target.layoutReturn = null;
    target.tvHeadmiddle = null;
    target.tabs = null;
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
    target.tvName = null;
    target.rlName = null;
    target.tvPhone2 = null;
    target.rlPhone2 = null;
    target.tvAddress2 = null;
    target.rlAddress2 = null;
    target.ECoderImage2 = null;
    target.tab2 = null;
    target.tabcontent = null;
    target.tabhost = null;
    target.ltIssuePage2 = null;
    target.scrLayout = null;
    target.tvXh = null;

    // Removes the debouncing listener, which captures the activity, so the return layout no longer
    // keeps it reachable.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
