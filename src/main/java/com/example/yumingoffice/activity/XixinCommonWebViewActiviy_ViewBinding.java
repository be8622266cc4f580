/*
 * Binds the web-view screen's header icon, title, web view, progress bar and container from a root
 * view onto the activity's fields. It also sends clicks on the return layout to the activity's
 * onClick. Every lookup is required, so the constructor fails if the layout lacks any of these
 * ids. unbind reverses the binding and may run only once.
 */
package com.example.yumingoffice.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class XixinCommonWebViewActiviy_ViewBinding implements Unbinder {
  private XixinCommonWebViewActiviy target;

  /**
   * Held only so that unbind can detach the click listener, because the activity has no field for
   * this view.
   */
  private View viewLayoutReturn;

  public XixinCommonWebViewActiviy_ViewBinding(final XixinCommonWebViewActiviy target,
      View source) {
    this.target = target;

    View view;
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_return, "method 'onClick'");
    viewLayoutReturn = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread has finished
    // with the first one, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XixinCommonWebViewActiviy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled makes a second unbind call hit the check above
    // and throw, instead of running twice.
    this.target = null;

    target.icHeadleft = null;
    target.tvHeadmiddle = null;
    target.webView = null;
    target.progressBar = null;
    target.container = null;

    viewLayoutReturn.setOnClickListener(null);
    viewLayoutReturn = null;
  }
}
