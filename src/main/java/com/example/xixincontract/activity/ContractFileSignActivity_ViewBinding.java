/*
 * Connects ContractFileSignActivity's fields to the inflated layout. It sends clicks on the
 * contract type text, the progress area, the return area and the next button to the activity's
 * onClick(View), which tells them apart by id. The constructor does every lookup and listener
 * setup. unbind() undoes them and may run only once, after the constructor.
 */
package com.example.xixincontract.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.example.yumingoffice.R;

public class ContractFileSignActivity_ViewBinding implements Unbinder {
  /**
   * Nulled first in unbind(), so a repeated call is caught and rejected.
   */
  private ContractFileSignActivity target;

  /**
   * These view references are kept only so unbind() can detach the listeners set in the
   * constructor.
   */
  private View viewProgress;

  private View viewContractType;

  private View viewReturn;

  private View viewNext;

  public ContractFileSignActivity_ViewBinding(final ContractFileSignActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or the view has another type, so
    // a layout mismatch shows up when the views are bound.
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    target.tv_file_name = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tv_file_name'", EditText.class);
    // This view is both a field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_contract_type, "field 'tv_contract_type' and method 'onClick'");
    target.tv_contract_type = Utils.castView(view, R.id.tv_contract_type, "field 'tv_contract_type'", TextView.class);
    viewContractType = view;
    // The debouncing listener ignores further clicks until the current one is handled, so a double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_file = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tv_file'", TextView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RoundCornerProgressBar.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_progress, "field 'ly_progress' and method 'onClick'");
    target.ly_progress = Utils.castView(view, R.id.ly_progress, "field 'ly_progress'", RelativeLayout.class);
    viewProgress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only a click handler is bound here and for the next button; the activity keeps no field for
    // these views.
    view = Utils.findRequiredView(source, R.id.layout_return, "method 'onClick'");
    viewReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ContractFileSignActivity target = this.target;
    // Clearing target before the clean-up makes a second call fail here instead of repeating it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icHeadleft = null;
    target.tvHeadmiddle = null;
    target.tv_file_name = null;
    target.tv_contract_type = null;
    target.tv_file = null;
    target.tv_size = null;
    target.progress = null;
    target.tv_progress = null;
    target.ly_progress = null;

    // Listeners are removed so the views stop calling onClick on an activity whose fields are
    // already nulled.
    viewContractType.setOnClickListener(null);
    viewContractType = null;
    viewProgress.setOnClickListener(null);
    viewProgress = null;
    viewReturn.setOnClickListener(null);
    viewReturn = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
