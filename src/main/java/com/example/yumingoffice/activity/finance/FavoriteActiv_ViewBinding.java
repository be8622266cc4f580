/*
 * Looks up the views of a FavoriteActiv layout by id and stores them in the activity's fields,
 * failing at construction if any id is absent or has another view type. Clicks on the return
 * layout are routed to the activity's onClick(View). The constructor does all lookups at once, and
 * unbind() reverses them by nulling each field and detaching the one click listener. unbind() may
 * run only once per binding object.
 */
package com.example.yumingoffice.activity.finance;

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
import com.yydcdut.sdlv.SlideAndDragListView;

import de.hdodenhof.circleimageview.CircleImageView;

public class FavoriteActiv_ViewBinding implements Unbinder {
  private FavoriteActiv target;

  /**
   * Keeps the return layout, the only view given a listener here, so unbind can detach that
   * listener.
   */
  private View viewSource;

  public FavoriteActiv_ViewBinding(final FavoriteActiv target, View source) {
    this.target = target;

    View view;
    target.icHeadpic = Utils.findRequiredViewAsType(source, R.id.ic_headpic, "field 'icHeadpic'", CircleImageView.class);
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    // Fetched as a plain View before casting because the same object also receives the click
    // listener and is kept in viewSource.
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'onClick'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    viewSource = view;
    // Butter Knife's debouncing listener drops clicks that arrive in quick succession, so rapid
    // taps on the return layout reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Uses the captured constructor parameter rather than this.target; unbind removes this
        // listener, so no click reaches the activity after release.
        target.onClick(clicked);
      }
    });
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    target.icHeadright = Utils.findRequiredViewAsType(source, R.id.ic_headright, "field 'icHeadright'", ImageView.class);
    target.textRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    // The ids must resolve to these exact classes, a SlideAndDragListView here and custom pull
    // views below, or the lookup throws with the quoted field description.
    target.rvCollect = Utils.findRequiredViewAsType(source, R.id.rv_collect, "field 'rvCollect'", SlideAndDragListView.class);
    target.relNoContent = Utils.findRequiredViewAsType(source, R.id.rel_no_content, "field 'relNoContent'", RelativeLayout.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    target.imgNone = Utils.findRequiredViewAsType(source, R.id.img_none, "field 'imgNone'", ImageView.class);
    target.imgNoContent = Utils.findRequiredViewAsType(source, R.id.img_no_content, "field 'imgNoContent'", ImageView.class);
    target.imgRefresh = Utils.findRequiredViewAsType(source, R.id.img_refresh, "field 'imgRefresh'", ImageView.class);
    target.tvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'tvNoContent'", TextView.class);
    target.sfly = Utils.findRequiredViewAsType(source, R.id.sfly, "field 'sfly'", PullToRefreshLayout2.class);
    target.test = Utils.findRequiredViewAsType(source, R.id.test, "field 'test'", PullableScrollView.class);
  }

  @Override
  public void unbind() {
    // The field is cleared before the views are, so a second unbind finds null and throws
    // IllegalStateException instead of running twice.
    FavoriteActiv target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icHeadpic = null;
    target.icHeadleft = null;
    target.layoutReturn = null;
    target.tvHeadmiddle = null;
    target.icHeadright = null;
    target.textRight = null;
    target.rvCollect = null;
    target.relNoContent = null;
    target.layoutRight = null;
    target.imgNone = null;
    target.imgNoContent = null;
    target.imgRefresh = null;
    target.tvNoContent = null;
    target.sfly = null;
    target.test = null;

    // Detaching the listener drops the view's reference to the anonymous listener, which still
    // holds the activity.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
