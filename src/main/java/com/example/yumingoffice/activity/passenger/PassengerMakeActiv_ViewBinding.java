/*
 * Finds the views of the passenger invoice-making screen by id in a root view and assigns them to
 * a PassengerMakeActiv's fields. Six clickable views, among them the back image, the search text
 * and several container layouts, get a listener that forwards to target.onclick(View). Calling
 * unbind afterwards nulls every field and detaches the listeners. A second unbind call throws.
 */
package com.example.yumingoffice.activity.passenger;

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

public class PassengerMakeActiv_ViewBinding implements Unbinder {
  /**
   * A null value means unbind has already run; any later unbind call fails on that check.
   */
  private PassengerMakeActiv target;

  /**
   * Holds the raw view solely for detaching its listener in unbind; the other five View fields
   * below do the same for their own views.
   */
  private View imgBackView;

  private View btnSeachView;

  private View tvFavoriteView;

  private View kpxxcxLayoutView;

  private View draftLayoutView;

  private View lyHintView;

  public PassengerMakeActiv_ViewBinding(PassengerMakeActiv target, View source) {
    this.target = target;

    View view;
    // The handler here is the lowercase onclick, so the target must declare onclick(View); all six
    // listeners in this constructor call it.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onclick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    // Cast-checked as AutoCompleteTextView, so et_name in the layout must be that class or a
    // subclass, or binding throws.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_seach, "field 'btnSeach' and method 'onclick'");
    target.btnSeach = Utils.castView(view, R.id.btn_seach, "field 'btnSeach'", TextView.class);
    btnSeachView = view;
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
    tvFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // Only the reference is stored here; no adapter, layout manager or listener is attached.
    target.lvFavorite = Utils.findRequiredViewAsType(source, R.id.lv_favorite, "field 'lvFavorite'", RecyclerView.class);
    target.kpxxcx = Utils.findRequiredViewAsType(source, R.id.kpxxcx, "field 'kpxxcx'", ImageView.class);
    // The listener goes on the container kpxxcx_layout, not on the kpxxcx image inside it, so
    // onclick receives the container as v. The same holds for draft_layout and ly_hint.
    view = Utils.findRequiredView(source, R.id.kpxxcx_layout, "field 'kpxxcxLayout' and method 'onclick'");
    target.kpxxcxLayout = Utils.castView(view, R.id.kpxxcx_layout, "field 'kpxxcxLayout'", RelativeLayout.class);
    kpxxcxLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.icDraft = Utils.findRequiredViewAsType(source, R.id.ic_draft, "field 'icDraft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.draft_layout, "field 'draftLayout' and method 'onclick'");
    target.draftLayout = Utils.castView(view, R.id.draft_layout, "field 'draftLayout'", RelativeLayout.class);
    draftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // These six text views get no listener and are only stored for the target to fill in.
    target.pickUpTime = Utils.findRequiredViewAsType(source, R.id.pick_up_time, "field 'pickUpTime'", TextView.class);
    target.getOffTime = Utils.findRequiredViewAsType(source, R.id.get_off_time, "field 'getOffTime'", TextView.class);
    target.awaitTime = Utils.findRequiredViewAsType(source, R.id.await_time, "field 'awaitTime'", TextView.class);
    target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'tvMileage'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.lyContent = Utils.findRequiredViewAsType(source, R.id.ly_content, "field 'lyContent'", LinearLayout.class);
    target.ivHint = Utils.findRequiredViewAsType(source, R.id.iv_hint, "field 'ivHint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ly_hint, "field 'lyHint' and method 'onclick'");
    target.lyHint = Utils.castView(view, R.id.ly_hint, "field 'lyHint'", LinearLayout.class);
    lyHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing this.target before nulling fields ensures a repeated call throws immediately rather
    // than repeating the work.
    PassengerMakeActiv target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the target's hold on every bound view, including the non-clickable ones.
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
    target.pickUpTime = null;
    target.getOffTime = null;
    target.awaitTime = null;
    target.tvMileage = null;
    target.tvPrice = null;
    target.tvMoney = null;
    target.lyContent = null;
    target.ivHint = null;
    target.lyHint = null;

    // The listeners capture target, so removing them stops the views from keeping the target
    // reachable after unbinding.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnSeachView.setOnClickListener(null);
    btnSeachView = null;
    tvFavoriteView.setOnClickListener(null);
    tvFavoriteView = null;
    kpxxcxLayoutView.setOnClickListener(null);
    kpxxcxLayoutView = null;
    draftLayoutView.setOnClickListener(null);
    draftLayoutView = null;
    lyHintView.setOnClickListener(null);
    lyHintView = null;
  }
}
