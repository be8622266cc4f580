/*
 * Connects SelectFilesActivity's three view fields to its layout and sends clicks on layout_return
 * to target.onClick. The views must exist with the declared types, or construction throws. unbind
 * clears the fields and the listener, and a second call throws IllegalStateException.
 */
package com.example.sealsignbao;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.yumingoffice.R;

public class SelectFilesActivity_ViewBinding implements Unbinder {
  private SelectFilesActivity target;

  /**
   * The return view is kept only here, so unbind can remove its listener.
   */
  private View viewLayoutReturn;

  public SelectFilesActivity_ViewBinding(final SelectFilesActivity target, View source) {
    this.target = target;

    View view;
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Bound only for its click; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.layout_return, "method 'onClick'");
    viewLayoutReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectFilesActivity target = this.target;
    // Marks the binder as cleared before anything else, so a repeated unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icHeadleft = null;
    target.tvHeadmiddle = null;
    target.recyclerView = null;

    // Removing the listener drops the return view's reference to the activity.
    viewLayoutReturn.setOnClickListener(null);
    viewLayoutReturn = null;
  }
}
