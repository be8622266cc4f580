/*
 * Binds SelectCompanyFilesActivity's three header fields to views in its layout and sends clicks
 * on five rows to onClick through debouncing listeners. The rows are not stored on the activity;
 * their views are kept here only so unbind can remove the listeners. unbind clears the target, its
 * fields and these listeners, and throws IllegalStateException if it is called a second time.
 */
package com.example.onlyrunone.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class SelectCompanyFilesActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private SelectCompanyFilesActivity target;

  private View layoutReturnView;
  private View layoutIcFilesView;
  private View layoutShuiwuFilesView;
  private View layoutBankFilesView;
  private View layoutShebaoFilesView;

  public SelectCompanyFilesActivity_ViewBinding(final SelectCompanyFilesActivity target, View source) {
    this.target = target;

    View view;
    // Header views are required lookups cast to the field types; a missing id makes the
    // constructor throw.
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    target.text_right = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'text_right'", TextView.class);
    // Click-only rows are found as required views with no cast, since no field on the activity
    // receives them.
    view = Utils.findRequiredView(source, R.id.layout_return, "method 'onClick'");
    layoutReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Forwards the clicked view, so onClick can choose the file_type from its id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_ic_files, "method 'onClick'");
    layoutIcFilesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_shuiwu_files, "method 'onClick'");
    layoutShuiwuFilesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bank_files, "method 'onClick'");
    layoutBankFilesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_shebao_files, "method 'onClick'");
    layoutShebaoFilesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Clears the target first, then the header fields, then each row listener. The listeners are
   * removed because each one captures the target activity.
   */
  @Override
  public void unbind() {
    SelectCompanyFilesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icHeadleft = null;
    target.tvHeadmiddle = null;
    target.text_right = null;

    layoutReturnView.setOnClickListener(null);
    layoutReturnView = null;
    layoutIcFilesView.setOnClickListener(null);
    layoutIcFilesView = null;
    layoutShuiwuFilesView.setOnClickListener(null);
    layoutShuiwuFilesView = null;
    layoutBankFilesView.setOnClickListener(null);
    layoutBankFilesView = null;
    layoutShebaoFilesView.setOnClickListener(null);
    layoutShebaoFilesView = null;
  }
}
