/*
 * Connects NewsDetailActivity's annotated fields to views found under a source view and routes
 * clicks on the back arrow to back(); unbind reverses this, and only once. The activity's fields
 * are assigned directly, so they must stay non-private and the class must stay in this package.
 */
package com.example.yumingoffice.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  private NewsDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener from the same view.
   */
  private View viewNewsBack;

  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.news_back, "field 'newsBack' and method 'back'");
    target.newsBack = Utils.castView(view, R.id.news_back, "field 'newsBack'", ImageView.class);
    viewNewsBack = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the first is handled, so a
    // double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_newsTitle, "field 'tvNewsTitle'", TextView.class);
    target.tvNewTime = Utils.findRequiredViewAsType(source, R.id.tv_newsTime, "field 'tvNewTime'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsDetailActivity target = this.target;
    // A second unbind fails at once because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.newsBack = null;
    target.tvNewsTitle = null;
    target.tvNewTime = null;
    target.tvDetail = null;

    viewNewsBack.setOnClickListener(null);
    viewNewsBack = null;
  }
}
