/*
 * Connects DrawMoneyDetailActivity's view fields to the views in a given root view and sends every
 * clickable view's clicks to the activity's single onClick method. The constructor looks up each
 * view by resource id and casts it to the field's type. For views that also take clicks, it keeps
 * the view in a viewSource field and attaches a debounced listener. unbind() reverses this: it
 * clears the target's fields, detaches each stored listener and drops the stored views. It must be
 * called at most once, after the constructor.
 */
package com.example.xixinaccount.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class DrawMoneyDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind(), which is how a second unbind() call is detected and
   * rejected.
   */
  private DrawMoneyDetailActivity target;

  /**
   * viewSource through viewSource16 keep the sixteen views that received click listeners, so
   * unbind() can detach those listeners without looking the views up again.
   */
  private View viewSource;

  private View viewSource2;

  private View viewSource3;

  private View viewSource4;

  private View viewSource5;

  private View viewSource6;

  private View viewSource7;

  private View viewSource8;

  private View viewSource9;

  private View viewSource10;

  private View viewSource11;

  private View viewSource12;

  private View viewSource13;

  private View viewSource14;

  private View viewSource15;

  private View viewSource16;

  /**
   * The source view must contain every id listed below with a compatible view type; ButterKnife's
   * Utils throws an IllegalStateException carrying the quoted description when a view is missing
   * or has the wrong class, so one bad layout id aborts the whole binding.
   */
  public DrawMoneyDetailActivity_ViewBinding(final DrawMoneyDetailActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found and then cast in two steps because the same View object is used
    // both for the typed field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    viewSource = view;
    // The debouncing listener drops further clicks until the next main-thread frame, so a fast
    // double tap reaches onClick once; doClick forwards the raw view so the activity can branch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views take no clicks, so the lookup and cast are done in one call and no
    // viewSource field is kept for them.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.recyclerView_process = Utils.findRequiredViewAsType(source, R.id.recyclerView_process, "field 'recyclerView_process'", RecyclerView.class);
    target.tv_process_getmoney = Utils.findRequiredViewAsType(source, R.id.tv_process_getmoney, "field 'tv_process_getmoney'", TextView.class);
    target.tv_process_type = Utils.findRequiredViewAsType(source, R.id.tv_process_type, "field 'tv_process_type'", TextView.class);
    target.tv_money_type = Utils.findRequiredViewAsType(source, R.id.tv_money_type, "field 'tv_money_type'", TextView.class);
    target.tv_lingkuan_money = Utils.findRequiredViewAsType(source, R.id.tv_lingkuan_money, "field 'tv_lingkuan_money'", TextView.class);
    target.tv_department_type = Utils.findRequiredViewAsType(source, R.id.tv_department_type, "field 'tv_department_type'", TextView.class);
    target.tv_lingkuan_reason = Utils.findRequiredViewAsType(source, R.id.tv_lingkuan_reason, "field 'tv_lingkuan_reason'", TextView.class);
    target.layout_pic = Utils.findRequiredViewAsType(source, R.id.layout_pic, "field 'layout_pic'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    // This and every later clickable view calls the same target.onClick, so adding a button here
    // also requires a matching id case in the activity's handler.
    view = Utils.findRequiredView(source, R.id.tv_cuiban, "field 'tv_cuiban' and method 'onClick'");
    target.tv_cuiban = Utils.castView(view, R.id.tv_cuiban, "field 'tv_cuiban'", TextView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cuiban2, "field 'tv_cuiban2' and method 'onClick'");
    target.tv_cuiban2 = Utils.castView(view, R.id.tv_cuiban2, "field 'tv_cuiban2'", TextView.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chexiao, "field 'tv_chexiao' and method 'onClick'");
    target.tv_chexiao = Utils.castView(view, R.id.tv_chexiao, "field 'tv_chexiao'", TextView.class);
    viewSource4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tongyi, "field 'tv_tongyi' and method 'onClick'");
    target.tv_tongyi = Utils.castView(view, R.id.tv_tongyi, "field 'tv_tongyi'", TextView.class);
    viewSource5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_baoxiao, "field 'tv_baoxiao' and method 'onClick'");
    target.tv_baoxiao = Utils.castView(view, R.id.tv_baoxiao, "field 'tv_baoxiao'", TextView.class);
    viewSource6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_biaojizhifu, "field 'tv_biaojizhifu' and method 'onClick'");
    target.tv_biaojizhifu = Utils.castView(view, R.id.tv_biaojizhifu, "field 'tv_biaojizhifu'", TextView.class);
    viewSource7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_biaojituikuan, "field 'tv_biaojituikuan' and method 'onClick'");
    target.tv_biaojituikuan = Utils.castView(view, R.id.tv_biaojituikuan, "field 'tv_biaojituikuan'", TextView.class);
    viewSource8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_biaojijieshu, "field 'tv_biaojijieshu' and method 'onClick'");
    target.tv_biaojijieshu = Utils.castView(view, R.id.tv_biaojijieshu, "field 'tv_biaojijieshu'", TextView.class);
    viewSource9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fuzhirenwu, "field 'tv_fuzhirenwu' and method 'onClick'");
    target.tv_fuzhirenwu = Utils.castView(view, R.id.tv_fuzhirenwu, "field 'tv_fuzhirenwu'", TextView.class);
    viewSource10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chongxtijiao, "field 'tv_chongxtijiao' and method 'onClick'");
    target.tv_chongxtijiao = Utils.castView(view, R.id.tv_chongxtijiao, "field 'tv_chongxtijiao'", TextView.class);
    viewSource11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tijiaofapiao, "field 'tv_tijiaofapiao' and method 'onClick'");
    target.tv_tijiaofapiao = Utils.castView(view, R.id.tv_tijiaofapiao, "field 'tv_tijiaofapiao'", TextView.class);
    viewSource12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jujue, "field 'tv_jujue' and method 'onClick'");
    target.tv_jujue = Utils.castView(view, R.id.tv_jujue, "field 'tv_jujue'", TextView.class);
    viewSource13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dahui, "field 'tv_dahui' and method 'onClick'");
    target.tv_dahui = Utils.castView(view, R.id.tv_dahui, "field 'tv_dahui'", TextView.class);
    viewSource14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhuanjiao, "field 'tv_zhuanjiao' and method 'onClick'");
    target.tv_zhuanjiao = Utils.castView(view, R.id.tv_zhuanjiao, "field 'tv_zhuanjiao'", TextView.class);
    viewSource15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pinglun, "field 'tv_pinglun' and method 'onClick'");
    target.tv_pinglun = Utils.castView(view, R.id.tv_pinglun, "field 'tv_pinglun'", TextView.class);
    viewSource16 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * unbind() nulls this.target before clearing anything else. A second call therefore hits the
   * null check and throws instead of repeating the work.
   */
  @Override
  public void unbind() {
    DrawMoneyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field leaves the activity holding no references to the views after
    // unbinding.
    target.img_back = null;
    target.tv_title = null;
    target.tv_right = null;
    target.scrollView = null;
    target.recyclerView_process = null;
    target.tv_process_getmoney = null;
    target.tv_process_type = null;
    target.tv_money_type = null;
    target.tv_lingkuan_money = null;
    target.tv_department_type = null;
    target.tv_lingkuan_reason = null;
    target.layout_pic = null;
    target.imageView = null;
    target.tv_cuiban = null;
    target.tv_cuiban2 = null;
    target.tv_chexiao = null;
    target.tv_tongyi = null;
    target.tv_baoxiao = null;
    target.tv_biaojizhifu = null;
    target.tv_biaojituikuan = null;
    target.tv_biaojijieshu = null;
    target.tv_fuzhirenwu = null;
    target.tv_chongxtijiao = null;
    target.tv_tijiaofapiao = null;
    target.tv_jujue = null;
    target.tv_dahui = null;
    target.tv_zhuanjiao = null;
    target.tv_pinglun = null;

    // Each listener is an anonymous class that holds the target, so it is detached from its view
    // before the stored view reference is dropped; every viewSource field must still be non-null
    // here, which holds as long as the constructor completed.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
    viewSource5.setOnClickListener(null);
    viewSource5 = null;
    viewSource6.setOnClickListener(null);
    viewSource6 = null;
    viewSource7.setOnClickListener(null);
    viewSource7 = null;
    viewSource8.setOnClickListener(null);
    viewSource8 = null;
    viewSource9.setOnClickListener(null);
    viewSource9 = null;
    viewSource10.setOnClickListener(null);
    viewSource10 = null;
    viewSource11.setOnClickListener(null);
    viewSource11 = null;
    viewSource12.setOnClickListener(null);
    viewSource12 = null;
    viewSource13.setOnClickListener(null);
    viewSource13 = null;
    viewSource14.setOnClickListener(null);
    viewSource14 = null;
    viewSource15.setOnClickListener(null);
    viewSource15 = null;
    viewSource16.setOnClickListener(null);
    viewSource16 = null;
  }
}
