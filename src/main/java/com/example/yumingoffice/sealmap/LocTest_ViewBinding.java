/*
 * Connects LocTest's view fields to views found under a root view and routes clicks on all five
 * buttons to onClick(View). That method tells the buttons apart by view id. unbind clears every
 * field, detaches the five listeners and may run only once; a second call throws. Each lookup
 * throws if a required view is missing or has the wrong type. The spinner and message view are
 * only assigned here; the spinner's selection listener is set in LocTest.onCreate.
 */
package com.example.yumingoffice.sealmap;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LocTest_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null means the bindings were already released.
   */
  private LocTest target;

  /**
   * This and the four fields below keep one clickable view each, only so unbind can remove their
   * listeners.
   */
  private View sdkView;

  private View gpsView;

  private View refView;

  private View lookView;

  private View saveView;

  public LocTest_ViewBinding(final LocTest target, View source) {
    this.target = target;

    View view;
    target.icHeadpic = Utils.findRequiredViewAsType(source, R.id.ic_headpic, "field 'icHeadpic'", CircleImageView.class);
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.layoutReturn = Utils.findRequiredViewAsType(source, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    target.icDown = Utils.findRequiredViewAsType(source, R.id.ic_down, "field 'icDown'", ImageView.class);
    target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rvTitle'", RelativeLayout.class);
    target.icHeadright = Utils.findRequiredViewAsType(source, R.id.ic_headright, "field 'icHeadright'", ImageView.class);
    target.textRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    // Looked up as a plain View first because it serves both as a field and as the click source;
    // castView then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.bt_sdk, "field 'btSdk' and method 'onClick'");
    target.btSdk = Utils.castView(view, R.id.bt_sdk, "field 'btSdk'", Button.class);
    sdkView = view;
    // Each button's listener forwards the clicked view, so LocTest.onClick can switch on getId;
    // the debouncing listener drops clicks that follow each other too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // LocTest.onClick has no case for bt_sdk, so this click reaches its default branch.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_gps, "field 'btGps' and method 'onClick'");
    target.btGps = Utils.castView(view, R.id.bt_gps, "field 'btGps'", Button.class);
    gpsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The spinner gets no listener here; its selection listener is attached in LocTest.onCreate.
    target.spinner2 = Utils.findRequiredViewAsType(source, R.id.spinner2, "field 'spinner2'", Spinner.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_ref, "field 'btRef' and method 'onClick'");
    target.btRef = Utils.castView(view, R.id.bt_ref, "field 'btRef'", Button.class);
    refView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_look, "field 'btLook' and method 'onClick'");
    target.btLook = Utils.castView(view, R.id.bt_look, "field 'btLook'", Button.class);
    lookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onClick'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LocTest target = this.target;
    // A second unbind fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the state counts as released once the remaining clearing starts.
    this.target = null;

    target.icHeadpic = null;
    target.icHeadleft = null;
    target.tvClose = null;
    target.layoutReturn = null;
    target.tvHeadmiddle = null;
    target.icDown = null;
    target.rvTitle = null;
    target.icHeadright = null;
    target.textRight = null;
    target.layoutRight = null;
    target.btSdk = null;
    target.btGps = null;
    target.spinner2 = null;
    target.tvMsg = null;
    target.btRef = null;
    target.btLook = null;
    target.btSave = null;

    // Each listener captures the activity, so removing all five drops those references; the views
    // must be cleared only after their listeners are removed.
    sdkView.setOnClickListener(null);
    sdkView = null;
    gpsView.setOnClickListener(null);
    gpsView = null;
    refView.setOnClickListener(null);
    refView = null;
    lookView.setOnClickListener(null);
    lookView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
