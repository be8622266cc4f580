/*
 * Connects UploadSealFilesActiv's grid, confirm, title and back views from a source view and
 * routes clicks on the back view to back(). unbind() nulls those fields and detaches the listener,
 * and it may run only once.
 */
package com.example.yumingoffice.activity.seals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class UploadSealFilesActiv_ViewBinding implements Unbinder {
  private UploadSealFilesActiv target;

  private View backView;

  public UploadSealFilesActiv_ViewBinding(final UploadSealFilesActiv target, View source) {
    this.target = target;

    View view;
    target.noScrollgridview = Utils.findRequiredViewAsType(source, R.id.noScrollgridview, "field 'noScrollgridview'", RecyclerView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'back'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    backView = view;
    // A DebouncingOnClickListener keeps a rapid double tap from calling back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    UploadSealFilesActiv target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noScrollgridview = null;
    target.tv_confirm = null;
    target.tv_title = null;
    target.tv_back = null;

    // The stored back view lets unbind remove the click listener that refers to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
