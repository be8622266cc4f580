/*
 * Looks up MyApplyFiltrateAct's header, time-range, search, list and company views by id and
 * stores them in the activity's fields. Clicks on the end-time row, start-time row, return row and
 * confirm button all go to the activity's single onClick. unbind undoes both steps and may run
 * only once. Every lookup is required, so the constructor throws if the layout lacks one of these
 * ids or holds a view of another class under it, rather than leaving a field null.
 */
package com.example.yumingoffice.activity.apply;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyApplyFiltrateAct_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null here is how a second unbind call is
   * caught.
   */
  private MyApplyFiltrateAct target;

  /**
   * These four views are kept here, apart from the activity's own typed fields, so unbind can
   * detach their listeners even if the activity has reassigned or cleared those fields.
   */
  private View layoutEndTimeView;
  private View layoutStartingTimeView;
  private View layoutReturnView;
  private View tvConfirmView;

  /**
   * source is the root searched for every id, so the layout must already be set on it when this
   * runs.
   */
  public MyApplyFiltrateAct_ViewBinding(final MyApplyFiltrateAct target, View source) {
    this.target = target;

    View view;
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    // A clickable view is fetched once as a plain View, cast for the field, and reused for the
    // listener, so the error text names both the field and the method.
    view = Utils.findRequiredView(source, R.id.layout_end_time, "field 'layoutEndTime' and method 'onClick'");
    target.layoutEndTime = Utils.castView(view, R.id.layout_end_time, "field 'layoutEndTime'", RelativeLayout.class);
    layoutEndTimeView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the current one has
    // been dispatched, so a double tap reaches onClick once. All four views call the same
    // target.onClick, which has to tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_starting_time, "field 'layoutStartingTime' and method 'onClick'");
    target.layoutStartingTime = Utils.castView(view, R.id.layout_starting_time, "field 'layoutStartingTime'", RelativeLayout.class);
    layoutStartingTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'onClick'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    layoutReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.textRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    // rvTitle is a RelativeLayout and rvRatestate a RecyclerView; castView checks the class, so
    // changing either view's type in the layout means changing the class passed here.
    target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rvTitle'", RelativeLayout.class);
    target.rvRatestate = Utils.findRequiredViewAsType(source, R.id.rv_ratestate, "field 'rvRatestate'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.etSeach = Utils.findRequiredViewAsType(source, R.id.et_seach, "field 'etSeach'", AutoCompleteTextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvStartingTime = Utils.findRequiredViewAsType(source, R.id.tv_starting_time, "field 'tvStartingTime'", TextView.class);
    target.list_ent = Utils.findRequiredViewAsType(source, R.id.list_ent, "field 'list_ent'", RecyclerView.class);
    target.icHeadright = Utils.findRequiredViewAsType(source, R.id.ic_headright, "field 'icHeadright'", ImageView.class);
    target.icHeadpic = Utils.findRequiredViewAsType(source, R.id.ic_headpic, "field 'icHeadpic'", CircleImageView.class);
    target.icDown = Utils.findRequiredViewAsType(source, R.id.ic_down, "field 'icDown'", ImageView.class);
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", TextView.class);
    target.icNext = Utils.findRequiredViewAsType(source, R.id.ic_next, "field 'icNext'", ImageView.class);
    target.left2 = Utils.findRequiredViewAsType(source, R.id.left2, "field 'left2'", TextView.class);
    target.icNext2 = Utils.findRequiredViewAsType(source, R.id.ic_next2, "field 'icNext2'", ImageView.class);
    target.layout_at_company = Utils.findRequiredViewAsType(source, R.id.layout_at_company, "field 'layout_at_company'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyApplyFiltrateAct target = this.target;
    // A second call throws instead of returning quietly, because the listener views below would
    // already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the destroyed activity's views be collected; any later use of these
    // fields in the activity throws NullPointerException.
    target.icHeadleft = null;
    target.tvHeadmiddle = null;
    target.layoutEndTime = null;
    target.layoutStartingTime = null;
    target.layoutReturn = null;
    target.textRight = null;
    target.layoutRight = null;
    target.rvTitle = null;
    target.rvRatestate = null;
    target.tvConfirm = null;
    target.tvClose = null;
    target.etSeach = null;
    target.ivSearch = null;
    target.tvEndTime = null;
    target.tvStartingTime = null;
    target.list_ent = null;
    target.icHeadright = null;
    target.icHeadpic = null;
    target.icDown = null;
    target.left = null;
    target.icNext = null;
    target.left2 = null;
    target.icNext2 = null;
    target.layout_at_company = null;

    // Each anonymous listener holds the target, so removing them stops the view tree from keeping
    // the activity alive.
    layoutEndTimeView.setOnClickListener(null);
    layoutEndTimeView = null;
    layoutStartingTimeView.setOnClickListener(null);
    layoutStartingTimeView = null;
    layoutReturnView.setOnClickListener(null);
    layoutReturnView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
