/*
 * Binds DraftListAct's header icon, return layout and title, its SlideAndDragListView and its
 * empty-state layout from the source view, and routes clicks on the return layout to
 * target.onClick(). The constructor fills the target's fields. unbind() clears them, detaches the
 * click listener, and throws if it is called a second time.
 */
package com.example.yumingoffice.activity.finance;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;
import com.yydcdut.sdlv.SlideAndDragListView;

public class DraftListAct_ViewBinding implements Unbinder {
  private DraftListAct target;

  /**
   * Held only so that unbind() can remove the listener attached in the constructor; the target's
   * own layoutReturn field is nulled separately.
   */
  private View layoutReturnView;

  public DraftListAct_ViewBinding(final DraftListAct target, View source) {
    this.target = target;

    View view;
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'onClick'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    layoutReturnView = view;
    // The debouncing listener ignores a repeat tap that arrives before the first one is handled,
    // so a quick double tap reaches onClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    target.lsArt = Utils.findRequiredViewAsType(source, R.id.ls_art, "field 'lsArt'", SlideAndDragListView.class);
    target.relNoContent = Utils.findRequiredViewAsType(source, R.id.rel_no_content, "field 'relNoContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DraftListAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a second unbind() fails the check above instead of
    // touching an already cleared target.
    this.target = null;

    target.icHeadleft = null;
    target.layoutReturn = null;
    target.tvHeadmiddle = null;
    target.lsArt = null;
    target.relNoContent = null;

    layoutReturnView.setOnClickListener(null);
    layoutReturnView = null;
  }
}
