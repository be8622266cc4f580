/*
 * Connects CompanyApplyActivity's view fields and click handling to the inflated layout as a
 * ButterKnife binding. The constructor looks up each required view by id; the description string
 * names the field or method if a view is absent. Clicks on the return row, the right header text
 * and the sample image are forwarded to target.onClick. unbind clears the fields and listeners
 * once; a second call throws.
 */
package com.example.onlyrunone.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class CompanyApplyActivity_ViewBinding implements Unbinder {
  private CompanyApplyActivity target;

  /**
   * Kept only so that unbind can remove the click listeners from these views.
   */
  private View layoutReturnClick;
  private View textRightClick;
  private View yanshiClick;

  public CompanyApplyActivity_ViewBinding(final CompanyApplyActivity target, View source) {
    this.target = target;

    View view;
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'onClick'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    layoutReturnClick = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so rapid taps
    // reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    target.homeGridlist1 = Utils.findRequiredViewAsType(source, R.id.home_gridlist1, "field 'homeGridlist1'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.text_right, "field 'textRight' and method 'onClick'");
    target.textRight = Utils.castView(view, R.id.text_right, "field 'textRight'", TextView.class);
    textRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view has no field in the activity; it is looked up only so its click can be routed to
    // onClick.
    view = Utils.findRequiredView(source, R.id.iv_yanshi_anli, "method 'onClick'");
    yanshiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail on the check above.
    this.target = null;

    target.icHeadleft = null;
    target.layoutReturn = null;
    target.tvHeadmiddle = null;
    target.homeGridlist1 = null;
    target.textRight = null;

    layoutReturnClick.setOnClickListener(null);
    layoutReturnClick = null;
    textRightClick.setOnClickListener(null);
    textRightClick = null;
    yanshiClick.setOnClickListener(null);
    yanshiClick = null;
  }
}
