/*
 * Fills FlowDialogAct's ivClose, title and rvTask from the source view and forwards debounced
 * clicks on the close image to the target's onClick. A missing or mistyped view fails at bind
 * time, naming the field. unbind releases everything once, nulling the fields and removing the
 * listener; a repeat throws IllegalStateException.
 */
package com.example.yumingoffice.activity.uploadfile;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class FlowDialogAct_ViewBinding implements Unbinder {
  private FlowDialogAct target;

  /**
   * Holds the close view apart from the target so its listener can be removed in unbind.
   */
  private View ivCloseView;

  public FlowDialogAct_ViewBinding(final FlowDialogAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // Debounced, so rapid taps on close call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rvTask = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'rvTask'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FlowDialogAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.title = null;
    target.rvTask = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
