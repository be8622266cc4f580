/*
 * Links SealAllFragment's annotated fields to views found under a given root, routes clicks on the
 * send button to its click method, and undoes both in unbind.
 */
package com.example.yumingoffice.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

import medusa.theone.waterdroplistview.view.WaterDropListView;

public class SealAllFragment_ViewBinding implements Unbinder {
  private SealAllFragment target;

  /**
   * Kept so that unbind can remove the click listener after the target's fields are cleared.
   */
  private View sendView;

  public SealAllFragment_ViewBinding(SealAllFragment target, View source) {
    this.target = target;

    // Each lookup throws with the given field description if the view is missing or of the wrong
    // type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", WaterDropListView.class);
    target.bt = Utils.findRequiredViewAsType(source, R.id.layout_bt, "field 'bt'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.edit_approve, "field 'content'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.btn_send, "field 'btn_send' and method 'click'");
    target.btn_send = Utils.castView(view, R.id.btn_send, "field 'btn_send'", Button.class);
    sendView = view;
    // The debouncing listener drops rapid repeat clicks before calling click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.relNoData = Utils.findRequiredViewAsType(source, R.id.rel_no_data, "field 'relNoData'", RelativeLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SealAllFragment target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.bt = null;
    target.content = null;
    target.btn_send = null;
    target.relNoData = null;
    target.topLayout = null;

    sendView.setOnClickListener(null);
    sendView = null;
  }
}
