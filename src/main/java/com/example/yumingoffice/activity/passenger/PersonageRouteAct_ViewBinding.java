/*
 * Attaches the views of a PersonageRouteAct screen and routes their clicks. The constructor looks
 * up each view by resource id in the given source root and stores it in the matching field of the
 * target, cast to that field's type. For eight of those views it also installs a debouncing click
 * listener that forwards to target.on_click, and it keeps its own reference to each of them.
 * unbind reverses all of this: it nulls every field it set, detaches the eight listeners and drops
 * the target, so it may run only once per binding.
 */
package com.example.yumingoffice.activity.passenger;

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
import com.example.yumingoffice.view.PullToRefreshLayout2;
import com.example.yumingoffice.view.PullableScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonageRouteAct_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear the same object's fields; set to null by the first unbind, which
   * is how a second call is detected.
   */
  private PersonageRouteAct target;

  /**
   * The fields ending in View keep the clickable views with listeners so unbind can detach them
   * even after the target's own fields are nulled.
   */
  private View layoutReturnView;

  private View lyStartingTimeNView;

  private View lyEndTimeNView;

  private View layoutStartingTimeView;

  private View layoutEndTimeView;

  private View tvCheckView;

  private View lyAllView;

  private View relNoContentView;

  /**
   * Every lookup is required, so a layout without one of these ids makes construction fail with an
   * exception quoting the field description string. Lookups run in declaration order against the
   * same source root.
   */
  public PersonageRouteAct_ViewBinding(final PersonageRouteAct target, View source) {
    this.target = target;

    View view;
    target.icHeadpic = Utils.findRequiredViewAsType(source, R.id.ic_headpic, "field 'icHeadpic'", CircleImageView.class);
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    // Clickable views are found untyped first, then cast separately, because the untyped view is
    // reused for the listener and for the saved reference. The description names both the field
    // and on_click so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'on_click'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    layoutReturnView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // dispatched, so a quick double tap calls on_click once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call the same on_click with the clicked view, so the target must
        // tell them apart by the view's id.
        target.on_click(v);
      }
    });
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    target.icHeadright = Utils.findRequiredViewAsType(source, R.id.ic_headright, "field 'icHeadright'", ImageView.class);
    target.textRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    target.tvStartingTimeN = Utils.findRequiredViewAsType(source, R.id.tv_starting_time_n, "field 'tvStartingTimeN'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_starting_time_n, "field 'lyStartingTimeN' and method 'on_click'");
    target.lyStartingTimeN = Utils.castView(view, R.id.ly_starting_time_n, "field 'lyStartingTimeN'", LinearLayout.class);
    lyStartingTimeNView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on_click(v);
      }
    });
    target.tvEndTimeN = Utils.findRequiredViewAsType(source, R.id.tv_end_time_n, "field 'tvEndTimeN'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_end_time_n, "field 'lyEndTimeN' and method 'on_click'");
    target.lyEndTimeN = Utils.castView(view, R.id.ly_end_time_n, "field 'lyEndTimeN'", LinearLayout.class);
    lyEndTimeNView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on_click(v);
      }
    });
    target.lyCheck = Utils.findRequiredViewAsType(source, R.id.ly_check, "field 'lyCheck'", LinearLayout.class);
    // rvN is bound as a LinearLayout, so the view with id rv_n must be a LinearLayout or a
    // subclass of it, or the cast fails.
    target.rvN = Utils.findRequiredViewAsType(source, R.id.rv_n, "field 'rvN'", LinearLayout.class);
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", TextView.class);
    target.tvStartingTime = Utils.findRequiredViewAsType(source, R.id.tv_starting_time, "field 'tvStartingTime'", TextView.class);
    target.icNext = Utils.findRequiredViewAsType(source, R.id.ic_next, "field 'icNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_starting_time, "field 'layoutStartingTime' and method 'on_click'");
    target.layoutStartingTime = Utils.castView(view, R.id.layout_starting_time, "field 'layoutStartingTime'", RelativeLayout.class);
    layoutStartingTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on_click(v);
      }
    });
    target.left2 = Utils.findRequiredViewAsType(source, R.id.left2, "field 'left2'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.icNext2 = Utils.findRequiredViewAsType(source, R.id.ic_next2, "field 'icNext2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_end_time, "field 'layoutEndTime' and method 'on_click'");
    target.layoutEndTime = Utils.castView(view, R.id.layout_end_time, "field 'layoutEndTime'", RelativeLayout.class);
    layoutEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on_click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'on_click'");
    target.tvCheck = Utils.castView(view, R.id.tv_check, "field 'tvCheck'", TextView.class);
    tvCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on_click(v);
      }
    });
    target.lvV = Utils.findRequiredViewAsType(source, R.id.lv_v, "field 'lvV'", LinearLayout.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_all, "field 'lyAll' and method 'on_click'");
    target.lyAll = Utils.castView(view, R.id.ly_all, "field 'lyAll'", LinearLayout.class);
    lyAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on_click(v);
      }
    });
    target.imgNone = Utils.findRequiredViewAsType(source, R.id.img_none, "field 'imgNone'", ImageView.class);
    target.imgNoContent = Utils.findRequiredViewAsType(source, R.id.img_no_content, "field 'imgNoContent'", ImageView.class);
    target.imgRefresh = Utils.findRequiredViewAsType(source, R.id.img_refresh, "field 'imgRefresh'", ImageView.class);
    target.tvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'tvNoContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_no_content, "field 'relNoContent' and method 'on_click'");
    target.relNoContent = Utils.castView(view, R.id.rel_no_content, "field 'relNoContent'", RelativeLayout.class);
    relNoContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on_click(v);
      }
    });
    // lvList, scr and swipeRefreshLayout use the app's own pull-to-refresh classes, and the layout
    // must declare those exact types for the casts to pass.
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", RecyclerView.class);
    target.scr = Utils.findRequiredViewAsType(source, R.id.scr, "field 'scr'", PullableScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", PullToRefreshLayout2.class);
    target.scrLayout = Utils.findRequiredViewAsType(source, R.id.scr_layout, "field 'scrLayout'", LinearLayout.class);
  }

  /**
   * Releases the target and its views so the binding holds no references after the screen is gone;
   * the target must not touch these fields afterward.
   */
  @Override
  public void unbind() {
    PersonageRouteAct target = this.target;
    // A second unbind throws instead of running silently, because at that point the saved view
    // references would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the local copy is what the rest of the method writes
    // through.
    this.target = null;

    target.icHeadpic = null;
    target.icHeadleft = null;
    target.layoutReturn = null;
    target.tvHeadmiddle = null;
    target.icHeadright = null;
    target.textRight = null;
    target.layoutRight = null;
    target.tvStartingTimeN = null;
    target.lyStartingTimeN = null;
    target.tvEndTimeN = null;
    target.lyEndTimeN = null;
    target.lyCheck = null;
    target.rvN = null;
    target.left = null;
    target.tvStartingTime = null;
    target.icNext = null;
    target.layoutStartingTime = null;
    target.left2 = null;
    target.tvEndTime = null;
    target.icNext2 = null;
    target.layoutEndTime = null;
    target.tvCheck = null;
    target.lvV = null;
    target.tvAll = null;
    target.lyAll = null;
    target.imgNone = null;
    target.imgNoContent = null;
    target.imgRefresh = null;
    target.tvNoContent = null;
    target.relNoContent = null;
    target.lvList = null;
    target.scr = null;
    target.swipeRefreshLayout = null;
    target.scrLayout = null;

    // Listeners are removed from the saved views, not from the target's fields, which were nulled
    // just above; this drops the anonymous listeners' references back to the target.
    layoutReturnView.setOnClickListener(null);
    layoutReturnView = null;
    lyStartingTimeNView.setOnClickListener(null);
    lyStartingTimeNView = null;
    lyEndTimeNView.setOnClickListener(null);
    lyEndTimeNView = null;
    layoutStartingTimeView.setOnClickListener(null);
    layoutStartingTimeView = null;
    layoutEndTimeView.setOnClickListener(null);
    layoutEndTimeView = null;
    tvCheckView.setOnClickListener(null);
    tvCheckView = null;
    lyAllView.setOnClickListener(null);
    lyAllView = null;
    relNoContentView.setOnClickListener(null);
    relNoContentView = null;
  }
}
