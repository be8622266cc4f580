/*
 * Connects the DraftAct screen's views to the activity and sends clicks on six of them to its back
 * method. For each field the constructor finds the view under source by id, checks its class and
 * assigns it. The return layout, tv_kp, tv_01, tv_02, iv_billimg and tv_03 are also kept in
 * private View fields and given a debounced listener that calls target.back with the tapped view.
 * unbind undoes both steps once: it nulls all activity fields, then detaches and forgets the six
 * listeners.
 */
package com.example.yumingoffice.activity.finance;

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

public class DraftAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private DraftAct target;

  /**
   * These six references exist only so unbind can still clear the listeners after the matching
   * activity fields are set to null.
   */
  private View layoutReturnView;
  private View tvKpView;
  private View tv01View;
  private View tv02View;
  private View ivBillimgView;
  private View tv03View;

  /**
   * Lookups run in order and stop at the first failure: a missing id or a view of the wrong class
   * throws IllegalStateException naming the field, so the layout must hold every id below with a
   * compatible class. The final target is captured by each anonymous listener.
   */
  public DraftAct_ViewBinding(final DraftAct target, View source) {
    this.target = target;

    View view;
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'back'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    layoutReturnView = view;
    // The debouncer's shared flag is re-enabled by a task posted to the main thread, so a second
    // tap on any debounced view before that task runs is dropped.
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
    // tv_kp shares the back handler with the return layout; the View argument is the only thing
    // back receives to tell them apart.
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
    // iv_billimg is both the bill image field and a click target, so image taps and return taps
    // share one entry point in back.
    view = Utils.findRequiredView(source, R.id.iv_billimg, "field 'ivBillimg' and method 'back'");
    target.ivBillimg = Utils.castView(view, R.id.iv_billimg, "field 'ivBillimg'", ImageView.class);
    ivBillimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    target.lyImg = Utils.findRequiredViewAsType(source, R.id.ly_img, "field 'lyImg'", LinearLayout.class);
    target.ly02 = Utils.findRequiredViewAsType(source, R.id.ly_02, "field 'ly02'", LinearLayout.class);
    // tv_03 is the last clickable view; ly03 after it is bound as a plain field.
    view = Utils.findRequiredView(source, R.id.tv_03, "field 'tv03' and method 'back'");
    target.tv03 = Utils.castView(view, R.id.tv_03, "field 'tv03'", TextView.class);
    tv03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    target.ly03 = Utils.findRequiredViewAsType(source, R.id.ly_03, "field 'ly03'", LinearLayout.class);
  }

  /**
   * The local copy of target lets the method clear this.target first, which makes a repeated
   * unbind throw rather than run twice.
   */
  @Override
  public void unbind() {
    DraftAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, activity code that reads any of these fields gets null instead of a
    // view.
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

    // Removal has to use the binding's own View references because the activity's copies were just
    // cleared; dropping each listener also drops its captured reference to the activity.
    layoutReturnView.setOnClickListener(null);
    layoutReturnView = null;
    tvKpView.setOnClickListener(null);
    tvKpView = null;
    tv01View.setOnClickListener(null);
    tv01View = null;
    tv02View.setOnClickListener(null);
    tv02View = null;
    ivBillimgView.setOnClickListener(null);
    ivBillimgView = null;
    tv03View.setOnClickListener(null);
    tv03View = null;
  }
}
