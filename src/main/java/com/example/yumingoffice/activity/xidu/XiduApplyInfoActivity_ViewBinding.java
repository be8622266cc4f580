/*
 * Connects XiduApplyInfoActivity to its layout. The constructor looks up each required view under
 * source by id and stores it in the activity's field. It also hooks six views to the activity's
 * onClick through debouncing listeners. unbind reverses all of this and may run only once, so the
 * activity's view fields are valid only between construction and unbind.
 */
package com.example.yumingoffice.activity.xidu;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

/**
 * Implements Unbinder so the owner can keep one handle and release every binding with a single
 * unbind call.
 */
public class XiduApplyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; it also serves as the flag that tells unbind whether
   * it has already run.
   */
  private XiduApplyInfoActivity target;

  /**
   * The six click views are kept here because the activity has no fields for them, yet unbind must
   * still remove their listeners.
   */
  private View view_img_back;
  private View view_btn_scan;
  private View view_tv_more_after;
  private View view_tv_more_before;
  private View view_tv_yes;
  private View view_iv_search;

  /**
   * target is final so the anonymous listeners below can capture it and forward clicks to it.
   */
  public XiduApplyInfoActivity_ViewBinding(final XiduApplyInfoActivity target, View source) {
    this.target = target;

    // One scratch variable is reused for each click view in turn, and its value is copied into a
    // dedicated field right after each lookup.
    View view;
    // findRequiredViewAsType throws, naming the field text given here, when the id is missing
    // under source or the view is of another class. A layout change therefore fails at bind time
    // instead of leaving a null field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_signet = Utils.findRequiredViewAsType(source, R.id.iv_signet, "field 'iv_signet'", ImageView.class);
    target.edit_xidu = Utils.findRequiredViewAsType(source, R.id.edit_xidu, "field 'edit_xidu'", EditText.class);
    target.layout_refuse_reason = Utils.findRequiredViewAsType(source, R.id.layout_refuse_reason, "field 'layout_refuse_reason'", LinearLayout.class);
    target.layout_search = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layout_search'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.layout_seal_place = Utils.findRequiredViewAsType(source, R.id.layout_seal_place, "field 'layout_seal_place'", LinearLayout.class);
    target.tv_signet_name = Utils.findRequiredViewAsType(source, R.id.tv_signet_name, "field 'tv_signet_name'", TextView.class);
    target.tv_SN = Utils.findRequiredViewAsType(source, R.id.tv_SN, "field 'tv_SN'", TextView.class);
    target.tv_4g_card = Utils.findRequiredViewAsType(source, R.id.tv_4g_card, "field 'tv_4g_card'", TextView.class);
    target.tv_signet_time = Utils.findRequiredViewAsType(source, R.id.tv_signet_time, "field 'tv_signet_time'", TextView.class);
    target.tv_filename = Utils.findRequiredViewAsType(source, R.id.tv_filename, "field 'tv_filename'", TextView.class);
    target.tv_file_count = Utils.findRequiredViewAsType(source, R.id.tv_file_count, "field 'tv_file_count'", TextView.class);
    target.tv_seal_count = Utils.findRequiredViewAsType(source, R.id.tv_seal_count, "field 'tv_seal_count'", TextView.class);
    target.tv_apply_person = Utils.findRequiredViewAsType(source, R.id.tv_apply_person, "field 'tv_apply_person'", TextView.class);
    target.tv_seal_time = Utils.findRequiredViewAsType(source, R.id.tv_seal_time, "field 'tv_seal_time'", TextView.class);
    target.tv_apply_reason = Utils.findRequiredViewAsType(source, R.id.tv_apply_reason, "field 'tv_apply_reason'", TextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.tv_fileCount_before = Utils.findRequiredViewAsType(source, R.id.tv_fileCount_before, "field 'tv_fileCount_before'", TextView.class);
    target.tv_fileCount_after = Utils.findRequiredViewAsType(source, R.id.tv_fileCount_after, "field 'tv_fileCount_after'", TextView.class);
    target.file_list_before = Utils.findRequiredViewAsType(source, R.id.file_list_before, "field 'file_list_before'", RecyclerView.class);
    target.file_list_after = Utils.findRequiredViewAsType(source, R.id.file_list_after, "field 'file_list_after'", RecyclerView.class);
    target.layout_signet_info = Utils.findRequiredViewAsType(source, R.id.layout_signet_info, "field 'layout_signet_info'", LinearLayout.class);
    target.layout_apply_info = Utils.findRequiredViewAsType(source, R.id.layout_apply_info, "field 'layout_apply_info'", LinearLayout.class);
    target.layout_approve_task = Utils.findRequiredViewAsType(source, R.id.layout_approve_task, "field 'layout_approve_task'", LinearLayout.class);
    target.layout_shenhe_task = Utils.findRequiredViewAsType(source, R.id.layout_shenhe_task, "field 'layout_shenhe_task'", LinearLayout.class);
    target.layout_duibiwendang = Utils.findRequiredViewAsType(source, R.id.layout_duibiwendang, "field 'layout_duibiwendang'", LinearLayout.class);
    target.layout_file_before = Utils.findRequiredViewAsType(source, R.id.layout_file_before, "field 'layout_file_before'", LinearLayout.class);
    target.layout_file_after = Utils.findRequiredViewAsType(source, R.id.layout_file_after, "field 'layout_file_after'", LinearLayout.class);
    target.approver_list = Utils.findRequiredViewAsType(source, R.id.approver_list, "field 'approver_list'", RecyclerView.class);
    target.shenhe_list = Utils.findRequiredViewAsType(source, R.id.shenhe_list, "field 'shenhe_list'", RecyclerView.class);
    // The text "method 'onClick'" is what the error would name if img_back were missing. These six
    // views are wired for clicks but not stored on the activity.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view_img_back = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its next
    // posted task, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every wired view calls the same target.onClick, which has to tell them apart by the view
        // passed in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scan, "method 'onClick'");
    view_btn_scan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_after, "method 'onClick'");
    view_tv_more_after = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_before, "method 'onClick'");
    view_tv_more_before = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yes, "method 'onClick'");
    view_tv_yes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view_iv_search = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XiduApplyInfoActivity target = this.target;
    // A second call throws instead of silently doing nothing, because this.target is cleared just
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call is caught by the check above.
    this.target = null;

    // Nulling the activity's fields lets the views be collected while the activity lives on. The
    // activity must not use them after this point.
    target.tv_title = null;
    target.iv_signet = null;
    target.edit_xidu = null;
    target.layout_refuse_reason = null;
    target.layout_search = null;
    target.scrollView = null;
    target.layout_seal_place = null;
    target.tv_signet_name = null;
    target.tv_SN = null;
    target.tv_4g_card = null;
    target.tv_signet_time = null;
    target.tv_filename = null;
    target.tv_file_count = null;
    target.tv_seal_count = null;
    target.tv_apply_person = null;
    target.tv_seal_time = null;
    target.tv_apply_reason = null;
    target.tv_reason = null;
    target.tv_fileCount_before = null;
    target.tv_fileCount_after = null;
    target.file_list_before = null;
    target.file_list_after = null;
    target.layout_signet_info = null;
    target.layout_apply_info = null;
    target.layout_approve_task = null;
    target.layout_shenhe_task = null;
    target.layout_duibiwendang = null;
    target.layout_file_before = null;
    target.layout_file_after = null;
    target.approver_list = null;
    target.shenhe_list = null;

    // Listeners are detached before the references are dropped, so taps on views still on screen
    // no longer reach the activity.
    view_img_back.setOnClickListener(null);
    view_img_back = null;
    view_btn_scan.setOnClickListener(null);
    view_btn_scan = null;
    view_tv_more_after.setOnClickListener(null);
    view_tv_more_after = null;
    view_tv_more_before.setOnClickListener(null);
    view_tv_more_before = null;
    view_tv_yes.setOnClickListener(null);
    view_tv_yes = null;
    view_iv_search.setOnClickListener(null);
    view_iv_search = null;
  }
}
