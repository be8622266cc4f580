/*
 * Binds ApplyCommentActivity's header, comment input, voice playback, picture and list views to
 * fields by resource id. Clicks on the back image, the right-hand title text and the picture
 * button are all sent to the activity's listen method. Because these three sources share one
 * handler, listen must tell them apart by the clicked view it receives. Binding happens once, in
 * the constructor. unbind clears the fields and listeners and throws if it is called again.
 */
package com.example.yumingoffice.activity.newsealprocess;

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

public class ApplyCommentActivity_ViewBinding implements Unbinder {
  private ApplyCommentActivity target;

  private View viewImgBack;

  private View viewTvRight;

  /**
   * btn_pic is bound for its click only and has no activity field, so this reference is kept
   * solely so unbind can detach its listener.
   */
  private View viewBtnPic;

  public ApplyCommentActivity_ViewBinding(final ApplyCommentActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error for a missing view says
    // what depended on it.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'listen'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // The debounced listener passes the tapped view itself to listen, which is how the shared
    // handler tells the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.listen(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'listen'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.listen(clickedView);
      }
    });
    target.edit_content = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'edit_content'", EditText.class);
    // The layout id pic_layout differs in spelling from the field picLayout; the lookup goes by id
    // only.
    target.picLayout = Utils.findRequiredViewAsType(source, R.id.pic_layout, "field 'picLayout'", RelativeLayout.class);
    target.layout_next_approver = Utils.findRequiredViewAsType(source, R.id.layout_next_approver, "field 'layout_next_approver'", RelativeLayout.class);
    target.img_voice = Utils.findRequiredViewAsType(source, R.id.img_voice, "field 'img_voice'", ImageView.class);
    target.ly_voice_play = Utils.findRequiredViewAsType(source, R.id.ly_voice_play, "field 'ly_voice_play'", LinearLayout.class);
    target.img_voice_play = Utils.findRequiredViewAsType(source, R.id.img_voice_play, "field 'img_voice_play'", ImageView.class);
    target.tv_voice_time = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tv_voice_time'", TextView.class);
    // Despite its name, this field is looked up as a RecyclerView, so the layout's
    // noScrollgridview element must be a RecyclerView or binding throws.
    target.noScrollGridView = Utils.findRequiredViewAsType(source, R.id.noScrollgridview, "field 'noScrollGridView'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.approverList = Utils.findRequiredViewAsType(source, R.id.approver_list, "field 'approverList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_pic, "method 'listen'");
    viewBtnPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.listen(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyCommentActivity target = this.target;
    // A binding can be cleared only once; a second call reaches this throw because target was set
    // to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tv_right = null;
    target.edit_content = null;
    target.picLayout = null;
    target.layout_next_approver = null;
    target.img_voice = null;
    target.ly_voice_play = null;
    target.img_voice_play = null;
    target.tv_voice_time = null;
    target.noScrollGridView = null;
    target.recyclerView = null;
    target.approverList = null;

    // The stored view references still point at the views after the activity fields are nulled, so
    // the listeners can be removed here.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewBtnPic.setOnClickListener(null);
    viewBtnPic = null;
  }
}
