/*
 * Binds SearchActivity's back and search icons, the AutoCompleteTextView search field, the clear
 * text, the title bar, and the list and scroll containers. Back, search and clear share
 * target.onClick(View), which receives the tapped view and tells the three apart by id. unbind()
 * reverses the constructor: it nulls the fields, removes the three listeners, and throws if
 * already called.
 */
package com.example.yumingoffice.activity.seach;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * One held view per click binding, needed only so unbind() can detach each listener.
   */
  private View view_iv_back;
  private View view_iv_search;
  private View view_tv_clear;

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and method if the layout
    // lacks the id. A missing view therefore fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view_iv_back = view;
    // The debouncing listener drops a repeat tap that arrives before the first one is handled, so
    // a quick double tap on a button runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view_iv_search = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click binding are fetched and cast in one call, and no reference to them is
    // kept in this class.
    target.etSeach = Utils.findRequiredViewAsType(source, R.id.et_seach, "field 'etSeach'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    view_tv_clear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rvTitle'", RelativeLayout.class);
    target.lyRecord = Utils.findRequiredViewAsType(source, R.id.ly_record, "field 'lyRecord'", LinearLayout.class);
    target.lyZlss = Utils.findRequiredViewAsType(source, R.id.ly_zlss, "field 'lyZlss'", LinearLayout.class);
    target.scr = Utils.findRequiredViewAsType(source, R.id.scr, "field 'scr'", ScrollView.class);
    target.lvZlss = Utils.findRequiredViewAsType(source, R.id.lv_zlss, "field 'lvZlss'", ListView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.searchList = Utils.findRequiredViewAsType(source, R.id.search_list, "field 'searchList'", ListView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a second unbind() fails the check above.
    this.target = null;

    target.ivBack = null;
    target.ivSearch = null;
    target.etSeach = null;
    target.tvClear = null;
    target.rvTitle = null;
    target.lyRecord = null;
    target.lyZlss = null;
    target.scr = null;
    target.lvZlss = null;
    target.listview = null;
    target.searchList = null;

    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_iv_search.setOnClickListener(null);
    view_iv_search = null;
    view_tv_clear.setOnClickListener(null);
    view_tv_clear = null;
  }
}
