/*
 * Connects XixinPayScanActivity to its layout. It stores the title and scanner views in the
 * activity's fields and makes the back image forward taps to target.onClick through a debouncing
 * listener. unbind clears both fields and that listener, and throws IllegalStateException if the
 * bindings were already cleared.
 */
package com.example.yumingoffice.activity.xixinpay;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xixinaccount.widgets.scanner.ScannerView;
import com.example.yumingoffice.R;

public class XixinPayScanActivity_ViewBinding implements Unbinder {
  private XixinPayScanActivity target;

  private View viewImgBack;

  public XixinPayScanActivity_ViewBinding(final XixinPayScanActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Fails with the quoted description if scanner_view is missing or is not a ScannerView.
    target.mScannerView = Utils.findRequiredViewAsType(source, R.id.scanner_view, "field 'mScannerView'", ScannerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    XixinPayScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.mScannerView = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
