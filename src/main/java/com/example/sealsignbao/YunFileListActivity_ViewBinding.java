/*
 * ButterKnife binding for YunFileListActivity: the constructor looks up every required view in
 * source, fills the activity's view fields and sends clicks on three views to the activity's
 * onClick. text_right is both a field and a click target. layout_return and img_add are only click
 * targets and are kept solely in this object. unbind clears all of it and may run only once.
 */
package com.example.sealsignbao;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;
import com.gj.base.lib.refresh.PtrDefaultFrameLayout;

public class YunFileListActivity_ViewBinding implements Unbinder {
  private YunFileListActivity target;

  private View viewTextRight;

  private View viewLayoutReturn;

  private View viewImgAdd;

  public YunFileListActivity_ViewBinding(final YunFileListActivity target, View source) {
    this.target = target;

    View view;
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_right, "field 'text_right' and method 'onClick'");
    target.text_right = Utils.castView(view, R.id.text_right, "field 'text_right'", TextView.class);
    viewTextRight = view;
    // Each DebouncingOnClickListener calls target.onClick with the clicked view, and onClick tells
    // the three apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ptrDefaultFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrDefaultFrameLayout, "field 'ptrDefaultFrameLayout'", PtrDefaultFrameLayout.class);
    // This view has no field, only the method binding, so the description used if the view is
    // missing names just 'onClick'.
    view = Utils.findRequiredView(source, R.id.layout_return, "method 'onClick'");
    viewLayoutReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add, "method 'onClick'");
    viewImgAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    YunFileListActivity target = this.target;
    // target is set to null before the fields are cleared, so a second unbind fails here instead
    // of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icHeadleft = null;
    target.tvHeadmiddle = null;
    target.text_right = null;
    target.recyclerView = null;
    target.ptrDefaultFrameLayout = null;

    // The listeners are removed through the views stored in this object, since layout_return and
    // img_add have no field on the activity.
    viewTextRight.setOnClickListener(null);
    viewTextRight = null;
    viewLayoutReturn.setOnClickListener(null);
    viewLayoutReturn = null;
    viewImgAdd.setOnClickListener(null);
    viewImgAdd = null;
  }
}
