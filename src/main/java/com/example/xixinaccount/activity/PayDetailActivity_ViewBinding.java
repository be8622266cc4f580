/*
 * Connects a PayDetailActivity to its layout through ButterKnife. The constructor finds every view
 * by id and stores it in the activity's field, and it gives each clickable view a listener that
 * calls the activity's single onClick(View). Clickable views are also kept in fields here, because
 * unbind needs them to remove those listeners after it has cleared the activity's fields. The
 * constructor runs once with the inflated layout as source, and unbind may then run only once.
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

/**
 * Binds the views of a PayDetailActivity to its fields and routes every clickable view to its
 * onClick(View).
 */
public class PayDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. Unbind sets it to null, which is how a second unbind is detected.
   */
  private PayDetailActivity target;

  /**
   * These clickable views are kept only so unbind can detach their listeners. Unbind clears the
   * activity's fields first, so these are the only handles left on the views at that point.
   */
  private View view_tv_cuiban;
  private View view_tv_cuiban2;
  private View view_tv_chexiao;
  private View view_tv_tongyi;
  private View view_tv_jujue;
  private View view_tv_baoxiao;
  private View view_tv_biaojizhifu;
  private View view_tv_biaojituikuan;
  private View view_tv_biaojijieshu;
  private View view_tv_fuzhirenwu;
  private View view_tv_chongxtijiao;
  private View view_tv_tijiaofapiao;
  private View view_tv_dahui;
  private View view_tv_zhuanjiao;
  private View view_tv_pinglun;
  private View view_img_back;

  /**
   * Every lookup under source is required. A missing id or a view of another type throws, which
   * stops the constructor part way, with the fields bound so far already set.
   */
  public PayDetailActivity_ViewBinding(final PayDetailActivity target, View source) {
    this.target = target;

    // A local reused for each view that needs both a field and a listener.
    View view;
    // findRequiredViewAsType finds and casts in one step. The quoted text only names the field in
    // the error thrown when the view is missing or has the wrong type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_process_type = Utils.findRequiredViewAsType(source, R.id.tv_process_type, "field 'tv_process_type'", TextView.class);
    target.tv_process_pay = Utils.findRequiredViewAsType(source, R.id.tv_process_pay, "field 'tv_process_pay'", TextView.class);
    target.tv_money_type_pay = Utils.findRequiredViewAsType(source, R.id.tv_money_type_pay, "field 'tv_money_type_pay'", TextView.class);
    target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
    target.tv_department_type_pay = Utils.findRequiredViewAsType(source, R.id.tv_department_type_pay, "field 'tv_department_type_pay'", TextView.class);
    target.tv_pay_reason = Utils.findRequiredViewAsType(source, R.id.tv_pay_reason, "field 'tv_pay_reason'", TextView.class);
    target.tv_pay_shoukuanfang = Utils.findRequiredViewAsType(source, R.id.tv_pay_shoukuanfang, "field 'tv_pay_shoukuanfang'", TextView.class);
    target.tv_pay_shoukuanfang_bank = Utils.findRequiredViewAsType(source, R.id.tv_pay_shoukuanfang_bank, "field 'tv_pay_shoukuanfang_bank'", TextView.class);
    target.tv_pay_shoukuanfang_card = Utils.findRequiredViewAsType(source, R.id.tv_pay_shoukuanfang_card, "field 'tv_pay_shoukuanfang_card'", TextView.class);
    // A view that is both a field and a click target is found once and then cast. The same View
    // instance then serves the activity's field, the reference kept here and the listener.
    view = Utils.findRequiredView(source, R.id.tv_cuiban, "field 'tv_cuiban' and method 'onClick'");
    // castView throws if the view is not a TextView, and names tv_cuiban in the message.
    target.tv_cuiban = Utils.castView(view, R.id.tv_cuiban, "field 'tv_cuiban'", TextView.class);
    view_tv_cuiban = view;
    // DebouncingOnClickListener ignores further clicks from any such listener until the main
    // thread has handled its next queued message, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views share this one method, so target.onClick must tell them apart by the
        // id of p0.
        target.onClick(p0);
      }
    });
    // Each remaining button follows the same pattern. The blocks are independent, so their order,
    // which differs from the order of the kept fields, has no effect.
    view = Utils.findRequiredView(source, R.id.tv_cuiban2, "field 'tv_cuiban2' and method 'onClick'");
    target.tv_cuiban2 = Utils.castView(view, R.id.tv_cuiban2, "field 'tv_cuiban2'", TextView.class);
    view_tv_cuiban2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chexiao, "field 'tv_chexiao' and method 'onClick'");
    target.tv_chexiao = Utils.castView(view, R.id.tv_chexiao, "field 'tv_chexiao'", TextView.class);
    view_tv_chexiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tongyi, "field 'tv_tongyi' and method 'onClick'");
    target.tv_tongyi = Utils.castView(view, R.id.tv_tongyi, "field 'tv_tongyi'", TextView.class);
    view_tv_tongyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jujue, "field 'tv_jujue' and method 'onClick'");
    target.tv_jujue = Utils.castView(view, R.id.tv_jujue, "field 'tv_jujue'", TextView.class);
    view_tv_jujue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dahui, "field 'tv_dahui' and method 'onClick'");
    target.tv_dahui = Utils.castView(view, R.id.tv_dahui, "field 'tv_dahui'", TextView.class);
    view_tv_dahui = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhuanjiao, "field 'tv_zhuanjiao' and method 'onClick'");
    target.tv_zhuanjiao = Utils.castView(view, R.id.tv_zhuanjiao, "field 'tv_zhuanjiao'", TextView.class);
    view_tv_zhuanjiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pinglun, "field 'tv_pinglun' and method 'onClick'");
    target.tv_pinglun = Utils.castView(view, R.id.tv_pinglun, "field 'tv_pinglun'", TextView.class);
    view_tv_pinglun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_baoxiao, "field 'tv_baoxiao' and method 'onClick'");
    target.tv_baoxiao = Utils.castView(view, R.id.tv_baoxiao, "field 'tv_baoxiao'", TextView.class);
    view_tv_baoxiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_biaojizhifu, "field 'tv_biaojizhifu' and method 'onClick'");
    target.tv_biaojizhifu = Utils.castView(view, R.id.tv_biaojizhifu, "field 'tv_biaojizhifu'", TextView.class);
    view_tv_biaojizhifu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_biaojituikuan, "field 'tv_biaojituikuan' and method 'onClick'");
    target.tv_biaojituikuan = Utils.castView(view, R.id.tv_biaojituikuan, "field 'tv_biaojituikuan'", TextView.class);
    view_tv_biaojituikuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_biaojijieshu, "field 'tv_biaojijieshu' and method 'onClick'");
    target.tv_biaojijieshu = Utils.castView(view, R.id.tv_biaojijieshu, "field 'tv_biaojijieshu'", TextView.class);
    view_tv_biaojijieshu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chongxtijiao, "field 'tv_chongxtijiao' and method 'onClick'");
    target.tv_chongxtijiao = Utils.castView(view, R.id.tv_chongxtijiao, "field 'tv_chongxtijiao'", TextView.class);
    view_tv_chongxtijiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fuzhirenwu, "field 'tv_fuzhirenwu' and method 'onClick'");
    target.tv_fuzhirenwu = Utils.castView(view, R.id.tv_fuzhirenwu, "field 'tv_fuzhirenwu'", TextView.class);
    view_tv_fuzhirenwu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tijiaofapiao, "field 'tv_tijiaofapiao' and method 'onClick'");
    target.tv_tijiaofapiao = Utils.castView(view, R.id.tv_tijiaofapiao, "field 'tv_tijiaofapiao'", TextView.class);
    view_tv_tijiaofapiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views only display content. They get a field and no listener, so unbind only has to
    // clear them.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.layout_pic = Utils.findRequiredViewAsType(source, R.id.layout_pic, "field 'layout_pic'", LinearLayout.class);
    target.recyclerView_process = Utils.findRequiredViewAsType(source, R.id.recyclerView_process, "field 'recyclerView_process'", RecyclerView.class);
    // The back arrow is routed through the same onClick as the action buttons.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view_img_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id is read from cn.sharesdk.R, not from the app's R imported above, so it resolves to
    // whatever scrollView id that class defines.
    target.scrollView = Utils.findRequiredViewAsType(source, cn.sharesdk.R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  /**
   * Releases the activity. It clears every bound field, then removes each click listener and drops
   * the kept view, so the views no longer hold listeners that reference the activity.
   */
  @Override
  public void unbind() {
    PayDetailActivity target = this.target;
    // A second call fails here with an exception instead of working on fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding already counts as unbound even if a
    // later step throws.
    this.target = null;

    // The fields are nulled through the local copy, because this.target is already null.
    target.tv_title = null;
    target.tv_process_type = null;
    target.tv_process_pay = null;
    target.tv_money_type_pay = null;
    target.tv_pay_money = null;
    target.tv_department_type_pay = null;
    target.tv_pay_reason = null;
    target.tv_pay_shoukuanfang = null;
    target.tv_pay_shoukuanfang_bank = null;
    target.tv_pay_shoukuanfang_card = null;
    target.tv_cuiban = null;
    target.tv_cuiban2 = null;
    target.tv_chexiao = null;
    target.tv_tongyi = null;
    target.tv_jujue = null;
    target.tv_dahui = null;
    target.tv_zhuanjiao = null;
    target.tv_pinglun = null;
    target.tv_baoxiao = null;
    target.tv_biaojizhifu = null;
    target.tv_biaojituikuan = null;
    target.tv_biaojijieshu = null;
    target.tv_chongxtijiao = null;
    target.tv_fuzhirenwu = null;
    target.tv_tijiaofapiao = null;
    target.imageView = null;
    target.layout_pic = null;
    target.recyclerView_process = null;
    target.img_back = null;
    target.scrollView = null;

    // Each listener is an anonymous class that captures the activity, so removing it breaks the
    // link from the view back to the activity. The kept fields cannot be null here, because the
    // constructor either sets all of them or throws.
    view_tv_cuiban.setOnClickListener(null);
    view_tv_cuiban = null;
    view_tv_cuiban2.setOnClickListener(null);
    view_tv_cuiban2 = null;
    view_tv_chexiao.setOnClickListener(null);
    view_tv_chexiao = null;
    view_tv_tongyi.setOnClickListener(null);
    view_tv_tongyi = null;
    view_tv_jujue.setOnClickListener(null);
    view_tv_jujue = null;
    view_tv_baoxiao.setOnClickListener(null);
    view_tv_baoxiao = null;
    view_tv_biaojizhifu.setOnClickListener(null);
    view_tv_biaojizhifu = null;
    view_tv_biaojituikuan.setOnClickListener(null);
    view_tv_biaojituikuan = null;
    view_tv_biaojijieshu.setOnClickListener(null);
    view_tv_biaojijieshu = null;
    view_tv_fuzhirenwu.setOnClickListener(null);
    view_tv_fuzhirenwu = null;
    view_tv_chongxtijiao.setOnClickListener(null);
    view_tv_chongxtijiao = null;
    view_tv_tijiaofapiao.setOnClickListener(null);
    view_tv_tijiaofapiao = null;
    view_tv_dahui.setOnClickListener(null);
    view_tv_dahui = null;
    view_tv_zhuanjiao.setOnClickListener(null);
    view_tv_zhuanjiao = null;
    view_tv_pinglun.setOnClickListener(null);
    view_tv_pinglun = null;
    view_img_back.setOnClickListener(null);
    view_img_back = null;
  }
}
