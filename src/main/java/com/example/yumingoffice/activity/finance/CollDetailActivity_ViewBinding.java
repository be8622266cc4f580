/*
 * Connects a CollDetailActivity to the views under a source root and later releases them. The
 * constructor looks up each view by id, casts it to the field's type and stores it on the
 * activity. A missing id or a wrong type throws an exception that names the field. The return
 * layout and the next text also get click listeners that forward to the activity's onClick. unbind
 * clears those fields and listeners and may run only once.
 */
package com.example.yumingoffice.activity.finance;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CollDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private CollDetailActivity target;

  /**
   * Kept so unbind can remove the listener set here; tvNextView serves the same purpose.
   */
  private View layoutReturnView;

  private View tvNextView;

  public CollDetailActivity_ViewBinding(final CollDetailActivity target, View source) {
    this.target = target;

    // Reused for the two views that need both a field and a click listener.
    View view;
    target.icHeadpic = Utils.findRequiredViewAsType(source, R.id.ic_headpic, "field 'icHeadpic'", CircleImageView.class);
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    // Looked up without a cast first, so the same view can take the listener after the field is
    // cast.
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'onClick'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    layoutReturnView = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap does
    // not call onClick twice.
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
    // Same pattern as the return layout: lookup, cast to the field, remember, attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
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
    // Copied to a local so the field can be cleared before the activity's views are.
    CollDetailActivity target = this.target;
    // A second unbind fails here instead of clearing the activity's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Detaching the listeners stops the views from calling back into the released activity.
    layoutReturnView.setOnClickListener(null);
    layoutReturnView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
