/*
 * Connects ShowProtocolActivity's seven view fields, including the WebView, to views under a root
 * view, and sends taps on layout_return to back(). Each required lookup throws if its id is
 * missing or has the wrong type. The return view is kept so that unbind can remove its click
 * listener. unbind nulls every field and rejects a second call.
 */
package com.example.yumingoffice.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShowProtocolActivity_ViewBinding implements Unbinder {
  private ShowProtocolActivity target;

  private View layoutReturnView;

  public ShowProtocolActivity_ViewBinding(final ShowProtocolActivity target, View source) {
    this.target = target;

    View view;
    target.icHeadpic = Utils.findRequiredViewAsType(source, R.id.ic_headpic, "field 'icHeadpic'", CircleImageView.class);
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    // One lookup serves both the layoutReturn field and the click handler, and castView then
    // checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'back'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    layoutReturnView = view;
    // The debouncing listener filters rapid repeat taps before it forwards the click to back().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    target.icHeadright = Utils.findRequiredViewAsType(source, R.id.ic_headright, "field 'icHeadright'", ImageView.class);
    target.textRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    ShowProtocolActivity target = this.target;
    // The target is cleared before the fields, so a repeated call always reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icHeadpic = null;
    target.icHeadleft = null;
    target.layoutReturn = null;
    target.tvHeadmiddle = null;
    target.icHeadright = null;
    target.textRight = null;
    target.webView = null;

    // Removing the listener releases the anonymous class's hold on the target activity.
    layoutReturnView.setOnClickListener(null);
    layoutReturnView = null;
  }
}
