/*
 * Wires the views of the uncommitted-bills screen into fields of UncommittedBillsActivity1 and
 * clears them again. The constructor looks up each id under the given source view and stores the
 * cast view on the target. unbind sets those same fields to null, so the activity no longer holds
 * its views. The two calls pair up: one construction, then at most one unbind.
 */
package com.example.yumingoffice.activity.copyfinance;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

import medusa.theone.waterdroplistview.view.WaterDropListView;

public class UncommittedBillsActivity1_ViewBinding implements Unbinder {
  private UncommittedBillsActivity1 target;

  /**
   * Each lookup goes through ButterKnife's Utils.findRequiredViewAsType, which throws when the id
   * is absent from source or the view is not of the requested class. A layout missing any of these
   * ids therefore fails here, at bind time, rather than later at first use.
   */
  public UncommittedBillsActivity1_ViewBinding(UncommittedBillsActivity1 target, View source) {
    this.target = target;

    target.img_return = Utils.findRequiredViewAsType(source, R.id.img_return, "field 'img_return'", ImageView.class);
    target.img_query = Utils.findRequiredViewAsType(source, R.id.img_query, "field 'img_query'", LinearLayout.class);
    target.text_lastMonth = Utils.findRequiredViewAsType(source, R.id.text_lastMonth, "field 'text_lastMonth'", TextView.class);
    target.text_date = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'text_date'", TextView.class);
    target.text_nextMonth = Utils.findRequiredViewAsType(source, R.id.text_nextMonth, "field 'text_nextMonth'", TextView.class);
    target.checkbox_all = Utils.findRequiredViewAsType(source, R.id.checkbox_all, "field 'checkbox_all'", CheckBox.class);
    target.text_1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text_1'", TextView.class);
    target.btn_commit1 = Utils.findRequiredViewAsType(source, R.id.btn_commit1, "field 'btn_commit1'", Button.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", WaterDropListView.class);
    target.allLayout = Utils.findRequiredViewAsType(source, R.id.all_layout, "field 'allLayout'", LinearLayout.class);
    target.uncommitted_line = Utils.findRequiredViewAsType(source, R.id.uncommitted_line, "field 'uncommitted_line'", LinearLayout.class);
    target.tvhj = Utils.findRequiredViewAsType(source, R.id.tv_hj, "", TextView.class);
    target.imgNoContent = Utils.findRequiredViewAsType(source, R.id.img_no_content, "field 'imgNoContent'", ImageView.class);
    target.imgRefresh = Utils.findRequiredViewAsType(source, R.id.img_refresh, "field 'imgRefresh'", ImageView.class);
    target.tvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'tvNoContent'", TextView.class);
    target.relNoContent = Utils.findRequiredViewAsType(source, R.id.rel_no_content, "field 'relNoContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is cleared, so the nulling below still has
    // the activity to work on.
    UncommittedBillsActivity1 target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field that the constructor set. Adding a binding there needs a matching line
    // here.
    target.img_return = null;
    target.img_query = null;
    target.text_lastMonth = null;
    target.text_date = null;
    target.text_nextMonth = null;
    target.checkbox_all = null;
    target.text_1 = null;
    target.btn_commit1 = null;
    target.listView = null;
    target.allLayout = null;
    target.uncommitted_line = null;
    target.tvhj = null;
    target.imgNoContent = null;
    target.imgRefresh = null;
    target.tvNoContent = null;
    target.relNoContent = null;
  }
}
