/*
 * Connects ShowCompanyActivity's view fields to the views of its layout and routes clicks on its
 * tappable rows to onclick. The constructor looks up each view by id, casts it to the field's type
 * and stores it on the target. The eleven clickable views are also kept in the vFind fields so
 * unbind can detach their listeners. unbind may run only once: it clears the target reference
 * first, and a second call throws.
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

public class ShowCompanyActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the bindings as released.
   */
  private ShowCompanyActivity target;

  /**
   * vFind through vFind11 hold the clickable views in binding order: return, entname, taxpayer,
   * credit, regaddress, telephone, bankcard, bankname, save, cardno and legal person.
   */
  private View vFind;

  private View vFind2;

  private View vFind3;

  private View vFind4;

  private View vFind5;

  private View vFind6;

  private View vFind7;

  private View vFind8;

  private View vFind9;

  private View vFind10;

  private View vFind11;

  /**
   * source is the root view to search. findRequiredViewAsType fails with the given description,
   * which names the field, when the id is absent or the view has a different type.
   */
  public ShowCompanyActivity_ViewBinding(final ShowCompanyActivity target, View source) {
    this.target = target;

    View view;
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    target.icHeadright = Utils.findRequiredViewAsType(source, R.id.ic_headright, "field 'icHeadright'", ImageView.class);
    target.textRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    target.tvEntName = Utils.findRequiredViewAsType(source, R.id.tv_entname, "field 'tvEntName'", TextView.class);
    target.tvTaxpayer = Utils.findRequiredViewAsType(source, R.id.tv_taxpayer, "field 'tvTaxpayer'", TextView.class);
    target.tvCredit = Utils.findRequiredViewAsType(source, R.id.tv_credit, "field 'tvCredit'", TextView.class);
    target.tvRegaddress = Utils.findRequiredViewAsType(source, R.id.tv_regaddress, "field 'tvRegaddress'", TextView.class);
    target.tvTelephone = Utils.findRequiredViewAsType(source, R.id.tv_telephone, "field 'tvTelephone'", TextView.class);
    // Clickable views are found and then cast in two steps, so the same View object is stored in
    // the field, kept in vFind and given the listener.
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'onclick'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    vFind = view;
    // Each DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap
    // does not open the edit screen twice. Every listener forwards to the same onclick, which
    // branches on the clicked id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_entname, "field 'layoutEntname' and method 'onclick'");
    target.layoutEntname = Utils.castView(view, R.id.layout_entname, "field 'layoutEntname'", RelativeLayout.class);
    vFind2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_taxpayernum, "field 'layoutTaxpayernum' and method 'onclick'");
    target.layoutTaxpayernum = Utils.castView(view, R.id.layout_taxpayernum, "field 'layoutTaxpayernum'", RelativeLayout.class);
    vFind3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_creditcode, "field 'layoutCreditcode' and method 'onclick'");
    target.layoutCreditcode = Utils.castView(view, R.id.layout_creditcode, "field 'layoutCreditcode'", RelativeLayout.class);
    vFind4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_regaddress, "field 'layoutRegaddress' and method 'onclick'");
    target.layoutRegaddress = Utils.castView(view, R.id.layout_regaddress, "field 'layoutRegaddress'", RelativeLayout.class);
    vFind5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_telephone, "field 'layoutTelephone' and method 'onclick'");
    target.layoutTelephone = Utils.castView(view, R.id.layout_telephone, "field 'layoutTelephone'", RelativeLayout.class);
    vFind6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    // Text-only views like this one get no listener; their click handling sits on the enclosing
    // row layout.
    target.tvBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bankcard, "field 'tvBankCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_bankcard, "field 'layoutBankcard' and method 'onclick'");
    target.layoutBankcard = Utils.castView(view, R.id.layout_bankcard, "field 'layoutBankcard'", RelativeLayout.class);
    vFind7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bankname, "field 'tvBankName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_bankname, "field 'layoutBankname' and method 'onclick'");
    target.layoutBankname = Utils.castView(view, R.id.layout_bankname, "field 'layoutBankname'", RelativeLayout.class);
    vFind8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    // The save button uses the same click pattern; in onclick its id opens the confirmation
    // dialog.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onclick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    vFind9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_cardno, "field 'tvCardNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_cardno, "field 'layoutCardno' and method 'onclick'");
    target.layoutCardno = Utils.castView(view, R.id.layout_cardno, "field 'layoutCardno'", RelativeLayout.class);
    vFind10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.tvLegalPerson = Utils.findRequiredViewAsType(source, R.id.tv_legal_person, "field 'tvLegalPerson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_legal_person, "field 'layoutLegalPerson' and method 'onclick'");
    target.layoutLegalPerson = Utils.castView(view, R.id.layout_legal_person, "field 'layoutLegalPerson'", RelativeLayout.class);
    vFind11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  /**
   * Releases the activity's views and listeners.
   */
  @Override
  public void unbind() {
    ShowCompanyActivity target = this.target;
    // A second unbind fails here because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields means the activity no longer holds views after unbinding.
    target.icHeadleft = null;
    target.tvHeadmiddle = null;
    target.icHeadright = null;
    target.textRight = null;
    target.tvEntName = null;
    target.tvTaxpayer = null;
    target.tvCredit = null;
    target.tvRegaddress = null;
    target.tvTelephone = null;
    target.layoutReturn = null;
    target.layoutEntname = null;
    target.layoutTaxpayernum = null;
    target.layoutCreditcode = null;
    target.layoutRegaddress = null;
    target.layoutTelephone = null;
    target.tvBankCard = null;
    target.layoutBankcard = null;
    target.tvBankName = null;
    target.layoutBankname = null;
    target.tvSave = null;
    target.tvCardNo = null;
    target.layoutCardno = null;
    target.tvLegalPerson = null;
    target.layoutLegalPerson = null;

    // Listeners are removed before the references are dropped, so a view that outlives the binding
    // can no longer call back into the activity.
    vFind.setOnClickListener(null);
    vFind = null;
    vFind2.setOnClickListener(null);
    vFind2 = null;
    vFind3.setOnClickListener(null);
    vFind3 = null;
    vFind4.setOnClickListener(null);
    vFind4 = null;
    vFind5.setOnClickListener(null);
    vFind5 = null;
    vFind6.setOnClickListener(null);
    vFind6 = null;
    vFind7.setOnClickListener(null);
    vFind7 = null;
    vFind8.setOnClickListener(null);
    vFind8 = null;
    vFind9.setOnClickListener(null);
    vFind9 = null;
    vFind10.setOnClickListener(null);
    vFind10 = null;
    vFind11.setOnClickListener(null);
    vFind11 = null;
  }
}
