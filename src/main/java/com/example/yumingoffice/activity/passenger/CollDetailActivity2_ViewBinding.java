/*
 * Looks up the header, company detail and next-button views of the invoicing detail screen in the
 * inflated layout and assigns them to the activity's fields. Clicks on the return area and the
 * next button are routed to the activity's single onClick, which tells them apart by view ID. The
 * binding keeps the two clickable views so that unbind can detach their listeners before clearing
 * every field.
 */
package com.example.yumingoffice.activity.passenger;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CollDetailActivity2_ViewBinding implements Unbinder {
  private CollDetailActivity2 target;

  private View layoutReturnView;

  private View tvNextView;

  public CollDetailActivity2_ViewBinding(final CollDetailActivity2 target, View source) {
    this.target = target;

    View view;
    target.icHeadpic = Utils.findRequiredViewAsType(source, R.id.ic_headpic, "field 'icHeadpic'", CircleImageView.class);
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    // A view that is both a field and a click target is found once, then cast to its field type.
    // The untyped view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'onClick'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    layoutReturnView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on the return area calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    target.icHeadright = Utils.findRequiredViewAsType(source, R.id.ic_headright, "field 'icHeadright'", ImageView.class);
    target.textRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", CircleImageView.class);
    target.tvDtCode = Utils.findRequiredViewAsType(source, R.id.tv_dt_code, "field 'tvDtCode'", TextView.class);
    target.tvDtTaxcode = Utils.findRequiredViewAsType(source, R.id.tv_dt_taxcode, "field 'tvDtTaxcode'", TextView.class);
    target.tvDtAddress = Utils.findRequiredViewAsType(source, R.id.tv_dt_address, "field 'tvDtAddress'", TextView.class);
    target.tvDtPhone = Utils.findRequiredViewAsType(source, R.id.tv_dt_phone, "field 'tvDtPhone'", TextView.class);
    target.tvDtBanknumber = Utils.findRequiredViewAsType(source, R.id.tv_dt_banknumber, "field 'tvDtBanknumber'", TextView.class);
    target.tvDtAccountnumber = Utils.findRequiredViewAsType(source, R.id.tv_dt_accountnumber, "field 'tvDtAccountnumber'", TextView.class);
    // The next button follows the same find-then-cast steps as the return area.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // Debouncing here keeps a double tap from starting InvoiceInfoActiv2 twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDtLegal = Utils.findRequiredViewAsType(source, R.id.tv_dt_legal, "field 'tvDtLegal'", TextView.class);
  }

  @Override
  public void unbind() {
    CollDetailActivity2 target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so any later unbind call fails fast at the check
    // above.
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the binding leaves no view
    // references on the activity.
    target.icHeadpic = null;
    target.icHeadleft = null;
    target.layoutReturn = null;
    target.tvHeadmiddle = null;
    target.icHeadright = null;
    target.textRight = null;
    target.ivCollect = null;
    target.tvDtCode = null;
    target.tvDtTaxcode = null;
    target.tvDtAddress = null;
    target.tvDtPhone = null;
    target.tvDtBanknumber = null;
    target.tvDtAccountnumber = null;
    target.tvNext = null;
    target.tvName = null;
    target.tvDtLegal = null;

    // Removing both listeners drops their references to the activity before the stored views are
    // released.
    layoutReturnView.setOnClickListener(null);
    layoutReturnView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
