/*
 * Connects OrganizActiv's annotated fields to the views of its layout and routes taps on the back
 * arrow to over(); unbind undoes both and may run only once.
 */
package com.example.yumingoffice.activity.addresslist;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;
import com.example.yumingoffice.view.HorizontalListView;

public class OrganizActiv_ViewBinding implements Unbinder {
  private OrganizActiv target;

  private View imgBackView;

  public OrganizActiv_ViewBinding(final OrganizActiv target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing from the
    // layout or the view has another type.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'over'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a burst of taps reaches over() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.over();
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.img_right = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'img_right'", ImageView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", HorizontalListView.class);
  }

  @Override
  public void unbind() {
    OrganizActiv target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.img_back = null;
    target.tv_title = null;
    target.img_right = null;
    target.flowLayout = null;

    // The listener is removed through the saved view, because target.img_back has already been set
    // to null above.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
