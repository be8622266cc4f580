/*
 * Wires a FiltrateAct's view fields to views found under a given source view, and sends clicks on
 * the return layout and the no-content panel to the activity's onClick. The constructor looks up
 * each required view by id and casts it, so a missing id or a wrong widget type fails at bind time
 * rather than later. The two clickable views are kept in fields so that unbind can detach their
 * listeners. unbind works only once: it nulls the target, and a second call throws.
 */
package com.example.yumingoffice.activity.passenger;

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

public class FiltrateAct_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null here marks the binding as already
   * released.
   */
  private FiltrateAct target;

  /**
   * Held only so unbind can reach this view and remove the listener installed on it; the target's
   * own field is cleared separately.
   */
  private View layoutReturnView;

  private View relNoContentView;

  public FiltrateAct_ViewBinding(final FiltrateAct target, View source) {
    this.target = target;

    View view;
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'onClick'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    layoutReturnView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap forwards one click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", WaterDropListView.class);
    target.imgNone = Utils.findRequiredViewAsType(source, R.id.img_none, "field 'imgNone'", ImageView.class);
    target.imgNoContent = Utils.findRequiredViewAsType(source, R.id.img_no_content, "field 'imgNoContent'", ImageView.class);
    target.imgRefresh = Utils.findRequiredViewAsType(source, R.id.img_refresh, "field 'imgRefresh'", ImageView.class);
    target.tvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'tvNoContent'", TextView.class);
    // This view is both the relNoContent field and a click source, so the activity's onClick must
    // handle its id as well as layout_return.
    view = Utils.findRequiredView(source, R.id.rel_no_content, "field 'relNoContent' and method 'onClick'");
    target.relNoContent = Utils.castView(view, R.id.rel_no_content, "field 'relNoContent'", RelativeLayout.class);
    relNoContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FiltrateAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icHeadleft = null;
    target.layoutReturn = null;
    target.tvHeadmiddle = null;
    target.listView = null;
    target.imgNone = null;
    target.imgNoContent = null;
    target.imgRefresh = null;
    target.tvNoContent = null;
    target.relNoContent = null;

    // The anonymous listeners capture target, so they are detached here; otherwise a view
    // outliving the activity would keep it reachable.
    layoutReturnView.setOnClickListener(null);
    layoutReturnView = null;
    relNoContentView.setOnClickListener(null);
    relNoContentView = null;
  }
}
