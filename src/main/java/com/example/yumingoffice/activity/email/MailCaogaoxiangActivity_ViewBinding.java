/*
 * Binds the header views of MailCaogaoxiangActivity into that activity and clears them on unbind.
 * Only the back area is clickable, and its listener calls the activity's no-argument onClick. That
 * view is kept here so unbind can remove its listener after nulling the activity's fields, and a
 * second unbind throws.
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

public class MailCaogaoxiangActivity_ViewBinding implements Unbinder {
  private MailCaogaoxiangActivity target;

  private View layoutReturnView;

  public MailCaogaoxiangActivity_ViewBinding(final MailCaogaoxiangActivity target, View source) {
    this.target = target;

    View view;
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'onClick'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    layoutReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // No view is passed, so the handler cannot tell which view fired; this works only while
        // the back area is the single clickable view bound here.
        target.onClick();
      }
    });
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
  }

  @Override
  public void unbind() {
    MailCaogaoxiangActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icHeadleft = null;
    target.layoutReturn = null;
    target.tvHeadmiddle = null;

    layoutReturnView.setOnClickListener(null);
    layoutReturnView = null;
  }
}
