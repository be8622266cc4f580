/*
 * ButterKnife view binding for UploadSealFile: the constructor finds each required view by id and
 * assigns it to the activity's package-level fields, and routes clicks on iv_close to
 * target.onClick through a debouncing listener. unbind clears those fields and the click listener,
 * and fails on a second call.
 */
package com.example.yumingoffice.activity.uploadfile;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class UploadSealFile_ViewBinding implements Unbinder {
  private UploadSealFile target;

  /**
   * Kept so unbind can detach the click listener from the close icon.
   */
  private View closeView;

  public UploadSealFile_ViewBinding(final UploadSealFile target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    // The debouncing listener filters rapid repeat taps on the close icon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.noScrollgridview = Utils.findRequiredViewAsType(source, R.id.noScrollgridview, "field 'noScrollgridview'", RecyclerView.class);
    target.positiveButton = Utils.findRequiredViewAsType(source, R.id.positiveButton, "field 'positiveButton'", Button.class);
    target.rvBg = Utils.findRequiredViewAsType(source, R.id.rv_bg, "", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UploadSealFile target = this.target;
    // target is cleared right after this check, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ivClose = null;
    target.noScrollgridview = null;
    target.positiveButton = null;
    target.rvBg = null;

    // Removes the listener so the view no longer calls back into the activity.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
