/*
 * Connects a FillInSealsAct screen to its inflated layout. The constructor looks up each required
 * view by resource id and stores it in the matching activity field. It also gives eleven of those
 * views a debouncing click listener, and every one of those listeners forwards to the activity's
 * single on_click handler. The untyped View of each clickable widget is also kept in a private
 * field here, so unbind can later detach its listener. Construct once after the layout is
 * inflated, and call unbind at most once; afterwards every bound activity field is null.
 */
package com.example.yumingoffice.activity.seals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class FillInSealsAct_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private FillInSealsAct target;

  /**
   * Each of these eleven fields holds the raw View of one clickable widget. Unbind uses them to
   * remove exactly the listeners attached here without reading the activity's fields, which it has
   * already cleared by then.
   */
  private View layoutReturnView;
  private View tvSaveView;
  private View usedTimeLayoutView;
  private View btnSendView;
  private View btnSend2View;
  private View agreementCountLayoutView;
  private View usedCountLayoutView;
  private View pictureLayoutView;
  private View btnSendHtfsView;
  private View ivTaskchangeView;
  private View ivTaskchangeShenheView;

  /**
   * source is the root that is searched. Every lookup is required: if an id is absent under
   * source, or the view found is not the requested class, ButterKnife's Utils throws
   * IllegalStateException with the quoted description (e.g. "field 'tvSave'") in its message.
   * Statements after the failing lookup never run, so later fields stay unset.
   */
  public FillInSealsAct_ViewBinding(FillInSealsAct target, View source) {
    this.target = target;

    // Reused scratch variable. A clickable view is fetched untyped first so the same instance can
    // be cast into the activity field and also saved for listener removal.
    View view;
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'on_click'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    layoutReturnView = view;
    // DebouncingOnClickListener ignores further clicks, on this view or any other debouncing
    // listener, until a re-enable task posted to the main thread has run. A fast double tap on the
    // return layout therefore reaches on_click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures the constructor's target parameter, not the field.
        // Clearing this.target in unbind does not release the activity; only removing the listener
        // does.
        target.on_click(v);
      }
    });
    target.noScrollGridView = Utils.findRequiredViewAsType(source, R.id.noScrollgridview, "field 'noScrollGridView'", RecyclerView.class);
    target.edAgreementName = Utils.findRequiredViewAsType(source, R.id.ed_agreement_name, "field 'edAgreementName'", EditText.class);
    target.edRemark = Utils.findRequiredViewAsType(source, R.id.ed_remark, "field 'edRemark'", EditText.class);
    target.approverLayout = Utils.findRequiredViewAsType(source, R.id.approver_layout, "field 'approverLayout'", RelativeLayout.class);
    target.shenhe_layout = Utils.findRequiredViewAsType(source, R.id.shenhe_layout, "field 'shenhe_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'on_click'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view in this binding calls the same on_click, so the activity has to
        // tell them apart by v's id.
        target.on_click(v);
      }
    });
    target.approverList = Utils.findRequiredViewAsType(source, R.id.approver_list, "field 'approverList'", RecyclerView.class);
    target.shenhe_list = Utils.findRequiredViewAsType(source, R.id.shenhe_list, "field 'shenhe_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.used_time_layout, "field 'usedTimeLayout' and method 'on_click'");
    target.usedTimeLayout = Utils.castView(view, R.id.used_time_layout, "field 'usedTimeLayout'", RelativeLayout.class);
    usedTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on_click(v);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.edit_approve, "field 'content'", EditText.class);
    target.bt = Utils.findRequiredViewAsType(source, R.id.layout_bt, "field 'bt'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'on_click'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on_click(v);
      }
    });
    target.content2 = Utils.findRequiredViewAsType(source, R.id.edit_approve2, "field 'content2'", EditText.class);
    target.layoutCount = Utils.findRequiredViewAsType(source, R.id.layout_count, "field 'layoutCount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_send2, "field 'btnSend2' and method 'on_click'");
    target.btnSend2 = Utils.castView(view, R.id.btn_send2, "field 'btnSend2'", Button.class);
    btnSend2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on_click(v);
      }
    });
    target.agreementNameLayout = Utils.findRequiredViewAsType(source, R.id.agreement_name_layout, "field 'agreementNameLayout'", RelativeLayout.class);
    // Only TextView is checked here. Any TextView subclass found under ed_agreement_count,
    // including an EditText, passes the cast.
    target.edAgreementCount = Utils.findRequiredViewAsType(source, R.id.ed_agreement_count, "field 'edAgreementCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.agreement_count_layout, "field 'agreementCountLayout' and method 'on_click'");
    target.agreementCountLayout = Utils.castView(view, R.id.agreement_count_layout, "field 'agreementCountLayout'", RelativeLayout.class);
    agreementCountLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on_click(v);
      }
    });
    target.remarkLayout = Utils.findRequiredViewAsType(source, R.id.remark_layout, "field 'remarkLayout'", RelativeLayout.class);
    target.edUsedCount = Utils.findRequiredViewAsType(source, R.id.ed_used_count, "field 'edUsedCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.used_count_layout, "field 'usedCountLayout' and method 'on_click'");
    target.usedCountLayout = Utils.castView(view, R.id.used_count_layout, "field 'usedCountLayout'", RelativeLayout.class);
    usedCountLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on_click(v);
      }
    });
    target.tvUsedTime = Utils.findRequiredViewAsType(source, R.id.tv_used_time, "field 'tvUsedTime'", TextView.class);
    target.tvPicture = Utils.findRequiredViewAsType(source, R.id.tv_picture, "field 'tvPicture'", TextView.class);
    view = Utils.findRequiredView(source, R.id.picture_layout, "field 'pictureLayout' and method 'on_click'");
    target.pictureLayout = Utils.castView(view, R.id.picture_layout, "field 'pictureLayout'", RelativeLayout.class);
    pictureLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on_click(v);
      }
    });
    target.tvApprover = Utils.findRequiredViewAsType(source, R.id.tv_approver, "field 'tvApprover'", TextView.class);
    target.tv_shenhe = Utils.findRequiredViewAsType(source, R.id.tv_shenhe, "field 'tv_shenhe'", TextView.class);
    target.scrLayout = Utils.findRequiredViewAsType(source, R.id.scr_layout, "field 'scrLayout'", ScrollView.class);
    target.addPicture = Utils.findRequiredViewAsType(source, R.id.add_picture, "field 'addPicture'", ImageView.class);
    target.confirmButton = Utils.findRequiredViewAsType(source, R.id.confirm_button, "field 'confirmButton'", LinearLayout.class);
    target.picLayout = Utils.findRequiredViewAsType(source, R.id.pic_layout, "field 'picLayout'", RelativeLayout.class);
    target.editApproveHtfs = Utils.findRequiredViewAsType(source, R.id.edit_approve_htfs, "field 'editApproveHtfs'", EditText.class);
    // Clickable widgets are bound the same way as the others, plus the saved View and the
    // listener. Adding a new one means adding a field above, this block, and a matching removal in
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_send_htfs, "field 'btnSendHtfs' and method 'on_click'");
    target.btnSendHtfs = Utils.castView(view, R.id.btn_send_htfs, "field 'btnSendHtfs'", Button.class);
    btnSendHtfsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on_click(v);
      }
    });
    target.lyHtfs = Utils.findRequiredViewAsType(source, R.id.ly_htfs, "field 'lyHtfs'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_taskchange, "field 'ivTaskchange' and method 'on_click'");
    target.ivTaskchange = Utils.castView(view, R.id.iv_taskchange, "field 'ivTaskchange'", ImageView.class);
    ivTaskchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on_click(v);
      }
    });
    // Last lookup. If this id is missing, every earlier field and listener is already set when the
    // exception is thrown.
    view = Utils.findRequiredView(source, R.id.iv_taskchange_shenhe, "field 'iv_taskchange_shenhe' and method 'on_click'");
    target.iv_taskchange_shenhe = Utils.castView(view, R.id.iv_taskchange_shenhe, "field 'iv_taskchange_shenhe'", ImageView.class);
    ivTaskchangeShenheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on_click(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Local copy lets the field be cleared first while the activity's fields below stay reachable.
    FillInSealsAct target = this.target;
    // Calling unbind a second time fails here instead of dereferencing null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references into the view tree. Any later use of, for
    // example, target.btnSend from the activity throws NullPointerException.
    target.icHeadleft = null;
    target.tvHeadmiddle = null;
    target.layoutReturn = null;
    target.noScrollGridView = null;
    target.edAgreementName = null;
    target.edRemark = null;
    target.approverLayout = null;
    target.shenhe_layout = null;
    target.tvSave = null;
    target.approverList = null;
    target.shenhe_list = null;
    target.usedTimeLayout = null;
    target.content = null;
    target.bt = null;
    target.btnSend = null;
    target.content2 = null;
    target.layoutCount = null;
    target.btnSend2 = null;
    target.agreementNameLayout = null;
    target.edAgreementCount = null;
    target.agreementCountLayout = null;
    target.remarkLayout = null;
    target.edUsedCount = null;
    target.usedCountLayout = null;
    target.tvUsedTime = null;
    target.tvPicture = null;
    target.pictureLayout = null;
    target.tvApprover = null;
    target.tv_shenhe = null;
    target.scrLayout = null;
    target.addPicture = null;
    target.confirmButton = null;
    target.picLayout = null;
    target.editApproveHtfs = null;
    target.btnSendHtfs = null;
    target.lyHtfs = null;
    target.ivTaskchange = null;
    target.iv_taskchange_shenhe = null;

    // This order is fine because listeners are removed through the saved Views, not the
    // already-cleared activity fields. Removing each listener breaks the chain from view to
    // listener to activity that the anonymous class holds.
    layoutReturnView.setOnClickListener(null);
    layoutReturnView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    usedTimeLayoutView.setOnClickListener(null);
    usedTimeLayoutView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    btnSend2View.setOnClickListener(null);
    btnSend2View = null;
    agreementCountLayoutView.setOnClickListener(null);
    agreementCountLayoutView = null;
    usedCountLayoutView.setOnClickListener(null);
    usedCountLayoutView = null;
    pictureLayoutView.setOnClickListener(null);
    pictureLayoutView = null;
    btnSendHtfsView.setOnClickListener(null);
    btnSendHtfsView = null;
    ivTaskchangeView.setOnClickListener(null);
    ivTaskchangeView = null;
    ivTaskchangeShenheView.setOnClickListener(null);
    ivTaskchangeShenheView = null;
  }
}
