/*
 * Connects ContractCommentActivity to its inflated layout. The constructor looks up each required
 * view by id and stores it in the activity's fields. It routes clicks on the right title text, the
 * back image and the picture button to the activity's single listen(View) method, which must tell
 * them apart by id. unbind() reverses this work and may run only once, after the constructor.
 */
package com.example.xixincontract.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class ContractCommentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() call is detected and rejected.
   */
  private ContractCommentActivity target;

  /**
   * View references are kept only so unbind() can detach the click listeners attached in the
   * constructor.
   */
  private View viewImgBack;

  private View viewBtnPic;

  private View viewTvRight;

  public ContractCommentActivity_ViewBinding(final ContractCommentActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, findRequiredView throws with the quoted field and
    // method names instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'listen'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    viewTvRight = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so
    // one burst of taps reaches listen() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listen(v);
      }
    });
    target.edit_content = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'edit_content'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The id is spelled with a different case than the field name; the lookup uses the id as
    // written.
    target.noScrollGridView = Utils.findRequiredViewAsType(source, R.id.noScrollgridview, "field 'noScrollGridView'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.pic_layout = Utils.findRequiredViewAsType(source, R.id.pic_layout, "field 'pic_layout'", RelativeLayout.class);
    target.layout_copy = Utils.findRequiredViewAsType(source, R.id.layout_copy, "field 'layout_copy'", LinearLayout.class);
    // This view and the next carry only a click handler, so no activity field is assigned for
    // them.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'listen'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listen(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pic, "method 'listen'");
    viewBtnPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listen(v);
      }
    });
  }

  @Override
  public void unbind() {
    ContractCommentActivity target = this.target;
    // Because target is cleared before any work, a repeated call fails here instead of running the
    // clean-up twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_right = null;
    target.edit_content = null;
    target.tv_title = null;
    target.noScrollGridView = null;
    target.recyclerView = null;
    target.pic_layout = null;
    target.layout_copy = null;

    // Listeners are removed so the views no longer call back into an activity whose fields are
    // already nulled.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewBtnPic.setOnClickListener(null);
    viewBtnPic = null;
  }
}
