/*
 * Connects SealFinishedFragment's annotated fields to views found in the inflated layout and
 * routes taps on the send button and the no-content area to the fragment's click method. The
 * constructor fills every field and installs the listeners, and unbind reverses this by clearing
 * the fields and removing the listeners. Calling unbind a second time throws because target is
 * cleared on the first call.
 */
package com.example.yumingoffice.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

import medusa.theone.waterdroplistview.view.WaterDropListView;

public class SealFinishedFragment_ViewBinding implements Unbinder {
  private SealFinishedFragment target;

  /**
   * Kept so unbind can remove the listener after the fragment's own field has been cleared.
   */
  private View btnSendView;

  private View relNoContentView;

  public SealFinishedFragment_ViewBinding(final SealFinishedFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing any of these ids fails here instead of leaving
    // a null field.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", WaterDropListView.class);
    target.bt = Utils.findRequiredViewAsType(source, R.id.layout_bt, "field 'bt'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.edit_approve, "field 'content'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btn_send' and method 'click'");
    target.btn_send = Utils.castView(view, R.id.btn_send, "field 'btn_send'", Button.class);
    btnSendView = view;
    // The debouncing listener drops rapid repeat taps before they reach click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_no_content, "field 'relNoContent' and method 'click'");
    target.relNoContent = Utils.castView(view, R.id.rel_no_content, "field 'relNoContent'", RelativeLayout.class);
    relNoContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.imgNoContent = Utils.findRequiredViewAsType(source, R.id.img_no_content, "field 'imgNoContent'", ImageView.class);
    target.tvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'tvNoContent'", TextView.class);
    target.imgRefresh = Utils.findRequiredViewAsType(source, R.id.img_refresh, "field 'imgRefresh'", ImageView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SealFinishedFragment target = this.target;
    // target doubles as the bound flag, so a second unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.bt = null;
    target.content = null;
    target.btn_send = null;
    target.relNoContent = null;
    target.imgNoContent = null;
    target.tvNoContent = null;
    target.imgRefresh = null;
    target.topLayout = null;

    // Removing the listeners drops the anonymous classes' references to the fragment held by the
    // views.
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    relNoContentView.setOnClickListener(null);
    relNoContentView = null;
  }
}
