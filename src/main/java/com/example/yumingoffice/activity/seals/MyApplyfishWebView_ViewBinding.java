/*
 * Binds the views of a MyApplyfishWebView. The constructor resolves eleven ids under the root
 * view, casts each one and stores it on the target. It attaches debounced click listeners to
 * layout_return and tv_close, and both forward to the target's onClick(View). unbind clears all
 * eleven fields and detaches the two listeners, and it may run only once.
 */
package com.example.yumingoffice.activity.seals;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyApplyfishWebView_ViewBinding implements Unbinder {
  private MyApplyfishWebView target;

  /**
   * Kept so that unbind can remove the listener from the same view it was set on.
   */
  private View layoutReturnView;

  private View tvCloseView;

  public MyApplyfishWebView_ViewBinding(final MyApplyfishWebView target, View source) {
    this.target = target;

    View view;
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    // A missing id fails here with an error built from the description string, so the layout must
    // contain every bound id.
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'onClick'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    layoutReturnView = view;
    // Both listeners pass the clicked view in, and onClick switches on its id to choose between
    // going back and closing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.icHeadpic = Utils.findRequiredViewAsType(source, R.id.ic_headpic, "field 'icHeadpic'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onClick'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.icDown = Utils.findRequiredViewAsType(source, R.id.ic_down, "field 'icDown'", ImageView.class);
    target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rvTitle'", RelativeLayout.class);
    target.icHeadright = Utils.findRequiredViewAsType(source, R.id.ic_headright, "field 'icHeadright'", ImageView.class);
    target.textRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyApplyfishWebView target = this.target;
    // A second call throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icHeadleft = null;
    target.layoutReturn = null;
    target.tvHeadmiddle = null;
    target.webView = null;
    target.icHeadpic = null;
    target.tvClose = null;
    target.icDown = null;
    target.rvTitle = null;
    target.icHeadright = null;
    target.textRight = null;
    target.layoutRight = null;

    // Removing the listeners drops the references that the anonymous classes keep to the target.
    layoutReturnView.setOnClickListener(null);
    layoutReturnView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}
