/*
 * Looks up the passenger detail screen's views by resource id in a given root view and stores them
 * in the fields of a PassengerDetail instance. Six of those views also get a click listener, and
 * every listener forwards to the single target.onClick(View). The constructor does all the binding
 * in one pass, and unbind later reverses it. The objects are meant to be used in that order, with
 * unbind called once: a second call throws, because the cleared target reference is the only
 * record that unbinding already happened.
 */
package com.example.yumingoffice.activity.passenger;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class PassengerDetail_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings are already
   * cleared, which unbind checks before touching anything.
   */
  private PassengerDetail target;

  /**
   * Kept only so unbind can detach the click listener from this view; each of the five View fields
   * below does the same for its own clickable view.
   */
  private View layoutReturnView;

  private View tvSpfdzdhView;

  private View tvSpfzhView;

  private View tvKpfdzdhView;

  private View tvKpfzhView;

  private View btnConfirmPayView;

  public PassengerDetail_ViewBinding(PassengerDetail target, View source) {
    this.target = target;

    // Fails with an exception naming the field if source has no view with this id or the view is
    // not an ImageView, so a layout mismatch shows up during binding rather than as a later null.
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    // Reused for every clickable view, because each lookup result has to be both cast into the
    // target's field and remembered for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'onClick'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    layoutReturnView = view;
    // All six listeners call the same target.onClick, so that method must tell the clicked view
    // apart, for example by v.getId(). The debouncing base class drops rapid repeat clicks before
    // they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    target.lyL = Utils.findRequiredViewAsType(source, R.id.ly_l, "field 'lyL'", RelativeLayout.class);
    target.tvBillnumber = Utils.findRequiredViewAsType(source, R.id.tv_billnumber, "field 'tvBillnumber'", TextView.class);
    target.tvBillcode = Utils.findRequiredViewAsType(source, R.id.tv_billcode, "field 'tvBillcode'", TextView.class);
    target.lyContent = Utils.findRequiredViewAsType(source, R.id.ly_content, "field 'lyContent'", LinearLayout.class);
    target.tvState2 = Utils.findRequiredViewAsType(source, R.id.tv_state2, "field 'tvState2'", TextView.class);
    target.tvSpfmc = Utils.findRequiredViewAsType(source, R.id.tv_spfmc, "field 'tvSpfmc'", TextView.class);
    target.tvSpfnsrsbh = Utils.findRequiredViewAsType(source, R.id.tv_spfnsrsbh, "field 'tvSpfnsrsbh'", TextView.class);
    // The same four steps as for layout_return: look up, cast into the field, keep the raw view
    // and attach the forwarding listener. The two seller/buyer address and account views and the
    // confirm button repeat it.
    view = Utils.findRequiredView(source, R.id.tv_spfdzdh, "field 'tvSpfdzdh' and method 'onClick'");
    target.tvSpfdzdh = Utils.castView(view, R.id.tv_spfdzdh, "field 'tvSpfdzdh'", TextView.class);
    tvSpfdzdhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_spfzh, "field 'tvSpfzh' and method 'onClick'");
    target.tvSpfzh = Utils.castView(view, R.id.tv_spfzh, "field 'tvSpfzh'", TextView.class);
    tvSpfzhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvXmmc = Utils.findRequiredViewAsType(source, R.id.tv_xmmc, "field 'tvXmmc'", TextView.class);
    target.tvDw = Utils.findRequiredViewAsType(source, R.id.tv_dw, "field 'tvDw'", TextView.class);
    target.tvGgxh = Utils.findRequiredViewAsType(source, R.id.tv_ggxh, "field 'tvGgxh'", TextView.class);
    target.tvSl = Utils.findRequiredViewAsType(source, R.id.tv_sl, "field 'tvSl'", TextView.class);
    target.tvDj = Utils.findRequiredViewAsType(source, R.id.tv_dj, "field 'tvDj'", TextView.class);
    target.tvJe = Utils.findRequiredViewAsType(source, R.id.tv_je, "field 'tvJe'", TextView.class);
    target.tvSlv = Utils.findRequiredViewAsType(source, R.id.tv_slv, "field 'tvSlv'", TextView.class);
    target.tvSe = Utils.findRequiredViewAsType(source, R.id.tv_se, "field 'tvSe'", TextView.class);
    target.tvKpfmc = Utils.findRequiredViewAsType(source, R.id.tv_kpfmc, "field 'tvKpfmc'", TextView.class);
    target.tvKpfnsrsbh = Utils.findRequiredViewAsType(source, R.id.tv_kpfnsrsbh, "field 'tvKpfnsrsbh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_kpfdzdh, "field 'tvKpfdzdh' and method 'onClick'");
    target.tvKpfdzdh = Utils.castView(view, R.id.tv_kpfdzdh, "field 'tvKpfdzdh'", TextView.class);
    tvKpfdzdhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kpfzh, "field 'tvKpfzh' and method 'onClick'");
    target.tvKpfzh = Utils.castView(view, R.id.tv_kpfzh, "field 'tvKpfzh'", TextView.class);
    tvKpfzhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_pay, "field 'btnConfirmPay' and method 'onClick'");
    target.btnConfirmPay = Utils.castView(view, R.id.btn_confirm_pay, "field 'btnConfirmPay'", Button.class);
    btnConfirmPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling this.target first makes a second call fail on the check below
    // instead of clearing the fields again.
    PassengerDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields drops its references to the views, so the views can be released
    // while the target object is still alive.
    target.icHeadleft = null;
    target.layoutReturn = null;
    target.tvHeadmiddle = null;
    target.lyL = null;
    target.tvBillnumber = null;
    target.tvBillcode = null;
    target.lyContent = null;
    target.tvState2 = null;
    target.tvSpfmc = null;
    target.tvSpfnsrsbh = null;
    target.tvSpfdzdh = null;
    target.tvSpfzh = null;
    target.tvXmmc = null;
    target.tvDw = null;
    target.tvGgxh = null;
    target.tvSl = null;
    target.tvDj = null;
    target.tvJe = null;
    target.tvSlv = null;
    target.tvSe = null;
    target.tvKpfmc = null;
    target.tvKpfnsrsbh = null;
    target.tvKpfdzdh = null;
    target.tvKpfzh = null;
    target.btnConfirmPay = null;

    // Each anonymous listener captures target, so leaving them attached would keep target
    // reachable from the view tree. These fields are non-null here because the constructor
    // assigned all six.
    layoutReturnView.setOnClickListener(null);
    layoutReturnView = null;
    tvSpfdzdhView.setOnClickListener(null);
    tvSpfdzdhView = null;
    tvSpfzhView.setOnClickListener(null);
    tvSpfzhView = null;
    tvKpfdzdhView.setOnClickListener(null);
    tvKpfdzdhView = null;
    tvKpfzhView.setOnClickListener(null);
    tvKpfzhView = null;
    btnConfirmPayView.setOnClickListener(null);
    btnConfirmPayView = null;
  }
}
