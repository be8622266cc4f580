/*
 * Binds the DraftAct2 screen's layout views into the activity's fields and routes clicks on some
 * of them to the activity. The constructor looks up each view under source by resource id, casts
 * it to the field's type and stores it on the target. Five views (the return layout, tv_kp, tv_01,
 * tv_02 and iv_taskchange) also get a debounced click listener that calls target.back with the
 * clicked view. unbind reverses this once: it clears every field on the activity, then detaches
 * the five listeners.
 */
package com.example.yumingoffice.activity.finance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;
import com.example.yumingoffice.view.CustomExpandableListView;

import de.hdodenhof.circleimageview.CircleImageView;

public class DraftAct2_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; unbind treats null as already released.
   */
  private DraftAct2 target;

  /**
   * Each clicked view is also kept here so unbind can still reach it to remove its listener after
   * the activity's own field has been nulled.
   */
  private View layoutReturnView;
  private View tvKpView;
  private View tv01View;
  private View tv02View;
  private View ivTaskchangeView;

  /**
   * The target parameter is final because the anonymous listeners capture it. A missing id makes
   * findRequiredView throw, and a view of another class makes castView throw, each with the quoted
   * field description in the message, so a layout that drops or retypes any of these views fails
   * at bind time.
   */
  public DraftAct2_ViewBinding(final DraftAct2 target, View source) {
    this.target = target;

    View view;
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    // The return layout is fetched as a plain View first because the same instance is used three
    // ways: cast into the activity field, remembered in layoutReturnView, and given the listener.
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'back'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    layoutReturnView = view;
    // ButterKnife's debouncer uses one shared flag that is reset by a task posted to the main
    // thread, so a second tap on any debounced view before that task runs is ignored and back is
    // called once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    target.lvDraft = Utils.findRequiredViewAsType(source, R.id.lv_draft, "field 'lvDraft'", CustomExpandableListView.class);
    target.tvGmfphone = Utils.findRequiredViewAsType(source, R.id.tv_gmfphone, "field 'tvGmfphone'", TextView.class);
    target.tvGmfsbh = Utils.findRequiredViewAsType(source, R.id.tv_gmfsbh, "field 'tvGmfsbh'", TextView.class);
    target.tvGmfmc = Utils.findRequiredViewAsType(source, R.id.tv_gmfmc, "field 'tvGmfmc'", TextView.class);
    target.tvGmfdz = Utils.findRequiredViewAsType(source, R.id.tv_gmfdz, "field 'tvGmfdz'", TextView.class);
    target.tvGmfzh = Utils.findRequiredViewAsType(source, R.id.tv_gmfzh, "field 'tvGmfzh'", TextView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    target.lyContent = Utils.findRequiredViewAsType(source, R.id.ly_content, "field 'lyContent'", LinearLayout.class);
    target.lySbh = Utils.findRequiredViewAsType(source, R.id.ly_sbh, "field 'lySbh'", LinearLayout.class);
    // tv_kp, like tv_01, tv_02 and iv_taskchange below, goes to the same back method as the return
    // button, so any per-button behaviour has to come from back inspecting the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_kp, "field 'tvKp' and method 'back'");
    target.tvKp = Utils.castView(view, R.id.tv_kp, "field 'tvKp'", TextView.class);
    tvKpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    target.ltIssuePage4 = Utils.findRequiredViewAsType(source, R.id.lt_issue_page4, "field 'ltIssuePage4'", LinearLayout.class);
    target.imgChonghResult = Utils.findRequiredViewAsType(source, R.id.img_chongh_result, "field 'imgChonghResult'", ImageView.class);
    target.layoutReg = Utils.findRequiredViewAsType(source, R.id.layout_reg, "field 'layoutReg'", LinearLayout.class);
    target.issuePage5 = Utils.findRequiredViewAsType(source, R.id.issue_page5, "field 'issuePage5'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_01, "field 'tv01' and method 'back'");
    target.tv01 = Utils.castView(view, R.id.tv_01, "field 'tv01'", TextView.class);
    tv01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_02, "field 'tv02' and method 'back'");
    target.tv02 = Utils.castView(view, R.id.tv_02, "field 'tv02'", TextView.class);
    tv02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    // After tv_02, only iv_taskchange gets a listener; ivBillimg and tv03 are bound as plain
    // fields, so taps on them do not reach back through this class.
    target.ivApprover = Utils.findRequiredViewAsType(source, R.id.iv_approver, "field 'ivApprover'", ImageView.class);
    target.tvApprover = Utils.findRequiredViewAsType(source, R.id.tv_approver, "field 'tvApprover'", TextView.class);
    target.approverLayout = Utils.findRequiredViewAsType(source, R.id.approver_layout, "field 'approverLayout'", RelativeLayout.class);
    target.approverList = Utils.findRequiredViewAsType(source, R.id.approver_list, "field 'approverList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_taskchange, "field 'ivTaskchange' and method 'back'");
    target.ivTaskchange = Utils.castView(view, R.id.iv_taskchange, "field 'ivTaskchange'", ImageView.class);
    ivTaskchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    target.icHeadpic = Utils.findRequiredViewAsType(source, R.id.ic_headpic, "field 'icHeadpic'", CircleImageView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.icDown = Utils.findRequiredViewAsType(source, R.id.ic_down, "field 'icDown'", ImageView.class);
    target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rvTitle'", RelativeLayout.class);
    target.icHeadright = Utils.findRequiredViewAsType(source, R.id.ic_headright, "field 'icHeadright'", ImageView.class);
    target.textRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    target.icLeft = Utils.findRequiredViewAsType(source, R.id.ic_left, "field 'icLeft'", ImageView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.lyFail = Utils.findRequiredViewAsType(source, R.id.ly_fail, "field 'lyFail'", LinearLayout.class);
    target.ivBillimg = Utils.findRequiredViewAsType(source, R.id.iv_billimg, "field 'ivBillimg'", ImageView.class);
    target.lyImg = Utils.findRequiredViewAsType(source, R.id.ly_img, "field 'lyImg'", LinearLayout.class);
    target.ly02 = Utils.findRequiredViewAsType(source, R.id.ly_02, "field 'ly02'", LinearLayout.class);
    target.tv03 = Utils.findRequiredViewAsType(source, R.id.tv_03, "field 'tv03'", TextView.class);
    target.ly03 = Utils.findRequiredViewAsType(source, R.id.ly_03, "field 'ly03'", LinearLayout.class);
  }

  /**
   * The target is read into a local and the field nulled before anything else, so a second call
   * finds null and throws IllegalStateException instead of running again.
   */
  @Override
  public void unbind() {
    DraftAct2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the activity holds no views from this binding, and its code that reads
    // these fields afterwards sees null.
    target.icHeadleft = null;
    target.layoutReturn = null;
    target.tvHeadmiddle = null;
    target.lvDraft = null;
    target.tvGmfphone = null;
    target.tvGmfsbh = null;
    target.tvGmfmc = null;
    target.tvGmfdz = null;
    target.tvGmfzh = null;
    target.tvSum = null;
    target.lyContent = null;
    target.lySbh = null;
    target.tvKp = null;
    target.ltIssuePage4 = null;
    target.imgChonghResult = null;
    target.layoutReg = null;
    target.issuePage5 = null;
    target.tv01 = null;
    target.tv02 = null;
    target.ivApprover = null;
    target.tvApprover = null;
    target.approverLayout = null;
    target.approverList = null;
    target.ivTaskchange = null;
    target.icHeadpic = null;
    target.tvClose = null;
    target.icDown = null;
    target.rvTitle = null;
    target.icHeadright = null;
    target.textRight = null;
    target.layoutRight = null;
    target.icLeft = null;
    target.tvMsg = null;
    target.lyFail = null;
    target.ivBillimg = null;
    target.lyImg = null;
    target.ly02 = null;
    target.tv03 = null;
    target.ly03 = null;

    // Listeners are removed last, through the remembered View fields, because the activity's
    // copies are already null; each listener holds the activity through the captured target, so
    // leaving it attached would keep the activity reachable from the view.
    layoutReturnView.setOnClickListener(null);
    layoutReturnView = null;
    tvKpView.setOnClickListener(null);
    tvKpView = null;
    tv01View.setOnClickListener(null);
    tv01View = null;
    tv02View.setOnClickListener(null);
    tv02View = null;
    ivTaskchangeView.setOnClickListener(null);
    ivTaskchangeView = null;
  }
}
