/*
 * Connects a WifiActivity to its inflated layout. The constructor looks up each required view and
 * fills the activity's eight view fields. It gives five controls a debouncing listener that
 * forwards to the activity's onClick. It also keeps its own reference to each clicked view, so
 * unbind can detach those listeners later. unbind clears the fields and listeners once; a second
 * call throws.
 */
package com.example.sealsignbao;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class WifiActivity_ViewBinding implements Unbinder {
  private WifiActivity target;

  /**
   * These five references exist so unbind can remove the listeners. img_back and btn_switch are
   * also stored in activity fields.
   */
  private View viewImgBack;

  private View viewBtnSwitch;

  private View viewBtnStart;

  private View viewBtnStop;

  private View viewBtnBrowse;

  public WifiActivity_ViewBinding(final WifiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if img_back is missing, and castView then checks that it is an
    // ImageView before it is stored.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    viewImgBack = view;
    // DebouncingOnClickListener drops further clicks until the next frame, so several fast taps
    // reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.tv_ip = Utils.findRequiredViewAsType(source, R.id.tv_ip, "field 'tv_ip'", TextView.class);
    target.img_erro = Utils.findRequiredViewAsType(source, R.id.img_erro, "field 'img_erro'", ImageView.class);
    target.img_erro_d = Utils.findRequiredViewAsType(source, R.id.img_erro_d, "field 'img_erro_d'", ImageView.class);
    target.img_wifi = Utils.findRequiredViewAsType(source, R.id.img_wifi, "field 'img_wifi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_switch, "field 'btn_switch' and method 'onClick'");
    // The switch is bound as a TextView, matching the type of the activity field.
    target.btn_switch = Utils.castView(view, R.id.btn_switch, "field 'btn_switch'", TextView.class);
    viewBtnSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btn_start, btn_stop and btn_browse get click listeners but have no fields in the activity.
    view = Utils.findRequiredView(source, R.id.btn_start, "method 'onClick'");
    viewBtnStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_stop, "method 'onClick'");
    viewBtnStop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_browse, "method 'onClick'");
    viewBtnBrowse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WifiActivity target = this.target;
    // target is set to null before anything is cleared, so a second unbind throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.tv_title = null;
    target.tv_right = null;
    target.tv_ip = null;
    target.img_erro = null;
    target.img_erro_d = null;
    target.img_wifi = null;
    target.btn_switch = null;

    // Removing each listener stops the view from holding the activity through the anonymous class.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewBtnSwitch.setOnClickListener(null);
    viewBtnSwitch = null;
    viewBtnStart.setOnClickListener(null);
    viewBtnStart = null;
    viewBtnStop.setOnClickListener(null);
    viewBtnStop = null;
    viewBtnBrowse.setOnClickListener(null);
    viewBtnBrowse = null;
  }
}
