/*
 * Connects NewSignDetailStampActivity's views and click handler to its layout. The constructor
 * finds each required view in source, fills the activity's fields for view_page, btn_add, btn_ok,
 * img_back, tv_title, tv_right and ly_buttom, and sends clicks on btn_add, btn_ok, img_back,
 * tv_right, ly_next and ly_up to the single target.onClick, which tells them apart by view id.
 * unbind clears the fields and listeners and may run only once.
 */
package com.example.sealsignbao;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.sealsignbao.view.VerticalViewPager;
import com.example.yumingoffice.R;

public class NewSignDetailStampActivity_ViewBinding implements Unbinder {
  private NewSignDetailStampActivity target;

  /**
   * One field per clickable view, kept so unbind can detach its listener; ly_next and ly_up have
   * no activity field, so this is their only reference.
   */
  private View viewBtnOk;

  private View viewImgBack;

  private View viewTvRight;

  private View viewLyNext;

  private View viewLyUp;

  private View viewBtnAdd;

  public NewSignDetailStampActivity_ViewBinding(final NewSignDetailStampActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a VerticalViewPager,
    // so the layout must use that exact type.
    target.view_page = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'view_page'", VerticalViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btn_add' and method 'onClick'");
    target.btn_add = Utils.castView(view, R.id.btn_add, "field 'btn_add'", Button.class);
    viewBtnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onClick'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", Button.class);
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ly_buttom is bound as a field only and gets no click listener.
    target.ly_buttom = Utils.findRequiredViewAsType(source, R.id.ly_buttom, "field 'ly_buttom'", LinearLayout.class);
    // ly_next is bound only for its click; the activity never holds this view.
    view = Utils.findRequiredView(source, R.id.ly_next, "method 'onClick'");
    viewLyNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ly_up works like ly_next: its click reaches onClick, and there is no activity field for it.
    view = Utils.findRequiredView(source, R.id.ly_up, "method 'onClick'");
    viewLyUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewSignDetailStampActivity target = this.target;
    // A second unbind throws IllegalStateException instead of failing later on the listener fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seven activity fields are cleared first, then the listeners on the six clickable views
    // are removed in the next block.
    target.view_page = null;
    target.btn_add = null;
    target.btn_ok = null;
    target.img_back = null;
    target.tv_title = null;
    target.tv_right = null;
    target.ly_buttom = null;

    // Without these calls the views would keep the anonymous listeners, and through them a
    // reference to the activity.
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewLyNext.setOnClickListener(null);
    viewLyNext = null;
    viewLyUp.setOnClickListener(null);
    viewLyUp = null;
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
  }
}
