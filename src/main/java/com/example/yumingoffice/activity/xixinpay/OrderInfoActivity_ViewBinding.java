/*
 * Connects OrderInfoActivity's annotated fields to views in the given layout and routes taps on
 * the pay button and the back image to its onClick. A missing id or a view of the wrong type fails
 * during construction. unbind clears every field and both listeners, and throws if it is called a
 * second time.
 */
package com.example.yumingoffice.activity.xixinpay;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class OrderInfoActivity_ViewBinding implements Unbinder {
  private OrderInfoActivity target;

  /**
   * Held only so unbind can detach the pay button's listener.
   */
  private View view2131296412;

  /**
   * Held only so unbind can detach the back image's listener.
   */
  private View view2131296900;

  public OrderInfoActivity_ViewBinding(final OrderInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_sales_entname = Utils.findRequiredViewAsType(source, R.id.tv_sales_entname, "field 'tv_sales_entname'", TextView.class);
    // The pay button is both a field and a click target, so it is looked up once, then cast and
    // wired.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onClick'");
    target.btn_pay = Utils.castView(view, R.id.btn_pay, "field 'btn_pay'", TextView.class);
    view2131296412 = view;
    // A debouncing listener drops a tap that comes right after another, so a quick double tap runs
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back image has a click handler but no field, so the view is kept only in view2131296900.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view2131296900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderInfoActivity target = this.target;
    // Clearing target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recyclerView = null;
    target.scrollView = null;
    target.tv_money = null;
    target.tv_status = null;
    target.tv_sales_entname = null;
    target.btn_pay = null;

    view2131296412.setOnClickListener(null);
    view2131296412 = null;
    view2131296900.setOnClickListener(null);
    view2131296900 = null;
  }
}
