/*
 * Binds SealLocationMapAct's header views and MapView from the inflated tree, and wires the return
 * layout to the activity's no-argument onClick(). unbind() may run once; it nulls the four fields
 * and removes the one listener it kept.
 */
package com.example.yumingoffice.activity.seals;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.example.yumingoffice.R;

public class SealLocationMapAct_ViewBinding implements Unbinder {
  private SealLocationMapAct target;

  /**
   * Kept only so unbind() can detach the click listener.
   */
  private View layoutReturnView;

  public SealLocationMapAct_ViewBinding(final SealLocationMapAct target, View source) {
    this.target = target;

    View view;
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'onClick'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    layoutReturnView = view;
    // The debouncing listener filters out rapid repeat taps before calling onClick().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    target.bdMap = Utils.findRequiredViewAsType(source, R.id.bd_map, "field 'bdMap'", MapView.class);
  }

  @Override
  public void unbind() {
    SealLocationMapAct target = this.target;
    // Calling unbind() a second time throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icHeadleft = null;
    target.layoutReturn = null;
    target.tvHeadmiddle = null;
    target.bdMap = null;

    // Removing the listener releases the anonymous class's reference to the activity.
    layoutReturnView.setOnClickListener(null);
    layoutReturnView = null;
  }
}
