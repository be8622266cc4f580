/*
 * Binds WalletWebView's header views and its WebView from the inflated layout and sends taps on
 * the return layout to the activity's no-argument onClick. Fields are set in the constructor and
 * cleared in unbind, which can run only once.
 */
package com.example.yumingoffice.activity.wallet;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class WalletWebView_ViewBinding implements Unbinder {
  private WalletWebView target;

  private View layoutReturnView;

  public WalletWebView_ViewBinding(final WalletWebView target, View source) {
    this.target = target;

    View view;
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    // The description string ends up in the exception raised when layout_return is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'onClick'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    // Kept so unbind can remove the click listener.
    layoutReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onClick takes no arguments, so the tapped view is not passed on.
        target.onClick();
      }
    });
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    // The WebView is looked up like the other fields; a missing or differently typed view with
    // that id stops binding with an exception.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WalletWebView target = this.target;
    // A second unbind throws here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icHeadleft = null;
    target.layoutReturn = null;
    target.tvHeadmiddle = null;
    target.webView = null;

    // Removing the listener drops its reference to the activity through the captured target.
    layoutReturnView.setOnClickListener(null);
    layoutReturnView = null;
  }
}
