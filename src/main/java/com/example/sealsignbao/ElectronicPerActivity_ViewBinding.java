/*
 * Connects ElectronicPerActivity to its inflated layout and later disconnects it. The constructor
 * looks up four views by id and stores them in the activity's fields. It then finds eleven
 * tappable layouts and gives each one a listener that passes the tapped view to the activity's
 * single onClick, which switches on the id. Each of those layouts is also kept in a field so that
 * unbind can remove its listener. unbind clears the activity's fields, detaches every listener and
 * may run only once.
 */
package com.example.sealsignbao;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class ElectronicPerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a sign that it has already
   * run.
   */
  private ElectronicPerActivity target;

  /**
   * These view references exist only so that unbind can reach each view again and clear its
   * listener.
   */
  private View viewLayoutReturn;

  private View viewLayoutFinished;

  private View viewLayoutWait;

  private View viewLayoutWaitMe;

  private View viewLayoutCancel;

  private View viewLayoutCg;

  private View viewLayoutPic;

  private View viewLayoutLocal;

  private View viewLayoutWifi;

  private View viewLayoutYun;

  private View viewLayoutMoban;

  public ElectronicPerActivity_ViewBinding(final ElectronicPerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error message.
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    target.layout_signet = Utils.findRequiredViewAsType(source, R.id.layout_signet, "field 'layout_signet'", RelativeLayout.class);
    target.list_signet = Utils.findRequiredViewAsType(source, R.id.list_signet, "field 'list_signet'", RecyclerView.class);
    // Click targets are only looked up, not typed; the local variable view is reused, so it is
    // copied into its own field before the listener is attached.
    view = Utils.findRequiredView(source, R.id.layout_return, "method 'onClick'");
    viewLayoutReturn = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, which keeps rapid repeat taps from reaching onClick twice; doClick passes the view
    // on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_finished, "method 'onClick'");
    viewLayoutFinished = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wait, "method 'onClick'");
    viewLayoutWait = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wait_me, "method 'onClick'");
    viewLayoutWaitMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_cancel, "method 'onClick'");
    viewLayoutCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_cg, "method 'onClick'");
    viewLayoutCg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_pic, "method 'onClick'");
    viewLayoutPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_local, "method 'onClick'");
    viewLayoutLocal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wifi, "method 'onClick'");
    viewLayoutWifi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_yun, "method 'onClick'");
    viewLayoutYun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_moban, "method 'onClick'");
    viewLayoutMoban = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local variable before the field is nulled, so the activity's views
    // can still be cleared after the binding is marked as cleared.
    ElectronicPerActivity target = this.target;
    // A second unbind finds null here and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the bound views.
    target.icHeadleft = null;
    target.tvHeadmiddle = null;
    target.layout_signet = null;
    target.list_signet = null;

    // Each listener is removed before its reference is dropped, so these views stop calling back
    // into the activity.
    viewLayoutReturn.setOnClickListener(null);
    viewLayoutReturn = null;
    viewLayoutFinished.setOnClickListener(null);
    viewLayoutFinished = null;
    viewLayoutWait.setOnClickListener(null);
    viewLayoutWait = null;
    viewLayoutWaitMe.setOnClickListener(null);
    viewLayoutWaitMe = null;
    viewLayoutCancel.setOnClickListener(null);
    viewLayoutCancel = null;
    viewLayoutCg.setOnClickListener(null);
    viewLayoutCg = null;
    viewLayoutPic.setOnClickListener(null);
    viewLayoutPic = null;
    viewLayoutLocal.setOnClickListener(null);
    viewLayoutLocal = null;
    viewLayoutWifi.setOnClickListener(null);
    viewLayoutWifi = null;
    viewLayoutYun.setOnClickListener(null);
    viewLayoutYun = null;
    viewLayoutMoban.setOnClickListener(null);
    viewLayoutMoban = null;
  }
}
