/*
 * Connects a WebViewTestActivity to its inflated layout. The constructor looks up each required
 * view, stores it in the matching activity field, and forwards clicks on the return layout to the
 * activity's onClick. unbind undoes this once by clearing the fields and the listener, and a
 * second call throws.
 */
package com.example.sealsignbao;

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

public class WebViewTestActivity_ViewBinding implements Unbinder {
  private WebViewTestActivity target;

  private View viewLayoutReturn;

  public WebViewTestActivity_ViewBinding(final WebViewTestActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found in source or the view has another
    // class, and the quoted text names the field in that error.
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The container id comes from the library's R class, not the app's.
    target.container = Utils.findRequiredViewAsType(source, com.gj.base.lib.R.id.container, "field 'container'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_return, "method 'onClick'");
    viewLayoutReturn = view;
    // DebouncingOnClickListener drops further clicks until the next frame, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WebViewTestActivity target = this.target;
    // target is set to null before the fields are cleared, so any later unbind call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icHeadleft = null;
    target.tvHeadmiddle = null;
    target.webView = null;
    target.progressBar = null;
    target.container = null;

    // Removing the listener stops the view from holding the activity through the anonymous class.
    viewLayoutReturn.setOnClickListener(null);
    viewLayoutReturn = null;
  }
}
