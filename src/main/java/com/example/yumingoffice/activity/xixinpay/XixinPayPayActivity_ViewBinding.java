/*
 * Connects XixinPayPayActivity to its layout. It fills the amount, company name, account and
 * password fields from source. It also gives the company name, account, close and company-row
 * views a listener that forwards to target.onClick. The company name and account views are both
 * fields and click targets, so one lookup serves each. unbind nulls the four fields, removes the
 * four listeners, and throws if called twice.
 */
package com.example.yumingoffice.activity.xixinpay;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class XixinPayPayActivity_ViewBinding implements Unbinder {
  private XixinPayPayActivity target;

  private View viewTvCompanyName;

  private View viewTvAccount;

  private View viewBtnClose;

  private View viewLayoutSelectCompany;

  public XixinPayPayActivity_ViewBinding(final XixinPayPayActivity target, View source) {
    this.target = target;

    View view;
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_company_name, "field 'tv_company_name' and method 'onClick'");
    // castView fails with the quoted description if the view under this id is not a TextView.
    target.tv_company_name = Utils.castView(view, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    viewTvCompanyName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account, "field 'tv_account' and method 'onClick'");
    target.tv_account = Utils.castView(view, R.id.tv_account, "field 'tv_account'", TextView.class);
    viewTvAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // edittext_psd is bound as a field only; its text watcher is added in onCreate.
    target.edittext_psd = Utils.findRequiredViewAsType(source, R.id.edittext_psd, "field 'edittext_psd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    viewBtnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_select_company, "method 'onClick'");
    viewLayoutSelectCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    XixinPayPayActivity target = this.target;
    // A repeated unbind stops here instead of dereferencing views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_amount = null;
    target.tv_company_name = null;
    target.tv_account = null;
    target.edittext_psd = null;

    // Removing the listeners drops the references to the activity held by the anonymous listeners.
    viewTvCompanyName.setOnClickListener(null);
    viewTvCompanyName = null;
    viewTvAccount.setOnClickListener(null);
    viewTvAccount = null;
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
    viewLayoutSelectCompany.setOnClickListener(null);
    viewLayoutSelectCompany = null;
  }
}
