/*
 * Binds SealInfoAct's header, seal detail text views and three clickable layouts from an inflated
 * view tree, and later releases them. The constructor looks up each required id in source and
 * assigns the result into the activity's fields. It wires the return, seal-search and seal-used
 * layouts to the activity's single on_click(View) handler. unbind() may be called once after
 * binding; it nulls every field and detaches the three click listeners it keeps references to.
 */
package com.example.yumingoffice.activity.seals;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class SealInfoAct_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(); null afterwards marks the binding as cleared.
   */
  private SealInfoAct target;

  /**
   * Raw clickable views, kept so unbind() can remove their listeners.
   */
  private View layoutReturnView;

  private View sealSearchLayoutView;

  private View sealUsedLayoutView;

  public SealInfoAct_ViewBinding(final SealInfoAct target, View source) {
    this.target = target;

    View view;
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    // The raw View is fetched first so one reference serves both the cast field and the click
    // listener. A missing id makes the lookup throw, and the message names both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'on_click'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    layoutReturnView = view;
    // All three listeners forward to the same on_click, so the activity must tell the sources
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on_click(v);
      }
    });
    target.imgSeal = Utils.findRequiredViewAsType(source, R.id.img_seal, "field 'imgSeal'", ImageView.class);
    target.tvSeal = Utils.findRequiredViewAsType(source, R.id.tv_seal, "field 'tvSeal'", TextView.class);
    target.sealSerialNumb = Utils.findRequiredViewAsType(source, R.id.seal_serial_numb, "field 'sealSerialNumb'", TextView.class);
    target.seal4gNumb = Utils.findRequiredViewAsType(source, R.id.seal_4g_numb, "field 'seal4gNumb'", TextView.class);
    target.sealState = Utils.findRequiredViewAsType(source, R.id.seal_state, "field 'sealState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.seal_search_layout, "field 'sealSearchLayout' and method 'on_click'");
    target.sealSearchLayout = Utils.castView(view, R.id.seal_search_layout, "field 'sealSearchLayout'", LinearLayout.class);
    sealSearchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on_click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.seal_used_layout, "field 'sealUsedLayout' and method 'on_click'");
    target.sealUsedLayout = Utils.castView(view, R.id.seal_used_layout, "field 'sealUsedLayout'", LinearLayout.class);
    sealUsedLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on_click(v);
      }
    });
    target.findSeal = Utils.findRequiredViewAsType(source, R.id.find_seal, "field 'findSeal'", TextView.class);
  }

  @Override
  public void unbind() {
    SealInfoAct target = this.target;
    // A second unbind() throws here instead of silently repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icHeadleft = null;
    target.tvHeadmiddle = null;
    target.layoutReturn = null;
    target.imgSeal = null;
    target.tvSeal = null;
    target.sealSerialNumb = null;
    target.seal4gNumb = null;
    target.sealState = null;
    target.sealSearchLayout = null;
    target.sealUsedLayout = null;
    target.findSeal = null;

    // Detaching the listeners drops the anonymous classes' hold on the old activity.
    layoutReturnView.setOnClickListener(null);
    layoutReturnView = null;
    sealSearchLayoutView.setOnClickListener(null);
    sealSearchLayoutView = null;
    sealUsedLayoutView.setOnClickListener(null);
    sealUsedLayoutView = null;
  }
}
