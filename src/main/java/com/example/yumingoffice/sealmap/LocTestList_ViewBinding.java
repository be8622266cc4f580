/*
 * Connects LocTestList's view fields to views found under a root view and sends clicks on the
 * return area to onClick(); unbind undoes both. Each lookup throws if a required view is missing
 * or has the wrong type. Only one unbind is allowed per binding.
 */
package com.example.yumingoffice.sealmap;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LocTestList_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null means the bindings were already released.
   */
  private LocTestList target;

  /**
   * Kept only so unbind can detach the click listener from the return area.
   */
  private View returnView;

  public LocTestList_ViewBinding(final LocTestList target, View source) {
    this.target = target;

    View view;
    target.icHeadpic = Utils.findRequiredViewAsType(source, R.id.ic_headpic, "field 'icHeadpic'", CircleImageView.class);
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    // Looked up as a plain View first because it serves both as a field and as the click source;
    // castView then checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'onClick'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    returnView = view;
    // The debouncing listener drops clicks that follow each other too quickly, so a quick double
    // tap leads to one finish call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    target.icDown = Utils.findRequiredViewAsType(source, R.id.ic_down, "field 'icDown'", ImageView.class);
    target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rvTitle'", RelativeLayout.class);
    target.icHeadright = Utils.findRequiredViewAsType(source, R.id.ic_headright, "field 'icHeadright'", ImageView.class);
    target.textRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    target.lvLocList = Utils.findRequiredViewAsType(source, R.id.lv_loc_list, "field 'lvLocList'", ListView.class);
  }

  @Override
  public void unbind() {
    LocTestList target = this.target;
    // A second unbind fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the state counts as released once the remaining clearing starts.
    this.target = null;

    target.icHeadpic = null;
    target.icHeadleft = null;
    target.tvClose = null;
    target.layoutReturn = null;
    target.tvHeadmiddle = null;
    target.icDown = null;
    target.rvTitle = null;
    target.icHeadright = null;
    target.textRight = null;
    target.layoutRight = null;
    target.lvLocList = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    returnView.setOnClickListener(null);
    returnView = null;
  }
}
