/*
 * Connects ChangeHeadPic's annotated fields and click handler to the views in its layout, and
 * undoes that in unbind. The constructor looks up each required view by id and casts it to the
 * field's type. For the five clickable views it installs a DebouncingOnClickListener that forwards
 * to target.onclick, and keeps each view in a field so unbind can remove its listener. unbind may
 * run once: it clears the target reference, nulls every bound field and detaches the listeners.
 */
package com.example.yumingoffice.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChangeHeadPic_ViewBinding implements Unbinder {
  private ChangeHeadPic target;

  /**
   * Held only so unbind can detach their click listeners.
   */
  private View qrCodeView;
  private View returnView;
  private View saveView;
  private View userView;
  private View headView;

  public ChangeHeadPic_ViewBinding(final ChangeHeadPic target, View source) {
    this.target = target;

    View view;
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    target.icHeadright = Utils.findRequiredViewAsType(source, R.id.ic_headright, "field 'icHeadright'", ImageView.class);
    target.textRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    target.icHead = Utils.findRequiredViewAsType(source, R.id.ic_head, "field 'icHead'", CircleImageView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    // findRequiredView throws if the id is missing from the layout; the description text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.ic_qrcode, "field 'icQRcode' and method 'onclick'");
    target.icQRcode = Utils.castView(view, R.id.ic_qrcode, "field 'icQRcode'", ImageView.class);
    qrCodeView = view;
    // The debouncing listener drops further clicks that follow within the same frame, so a double
    // tap does not run onclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'onclick'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onclick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user, "field 'layoutUser' and method 'onclick'");
    target.layoutUser = Utils.castView(view, R.id.layout_user, "field 'layoutUser'", RelativeLayout.class);
    userView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.iv_realname = Utils.findRequiredViewAsType(source, R.id.iv_realname, "field 'iv_realname'", ImageView.class);
    // layout_head has no field on the target; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.layout_head, "method 'onclick'");
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeHeadPic target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icHeadleft = null;
    target.tvHeadmiddle = null;
    target.icHeadright = null;
    target.textRight = null;
    target.icHead = null;
    target.tvUser = null;
    target.icQRcode = null;
    target.layoutReturn = null;
    target.tvSave = null;
    target.layoutUser = null;
    target.iv_realname = null;

    // Detaching the listeners releases the anonymous listeners' references back to the activity.
    qrCodeView.setOnClickListener(null);
    qrCodeView = null;
    returnView.setOnClickListener(null);
    returnView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    userView.setOnClickListener(null);
    userView = null;
    headView.setOnClickListener(null);
    headView = null;
  }
}
