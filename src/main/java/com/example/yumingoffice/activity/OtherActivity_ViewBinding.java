/*
 * Connects OtherActivity's annotated fields to views found under a source view and sends clicks on
 * the return row to onclick(View); unbind clears all of this and may run only once. The fields are
 * assigned directly, so they must stay non-private and the class must stay in this package.
 */
package com.example.yumingoffice.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class OtherActivity_ViewBinding implements Unbinder {
  private OtherActivity target;

  private View viewLayoutReturn;

  public OtherActivity_ViewBinding(final OtherActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup raises an error naming the quoted field if the view is missing, so a
    // layout without one of these ids stops binding here.
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    target.icHeadright = Utils.findRequiredViewAsType(source, R.id.ic_headright, "field 'icHeadright'", ImageView.class);
    target.textRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_carnumber, "field 'tvCarNumber'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_cardnumber, "field 'tvCardNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'onclick'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    viewLayoutReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so onclick can switch on its id.
        target.onclick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OtherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icHeadleft = null;
    target.tvHeadmiddle = null;
    target.icHeadright = null;
    target.textRight = null;
    target.tvCarNumber = null;
    target.tvCardNumber = null;
    target.layoutReturn = null;

    // The listener is cleared through the stored view because layoutReturn on the target was
    // already set to null above.
    viewLayoutReturn.setOnClickListener(null);
    viewLayoutReturn = null;
  }
}
