/*
 * Binds the manual mail-binding screen's views into its activity after inflation and releases them
 * on unbind. The constructor resolves thirteen required views by id from the source view and
 * assigns them to the activity's fields. Only the back area and the bind button receive click
 * listeners, both forwarding to the activity's onClick, which tells them apart by id. Those two
 * views are also held here so unbind can detach their listeners after the activity's fields have
 * been nulled. unbind is allowed once per binding.
 */
package com.example.yumingoffice.activity.email;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class MailBoxBoundAct_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses the null to reject a second call.
   */
  private MailBoxBoundAct target;

  private View layoutReturnView;

  private View tvBoundView;

  public MailBoxBoundAct_ViewBinding(final MailBoxBoundAct target, View source) {
    this.target = target;

    View view;
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    // A missing id or a view of the wrong class raises IllegalStateException naming this field and
    // method, so layout mismatches surface at binding time.
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'onClick'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    layoutReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    // The tab bar, edit texts and icons get no listeners here; the activity reads the edit texts
    // itself when the bind button is tapped and registers its own tab listener.
    target.tabLayou = Utils.findRequiredViewAsType(source, R.id.tab_layou, "field 'tabLayou'", TabLayout.class);
    target.etMailUser = Utils.findRequiredViewAsType(source, R.id.et_mail_user, "field 'etMailUser'", EditText.class);
    target.etMailPass = Utils.findRequiredViewAsType(source, R.id.et_mail_pass, "field 'etMailPass'", EditText.class);
    target.etPutService = Utils.findRequiredViewAsType(source, R.id.et_put_service, "field 'etPutService'", EditText.class);
    target.etPutPort = Utils.findRequiredViewAsType(source, R.id.et_put_port, "field 'etPutPort'", EditText.class);
    target.icPushmessage = Utils.findRequiredViewAsType(source, R.id.ic_pushmessage, "field 'icPushmessage'", ImageView.class);
    target.etSendService = Utils.findRequiredViewAsType(source, R.id.et_send_service, "field 'etSendService'", EditText.class);
    target.etSendPort = Utils.findRequiredViewAsType(source, R.id.et_send_port, "field 'etSendPort'", EditText.class);
    target.icPushmessage2 = Utils.findRequiredViewAsType(source, R.id.ic_pushmessage2, "field 'icPushmessage2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_bound, "field 'tvBound' and method 'onClick'");
    target.tvBound = Utils.castView(view, R.id.tv_bound, "field 'tvBound'", TextView.class);
    tvBoundView = view;
    // Because the listener debounces, a rapid second tap on the bind button, before the main
    // thread re-enables clicks, does not trigger a second onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MailBoxBoundAct target = this.target;
    // target is cleared before any field is touched, so this exception is what a repeated unbind
    // produces.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icHeadleft = null;
    target.layoutReturn = null;
    target.tvHeadmiddle = null;
    target.tabLayou = null;
    target.etMailUser = null;
    target.etMailPass = null;
    target.etPutService = null;
    target.etPutPort = null;
    target.icPushmessage = null;
    target.etSendService = null;
    target.etSendPort = null;
    target.icPushmessage2 = null;
    target.tvBound = null;

    // Detaching the listeners drops the anonymous instances, which capture the activity, from the
    // views.
    layoutReturnView.setOnClickListener(null);
    layoutReturnView = null;
    tvBoundView.setOnClickListener(null);
    tvBoundView = null;
  }
}
