/*
 * Binds FlowDialogActivity's rvTask field to the R.id.rv_task view and sends debounced clicks on
 * the close icon to the activity's onClick. unbind() clears the field, detaches the listener and
 * throws if it is called a second time.
 */
package com.example.xixinaccount.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class FlowDialogActivity_ViewBinding implements Unbinder {
  private FlowDialogActivity target;

  private View viewSource;

  public FlowDialogActivity_ViewBinding(final FlowDialogActivity target, View source) {
    this.target = target;

    View view;
    target.rvTask = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'rvTask'", RecyclerView.class);
    // The close icon is bound only for its click and has no matching field, so its view is kept in
    // viewSource just so unbind() can remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FlowDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTask = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
