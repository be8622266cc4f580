/*
 * Connects OnlyRegisterProcessActivity's annotated fields and its onClick method to the views
 * under a given root view, and later undoes that. The constructor looks up each id in source,
 * checks its type and stores the view in the matching field of target. For the ten ids that are
 * also click targets, it keeps the view in a private field and installs a debouncing listener that
 * forwards to target.onClick. unbind clears the target's fields, removes those ten listeners and
 * drops its references; a second call throws IllegalStateException.
 */
package com.example.onlyrunone.activity;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;
import com.gj.base.lib.refresh.PtrDefaultFrameLayout;

public class OnlyRegisterProcessActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the binding as already released.
   */
  private OnlyRegisterProcessActivity target;

  /**
   * Views that were given a click listener, kept only so that unbind can remove it.
   */
  private View layoutReturnView;

  private View textRightView;

  private View realView;

  private View companyView;

  private View icView;

  private View signetView;

  private View taxView;

  private View bankView;

  private View societyView;

  private View finishView;

  public OnlyRegisterProcessActivity_ViewBinding(OnlyRegisterProcessActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted text names the field in that error.
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    View view;
    // Fetched once as a plain View, so the same object can be cast into the field, remembered for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'onClick'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    layoutReturnView = view;
    // DebouncingOnClickListener ignores further clicks until a runnable it posts to the view
    // re-enables it, then calls doClick, which passes the view to target.onClick, where the view's
    // id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_right, "field 'text_right' and method 'onClick'");
    target.text_right = Utils.castView(view, R.id.text_right, "field 'text_right'", TextView.class);
    textRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The scroll view's id comes from cn.sharesdk.R rather than the app's R, the same as in the
    // activity's annotation.
    target.scrollView = Utils.findRequiredViewAsType(source, cn.sharesdk.R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.ptrDefaultFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrDefaultFrameLayout, "field 'ptrDefaultFrameLayout'", PtrDefaultFrameLayout.class);
    target.iv_real_in_status = Utils.findRequiredViewAsType(source, R.id.iv_real_in_status, "field 'iv_real_in_status'", ImageView.class);
    target.iv_company_in_status = Utils.findRequiredViewAsType(source, R.id.iv_company_in_status, "field 'iv_company_in_status'", ImageView.class);
    target.iv_ic_in_status = Utils.findRequiredViewAsType(source, R.id.iv_ic_in_status, "field 'iv_ic_in_status'", ImageView.class);
    target.iv_signt_in_status = Utils.findRequiredViewAsType(source, R.id.iv_signt_in_status, "field 'iv_signt_in_status'", ImageView.class);
    target.iv_dianzi_signet = Utils.findRequiredViewAsType(source, R.id.iv_dianzi_signet, "field 'iv_dianzi_signet'", ImageView.class);
    target.iv_wuli_signet = Utils.findRequiredViewAsType(source, R.id.iv_wuli_signet, "field 'iv_wuli_signet'", ImageView.class);
    target.iv_shuiwu_in_status = Utils.findRequiredViewAsType(source, R.id.iv_shuiwu_in_status, "field 'iv_shuiwu_in_status'", ImageView.class);
    target.iv_bank_in_status = Utils.findRequiredViewAsType(source, R.id.iv_bank_in_status, "field 'iv_bank_in_status'", ImageView.class);
    target.iv_society_in_status = Utils.findRequiredViewAsType(source, R.id.iv_society_in_status, "field 'iv_society_in_status'", ImageView.class);
    // From here on, each step tile follows the same find, cast, remember and listen pattern, and
    // all of them share target.onClick.
    view = Utils.findRequiredView(source, R.id.iv_real, "field 'iv_real' and method 'onClick'");
    target.iv_real = Utils.castView(view, R.id.iv_real, "field 'iv_real'", ImageView.class);
    realView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_company, "field 'iv_company' and method 'onClick'");
    target.iv_company = Utils.castView(view, R.id.iv_company, "field 'iv_company'", ImageView.class);
    companyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ic, "field 'iv_ic' and method 'onClick'");
    target.iv_ic = Utils.castView(view, R.id.iv_ic, "field 'iv_ic'", ImageView.class);
    icView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_signet, "field 'iv_signet' and method 'onClick'");
    target.iv_signet = Utils.castView(view, R.id.iv_signet, "field 'iv_signet'", ImageView.class);
    signetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shuiwu, "field 'iv_shuiwu' and method 'onClick'");
    target.iv_shuiwu = Utils.castView(view, R.id.iv_shuiwu, "field 'iv_shuiwu'", ImageView.class);
    taxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bank, "field 'iv_bank' and method 'onClick'");
    target.iv_bank = Utils.castView(view, R.id.iv_bank, "field 'iv_bank'", ImageView.class);
    bankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_society, "field 'iv_society' and method 'onClick'");
    target.iv_society = Utils.castView(view, R.id.iv_society, "field 'iv_society'", ImageView.class);
    societyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'iv_finish' and method 'onClick'");
    target.iv_finish = Utils.castView(view, R.id.iv_finish, "field 'iv_finish'", ImageView.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OnlyRegisterProcessActivity target = this.target;
    // Clearing target before resetting the fields makes a repeated unbind fail at once instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets go of the views held by the activity; any later use of them in the
    // activity throws NullPointerException.
    target.icHeadleft = null;
    target.layoutReturn = null;
    target.tvHeadmiddle = null;
    target.text_right = null;
    target.scrollView = null;
    target.ptrDefaultFrameLayout = null;
    target.iv_real_in_status = null;
    target.iv_company_in_status = null;
    target.iv_ic_in_status = null;
    target.iv_signt_in_status = null;
    target.iv_dianzi_signet = null;
    target.iv_wuli_signet = null;
    target.iv_shuiwu_in_status = null;
    target.iv_bank_in_status = null;
    target.iv_society_in_status = null;
    target.iv_real = null;
    target.iv_company = null;
    target.iv_ic = null;
    target.iv_signet = null;
    target.iv_shuiwu = null;
    target.iv_bank = null;
    target.iv_society = null;
    target.iv_finish = null;

    // Listeners are removed before the references are dropped, since afterwards nothing is left
    // that points to those views.
    layoutReturnView.setOnClickListener(null);
    layoutReturnView = null;
    textRightView.setOnClickListener(null);
    textRightView = null;
    realView.setOnClickListener(null);
    realView = null;
    companyView.setOnClickListener(null);
    companyView = null;
    icView.setOnClickListener(null);
    icView = null;
    signetView.setOnClickListener(null);
    signetView = null;
    taxView.setOnClickListener(null);
    taxView = null;
    bankView.setOnClickListener(null);
    bankView = null;
    societyView.setOnClickListener(null);
    societyView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
