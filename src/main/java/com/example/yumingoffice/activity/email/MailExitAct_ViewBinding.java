/*
 * Binds MailExitAct's header and user views into its fields and sends clicks on the back area and
 * the next button to its onClick. Each required view must exist under source, or binding throws.
 * unbind clears the fields and both listeners, and it can run only once.
 */
package com.example.yumingoffice.activity.email;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class MailExitAct_ViewBinding implements Unbinder {
  /**
   * Null once unbound, so a second unbind throws.
   */
  private MailExitAct target;

  private View layoutReturnView;

  private View tvNextView;

  public MailExitAct_ViewBinding(final MailExitAct target, View source) {
    this.target = target;

    View view;
    // The view is found once as a View and then cast, so the field and the stored listener view
    // are the same object.
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'onClick'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    layoutReturnView = view;
    // Both listeners call the same onClick, passing the clicked view so it can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
  }

  @Override
  public void unbind() {
    MailExitAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutReturn = null;
    target.tvHeadmiddle = null;
    target.tvNext = null;
    target.icHeadleft = null;
    target.tvUser = null;

    // Removing the listeners means the click handlers no longer hold the screen.
    layoutReturnView.setOnClickListener(null);
    layoutReturnView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
