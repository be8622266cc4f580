/*
 * Binds the back image, title, list, right image and search text of a SealsListActiv to its
 * fields. Clicks on the back image, the right image and the search layout go to the activity's
 * onclick, which switches on the view id. The search layout gets a listener but no field, so only
 * its view is kept for unbind. unbind nulls the five fields, removes all three listeners and
 * throws if the bindings were already cleared.
 */
package com.example.yumingoffice.activity.seals;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class SealsListActiv_ViewBinding implements Unbinder {
  private SealsListActiv target;

  private View imgBackView;

  private View layoutSearchView;

  private View imgRightView;

  public SealsListActiv_ViewBinding(final SealsListActiv target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onclick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    // The field is named imgRight while the view id is img_right; the description string names the
    // field so a lookup failure points at it.
    view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onclick'");
    target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
    imgRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    // Used only as a click target: the description names a method and no field because the
    // activity holds no reference to this view.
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
    SealsListActiv target = this.target;
    // A second unbind throws here, because target is nulled on the next line during the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.tv_title = null;
    target.listView = null;
    target.imgRight = null;
    target.tv_search = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgRightView.setOnClickListener(null);
    imgRightView = null;
    // Detached last, like the other two listeners, so none of them keeps the activity reachable
    // after unbind.
    layoutSearchView.setOnClickListener(null);
    layoutSearchView = null;
  }
}
