/*
 * Binds the cancel and confirm text views, the title and the list of a SealsChooseActiv to its
 * fields. Clicks on cancel and confirm both go to the activity's single onclick, which tells them
 * apart by view id. unbind clears the four fields and detaches both listeners, and throws if it is
 * called twice.
 */
package com.example.yumingoffice.activity.seals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class SealsChooseActiv_ViewBinding implements Unbinder {
  private SealsChooseActiv target;

  private View tvCancelView;

  private View tvRightView;

  public SealsChooseActiv_ViewBinding(final SealsChooseActiv target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception thrown when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onclick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onclick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The view with this id must be a plain ListView; any other widget type makes the lookup
    // throw.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    SealsChooseActiv target = this.target;
    // Guards against a second unbind, after which the fields below are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cancel = null;
    target.tv_right = null;
    target.tv_title = null;
    target.listView = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
