/*
 * Finds the personal signet screen's title and list views for the activity and sends clicks on the
 * back and verify views to its onClick. unbind clears those fields, detaches both listeners and
 * throws if it runs a second time.
 */
package com.example.xixincontract.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class ElectronicPersonalActivity_ViewBinding implements Unbinder {
  private ElectronicPersonalActivity target;

  /**
   * Held only so unbind can remove its listener; the same holds for signetVerView.
   */
  private View backView;

  private View signetVerView;

  public ElectronicPersonalActivity_ViewBinding(final ElectronicPersonalActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The two clickable ids get no activity field, only a listener that forwards to the same
    // onClick.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_singet_ver, "method 'onClick'");
    signetVerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ElectronicPersonalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
    signetVerView.setOnClickListener(null);
    signetVerView = null;
  }
}
