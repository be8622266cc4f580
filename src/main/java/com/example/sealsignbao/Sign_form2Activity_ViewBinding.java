/*
 * Connects Sign_form2Activity's annotated fields to the views in its layout and routes clicks on
 * the return bar and the time field to its onClick. unbind clears all of these references and
 * detaches the listeners, and it may run only once.
 */
package com.example.sealsignbao;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class Sign_form2Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private Sign_form2Activity target;

  /**
   * Kept only so unbind can remove the click listeners. A view bound both as a field and as a
   * click target is stored here as well as in the target.
   */
  private View layoutReturnView;
  private View tvSjView;

  public Sign_form2Activity_ViewBinding(final Sign_form2Activity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once if the layout lacks the id, so a renamed view shows up when
    // the screen opens rather than later.
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'onClick'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    layoutReturnView = view;
    // The debouncing listener drops a click that comes right after another, so a double tap cannot
    // save and finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    target.textRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    target.tvDw = Utils.findRequiredViewAsType(source, R.id.tv_dw, "field 'tvDw'", EditText.class);
    target.tvDj = Utils.findRequiredViewAsType(source, R.id.tv_dj, "field 'tvDj'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sj, "field 'tvSj' and method 'onClick'");
    target.tvSj = Utils.castView(view, R.id.tv_sj, "field 'tvSj'", EditText.class);
    tvSjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDs = Utils.findRequiredViewAsType(source, R.id.tv_ds, "field 'tvDs'", EditText.class);
  }

  @Override
  public void unbind() {
    Sign_form2Activity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icHeadleft = null;
    target.layoutReturn = null;
    target.tvHeadmiddle = null;
    target.textRight = null;
    target.layoutRight = null;
    target.tvDw = null;
    target.tvDj = null;
    target.tvSj = null;
    target.tvDs = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // classes once it is unbound.
    layoutReturnView.setOnClickListener(null);
    layoutReturnView = null;
    tvSjView.setOnClickListener(null);
    tvSjView = null;
  }
}
