/*
 * Assigns InfoQueryDetailActiv's nineteen view fields from the source hierarchy and makes both
 * header images, back and right, call the target's returnLast. Every lookup is required, so a
 * missing id or a view of another type fails at bind time and the message names the field. unbind
 * may run only once: it nulls the fields, removes both listeners and throws on a repeat.
 */
package com.example.yumingoffice.activity.taxi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class InfoQueryDetailActiv_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null guards against a second release.
   */
  private InfoQueryDetailActiv target;

  /**
   * Kept apart from the target's fields so unbind can still reach these views to remove their
   * listeners.
   */
  private View view_img_back;
  private View view_img_right;

  public InfoQueryDetailActiv_ViewBinding(final InfoQueryDetailActiv target, View source) {
    this.target = target;

    View view;
    // The layout id text_taxi_company differs from the field name taxi_company; the quoted name is
    // used only in the failure message.
    target.taxi_company = Utils.findRequiredViewAsType(source, R.id.text_taxi_company, "field 'taxi_company'", TextView.class);
    target.text_duty_numb = Utils.findRequiredViewAsType(source, R.id.text_duty_numb, "field 'text_duty_numb'", TextView.class);
    target.text_bill_code = Utils.findRequiredViewAsType(source, R.id.text_bill_code, "field 'text_bill_code'", TextView.class);
    target.text_bill_numb = Utils.findRequiredViewAsType(source, R.id.text_bill_numb, "field 'text_bill_numb'", TextView.class);
    target.text_taker_identifier = Utils.findRequiredViewAsType(source, R.id.text_taker_identifier, "field 'text_taker_identifier'", TextView.class);
    target.text_taker_name = Utils.findRequiredViewAsType(source, R.id.text_taker_name, "field 'text_taker_name'", TextView.class);
    target.text_taker_adress = Utils.findRequiredViewAsType(source, R.id.text_taker_adress, "field 'text_taker_adress'", TextView.class);
    target.text_taker_phone = Utils.findRequiredViewAsType(source, R.id.text_taker_phone, "field 'text_taker_phone'", TextView.class);
    target.text_kaipiao_money = Utils.findRequiredViewAsType(source, R.id.text_kaipiao_money, "field 'text_kaipiao_money'", TextView.class);
    target.text_aboard_time = Utils.findRequiredViewAsType(source, R.id.text_aboard_time, "field 'text_aboard_time'", TextView.class);
    target.text_down_time = Utils.findRequiredViewAsType(source, R.id.text_down_time, "field 'text_down_time'", TextView.class);
    target.text_price = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'text_price'", TextView.class);
    target.text_kaipiao_date = Utils.findRequiredViewAsType(source, R.id.text_kaipiao_date, "field 'text_kaipiao_date'", TextView.class);
    target.text_bill_type1 = Utils.findRequiredViewAsType(source, R.id.text_bill_type1, "field 'text_bill_type1'", TextView.class);
    target.text_plate_numb = Utils.findRequiredViewAsType(source, R.id.text_plate_numb, "field 'text_plate_numb'", TextView.class);
    target.text_code = Utils.findRequiredViewAsType(source, R.id.text_code, "field 'text_code'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // img_back and img_right are bound to fields here and looked up again below for their
    // listeners; both lookups return the same view.
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.img_right = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'img_right'", ImageView.class);
    // Both header images lead to returnLast. Any difference between them has to come from the id
    // of the view passed in.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'returnLast'");
    view_img_back = view;
    // Debounced, so a second tap that arrives before the first is handled is ignored and
    // returnLast does not run twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.returnLast(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_right, "method 'returnLast'");
    view_img_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.returnLast(v);
      }
    });
  }

  @Override
  public void unbind() {
    InfoQueryDetailActiv target = this.target;
    // Throws if unbind was already called.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views.
    target.taxi_company = null;
    target.text_duty_numb = null;
    target.text_bill_code = null;
    target.text_bill_numb = null;
    target.text_taker_identifier = null;
    target.text_taker_name = null;
    target.text_taker_adress = null;
    target.text_taker_phone = null;
    target.text_kaipiao_money = null;
    target.text_aboard_time = null;
    target.text_down_time = null;
    target.text_price = null;
    target.text_kaipiao_date = null;
    target.text_bill_type1 = null;
    target.text_plate_numb = null;
    target.text_code = null;
    target.tv_title = null;
    target.img_back = null;
    target.img_right = null;

    // Clearing the listeners matters because each one holds the target through the captured final
    // parameter.
    view_img_back.setOnClickListener(null);
    view_img_back = null;
    view_img_right.setOnClickListener(null);
    view_img_right = null;
  }
}
