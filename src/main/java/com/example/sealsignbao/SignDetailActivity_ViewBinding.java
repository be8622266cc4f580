/*
 * Connects a SignDetailActivity to its inflated layout. The constructor looks up six required
 * views and stores them in the activity's fields. Clicks on the back image, the continue text and
 * the down text all go to the activity's single onClick, which must tell them apart by view id.
 * unbind reverses all of this and may run only once per binding.
 */
package com.example.sealsignbao;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.yumingoffice.R;

public class SignDetailActivity_ViewBinding implements Unbinder {
  private SignDetailActivity target;

  /**
   * Kept so unbind can still reach the view and remove its listener after the activity's own field
   * has been cleared.
   */
  private View viewImgBack;

  private View viewTvContinue;

  private View viewTvDown;

  public SignDetailActivity_ViewBinding(final SignDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, with the quoted description
    // in the message, so a renamed id fails at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    viewImgBack = view;
    // DebouncingOnClickListener drops clicks on bound views until the main thread runs its
    // re-enable post, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_pages = Utils.findRequiredViewAsType(source, R.id.rv_pages, "field 'rv_pages'", RecyclerView.class);
    target.lv_signers = Utils.findRequiredViewAsType(source, R.id.lv_signers, "field 'lv_signers'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_continue, "field 'tv_continue' and method 'onClick'");
    target.tv_continue = Utils.castView(view, R.id.tv_continue, "field 'tv_continue'", TextView.class);
    viewTvContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down, "field 'tv_down' and method 'onClick'");
    target.tv_down = Utils.castView(view, R.id.tv_down, "field 'tv_down'", TextView.class);
    viewTvDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignDetailActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.tv_title = null;
    target.rv_pages = null;
    target.lv_signers = null;
    target.tv_continue = null;
    target.tv_down = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvContinue.setOnClickListener(null);
    viewTvContinue = null;
    viewTvDown.setOnClickListener(null);
    viewTvDown = null;
  }
}
