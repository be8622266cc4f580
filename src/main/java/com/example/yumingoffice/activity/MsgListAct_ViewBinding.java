/*
 * Binds MsgListAct's fields to views in the inflated layout by id, casting each one to the field's
 * type and failing with the field's name if it is absent or mistyped. The return row is bound both
 * as a field and as a debounced click target that calls back(). unbind clears every field,
 * including the list view, and removes the click listener. A second call to unbind throws.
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

import medusa.theone.waterdroplistview.view.WaterDropListView;

public class MsgListAct_ViewBinding implements Unbinder {
  private MsgListAct target;

  /**
   * Held so the click listener can be removed in unbind without going through the target.
   */
  private View layoutReturnView;

  public MsgListAct_ViewBinding(final MsgListAct target, View source) {
    this.target = target;

    View view;
    target.icHeadpic = Utils.findRequiredViewAsType(source, R.id.ic_headpic, "field 'icHeadpic'", CircleImageView.class);
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    // One lookup serves both the layoutReturn field and the back() click binding.
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'back'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    layoutReturnView = view;
    // Repeated taps are dropped until the first one has been handled, so finish() runs once per
    // press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    target.icHeadright = Utils.findRequiredViewAsType(source, R.id.ic_headright, "field 'icHeadright'", ImageView.class);
    target.textRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    // The list view must be a WaterDropListView, or the cast check throws with this field's name.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", WaterDropListView.class);
  }

  @Override
  public void unbind() {
    MsgListAct target = this.target;
    // Guards against unbinding twice, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icHeadpic = null;
    target.icHeadleft = null;
    target.layoutReturn = null;
    target.tvHeadmiddle = null;
    target.icHeadright = null;
    target.textRight = null;
    // After this, MsgListAct's delayed handler messages find listView null and skip stopping the
    // spinners.
    target.listView = null;

    layoutReturnView.setOnClickListener(null);
    layoutReturnView = null;
  }
}
