/*
 * Connects PersonalInfoActivity's eleven annotated fields to its layout and routes taps on the
 * avatar, the phone icon and the return bar to onclick(View). unbind nulls the fields, detaches
 * the three listeners and may run only once.
 */
package com.example.yumingoffice.activity.addresslist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  private PersonalInfoActivity target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners after the
   * target's fields are nulled.
   */
  private View personalHeadView;

  private View addressMobileView;

  private View layoutReturnView;

  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    // The description names both the field and the method, so a missing view is reported against
    // both uses.
    view = Utils.findRequiredView(source, R.id.personal_head, "field 'personalHead' and method 'onclick'");
    target.personalHead = Utils.castView(view, R.id.personal_head, "field 'personalHead'", CircleImageView.class);
    personalHeadView = view;
    // Each listener passes the tapped view along, and onclick tells the three apart by id; the
    // debouncing base class drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.personalName = Utils.findRequiredViewAsType(source, R.id.personal_name, "field 'personalName'", TextView.class);
    target.personalSex = Utils.findRequiredViewAsType(source, R.id.personal_sex, "field 'personalSex'", ImageView.class);
    target.personalMobile = Utils.findRequiredViewAsType(source, R.id.personal_mobile, "field 'personalMobile'", TextView.class);
    target.tvDeptName = Utils.findRequiredViewAsType(source, R.id.tv_deptname, "field 'tvDeptName'", TextView.class);
    target.tvPersonalName = Utils.findRequiredViewAsType(source, R.id.tv_personalname, "field 'tvPersonalName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address_mobile, "field 'addressMobile' and method 'onclick'");
    target.addressMobile = Utils.castView(view, R.id.address_mobile, "field 'addressMobile'", ImageView.class);
    addressMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The return bar is a LinearLayout; its taps also go to onclick, whose layout_return case
    // finishes the activity.
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'onclick'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    layoutReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icHeadleft = null;
    target.personalHead = null;
    target.personalName = null;
    target.personalSex = null;
    target.personalMobile = null;
    target.tvDeptName = null;
    target.tvPersonalName = null;
    target.tvMobile = null;
    target.tvEmail = null;
    target.addressMobile = null;
    target.layoutReturn = null;

    // Listeners are removed through the saved views rather than the target's fields, which were
    // set to null above.
    personalHeadView.setOnClickListener(null);
    personalHeadView = null;
    addressMobileView.setOnClickListener(null);
    addressMobileView = null;
    layoutReturnView.setOnClickListener(null);
    layoutReturnView = null;
  }
}
