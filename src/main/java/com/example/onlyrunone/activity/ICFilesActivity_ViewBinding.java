/*
 * Binds four views of ICFilesActivity's layout to its fields, forwards taps on the back row to the
 * activity's onClick, and undoes both in unbind. The back row has no activity field, so the View
 * kept here is unbind's only handle for removing that listener. unbind throws if it is called
 * twice.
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

public class ICFilesActivity_ViewBinding implements Unbinder {
  private ICFilesActivity target;

  private View layoutReturnView;

  public ICFilesActivity_ViewBinding(final ICFilesActivity target, View source) {
    this.target = target;

    View view;
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    target.text_right = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'text_right'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Looked up only to attach the listener; a missing layout_return id still makes binding fail.
    view = Utils.findRequiredView(source, R.id.layout_return, "method 'onClick'");
    layoutReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ICFilesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icHeadleft = null;
    target.tvHeadmiddle = null;
    target.text_right = null;
    target.recyclerView = null;

    layoutReturnView.setOnClickListener(null);
    layoutReturnView = null;
  }
}
