/*
 * Connects an AccountDetailActivity to an inflated view tree. The constructor looks up each listed
 * view by id and stores it in the activity's field. It also hooks 17 of those views to the
 * activity's single onClick method through debouncing listeners. The clickable views are also kept
 * in private fields of this binding so that unbind can later detach their listeners. Every lookup
 * is required, so construction must come after the layout exists. unbind is the matching teardown:
 * it may run only once and leaves the activity's view fields null.
 */
package com.example.xixinaccount.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

/**
 * Implements Unbinder so whoever created it can release every reference it set with one unbind
 * call.
 */
public class AccountDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its already-cleared marker.
   */
  private AccountDetailActivity target;

  /**
   * Each xxxView field holds the same object as the matching activity field, kept only so unbind
   * can clear that view's click listener after the activity fields have been nulled.
   */
  private View imgBackView;

  private View tvRightView;

  private View tvCuibanView;

  private View tvCuiban2View;

  private View tvChexiaoView;

  private View tvTongyiView;

  private View tvBaoxiaoView;

  private View tvBiaojizhifuView;

  private View tvBiaojituikuanView;

  private View tvBiaojijieshuView;

  private View tvFuzhirenwuView;

  private View tvChongxtijiaoView;

  private View tvTijiaofapiaoView;

  private View tvJujueView;

  private View tvDahuiView;

  private View tvZhuanjiaoView;

  private View tvPinglunView;

  /**
   * source is the root searched for every id, so any ancestor containing all the ids works. The
   * anonymous listeners capture the target parameter, not the field, so nulling the field in
   * unbind does not release them; clearing the listeners does.
   */
  public AccountDetailActivity_ViewBinding(AccountDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once as a plain View, cast for the activity
    // field, then remembered and given its listener.
    View view;
    // findRequiredView throws IllegalStateException quoting the description string when the id is
    // absent, so a layout missing any of these ids fails at bind time instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    // castView throws if the found view is not an ImageView, for example if the layout's img_back
    // were a TextView.
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener keeps one enabled flag shared by all its instances. It ignores
    // clicks until the main thread posts the re-enable, so a double tap does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to the same onClick and passes itself, so the activity
        // must tell the buttons apart from v.
        target.onClick(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call and keeps no reference in this binding.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This id is taken from cn.sharesdk.R instead of the app's R, so the layout must contain a
    // view whose id equals that constant or the lookup throws.
    target.scrollView = Utils.findRequiredViewAsType(source, cn.sharesdk.R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView_process = Utils.findRequiredViewAsType(source, R.id.recyclerView_process, "field 'recyclerView_process'", RecyclerView.class);
    target.tv_process_type = Utils.findRequiredViewAsType(source, R.id.tv_process_type, "field 'tv_process_type'", TextView.class);
    target.tv_process_baoxiao = Utils.findRequiredViewAsType(source, R.id.tv_process_baoxiao, "field 'tv_process_baoxiao'", TextView.class);
    target.tv_sumMoney = Utils.findRequiredViewAsType(source, R.id.tv_sumMoney, "field 'tv_sumMoney'", TextView.class);
    // Through tv_pinglun the same four steps repeat for each action button. Adding a button takes
    // a new field, these four steps, and the two matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.tv_cuiban, "field 'tv_cuiban' and method 'onClick'");
    target.tv_cuiban = Utils.castView(view, R.id.tv_cuiban, "field 'tv_cuiban'", TextView.class);
    tvCuibanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cuiban2, "field 'tv_cuiban2' and method 'onClick'");
    target.tv_cuiban2 = Utils.castView(view, R.id.tv_cuiban2, "field 'tv_cuiban2'", TextView.class);
    tvCuiban2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chexiao, "field 'tv_chexiao' and method 'onClick'");
    target.tv_chexiao = Utils.castView(view, R.id.tv_chexiao, "field 'tv_chexiao'", TextView.class);
    tvChexiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tongyi, "field 'tv_tongyi' and method 'onClick'");
    target.tv_tongyi = Utils.castView(view, R.id.tv_tongyi, "field 'tv_tongyi'", TextView.class);
    tvTongyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_baoxiao, "field 'tv_baoxiao' and method 'onClick'");
    target.tv_baoxiao = Utils.castView(view, R.id.tv_baoxiao, "field 'tv_baoxiao'", TextView.class);
    tvBaoxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_biaojizhifu, "field 'tv_biaojizhifu' and method 'onClick'");
    target.tv_biaojizhifu = Utils.castView(view, R.id.tv_biaojizhifu, "field 'tv_biaojizhifu'", TextView.class);
    tvBiaojizhifuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_biaojituikuan, "field 'tv_biaojituikuan' and method 'onClick'");
    target.tv_biaojituikuan = Utils.castView(view, R.id.tv_biaojituikuan, "field 'tv_biaojituikuan'", TextView.class);
    tvBiaojituikuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_biaojijieshu, "field 'tv_biaojijieshu' and method 'onClick'");
    target.tv_biaojijieshu = Utils.castView(view, R.id.tv_biaojijieshu, "field 'tv_biaojijieshu'", TextView.class);
    tvBiaojijieshuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fuzhirenwu, "field 'tv_fuzhirenwu' and method 'onClick'");
    target.tv_fuzhirenwu = Utils.castView(view, R.id.tv_fuzhirenwu, "field 'tv_fuzhirenwu'", TextView.class);
    tvFuzhirenwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chongxtijiao, "field 'tv_chongxtijiao' and method 'onClick'");
    target.tv_chongxtijiao = Utils.castView(view, R.id.tv_chongxtijiao, "field 'tv_chongxtijiao'", TextView.class);
    tvChongxtijiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tijiaofapiao, "field 'tv_tijiaofapiao' and method 'onClick'");
    target.tv_tijiaofapiao = Utils.castView(view, R.id.tv_tijiaofapiao, "field 'tv_tijiaofapiao'", TextView.class);
    tvTijiaofapiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jujue, "field 'tv_jujue' and method 'onClick'");
    target.tv_jujue = Utils.castView(view, R.id.tv_jujue, "field 'tv_jujue'", TextView.class);
    tvJujueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dahui, "field 'tv_dahui' and method 'onClick'");
    target.tv_dahui = Utils.castView(view, R.id.tv_dahui, "field 'tv_dahui'", TextView.class);
    tvDahuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhuanjiao, "field 'tv_zhuanjiao' and method 'onClick'");
    target.tv_zhuanjiao = Utils.castView(view, R.id.tv_zhuanjiao, "field 'tv_zhuanjiao'", TextView.class);
    tvZhuanjiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pinglun, "field 'tv_pinglun' and method 'onClick'");
    target.tv_pinglun = Utils.castView(view, R.id.tv_pinglun, "field 'tv_pinglun'", TextView.class);
    tvPinglunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the field into a local before clearing it, so the rest of the method still has the
    // activity while this.target already reports cleared.
    AccountDetailActivity target = this.target;
    // A second unbind finds null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields go first. Any later access to them from the activity sees null.
    target.img_back = null;
    target.tv_title = null;
    target.tv_right = null;
    target.scrollView = null;
    target.recyclerView = null;
    target.recyclerView_process = null;
    target.tv_process_type = null;
    target.tv_process_baoxiao = null;
    target.tv_sumMoney = null;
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

    // Detaching each listener drops the activity reference captured in it; nulling the binding
    // field then releases the view from this object.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvCuibanView.setOnClickListener(null);
    tvCuibanView = null;
    tvCuiban2View.setOnClickListener(null);
    tvCuiban2View = null;
    tvChexiaoView.setOnClickListener(null);
    tvChexiaoView = null;
    tvTongyiView.setOnClickListener(null);
    tvTongyiView = null;
    tvBaoxiaoView.setOnClickListener(null);
    tvBaoxiaoView = null;
    tvBiaojizhifuView.setOnClickListener(null);
    tvBiaojizhifuView = null;
    tvBiaojituikuanView.setOnClickListener(null);
    tvBiaojituikuanView = null;
    tvBiaojijieshuView.setOnClickListener(null);
    tvBiaojijieshuView = null;
    tvFuzhirenwuView.setOnClickListener(null);
    tvFuzhirenwuView = null;
    tvChongxtijiaoView.setOnClickListener(null);
    tvChongxtijiaoView = null;
    tvTijiaofapiaoView.setOnClickListener(null);
    tvTijiaofapiaoView = null;
    tvJujueView.setOnClickListener(null);
    tvJujueView = null;
    tvDahuiView.setOnClickListener(null);
    tvDahuiView = null;
    tvZhuanjiaoView.setOnClickListener(null);
    tvZhuanjiaoView = null;
    tvPinglunView.setOnClickListener(null);
    tvPinglunView = null;
  }
}
