/*
 * Binds SystemContractInfoActivity's title, "next" text and WebView to its layout. Clicks on the
 * next text and the back image go to its onClick, which switches on the view id. unbind nulls the
 * three fields, detaches both listeners and rejects a second call.
 */
package com.example.sealsignbao;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class SystemContractInfoActivity_ViewBinding implements Unbinder {
  private SystemContractInfoActivity target;

  /**
   * Holds the next-step view so unbind can remove its click listener. It is the same view assigned
   * to tv_right.
   */
  private View tvRightView;

  private View backView;

  public SystemContractInfoActivity_ViewBinding(final SystemContractInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // tv_right is both a field and a click target, so a single lookup feeds the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    // The debouncing listener drops an immediate repeat tap, so one press of "next" runs
    // submitInfo() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // The back image is bound only for its click, so it gets no field cast.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SystemContractInfoActivity target = this.target;
    // The target is cleared first, so any later unbind call fails here instead of touching nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_right = null;
    target.webView = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
