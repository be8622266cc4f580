/*
 * Connects SealListActivity's layout to its fields and its click handler. The constructor looks up
 * each required view in source, stores it in the matching target field, and attaches listeners to
 * layout_return and layout_search that both call target.onclick, which tells them apart by view
 * id. unbind reverses all of this and can run only once.
 */
package com.example.yumingoffice.activity.apply;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class SealListActivity_ViewBinding implements Unbinder {
  private SealListActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners later.
   */
  private View layoutReturnView;

  private View layoutSearchView;

  public SealListActivity_ViewBinding(final SealListActivity target, View source) {
    this.target = target;

    View view;
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    // Required lookups throw if the id is absent from the layout; the quoted text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'onclick'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    layoutReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    target.homeGridlist = Utils.findRequiredViewAsType(source, R.id.home_gridlist, "field 'homeGridlist'", RecyclerView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    // layout_search is looked up only for its click listener; no target field receives it, which
    // is why unbind clears layoutSearchView but no matching field on the target.
    view = Utils.findRequiredView(source, R.id.layout_search, "method 'onclick'");
    layoutSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SealListActivity target = this.target;
    // The first unbind clears target, so a second call fails here instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icHeadleft = null;
    target.layoutReturn = null;
    target.tvHeadmiddle = null;
    target.homeGridlist = null;
    target.tv_search = null;

    // Detaching the listeners stops the views from keeping a path back to the activity through
    // target.
    layoutReturnView.setOnClickListener(null);
    layoutReturnView = null;
    layoutSearchView.setOnClickListener(null);
    layoutSearchView = null;
  }
}
