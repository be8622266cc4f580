/*
 * Binds CoupleBackAct's annotated view fields to views in the given root and routes clicks on
 * layout_return and tv_upload to its onClick. The constructor looks up each view by id, and Utils
 * fails when a required view is missing or has the wrong type. It keeps the two clickable views so
 * unbind can detach their listeners. unbind clears every bound field and listener and can succeed
 * only once.
 */
package com.example.yumingoffice.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class CoupleBackAct_ViewBinding implements Unbinder {
  private CoupleBackAct target;

  /**
   * Kept so that unbind can remove the click listener set in the constructor, as is viewTvUpload.
   */
  private View viewLayoutReturn;

  private View viewTvUpload;

  public CoupleBackAct_ViewBinding(final CoupleBackAct target, View source) {
    this.target = target;

    View view;
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'onClick'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    viewLayoutReturn = view;
    // DebouncingOnClickListener ignores clicks until the main thread re-enables it, so a quick
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    target.addContent = Utils.findRequiredViewAsType(source, R.id.add_content, "field 'addContent'", EditText.class);
    target.ivHint = Utils.findRequiredViewAsType(source, R.id.iv_hint, "field 'ivHint'", ImageView.class);
    target.noScrollgridview = Utils.findRequiredViewAsType(source, R.id.noScrollgridview, "field 'noScrollgridview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onClick'");
    target.tvUpload = Utils.castView(view, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    viewTvUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llImage = Utils.findRequiredViewAsType(source, R.id.llImage, "field 'llImage'", ScrollView.class);
  }

  @Override
  public void unbind() {
    CoupleBackAct target = this.target;
    // A second unbind finds target null and throws, so the bindings are released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icHeadleft = null;
    target.layoutReturn = null;
    target.tvHeadmiddle = null;
    target.addContent = null;
    target.ivHint = null;
    target.noScrollgridview = null;
    target.tvUpload = null;
    target.llImage = null;

    viewLayoutReturn.setOnClickListener(null);
    viewLayoutReturn = null;
    viewTvUpload.setOnClickListener(null);
    viewTvUpload = null;
  }
}
