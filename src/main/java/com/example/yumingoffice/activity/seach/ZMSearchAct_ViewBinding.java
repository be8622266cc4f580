/*
 * Assigns every view field of ZMSearchAct from a source view and routes clicks on the return
 * layout, the scan icon and the search icon to the activity's onClick. It keeps references to
 * those three clickable views so that unbind can detach their listeners, and unbind also nulls
 * every field the constructor set. A binding can be cleared only once; a second unbind throws.
 */
package com.example.yumingoffice.activity.seach;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ZMSearchAct_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which also marks the binding as already cleared.
   */
  private ZMSearchAct target;

  private View ivSysView;

  private View layoutReturnView;

  private View ivSearchView;

  public ZMSearchAct_ViewBinding(final ZMSearchAct target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the source view or the view has a
    // different type. A layout change therefore fails at bind time rather than at first use.
    target.icHeadpic = Utils.findRequiredViewAsType(source, R.id.ic_headpic, "field 'icHeadpic'", CircleImageView.class);
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'onClick'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    layoutReturnView = view;
    // The debouncing listener ignores clicks that arrive right after one that was just handled, so
    // a double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    target.icDown = Utils.findRequiredViewAsType(source, R.id.ic_down, "field 'icDown'", ImageView.class);
    target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rvTitle'", RelativeLayout.class);
    target.icHeadright = Utils.findRequiredViewAsType(source, R.id.ic_headright, "field 'icHeadright'", ImageView.class);
    target.textRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    target.etSeach = Utils.findRequiredViewAsType(source, R.id.et_seach, "field 'etSeach'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_sys, "field 'ivSys' and method 'onClick'");
    target.ivSys = Utils.castView(view, R.id.iv_sys, "", ImageView.class);
    ivSysView = view;
    // Scan and search share the same onClick, and the activity tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvR = Utils.findRequiredViewAsType(source, R.id.rv_r, "field 'rvR'", RelativeLayout.class);
    target.lyHint = Utils.findRequiredViewAsType(source, R.id.ly_hint, "field 'lyHint'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ZMSearchAct target = this.target;
    // The target is read into a local and cleared first, so a repeat call fails at once instead of
    // nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icHeadpic = null;
    target.icHeadleft = null;
    target.tvClose = null;
    target.layoutReturn = null;
    target.tvHeadmiddle = null;
    target.icDown = null;
    target.rvTitle = null;
    target.icHeadright = null;
    target.textRight = null;
    target.layoutRight = null;
    target.etSeach = null;
    target.ivSys = null;
    target.ivSearch = null;
    target.rvR = null;
    target.lyHint = null;

    // Each anonymous listener holds the activity. Removing the listeners and dropping the stored
    // views means these views no longer reference the activity through them.
    layoutReturnView.setOnClickListener(null);
    layoutReturnView = null;
    ivSysView.setOnClickListener(null);
    ivSysView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
