/*
 * Binds the back image, title, right image and list of a SelectApproverAct to its fields, and
 * sends clicks on the back image to the activity's back method, which finishes it. Only the back
 * image gets a listener, so unbind detaches just that one after nulling the four fields; a second
 * unbind throws IllegalStateException.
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

public class SelectApproverAct_ViewBinding implements Unbinder {
  private SelectApproverAct target;

  private View imgBackView;

  public SelectApproverAct_ViewBinding(final SelectApproverAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'back'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // img_right is looked up as a required view, so the layout must contain it even though it has
    // no click handler.
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  public void unbind() {
    SelectApproverAct target = this.target;
    // The check runs before target is nulled, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.listview = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
