/*
 * Connects NewsListAct's annotated fields to views found under a source view, sends clicks on the
 * left header icon to back(), and undoes both in unbind, which may run only once. The fields are
 * assigned directly, so they must stay non-private in this package.
 */
package com.example.yumingoffice.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

import medusa.theone.waterdroplistview.view.WaterDropListView;

public class NewsListAct_ViewBinding implements Unbinder {
  private NewsListAct target;

  /**
   * Held so unbind can remove the click listener from this view.
   */
  private View viewIcHeadleft;

  public NewsListAct_ViewBinding(final NewsListAct target, View source) {
    this.target = target;

    View view;
    // The header icon is looked up once and serves both as the field and as the click source; the
    // quoted text names both in the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.ic_headleft, "field 'icHeadleft' and method 'back'");
    target.icHeadleft = Utils.castView(view, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    viewIcHeadleft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    target.icHeadright = Utils.findRequiredViewAsType(source, R.id.ic_headright, "field 'icHeadright'", ImageView.class);
    target.textRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    target.listViewNewslist = Utils.findRequiredViewAsType(source, R.id.listView_newslist, "field 'listViewNewslist'", WaterDropListView.class);
  }

  @Override
  public void unbind() {
    NewsListAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icHeadleft = null;
    target.tvHeadmiddle = null;
    target.icHeadright = null;
    target.textRight = null;
    target.listViewNewslist = null;

    viewIcHeadleft.setOnClickListener(null);
    viewIcHeadleft = null;
  }
}
