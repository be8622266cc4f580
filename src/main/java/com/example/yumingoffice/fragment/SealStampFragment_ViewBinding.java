/*
 * Binds the views of SealStampFragment by id and casts each one to its field type, so the fragment
 * fields are non-null once construction finishes. The send button and the empty layout get
 * debouncing click listeners that both forward to the fragment's click method. unbind reverses
 * this: it nulls the fragment's view fields and removes both listeners.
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

public class SealStampFragment_ViewBinding implements Unbinder {
  private SealStampFragment target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View btnSendView;
  private View relNoContentView;

  public SealStampFragment_ViewBinding(final SealStampFragment target, View source) {
    this.target = target;

    View view;
    // A "required" lookup throws if the id is missing, and the error message names the field it
    // was for.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", WaterDropListView.class);
    target.bt = Utils.findRequiredViewAsType(source, R.id.layout_bt, "field 'bt'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.edit_approve, "field 'content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btn_send' and method 'click'");
    target.btn_send = Utils.castView(view, R.id.btn_send, "field 'btn_send'", Button.class);
    btnSendView = view;
    // The debouncing listener ignores repeat taps that arrive before the first one has been
    // handled, so click runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_no_content, "field 'relNoContent' and method 'click'");
    target.relNoContent = Utils.castView(view, R.id.rel_no_content, "field 'relNoContent'", RelativeLayout.class);
    relNoContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.imgNoContent = Utils.findRequiredViewAsType(source, R.id.img_no_content, "field 'imgNoContent'", ImageView.class);
    target.tvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'tvNoContent'", TextView.class);
    target.imgRefresh = Utils.findRequiredViewAsType(source, R.id.img_refresh, "field 'imgRefresh'", ImageView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SealStampFragment target = this.target;
    // Clearing target makes a second unbind throw instead of doing the work again.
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

    // Removing the listeners stops the views from keeping a reference to the fragment.
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    relNoContentView.setOnClickListener(null);
    relNoContentView = null;
  }
}
