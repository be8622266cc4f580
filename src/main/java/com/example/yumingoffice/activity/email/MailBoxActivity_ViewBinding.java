/*
 * Wires the mail-box screen's views into its activity after the layout is inflated, and undoes
 * that wiring on unbind. The constructor finds each required view by resource id in the given
 * source view, casts it to the field's type and stores it in the activity. Six of these views also
 * get a click listener that passes the clicked view to the activity's single onClick handler.
 * Those six views are kept here because unbind clears the activity fields first and still needs
 * them to remove the listeners. The constructor must run before unbind, and unbind may run only
 * once.
 */
package com.example.yumingoffice.activity.email;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;
import com.yydcdut.sdlv.SlideAndDragListView;

public class MailBoxActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value is how a second unbind call is detected.
   */
  private MailBoxActivity target;

  /**
   * Kept only so unbind can detach the click listener, since the activity's own field is cleared
   * before that step.
   */
  private View layoutReturnView;

  private View tvNextView;

  private View layoutRightView;

  private View ivSxView;

  private View ivSendView;

  private View rvTitleView;

  public MailBoxActivity_ViewBinding(final MailBoxActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the description string, if the
    // id is absent from the source or the view has another type, so a layout missing any of these
    // ids fails at binding time rather than later.
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    // For clickable views the lookup and the cast are split so the same uncast View can also be
    // stored for listener removal.
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'onClick'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    layoutReturnView = view;
    // The debouncing listener drops a further click that arrives before the re-enable it posts to
    // the main thread has run, so a double tap reaches onClick once; every handler here passes the
    // view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.textRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    target.icHeadright = Utils.findRequiredViewAsType(source, R.id.ic_headright, "field 'icHeadright'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_right, "field 'layoutRight' and method 'onClick'");
    target.layoutRight = Utils.castView(view, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    layoutRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sx, "field 'ivSx' and method 'onClick'");
    target.ivSx = Utils.castView(view, R.id.iv_sx, "field 'ivSx'", ImageView.class);
    ivSxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_send, "field 'ivSend' and method 'onClick'");
    target.ivSend = Utils.castView(view, R.id.iv_send, "field 'ivSend'", ImageView.class);
    ivSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.icDown = Utils.findRequiredViewAsType(source, R.id.ic_down, "field 'icDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_title, "field 'rvTitle' and method 'onClick'");
    target.rvTitle = Utils.castView(view, R.id.rv_title, "field 'rvTitle'", RelativeLayout.class);
    rvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.icBg = Utils.findRequiredViewAsType(source, R.id.ic_bg, "field 'icBg'", ImageView.class);
    target.rvBm = Utils.findRequiredViewAsType(source, R.id.rv_bm, "field 'rvBm'", RelativeLayout.class);
    // caogaoxiang and lvSent are SlideAndDragListView instances, bound like any other required
    // view with no listener.
    target.caogaoxiang = Utils.findRequiredViewAsType(source, R.id.caogaoxiang, "field 'caogaoxiang'", SlideAndDragListView.class);
    target.lyCgx = Utils.findRequiredViewAsType(source, R.id.ly_cgx, "field 'lyCgx'", LinearLayout.class);
    target.lvSent = Utils.findRequiredViewAsType(source, R.id.lv_sent, "field 'lvSent'", SlideAndDragListView.class);
    target.lySent = Utils.findRequiredViewAsType(source, R.id.ly_sent, "field 'lySent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MailBoxActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind fail fast here instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icHeadleft = null;
    target.layoutReturn = null;
    target.tvHeadmiddle = null;
    target.tvNext = null;
    target.textRight = null;
    target.icHeadright = null;
    target.layoutRight = null;
    target.ivSx = null;
    target.ivSend = null;
    target.icDown = null;
    target.rvTitle = null;
    target.icBg = null;
    target.rvBm = null;
    target.caogaoxiang = null;
    target.lyCgx = null;
    target.lvSent = null;
    target.lySent = null;

    // Removing the listeners drops the anonymous instances that capture the activity, so the views
    // no longer refer to it through them.
    layoutReturnView.setOnClickListener(null);
    layoutReturnView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    layoutRightView.setOnClickListener(null);
    layoutRightView = null;
    ivSxView.setOnClickListener(null);
    ivSxView = null;
    ivSendView.setOnClickListener(null);
    ivSendView = null;
    rvTitleView.setOnClickListener(null);
    rvTitleView = null;
  }
}
