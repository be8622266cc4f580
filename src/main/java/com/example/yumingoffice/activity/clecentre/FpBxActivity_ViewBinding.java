/*
 * Attaches FpBxActivity to its layout. The constructor finds eight views by id and stores them in
 * the activity's fields. It gives the back row, ly_fp and ly_bx a listener that forwards the
 * clicked view to FpBxActivity.onclick. unbind clears the fields and removes those three
 * listeners, and it may run only once.
 */
package com.example.yumingoffice.activity.clecentre;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FpBxActivity_ViewBinding implements Unbinder {
  private FpBxActivity target;

  /**
   * Kept so unbind can detach the listeners after the activity fields have been nulled.
   */
  private View layoutReturnView;
  private View lyFpView;
  private View lyBxView;

  public FpBxActivity_ViewBinding(final FpBxActivity target, View source) {
    this.target = target;

    View view;
    target.icHeadpic = Utils.findRequiredViewAsType(source, R.id.ic_headpic, "field 'icHeadpic'", CircleImageView.class);
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    // A missing id makes this lookup throw an IllegalStateException, so the layout must contain
    // every bound view.
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'onclick'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    layoutReturnView = view;
    // The debouncing listener drops rapid repeat clicks before it forwards the view to onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    target.icHeadright = Utils.findRequiredViewAsType(source, R.id.ic_headright, "field 'icHeadright'", ImageView.class);
    target.textRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_fp, "field 'lyFp' and method 'onclick'");
    target.lyFp = Utils.castView(view, R.id.ly_fp, "", LinearLayout.class);
    lyFpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_bx, "field 'lyBx' and method 'onclick'");
    target.lyBx = Utils.castView(view, R.id.ly_bx, "", LinearLayout.class);
    lyBxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Setting target to null first makes a repeated call fail at the check above. Removing the
   * listeners stops the views from holding the activity through the captured target.
   */
  @Override
  public void unbind() {
    FpBxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icHeadpic = null;
    target.icHeadleft = null;
    target.layoutReturn = null;
    target.tvHeadmiddle = null;
    target.icHeadright = null;
    target.textRight = null;
    target.lyFp = null;
    target.lyBx = null;

    layoutReturnView.setOnClickListener(null);
    layoutReturnView = null;
    lyFpView.setOnClickListener(null);
    lyFpView = null;
    lyBxView.setOnClickListener(null);
    lyBxView = null;
  }
}
