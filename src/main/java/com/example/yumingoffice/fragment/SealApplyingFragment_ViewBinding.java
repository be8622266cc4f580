/*
 * Connects SealApplyingFragment's view fields to views found by id in the inflated layout and
 * sends taps on the send button and the empty-state panel to its click method. The constructor
 * must run before the fragment touches any bound field; unbind reverses it by nulling those fields
 * and detaching both click listeners, and works only once.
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

public class SealApplyingFragment_ViewBinding implements Unbinder {
  private SealApplyingFragment target;

  private View btnSendView;

  private View relNoContentView;

  /**
   * Each lookup throws with a message naming the field if the id is missing or the view has the
   * wrong type; the two clickable views are kept so unbind can detach their listeners.
   */
  public SealApplyingFragment_ViewBinding(final SealApplyingFragment target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", WaterDropListView.class);
    target.bt = Utils.findRequiredViewAsType(source, R.id.layout_bt, "field 'bt'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.edit_approve, "field 'content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btn_send' and method 'click'");
    target.btn_send = Utils.castView(view, R.id.btn_send, "field 'btn_send'", Button.class);
    btnSendView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so click runs once per burst of taps on
    // either view.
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
    SealApplyingFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of nulling fields
    // twice.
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

    btnSendView.setOnClickListener(null);
    btnSendView = null;
    relNoContentView.setOnClickListener(null);
    relNoContentView = null;
  }
}
