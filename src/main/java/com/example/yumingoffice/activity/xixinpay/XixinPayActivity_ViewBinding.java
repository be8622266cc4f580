/*
 * Wires XixinPayActivity to its layout. The constructor looks up the title view and seven
 * clickable views in source, stores the title in the activity field, and gives each clickable view
 * a listener that forwards to target.onClick; unbind undoes all of it. Each lookup fails with an
 * exception carrying the quoted description if the layout lacks that id. The seven view references
 * are kept so that unbind can remove their listeners.
 */
package com.example.yumingoffice.activity.xixinpay;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class XixinPayActivity_ViewBinding implements Unbinder {
  private XixinPayActivity target;

  private View viewImgBack;

  private View viewIvScan;

  private View viewBtnScan;

  private View viewLayoutMyAccount;

  private View viewBtnPay;

  private View viewIvPay;

  private View viewLayoutOrderManager;

  public XixinPayActivity_ViewBinding(final XixinPayActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    // DebouncingOnClickListener drops a tap that arrives while another tap from any such listener
    // is still pending, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
    viewIvScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scan, "method 'onClick'");
    viewBtnScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_my_account, "method 'onClick'");
    viewLayoutMyAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
    viewBtnPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pay, "method 'onClick'");
    viewIvPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_order_manager, "method 'onClick'");
    viewLayoutOrderManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    XixinPayActivity target = this.target;
    // A second unbind call fails here instead of touching references that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;

    // Listeners are removed before the references are dropped, so the views no longer hold a path
    // back to the activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewIvScan.setOnClickListener(null);
    viewIvScan = null;
    viewBtnScan.setOnClickListener(null);
    viewBtnScan = null;
    viewLayoutMyAccount.setOnClickListener(null);
    viewLayoutMyAccount = null;
    viewBtnPay.setOnClickListener(null);
    viewBtnPay = null;
    viewIvPay.setOnClickListener(null);
    viewIvPay = null;
    viewLayoutOrderManager.setOnClickListener(null);
    viewLayoutOrderManager = null;
  }
}
