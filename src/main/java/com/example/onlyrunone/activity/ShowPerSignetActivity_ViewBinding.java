/*
 * Connects ShowPerSignetActivity to its layout. The constructor fills the activity's four view
 * fields from source by id and routes clicks on text_right and layout_return to the activity's
 * onClick through ButterKnife's DebouncingOnClickListener. unbind clears those fields and
 * listeners; it works once, and a second call throws.
 */
package com.example.onlyrunone.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class ShowPerSignetActivity_ViewBinding implements Unbinder {
  private ShowPerSignetActivity target;

  private View textRightView;

  private View layoutReturnView;

  public ShowPerSignetActivity_ViewBinding(final ShowPerSignetActivity target, View source) {
    this.target = target;

    View view;
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    // text_right is both a field and a click target, so the view is found once, cast for the
    // field, and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.text_right, "field 'text_right' and method 'onClick'");
    target.text_right = Utils.castView(view, R.id.text_right, "field 'text_right'", TextView.class);
    textRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // layout_return only carries a click handler and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.layout_return, "method 'onClick'");
    layoutReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShowPerSignetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icHeadleft = null;
    target.tvHeadmiddle = null;
    target.text_right = null;
    target.recyclerView = null;

    // Removing the listeners drops the click handlers' references to target.
    textRightView.setOnClickListener(null);
    textRightView = null;
    layoutReturnView.setOnClickListener(null);
    layoutReturnView = null;
  }
}
