/*
 * Connects a TaxiActivity to its layout. The constructor finds three tappable containers, a back
 * image and a title text view inside the given root view, stores them on the activity's fields,
 * and sends each tappable view's clicks to one activity method through debounced listeners. The
 * same views are also kept here so unbind can remove their listeners. unbind can run once; a
 * second call throws because target is already null.
 */
package com.example.yumingoffice.activity.taxi;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class TaxiActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and the null check on it is how a repeated unbind is caught.
   */
  private TaxiActivity target;

  /**
   * Held here as well as on the activity so unbind can still detach listeners after the activity's
   * fields are nulled.
   */
  private View czckpView;
  private View kpxxcxView;
  private View kpxxtjView;
  private View backView;

  public TaxiActivity_ViewBinding(TaxiActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field and method, if the layout lacks this id, so a missing or renamed id
    // fails when binding rather than on the first tap.
    view = Utils.findRequiredView(source, R.id.czckp_layout, "field 'czckp' and method 'toInvoicing'");
    target.czckp = Utils.castView(view, R.id.czckp_layout, "field 'czckp'", RelativeLayout.class);
    czckpView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after a previous one, so a
    // double tap calls toInvoicing once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toInvoicing();
      }
    });
    view = Utils.findRequiredView(source, R.id.kpxxcx_layout, "field 'kpxxcx' and method 'toInfoQuery'");
    target.kpxxcx = Utils.castView(view, R.id.kpxxcx_layout, "field 'kpxxcx'", RelativeLayout.class);
    kpxxcxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toInfoQuery();
      }
    });
    view = Utils.findRequiredView(source, R.id.kpxxtj_layout, "field 'kpxxtj' and method 'toStatis'");
    target.kpxxtj = Utils.castView(view, R.id.kpxxtj_layout, "field 'kpxxtj'", RelativeLayout.class);
    kpxxtjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toStatis();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'toLast'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLast();
      }
    });
    // The title has no click handler, so it is fetched already cast and needs no reference for
    // unbind.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    TaxiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields can be nulled first because the views that carry listeners are still held in
    // this object's own fields.
    target.czckp = null;
    target.kpxxcx = null;
    target.kpxxtj = null;
    target.img_back = null;
    target.tv_title = null;

    czckpView.setOnClickListener(null);
    czckpView = null;
    kpxxcxView.setOnClickListener(null);
    kpxxcxView = null;
    kpxxtjView.setOnClickListener(null);
    kpxxtjView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
