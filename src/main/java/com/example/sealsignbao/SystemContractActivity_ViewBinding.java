/*
 * Binds SystemContractActivity's title and grid to its layout and sends back-image clicks to its
 * onClick. unbind nulls the fields and detaches the listener.
 */
package com.example.sealsignbao;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class SystemContractActivity_ViewBinding implements Unbinder {
  private SystemContractActivity target;

  /**
   * The back image has no field in the activity, so this reference is the only one unbind can use
   * to remove its listener.
   */
  private View backView;

  public SystemContractActivity_ViewBinding(final SystemContractActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The description names only the method, because this view is looked up just to attach the
    // click handler.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SystemContractActivity target = this.target;
    // Guards against a second unbind after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
