/*
 * Butter Knife view binding for ScanToXiduActivity. The constructor finds the title text and the
 * scanner view under source and stores them in the activity's fields. It also routes img_back
 * clicks to target.onClick through a debouncing listener. unbind clears all of these and works
 * only once, because a second call throws IllegalStateException.
 */
package com.example.yumingoffice.activity.xidu;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xixinaccount.widgets.scanner.ScannerView;
import com.example.yumingoffice.R;

public class ScanToXiduActivity_ViewBinding implements Unbinder {
  private ScanToXiduActivity target;

  /**
   * Held only so that unbind can detach the click listener it set.
   */
  private View imgBackView;

  public ScanToXiduActivity_ViewBinding(final ScanToXiduActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mScannerView = Utils.findRequiredViewAsType(source, R.id.scanner_view, "field 'mScannerView'", ScannerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScanToXiduActivity target = this.target;
    // target is null after the first unbind, which is how a repeated call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.mScannerView = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
