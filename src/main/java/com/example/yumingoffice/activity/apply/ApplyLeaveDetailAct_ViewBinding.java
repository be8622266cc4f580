/*
 * Binds ApplyLeaveDetailAct's view fields to views found under the given root and sends clicks
 * from four of them (img_back, tv_left_red, tv_confuse_red, tv_agree_blue) to the activity's
 * listen method. The constructor looks up each id, casts it to the field's type and assigns it,
 * throwing as soon as a view is missing or has the wrong class. Only the clickable views are also
 * kept in this object's own fields, so unbind can detach their listeners after it nulls every
 * bound field of the activity. Each binding can be unbound once.
 */
package com.example.yumingoffice.activity.apply;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ApplyLeaveDetailAct_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null so that a second unbind call is detected and
   * rejected.
   */
  private ApplyLeaveDetailAct target;

  /**
   * The raw views behind the click handlers are kept here, not in the activity, because unbind has
   * to reach them after the activity's fields are already null.
   */
  private View imgBackView;

  private View tvLeftRedView;

  private View tvConfuseRedView;

  private View tvAgreeBlueView;

  /**
   * Every listed id must exist under source: findRequiredView throws, and its message names the
   * field and method from the quoted description.
   */
  public ApplyLeaveDetailAct_ViewBinding(final ApplyLeaveDetailAct target, View source) {
    this.target = target;

    View view;
    // A clickable view is looked up and cast in two steps because the same View is needed three
    // times: for the field, for the kept reference and for the listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'listen'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until a
    // posted runnable re-enables them, so a quick double tap reaches listen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on, which lets the one listen method tell the four buttons
        // apart.
        target.listen(v);
      }
    });
    // Views without handlers use findRequiredViewAsType, which looks up and casts in one call; it
    // keeps no separate reference here because there is no listener to remove later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.imgPerson = Utils.findRequiredViewAsType(source, R.id.img_person, "field 'imgPerson'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLeaveName = Utils.findRequiredViewAsType(source, R.id.tv_leave_name, "field 'tvLeaveName'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEntTime = Utils.findRequiredViewAsType(source, R.id.tv_ent_time, "field 'tvEntTime'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvCause = Utils.findRequiredViewAsType(source, R.id.tv_cause, "field 'tvCause'", TextView.class);
    target.imgPerson03 = Utils.findRequiredViewAsType(source, R.id.img_person_03, "field 'imgPerson03'", CircleImageView.class);
    target.personName03 = Utils.findRequiredViewAsType(source, R.id.person_name_03, "field 'personName03'", TextView.class);
    target.tvConfuse03 = Utils.findRequiredViewAsType(source, R.id.tv_confuse_03, "field 'tvConfuse03'", TextView.class);
    target.tvTime03 = Utils.findRequiredViewAsType(source, R.id.tv_time_03, "field 'tvTime03'", TextView.class);
    target.imgPerson08 = Utils.findRequiredViewAsType(source, R.id.img_person_08, "field 'imgPerson08'", CircleImageView.class);
    target.personName08 = Utils.findRequiredViewAsType(source, R.id.person_name_08, "field 'personName08'", TextView.class);
    target.imgPerson06 = Utils.findRequiredViewAsType(source, R.id.img_person_06, "field 'imgPerson06'", CircleImageView.class);
    target.personName06 = Utils.findRequiredViewAsType(source, R.id.person_name_06, "field 'personName06'", TextView.class);
    target.tvUseCishu06 = Utils.findRequiredViewAsType(source, R.id.tv_use_cishu_06, "field 'tvUseCishu06'", TextView.class);
    target.tvStampAddr06 = Utils.findRequiredViewAsType(source, R.id.tv_stamp_addr_06, "field 'tvStampAddr06'", TextView.class);
    target.tvStartTime06 = Utils.findRequiredViewAsType(source, R.id.tv_start_time_06, "field 'tvStartTime06'", TextView.class);
    target.tvEndTime06 = Utils.findRequiredViewAsType(source, R.id.tv_end_time_06, "field 'tvEndTime06'", TextView.class);
    target.tvGzmsg = Utils.findRequiredViewAsType(source, R.id.tv_gzmsg, "field 'tvGzmsg'", TextView.class);
    // The declared class must match the widget in the layout, such as the support-library
    // RecyclerView; otherwise the cast fails at bind time.
    target.recycleFile = Utils.findRequiredViewAsType(source, R.id.recycle_file, "field 'recycleFile'", RecyclerView.class);
    target.linearFile = Utils.findRequiredViewAsType(source, R.id.linear_file, "field 'linearFile'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.linearFill = Utils.findRequiredViewAsType(source, R.id.linear_fill, "field 'linearFill'", LinearLayout.class);
    target.layoutAll = Utils.findRequiredViewAsType(source, R.id.layout_all, "field 'layoutAll'", LinearLayout.class);
    // Bound in the same way as img_back: one lookup serves the field, the kept reference and the
    // debounced listener.
    view = Utils.findRequiredView(source, R.id.tv_left_red, "field 'tvLeftRed' and method 'listen'");
    target.tvLeftRed = Utils.castView(view, R.id.tv_left_red, "field 'tvLeftRed'", TextView.class);
    tvLeftRedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listen(v);
      }
    });
    target.tvUpload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confuse_red, "field 'tvConfuseRed' and method 'listen'");
    target.tvConfuseRed = Utils.castView(view, R.id.tv_confuse_red, "field 'tvConfuseRed'", TextView.class);
    tvConfuseRedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listen(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree_blue, "field 'tvAgreeBlue' and method 'listen'");
    target.tvAgreeBlue = Utils.castView(view, R.id.tv_agree_blue, "field 'tvAgreeBlue'", TextView.class);
    tvAgreeBlueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listen(v);
      }
    });
    target.tvSeal09 = Utils.findRequiredViewAsType(source, R.id.tv_seal_09, "field 'tvSeal09'", TextView.class);
    target.tvSeal10 = Utils.findRequiredViewAsType(source, R.id.tv_seal_10, "field 'tvSeal10'", TextView.class);
    target.ryBtn = Utils.findRequiredViewAsType(source, R.id.ry_btn, "field 'ryBtn'", RelativeLayout.class);
    // The field names (layoutApprove01 and the others) differ from the ids (layout01 and so on);
    // the description string uses the field name, so a missing-view error names layoutApprove01.
    target.layoutApprove01 = Utils.findRequiredViewAsType(source, R.id.layout01, "field 'layoutApprove01'", RelativeLayout.class);
    target.layoutApprove03 = Utils.findRequiredViewAsType(source, R.id.layout03, "field 'layoutApprove03'", LinearLayout.class);
    target.layoutApprove05 = Utils.findRequiredViewAsType(source, R.id.layout05, "field 'layoutApprove05'", RelativeLayout.class);
    target.layoutApprove06 = Utils.findRequiredViewAsType(source, R.id.layout06, "field 'layoutApprove06'", LinearLayout.class);
    target.layoutApprove07 = Utils.findRequiredViewAsType(source, R.id.layout07, "field 'layoutApprove07'", RelativeLayout.class);
    target.layout08 = Utils.findRequiredViewAsType(source, R.id.layout08, "field 'layout08'", LinearLayout.class);
    target.layout09 = Utils.findRequiredViewAsType(source, R.id.layout09, "field 'layout09'", RelativeLayout.class);
    target.layout10 = Utils.findRequiredViewAsType(source, R.id.layout10, "field 'layout10'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first, so the rest of the method can clear fields while
    // this.target is already null.
    ApplyLeaveDetailAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views be collected even if the activity object outlives
    // its layout.
    target.imgBack = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.imgPerson = null;
    target.tvName = null;
    target.tvLeaveName = null;
    target.tvStartTime = null;
    target.tvEntTime = null;
    target.tvHour = null;
    target.tvCause = null;
    target.imgPerson03 = null;
    target.personName03 = null;
    target.tvConfuse03 = null;
    target.tvTime03 = null;
    target.imgPerson08 = null;
    target.personName08 = null;
    target.imgPerson06 = null;
    target.personName06 = null;
    target.tvUseCishu06 = null;
    target.tvStampAddr06 = null;
    target.tvStartTime06 = null;
    target.tvEndTime06 = null;
    target.tvGzmsg = null;
    target.recycleFile = null;
    target.linearFile = null;
    target.listView = null;
    target.linearFill = null;
    target.layoutAll = null;
    target.tvLeftRed = null;
    target.tvUpload = null;
    target.tvConfuseRed = null;
    target.tvAgreeBlue = null;
    target.tvSeal09 = null;
    target.tvSeal10 = null;
    target.ryBtn = null;
    target.layoutApprove01 = null;
    target.layoutApprove03 = null;
    target.layoutApprove05 = null;
    target.layoutApprove06 = null;
    target.layoutApprove07 = null;
    target.layout08 = null;
    target.layout09 = null;
    target.layout10 = null;

    // Each anonymous listener captures target, so removing it from its view drops the view's path
    // back to the activity; the kept references are nulled afterwards.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvLeftRedView.setOnClickListener(null);
    tvLeftRedView = null;
    tvConfuseRedView.setOnClickListener(null);
    tvConfuseRedView = null;
    tvAgreeBlueView.setOnClickListener(null);
    tvAgreeBlueView = null;
  }
}
