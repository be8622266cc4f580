/*
 * Wires views from an inflated layout into the fields of a SealCodeInvoiceActiv2 and sends clicks
 * on six of them to its onclick method. The constructor looks up each id under source, casts the
 * view to the field's declared widget type and assigns it on the target. For each clickable view
 * it also keeps the View in its own private field, so unbind can still remove the listener after
 * the target's fields are nulled. unbind reverses everything and may run only once per binding.
 */
package com.example.yumingoffice.activity.makeapply;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class SealCodeInvoiceActiv2_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value means the bindings were already cleared.
   */
  private SealCodeInvoiceActiv2 target;

  /**
   * Kept apart from target.imgBack so unbind can detach the click listener from the same view
   * object that received it.
   */
  private View viewImgBack;

  private View viewBtnSeach;

  private View viewTvFavorite;

  private View viewKpxxcxLayout;

  private View viewDraftLayout;

  private View viewLyHint;

  /**
   * Views are resolved in declaration order; if an id is absent under source, the lookup fails
   * with an exception whose message uses the description string, which names the field and any
   * click method.
   */
  public SealCodeInvoiceActiv2_ViewBinding(final SealCodeInvoiceActiv2 target, View source) {
    this.target = target;

    View view;
    // Found and cast in two steps, unlike the plain fields, because the uncast View is also stored
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onclick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has
    // finished dispatching, so onclick is not run twice for one fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // Views with no click handler use the combined find-and-cast call and keep no extra reference.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_seach, "field 'btnSeach' and method 'onclick'");
    target.btnSeach = Utils.castView(view, R.id.btn_seach, "field 'btnSeach'", TextView.class);
    viewBtnSeach = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.sealinvoiceLayout = Utils.findRequiredViewAsType(source, R.id.sealinvoice_layout, "field 'sealinvoiceLayout'", FrameLayout.class);
    target.tvLately = Utils.findRequiredViewAsType(source, R.id.tv_lately, "field 'tvLately'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_favorite, "field 'tvFavorite' and method 'onclick'");
    target.tvFavorite = Utils.castView(view, R.id.tv_favorite, "field 'tvFavorite'", TextView.class);
    viewTvFavorite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.lvFavorite = Utils.findRequiredViewAsType(source, R.id.lv_favorite, "field 'lvFavorite'", RecyclerView.class);
    target.kpxxcx = Utils.findRequiredViewAsType(source, R.id.kpxxcx, "field 'kpxxcx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.kpxxcx_layout, "field 'kpxxcxLayout' and method 'onclick'");
    target.kpxxcxLayout = Utils.castView(view, R.id.kpxxcx_layout, "field 'kpxxcxLayout'", RelativeLayout.class);
    viewKpxxcxLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.icDraft = Utils.findRequiredViewAsType(source, R.id.ic_draft, "field 'icDraft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.draft_layout, "field 'draftLayout' and method 'onclick'");
    target.draftLayout = Utils.castView(view, R.id.draft_layout, "field 'draftLayout'", RelativeLayout.class);
    viewDraftLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.ivHint = Utils.findRequiredViewAsType(source, R.id.iv_hint, "field 'ivHint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ly_hint, "field 'lyHint' and method 'onclick'");
    target.lyHint = Utils.castView(view, R.id.ly_hint, "field 'lyHint'", LinearLayout.class);
    viewLyHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the reference to a local before nulling the field, so the guard and the clearing
    // below use the same activity.
    SealCodeInvoiceActiv2 target = this.target;
    // A second call to unbind lands here and throws instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.etName = null;
    target.btnSeach = null;
    target.sealinvoiceLayout = null;
    target.tvLately = null;
    target.tvFavorite = null;
    target.lvFavorite = null;
    target.kpxxcx = null;
    target.kpxxcxLayout = null;
    target.icDraft = null;
    target.draftLayout = null;
    target.ivHint = null;
    target.lyHint = null;

    // Removing each listener drops the anonymous class's reference to target, so the held views no
    // longer keep the activity reachable.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewBtnSeach.setOnClickListener(null);
    viewBtnSeach = null;
    viewTvFavorite.setOnClickListener(null);
    viewTvFavorite = null;
    viewKpxxcxLayout.setOnClickListener(null);
    viewKpxxcxLayout = null;
    viewDraftLayout.setOnClickListener(null);
    viewDraftLayout = null;
    viewLyHint.setOnClickListener(null);
    viewLyHint = null;
  }
}
