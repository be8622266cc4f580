/*
 * Binds a MyApplyActiv screen to its layout. Each required view is found by resource id and stored
 * in the activity, and seven of them get a debouncing click listener that calls the activity's
 * onClick. Unbind undoes this once: it clears every activity field, then detaches the seven
 * listeners through the Views saved in this class.
 */
package com.example.yumingoffice.activity.seals;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

import medusa.theone.waterdroplistview.view.WaterDropListView;

public class MyApplyActiv_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are already gone.
   */
  private MyApplyActiv target;

  /**
   * Raw Views of the seven clickable widgets, kept only so unbind can set their listeners back to
   * null.
   */
  private View imgBackView;
  private View imgSeachView;
  private View imgSxView;
  private View imgAddView;
  private View relNoContentView;
  private View ivCloseView;
  private View imgSxApproveView;

  /**
   * Any missing id, or a view of the wrong class, makes Utils throw IllegalStateException naming
   * the field. Statements after the failing lookup never run.
   */
  public MyApplyActiv_ViewBinding(MyApplyActiv target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Clicks are debounced across all such listeners until a main-thread re-enable post runs, so
    // rapid repeated taps call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Captures the constructor parameter, so this listener keeps the activity reachable until
        // unbind removes it. All seven views share onClick, which must switch on v's id.
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_seach, "field 'imgSeach' and method 'onClick'");
    target.imgSeach = Utils.castView(view, R.id.img_seach, "field 'imgSeach'", ImageView.class);
    imgSeachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sx, "field 'imgSx' and method 'onClick'");
    target.imgSx = Utils.castView(view, R.id.img_sx, "field 'imgSx'", ImageView.class);
    imgSxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onClick'");
    target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", ImageView.class);
    imgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.tabLayou = Utils.findRequiredViewAsType(source, R.id.tab_layou, "field 'tabLayou'", TabLayout.class);
    target.imgNone = Utils.findRequiredViewAsType(source, R.id.img_none, "field 'imgNone'", ImageView.class);
    target.imgNoContent = Utils.findRequiredViewAsType(source, R.id.img_no_content, "field 'imgNoContent'", ImageView.class);
    target.imgRefresh = Utils.findRequiredViewAsType(source, R.id.img_refresh, "field 'imgRefresh'", ImageView.class);
    target.tvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'tvNoContent'", TextView.class);
    // The whole rel_no_content layout is clickable, not only the images and text inside it.
    view = Utils.findRequiredView(source, R.id.rel_no_content, "field 'relNoContent' and method 'onClick'");
    target.relNoContent = Utils.castView(view, R.id.rel_no_content, "field 'relNoContent'", RelativeLayout.class);
    relNoContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // WaterDropListView is checked as the exact requested type, so the layout must contain that
    // class, or a subclass, under this id.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", WaterDropListView.class);
    target.tvSx = Utils.findRequiredViewAsType(source, R.id.tv_sx, "field 'tvSx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvSx = Utils.findRequiredViewAsType(source, R.id.rv_sx, "field 'rvSx'", RelativeLayout.class);
    target.lyRight = Utils.findRequiredViewAsType(source, R.id.ly_right, "field 'lyRight'", LinearLayout.class);
    // Final lookup; a failure here leaves every earlier field and listener already set.
    view = Utils.findRequiredView(source, R.id.img_sx_approve, "field 'img_sx_approve' and method 'onClick'");
    target.img_sx_approve = Utils.castView(view, R.id.img_sx_approve, "field 'img_sx_approve'", ImageView.class);
    imgSxApproveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading into a local before nulling the field keeps the activity reachable for the clearing
    // below.
    MyApplyActiv target = this.target;
    // A repeated unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields from the activity throws NullPointerException until a
    // new binding is made.
    target.imgBack = null;
    target.tvTitle = null;
    target.imgSeach = null;
    target.imgSx = null;
    target.imgAdd = null;
    target.layoutTitle = null;
    target.tabLayou = null;
    target.imgNone = null;
    target.imgNoContent = null;
    target.imgRefresh = null;
    target.tvNoContent = null;
    target.relNoContent = null;
    target.listView = null;
    target.tvSx = null;
    target.ivClose = null;
    target.rvSx = null;
    target.lyRight = null;
    target.img_sx_approve = null;

    // Removing the listeners drops the views' hold on the activity; the field is then nulled so
    // this binding keeps no reference to the view either.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgSeachView.setOnClickListener(null);
    imgSeachView = null;
    imgSxView.setOnClickListener(null);
    imgSxView = null;
    imgAddView.setOnClickListener(null);
    imgAddView = null;
    relNoContentView.setOnClickListener(null);
    relNoContentView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    imgSxApproveView.setOnClickListener(null);
    imgSxApproveView = null;
  }
}
