/*
 * Binds views of an inflated layout into the fields of a PersonalActivity and sends taps on ten of
 * them to the activity's single onclick method, then undoes all of it in unbind. The constructor
 * looks up each view by resource id and casts it to the field's type. For each clickable row it
 * also keeps the raw View in a private field so that unbind can detach the listener later. The
 * constructor must run before the activity touches any bound field, and unbind works only once.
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
import com.example.yumingoffice.swipemenulistview.SwipeMenuListView;

public class PersonalActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which is how a second unbind call is detected.
   */
  private PersonalActivity target;

  /**
   * These ten references are kept apart from the target's fields because unbind nulls the target's
   * fields first and still needs these views to remove their click listeners.
   */
  private View layoutUserView;
  private View layoutSexView;
  private View layoutIdcardView;
  private View layoutTelView;
  private View layoutMobileView;
  private View saveView;
  private View layoutReturnView;
  private View layoutMyapproveView;
  private View layoutAddressView;
  private View layoutSprView;

  /**
   * The source is the root of the inflated hierarchy. Each lookup is required: a missing id makes
   * the Butterknife helper throw, and the quoted description names the field, and the method where
   * there is one, in that error.
   */
  public PersonalActivity_ViewBinding(PersonalActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, between its lookup and saving it in its private field.
    View view;
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    target.icHeadright = Utils.findRequiredViewAsType(source, R.id.ic_headright, "field 'icHeadright'", ImageView.class);
    target.textRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    // The row is found once and then cast, rather than found with findRequiredViewAsType, because
    // the same View is needed three times: as the typed field, as the saved reference and as the
    // listener owner.
    view = Utils.findRequiredView(source, R.id.layout_user, "field 'layoutUser' and method 'onclick'");
    target.layoutUser = Utils.castView(view, R.id.layout_user, "field 'layoutUser'", RelativeLayout.class);
    layoutUserView = view;
    // The anonymous listener captures the constructor's target parameter, not the field, so it
    // keeps the activity reachable until unbind sets the listener to null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable row calls this same onclick, so the passed view is the only thing that
        // tells the rows apart.
        target.onclick(v);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_sex, "field 'layoutSex' and method 'onclick'");
    target.layoutSex = Utils.castView(view, R.id.layout_sex, "field 'layoutSex'", RelativeLayout.class);
    layoutSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_idcard, "field 'layoutIdcard' and method 'onclick'");
    target.layoutIdcard = Utils.castView(view, R.id.layout_idcard, "field 'layoutIdcard'", RelativeLayout.class);
    layoutIdcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_tel, "field 'layoutTel' and method 'onclick'");
    target.layoutTel = Utils.castView(view, R.id.layout_tel, "field 'layoutTel'", RelativeLayout.class);
    layoutTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_mobile, "field 'layoutMobile' and method 'onclick'");
    target.layoutMobile = Utils.castView(view, R.id.layout_mobile, "field 'layoutMobile'", RelativeLayout.class);
    layoutMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // The field is named tvSave, but its saved reference is saveView; unbind clears it under that
    // name.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onclick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // Unlike the other rows this one is cast to LinearLayout. The cast type has to match the
    // widget in the layout, or castView throws.
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'onclick'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    layoutReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // The swipe list is bound only as a field; any item or menu listeners are not set here.
    target.codeList = Utils.findRequiredViewAsType(source, R.id.code_list, "field 'codeList'", SwipeMenuListView.class);
    target.tvMyapprove = Utils.findRequiredViewAsType(source, R.id.tv_myapprove, "field 'tvMyapprove'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_myapprove, "field 'layoutMyapprove' and method 'onclick'");
    target.layoutMyapprove = Utils.castView(view, R.id.layout_myapprove, "field 'layoutMyapprove'", RelativeLayout.class);
    layoutMyapproveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_address, "field 'layoutAddress' and method 'onclick'");
    target.layoutAddress = Utils.castView(view, R.id.layout_address, "field 'layoutAddress'", RelativeLayout.class);
    layoutAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.tvCph = Utils.findRequiredViewAsType(source, R.id.tv_cph, "field 'tvCph'", TextView.class);
    // Unlike the other layout rows, layoutCph gets no click listener here, so taps on it never
    // reach onclick through this binding.
    target.layoutCph = Utils.findRequiredViewAsType(source, R.id.layout_cph, "field 'layoutCph'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_spr, "field 'layoutSpr' and method 'onclick'");
    target.layoutSpr = Utils.castView(view, R.id.layout_spr, "field 'layoutSpr'", RelativeLayout.class);
    layoutSprView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // These four images are bound only as fields, with no listener attached.
    target.name_next = Utils.findRequiredViewAsType(source, R.id.name_next, "field 'name_next'", ImageView.class);
    target.sex_next = Utils.findRequiredViewAsType(source, R.id.sex_next, "field 'sex_next'", ImageView.class);
    target.idcard_next = Utils.findRequiredViewAsType(source, R.id.idcard_next, "field 'idcard_next'", ImageView.class);
    target.iv_realname = Utils.findRequiredViewAsType(source, R.id.iv_realname, "field 'iv_realname'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps access to the activity's fields after this.target has been nulled.
    PersonalActivity target = this.target;
    // A second unbind, or one after clearing, throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is set to null so that the activity holds no references to views of a
    // layout that may be discarded.
    target.icHeadleft = null;
    target.tvHeadmiddle = null;
    target.icHeadright = null;
    target.textRight = null;
    target.tvUser = null;
    target.layoutUser = null;
    target.tvSex = null;
    target.layoutSex = null;
    target.tvIdCard = null;
    target.layoutIdcard = null;
    target.tvTel = null;
    target.layoutTel = null;
    target.tvMobile = null;
    target.layoutMobile = null;
    target.tvSave = null;
    target.layoutReturn = null;
    target.codeList = null;
    target.tvMyapprove = null;
    target.layoutMyapprove = null;
    target.tvAddress = null;
    target.layoutAddress = null;
    target.tvCph = null;
    target.layoutCph = null;
    target.layoutSpr = null;
    target.name_next = null;
    target.sex_next = null;
    target.idcard_next = null;
    target.iv_realname = null;

    // The target fields are already null, so the listeners are removed through the saved
    // references. Removing them also drops the listeners' captured reference to the activity.
    layoutUserView.setOnClickListener(null);
    layoutUserView = null;
    layoutSexView.setOnClickListener(null);
    layoutSexView = null;
    layoutIdcardView.setOnClickListener(null);
    layoutIdcardView = null;
    layoutTelView.setOnClickListener(null);
    layoutTelView = null;
    layoutMobileView.setOnClickListener(null);
    layoutMobileView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    layoutReturnView.setOnClickListener(null);
    layoutReturnView = null;
    layoutMyapproveView.setOnClickListener(null);
    layoutMyapproveView = null;
    layoutAddressView.setOnClickListener(null);
    layoutAddressView = null;
    layoutSprView.setOnClickListener(null);
    layoutSprView = null;
  }
}
