/*
 * Binds views from a SealQueryActiv layout into that activity's fields and sends clicks on the
 * back image, the next-step button and the seal-choice row to its click(View) method. The
 * constructor runs once with the inflated root view. unbind undoes the binding by clearing every
 * bound field and detaching the three listeners, and it may be called only once.
 */
package com.example.yumingoffice.activity.seals;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class SealQueryActiv_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value here means the binding has
   * already been released.
   */
  private SealQueryActiv target;

  /**
   * Each view that gets a click listener is also kept in its own field, so unbind can detach the
   * listener after the target's fields are cleared.
   */
  private View viewImgBack;

  private View viewBtnNextstep;

  private View viewRelSealChoose;

  public SealQueryActiv_ViewBinding(final SealQueryActiv target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if source has no view with this id, and the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'click'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    viewImgBack = view;
    // A DebouncingOnClickListener ignores a click that closely follows an earlier one, so a quick
    // double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_seal_name = Utils.findRequiredViewAsType(source, R.id.tv_seal_name, "field 'tv_seal_name'", TextView.class);
    target.et_userName = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_userName'", EditText.class);
    // The view with id btn_nextstep goes into the field named query, typed as a TextView.
    view = Utils.findRequiredView(source, R.id.btn_nextstep, "field 'query' and method 'click'");
    target.query = Utils.castView(view, R.id.btn_nextstep, "field 'query'", TextView.class);
    viewBtnNextstep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_seal_choose, "field 'rel_seal_choose' and method 'click'");
    target.rel_seal_choose = Utils.castView(view, R.id.rel_seal_choose, "field 'rel_seal_choose'", RelativeLayout.class);
    viewRelSealChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    SealQueryActiv target = this.target;
    // A second unbind call stops here with an exception instead of running on views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.tv_title = null;
    target.tv_seal_name = null;
    target.et_userName = null;
    target.query = null;
    target.textView3 = null;
    target.rel_seal_choose = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewBtnNextstep.setOnClickListener(null);
    viewBtnNextstep = null;
    viewRelSealChoose.setOnClickListener(null);
    viewRelSealChoose = null;
  }
}
