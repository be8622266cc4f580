/*
 * Connects the views of the activity's inflated layout to fields of AddDrawMoneyActivity and sends
 * clicks from ten views to the activity's single onClick method, following ButterKnife's Unbinder
 * contract. The constructor looks up each view by resource id inside source and casts it to the
 * field's type. It keeps a private reference to every clickable view so that unbind can later
 * detach its listener. unbind clears the activity's fields and these references, and a second call
 * throws.
 */
package com.example.xixinaccount.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class AddDrawMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can clear the activity's fields; once unbind sets it to null, that marks
   * the bindings as already cleared.
   */
  private AddDrawMoneyActivity target;

  /**
   * This field and the other View fields below hold the views that got click listeners, so unbind
   * can remove each listener without looking the view up again.
   */
  private View textRightView;

  private View taskChangeView;

  private View picView;

  private View returnView;

  private View processTypeView;

  private View submitView;

  private View lingkuanFeiyongView;

  private View selectDeptView;

  private View addPicView;

  private View closeView;

  public AddDrawMoneyActivity_ViewBinding(final AddDrawMoneyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is not in source or the view is not
    // of the given class; the quoted text names the member in that error message.
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    // A view that needs both a field and a click handler is looked up once as a plain View, then
    // cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.text_right, "field 'text_right' and method 'onClick'");
    target.text_right = Utils.castView(view, R.id.text_right, "field 'text_right'", TextView.class);
    textRightView = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread has run again
    // after the first one, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound click goes to this one method, which must tell the views apart by the id of
        // v.
        target.onClick(v);
      }
    });
    target.tv_process_type = Utils.findRequiredViewAsType(source, R.id.tv_process_type, "field 'tv_process_type'", TextView.class);
    target.edit_process_getmoney = Utils.findRequiredViewAsType(source, R.id.edit_process_getmoney, "field 'edit_process_getmoney'", EditText.class);
    target.edit_lingkuan_money = Utils.findRequiredViewAsType(source, R.id.edit_lingkuan_money, "field 'edit_lingkuan_money'", EditText.class);
    target.edit_lingkuan_reason = Utils.findRequiredViewAsType(source, R.id.edit_lingkuan_reason, "field 'edit_lingkuan_reason'", EditText.class);
    target.layout_lingkuan = Utils.findRequiredViewAsType(source, R.id.layout_lingkuan, "field 'layout_lingkuan'", LinearLayout.class);
    target.approverList = Utils.findRequiredViewAsType(source, R.id.approver_list, "field 'approverList'", RecyclerView.class);
    target.tv_money_all = Utils.findRequiredViewAsType(source, R.id.tv_money_all, "field 'tv_money_all'", TextView.class);
    target.tv_money_type = Utils.findRequiredViewAsType(source, R.id.tv_money_type, "field 'tv_money_type'", TextView.class);
    target.tv_department_type = Utils.findRequiredViewAsType(source, R.id.tv_department_type, "field 'tv_department_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_taskchange, "field 'iv_taskchange' and method 'onClick'");
    target.iv_taskchange = Utils.castView(view, R.id.iv_taskchange, "field 'iv_taskchange'", ImageView.class);
    taskChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_flow_name = Utils.findRequiredViewAsType(source, R.id.tv_flow_name, "field 'tv_flow_name'", TextView.class);
    target.ly_progress_head = Utils.findRequiredViewAsType(source, R.id.ly_progress_head, "field 'ly_progress_head'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'iv_pic' and method 'onClick'");
    target.iv_pic = Utils.castView(view, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    picView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layout_pic = Utils.findRequiredViewAsType(source, R.id.layout_pic, "field 'layout_pic'", RelativeLayout.class);
    // From here on the views have a click handler but no field in the activity, so the only
    // reference to each view is kept in this class.
    view = Utils.findRequiredView(source, R.id.layout_return, "method 'onClick'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_process_type, "method 'onClick'");
    processTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The submit view is wired like the other views, so the debouncing above also applies to it.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_lingkuan_feiyong, "method 'onClick'");
    lingkuanFeiyongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_select_dept, "method 'onClick'");
    selectDeptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_pic, "method 'onClick'");
    addPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The close view is the last one bound, and it is also the last listener that unbind removes.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddDrawMoneyActivity target = this.target;
    // Calling unbind twice, or after the bindings are cleared, fails here rather than by calling
    // methods on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before any other step, so the guard above holds even if a later
    // step throws.
    this.target = null;

    // Nulling the fields stops the activity from keeping the view hierarchy reachable after
    // unbinding.
    target.icHeadleft = null;
    target.tvHeadmiddle = null;
    target.text_right = null;
    target.tv_process_type = null;
    target.edit_process_getmoney = null;
    target.edit_lingkuan_money = null;
    target.edit_lingkuan_reason = null;
    target.layout_lingkuan = null;
    target.approverList = null;
    target.tv_money_all = null;
    target.tv_money_type = null;
    target.tv_department_type = null;
    target.iv_taskchange = null;
    target.tv_flow_name = null;
    target.ly_progress_head = null;
    target.iv_pic = null;
    target.layout_pic = null;

    // Each anonymous listener holds the final target parameter, so the listener must be removed
    // from its view before the reference is dropped, or the view would keep the activity
    // reachable.
    textRightView.setOnClickListener(null);
    textRightView = null;
    taskChangeView.setOnClickListener(null);
    taskChangeView = null;
    picView.setOnClickListener(null);
    picView = null;
    returnView.setOnClickListener(null);
    returnView = null;
    processTypeView.setOnClickListener(null);
    processTypeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    lingkuanFeiyongView.setOnClickListener(null);
    lingkuanFeiyongView = null;
    selectDeptView.setOnClickListener(null);
    selectDeptView = null;
    addPicView.setOnClickListener(null);
    addPicView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
