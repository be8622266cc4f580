/*
 * Connects MsgDetailAct's annotated fields to views in an inflated layout. The constructor looks
 * up each id in source and casts the view to the field's declared type, failing with a message
 * that names the field if the view is absent or of the wrong type. The return row is bound both as
 * a field and as a click target that calls back(). unbind nulls every field and detaches that
 * listener, and it may run only once.
 */
package com.example.yumingoffice.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MsgDetailAct_ViewBinding implements Unbinder {
  private MsgDetailAct target;

  /**
   * Kept separately so unbind can still detach the click listener after the target's own field has
   * been cleared.
   */
  private View layoutReturnView;

  public MsgDetailAct_ViewBinding(final MsgDetailAct target, View source) {
    this.target = target;

    View view;
    target.icHeadpic = Utils.findRequiredViewAsType(source, R.id.ic_headpic, "field 'icHeadpic'", CircleImageView.class);
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    // Looked up once and then used for both the layoutReturn field and the back() click binding,
    // which is why the description names both.
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'back'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    layoutReturnView = view;
    // The debouncing listener ignores further clicks until the first one has been handled, so a
    // quick double tap calls back() and finish() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    target.icHeadright = Utils.findRequiredViewAsType(source, R.id.ic_headright, "field 'icHeadright'", ImageView.class);
    target.textRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    MsgDetailAct target = this.target;
    // A second unbind fails loudly instead of clearing an activity twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above catches any later call.
    this.target = null;

    target.icHeadpic = null;
    target.icHeadleft = null;
    target.layoutReturn = null;
    target.tvHeadmiddle = null;
    target.icHeadright = null;
    target.textRight = null;
    target.tvTitle = null;
    target.tvContent = null;

    layoutReturnView.setOnClickListener(null);
    layoutReturnView = null;
  }
}
