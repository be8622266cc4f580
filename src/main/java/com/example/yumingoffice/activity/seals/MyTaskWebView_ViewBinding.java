/*
 * Binds four fields of a MyTaskWebView from the root view and attaches a debounced click listener
 * on layout_return. That listener calls the target's no-argument onClick, so the clicked view is
 * not passed along. unbind clears the fields and the listener, and it throws if called a second
 * time.
 */
package com.example.yumingoffice.activity.seals;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class MyTaskWebView_ViewBinding implements Unbinder {
  private MyTaskWebView target;

  private View layoutReturnView;

  public MyTaskWebView_ViewBinding(final MyTaskWebView target, View source) {
    this.target = target;

    View view;
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    // A missing layout_return id fails here with an error that names both the field and the
    // onClick method.
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'onClick'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    layoutReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    MyTaskWebView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icHeadleft = null;
    target.layoutReturn = null;
    target.tvHeadmiddle = null;
    target.webView = null;

    // Detaching the listener drops the anonymous class's reference to the target.
    layoutReturnView.setOnClickListener(null);
    layoutReturnView = null;
  }
}
