/*
 * Binds ChongHongResultActiv's views and routes clicks on tv_01 and layout_reg to its single
 * listen method, which tells them apart by view id. The constructor throws if any required view is
 * missing or has the wrong type. unbind nulls the fields, removes both listeners and throws if
 * called a second time.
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

public class ChongHongResultActiv_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private ChongHongResultActiv target;

  /**
   * Kept, like viewLayoutReg, only so unbind can detach its listener.
   */
  private View viewTv01;

  private View viewLayoutReg;

  public ChongHongResultActiv_ViewBinding(final ChongHongResultActiv target, View source) {
    this.target = target;

    View view;
    target.img_result = Utils.findRequiredViewAsType(source, R.id.img_chongh_result, "field 'img_result'", ImageView.class);
    // Each clickable view gets its own DebouncingOnClickListener that passes the clicked view on,
    // so listen can switch on its id.
    view = Utils.findRequiredView(source, R.id.tv_01, "field 'tv_01' and method 'listen'");
    target.tv_01 = Utils.castView(view, R.id.tv_01, "field 'tv_01'", TextView.class);
    viewTv01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listen(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_reg, "field 'layout_reg' and method 'listen'");
    target.layout_reg = Utils.castView(view, R.id.layout_reg, "field 'layout_reg'", LinearLayout.class);
    viewLayoutReg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listen(v);
      }
    });
    target.tv_02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv_02'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChongHongResultActiv target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_result = null;
    target.tv_01 = null;
    target.layout_reg = null;
    target.tv_02 = null;
    target.tv_title = null;
    target.img_back = null;

    // Detaching the listeners drops the views' references to the activity.
    viewTv01.setOnClickListener(null);
    viewTv01 = null;
    viewLayoutReg.setOnClickListener(null);
    viewLayoutReg = null;
  }
}
