/*
 * Binds the seal-type list screen's header icon, return area, title and grid into
 * SealTypeListActivity's fields, and makes a click on the return area call its onClick(). unbind
 * clears those four fields and the one click listener, and it throws if it is called a second
 * time.
 */
package com.example.yumingoffice.activity.seals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class SealTypeListActivity_ViewBinding implements Unbinder {
  private SealTypeListActivity target;

  /**
   * Kept so that unbind can remove the listener after layoutReturn is nulled in the target.
   */
  private View viewLayoutReturn;

  public SealTypeListActivity_ViewBinding(final SealTypeListActivity target, View source) {
    this.target = target;

    View view;
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'onClick'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    viewLayoutReturn = view;
    // Debounced, so a quick double tap calls onClick, and so finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    target.homeGridlist = Utils.findRequiredViewAsType(source, R.id.home_gridlist, "field 'homeGridlist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SealTypeListActivity target = this.target;
    // Fails a second unbind call before it reaches the views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icHeadleft = null;
    target.layoutReturn = null;
    target.tvHeadmiddle = null;
    target.homeGridlist = null;

    viewLayoutReturn.setOnClickListener(null);
    viewLayoutReturn = null;
  }
}
