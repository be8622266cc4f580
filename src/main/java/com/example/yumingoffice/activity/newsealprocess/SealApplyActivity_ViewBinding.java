/*
 * Binds the seal-application screen's views to fields of SealApplyActivity and sends clicks on
 * eight views to its listen method. The constructor looks up each view by resource id under the
 * source view and assigns it to the activity. Seven of the clickable views are also stored as
 * typed fields of the activity, while the QR-code icon gets only a listener. Each clickable view
 * is also kept in a field of this binding so that unbind, which must run at most once, can detach
 * its listener after nulling the activity's fields.
 */
package com.example.yumingoffice.activity.newsealprocess;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SealApplyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it and throws IllegalStateException if it is already null.
   */
  private SealApplyActivity target;

  /**
   * These eight views are held only so unbind can remove their click listeners; they are the same
   * objects as the activity's matching fields, except icQrcodeView, which has no activity field.
   */
  private View imgBackView;

  private View imgRightView;

  private View tvEndSealView;

  private View tvGotoSealView;

  private View tvUploadView;

  private View icQrcodeView;

  private View tvMore1View;

  private View tvMore2View;

  /**
   * Each Utils lookup is required: a missing id, or a view of the wrong class, throws
   * IllegalStateException whose message names the field or method. One bad id therefore stops
   * binding of every later view, so the layout must contain all of them.
   */
  public SealApplyActivity_ViewBinding(final SealApplyActivity target, View source) {
    this.target = target;

    View view;
    target.layoutAll = Utils.findRequiredViewAsType(source, R.id.layout_all, "field 'layoutAll'", LinearLayout.class);
    // A clickable view is looked up untyped, cast into the activity field, and kept raw for
    // unbind, in that order.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'listen'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener drops a repeat click that comes before the previous one has been
    // handled. Every listener here calls the one method target.listen(v), so listen must branch on
    // which view v is.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listen(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'listen'");
    target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
    imgRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listen(v);
      }
    });
    // Views without a click handler are only looked up and assigned; they get no listener and no
    // copy in this binding.
    target.imgPerson = Utils.findRequiredViewAsType(source, R.id.img_person, "field 'imgPerson'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Field names such as tv_touxiang, tvUseCishu06 and tv_end_seal are kept exactly as declared
    // on the activity, since each assignment must match an existing field name.
    target.tv_touxiang = Utils.findRequiredViewAsType(source, R.id.tv_touxiang, "field 'tv_touxiang'", TextView.class);
    target.tvSealName = Utils.findRequiredViewAsType(source, R.id.tv_seal_name, "field 'tvSealName'", TextView.class);
    target.tvUseCount = Utils.findRequiredViewAsType(source, R.id.tv_use_count, "field 'tvUseCount'", TextView.class);
    target.tvContractName = Utils.findRequiredViewAsType(source, R.id.tv_contract_name, "field 'tvContractName'", TextView.class);
    target.tvApproveContent = Utils.findRequiredViewAsType(source, R.id.tv_approve_content, "field 'tvApproveContent'", TextView.class);
    target.tvCodeNumb = Utils.findRequiredViewAsType(source, R.id.tv_code_numb, "field 'tvCodeNumb'", TextView.class);
    target.tvHetoNumb = Utils.findRequiredViewAsType(source, R.id.tv_heto_numb, "field 'tvHetoNumb'", TextView.class);
    target.tvUseDuration = Utils.findRequiredViewAsType(source, R.id.tv_use_duration, "field 'tvUseDuration'", TextView.class);
    target.recyclePhotos = Utils.findRequiredViewAsType(source, R.id.recycle_photos, "field 'recyclePhotos'", RecyclerView.class);
    target.layoutPhoto = Utils.findRequiredViewAsType(source, R.id.layout_photo, "field 'layoutPhoto'", LinearLayout.class);
    target.tvTpmsg = Utils.findRequiredViewAsType(source, R.id.tv_tpmsg, "field 'tvTpmsg'", TextView.class);
    // The description names both the field and the method, so a lookup failure here reports that
    // the view was needed for the tv_end_seal field and for the listen handler.
    view = Utils.findRequiredView(source, R.id.tv_end_seal, "field 'tv_end_seal' and method 'listen'");
    target.tv_end_seal = Utils.castView(view, R.id.tv_end_seal, "field 'tv_end_seal'", TextView.class);
    tvEndSealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listen(v);
      }
    });
    target.tvUseCishu06 = Utils.findRequiredViewAsType(source, R.id.tv_use_cishu_06, "field 'tvUseCishu06'", TextView.class);
    target.tvStampAddr06 = Utils.findRequiredViewAsType(source, R.id.tv_stamp_addr_06, "field 'tvStampAddr06'", TextView.class);
    target.tvStartTime06 = Utils.findRequiredViewAsType(source, R.id.tv_start_time_06, "field 'tvStartTime06'", TextView.class);
    target.tvEndTime06 = Utils.findRequiredViewAsType(source, R.id.tv_end_time_06, "field 'tvEndTime06'", TextView.class);
    target.recycleFile = Utils.findRequiredViewAsType(source, R.id.recycle_file, "field 'recycleFile'", RecyclerView.class);
    target.linearFile = Utils.findRequiredViewAsType(source, R.id.linear_file, "field 'linearFile'", LinearLayout.class);
    target.tvGzmsg = Utils.findRequiredViewAsType(source, R.id.tv_gzmsg, "field 'tvGzmsg'", TextView.class);
    target.layout_signet_info = Utils.findRequiredViewAsType(source, R.id.layout_signet_info, "field 'layout_signet_info'", LinearLayout.class);
    target.tv_seal_time = Utils.findRequiredViewAsType(source, R.id.tv_seal_time, "field 'tv_seal_time'", TextView.class);
    target.tv_seal_count = Utils.findRequiredViewAsType(source, R.id.tv_seal_count, "field 'tv_seal_count'", TextView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    target.tv_state_transfer = Utils.findRequiredViewAsType(source, R.id.tv_state_transfer, "field 'tv_state_transfer'", TextView.class);
    // The goto-seal text gets the same listen handler; it is found and cast like the other
    // clickable views.
    view = Utils.findRequiredView(source, R.id.tv_goto_seal, "field 'tv_goto_seal' and method 'listen'");
    target.tv_goto_seal = Utils.castView(view, R.id.tv_goto_seal, "field 'tv_goto_seal'", TextView.class);
    tvGotoSealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listen(v);
      }
    });
    target.image_state = Utils.findRequiredViewAsType(source, R.id.image_state, "field 'image_state'", ImageView.class);
    target.layout_goto_seal = Utils.findRequiredViewAsType(source, R.id.layout_goto_seal, "field 'layout_goto_seal'", LinearLayout.class);
    target.la_goto_seal = Utils.findRequiredViewAsType(source, R.id.la_goto_seal, "field 'la_goto_seal'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tv_upload' and method 'listen'");
    target.tv_upload = Utils.castView(view, R.id.tv_upload, "field 'tv_upload'", TextView.class);
    tvUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listen(v);
      }
    });
    // listView2 is bound before listView, but the order of plain lookups has no effect beyond
    // which missing id is reported first.
    target.listView2 = Utils.findRequiredViewAsType(source, R.id.listView2, "field 'listView2'", ListView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.tv_size_num = Utils.findRequiredViewAsType(source, R.id.tv_size_num, "field 'tv_size_num'", TextView.class);
    target.tv_size_num_after = Utils.findRequiredViewAsType(source, R.id.tv_size_num_after, "field 'tv_size_num_after'", TextView.class);
    target.ryBtn = Utils.findRequiredViewAsType(source, R.id.ry_btn, "field 'ryBtn'", LinearLayout.class);
    // tv_more_1 and tv_more_2 are two separate views that both lead to listen, each with its own
    // listener and stored view.
    view = Utils.findRequiredView(source, R.id.tv_more_1, "field 'tv_more_1' and method 'listen'");
    target.tv_more_1 = Utils.castView(view, R.id.tv_more_1, "field 'tv_more_1'", TextView.class);
    tvMore1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listen(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_2, "field 'tv_more_2' and method 'listen'");
    target.tv_more_2 = Utils.castView(view, R.id.tv_more_2, "field 'tv_more_2'", TextView.class);
    tvMore2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listen(v);
      }
    });
    target.layout_shenhe_task = Utils.findRequiredViewAsType(source, R.id.layout_shenhe_task, "field 'layout_shenhe_task'", LinearLayout.class);
    // Only a listener is bound here: the activity has no field for ic_qrcode, so it is cast to
    // nothing and the description mentions only the method.
    view = Utils.findRequiredView(source, R.id.ic_qrcode, "method 'listen'");
    icQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listen(v);
      }
    });
  }

  /**
   * Undoes the constructor: nulls all forty-three view fields of the activity, then detaches and
   * drops the eight listeners.
   */
  @Override
  public void unbind() {
    SealApplyActivity target = this.target;
    // The target is copied to a local and the field nulled before any clearing, so a repeated call
    // fails here instead of clearing a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields leaves the activity with no references to its views, so any activity
    // code that reads them after unbind gets null.
    target.layoutAll = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.imgPerson = null;
    target.tvName = null;
    target.tv_touxiang = null;
    target.tvSealName = null;
    target.tvUseCount = null;
    target.tvContractName = null;
    target.tvApproveContent = null;
    target.tvCodeNumb = null;
    target.tvHetoNumb = null;
    target.tvUseDuration = null;
    target.recyclePhotos = null;
    target.layoutPhoto = null;
    target.tvTpmsg = null;
    target.tv_end_seal = null;
    target.tvUseCishu06 = null;
    target.tvStampAddr06 = null;
    target.tvStartTime06 = null;
    target.tvEndTime06 = null;
    target.recycleFile = null;
    target.linearFile = null;
    target.tvGzmsg = null;
    target.layout_signet_info = null;
    target.tv_seal_time = null;
    target.tv_seal_count = null;
    target.tv_unit = null;
    target.tv_state_transfer = null;
    target.tv_goto_seal = null;
    target.image_state = null;
    target.layout_goto_seal = null;
    target.la_goto_seal = null;
    target.tv_upload = null;
    target.listView2 = null;
    target.listView = null;
    target.tv_size_num = null;
    target.tv_size_num_after = null;
    target.ryBtn = null;
    target.tv_more_1 = null;
    target.tv_more_2 = null;
    target.layout_shenhe_task = null;

    // Listener removal uses this binding's own stored views, since the activity fields were just
    // nulled and icQrcodeView never had one. Each anonymous listener captured target, so leaving
    // it attached would keep the activity reachable from its view.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgRightView.setOnClickListener(null);
    imgRightView = null;
    tvEndSealView.setOnClickListener(null);
    tvEndSealView = null;
    tvGotoSealView.setOnClickListener(null);
    tvGotoSealView = null;
    tvUploadView.setOnClickListener(null);
    tvUploadView = null;
    tvMore1View.setOnClickListener(null);
    tvMore1View = null;
    tvMore2View.setOnClickListener(null);
    tvMore2View = null;
    // The QR-code icon is released last and in the same way as the others, even though it had no
    // typed field to clear.
    icQrcodeView.setOnClickListener(null);
    icQrcodeView = null;
  }
}
