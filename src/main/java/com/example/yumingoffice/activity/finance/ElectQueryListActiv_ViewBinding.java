/*
 * Connects ElectQueryListActiv's annotated view fields to the views with matching ids in a source
 * view. Clicks on the back image and the no-content panel are routed to the activity's onclick,
 * and unbind undoes all of it.
 */
package com.example.yumingoffice.activity.finance;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

import medusa.theone.waterdroplistview.view.WaterDropListView;

public class ElectQueryListActiv_ViewBinding implements Unbinder {
  private ElectQueryListActiv target;

  private View imgBackView;
  private View relNoContentView;

  public ElectQueryListActiv_ViewBinding(ElectQueryListActiv target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and this description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onclick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    // Kept so unbind can remove this view's listener.
    imgBackView = view;
    // DebouncingOnClickListener ignores a click arriving right after another, so a quick double
    // tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", WaterDropListView.class);
    target.imgNone = Utils.findRequiredViewAsType(source, R.id.img_none, "field 'imgNone'", ImageView.class);
    target.imgNoContent = Utils.findRequiredViewAsType(source, R.id.img_no_content, "field 'imgNoContent'", ImageView.class);
    target.imgRefresh = Utils.findRequiredViewAsType(source, R.id.img_refresh, "field 'imgRefresh'", ImageView.class);
    target.tvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'tvNoContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_no_content, "field 'relNoContent' and method 'onclick'");
    target.relNoContent = Utils.castView(view, R.id.rel_no_content, "field 'relNoContent'", RelativeLayout.class);
    relNoContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ElectQueryListActiv target = this.target;
    // A second unbind fails here, because target is cleared on the first call before anything
    // else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and removing the listeners, which capture target, stops the views from
    // keeping the activity reachable after unbind.
    target.img_back = null;
    target.tv_title = null;
    target.listView = null;
    target.imgNone = null;
    target.imgNoContent = null;
    target.imgRefresh = null;
    target.tvNoContent = null;
    target.relNoContent = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    relNoContentView.setOnClickListener(null);
    relNoContentView = null;
  }
}
