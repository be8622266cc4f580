/*
 * Connects a FavoriteActiv2 instance to the views of its inflated layout. The constructor looks up
 * each view by id, casts it to the field's type and assigns it, and makes the return button
 * forward clicks to the activity's onClick. unbind reverses all of this by nulling the fields and
 * detaching the listener, and it may run only once.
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
import com.example.yumingoffice.view.PullToRefreshLayout2;
import com.example.yumingoffice.view.PullableScrollView;
import com.yydcdut.sdlv.SlideAndDragListView;

import de.hdodenhof.circleimageview.CircleImageView;

public class FavoriteActiv2_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private FavoriteActiv2 target;

  /**
   * Kept separately so unbind can still remove the click listener after the target's fields are
   * nulled.
   */
  private View layoutReturnView;

  public FavoriteActiv2_ViewBinding(final FavoriteActiv2 target, View source) {
    this.target = target;

    // Each lookup is required: a missing id makes ButterKnife throw, and the quoted field name is
    // used in that error message.
    target.icHeadpic = Utils.findRequiredViewAsType(source, R.id.ic_headpic, "field 'icHeadpic'", CircleImageView.class);
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    // Looked up once as a plain View so the same instance serves as both the field and the click
    // source.
    View view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'onClick'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    layoutReturnView = view;
    // The debouncing listener drops clicks that follow too closely on an earlier one, then
    // forwards to FavoriteActiv2.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    target.icHeadright = Utils.findRequiredViewAsType(source, R.id.ic_headright, "field 'icHeadright'", ImageView.class);
    target.textRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    target.rvCollect = Utils.findRequiredViewAsType(source, R.id.rv_collect, "field 'rvCollect'", SlideAndDragListView.class);
    target.relNoContent = Utils.findRequiredViewAsType(source, R.id.rel_no_content, "field 'relNoContent'", RelativeLayout.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    target.imgNone = Utils.findRequiredViewAsType(source, R.id.img_none, "field 'imgNone'", ImageView.class);
    target.imgNoContent = Utils.findRequiredViewAsType(source, R.id.img_no_content, "field 'imgNoContent'", ImageView.class);
    target.imgRefresh = Utils.findRequiredViewAsType(source, R.id.img_refresh, "field 'imgRefresh'", ImageView.class);
    target.tvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'tvNoContent'", TextView.class);
    target.sfly = Utils.findRequiredViewAsType(source, R.id.sfly, "field 'sfly'", PullToRefreshLayout2.class);
    target.test = Utils.findRequiredViewAsType(source, R.id.test, "field 'test'", PullableScrollView.class);
  }

  @Override
  public void unbind() {
    FavoriteActiv2 target = this.target;
    // A second call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icHeadpic = null;
    target.icHeadleft = null;
    target.layoutReturn = null;
    target.tvHeadmiddle = null;
    target.icHeadright = null;
    target.textRight = null;
    target.rvCollect = null;
    target.relNoContent = null;
    target.layoutRight = null;
    target.imgNone = null;
    target.imgNoContent = null;
    target.imgRefresh = null;
    target.tvNoContent = null;
    target.sfly = null;
    target.test = null;

    // Removing the listener drops its reference to the activity along with the view.
    layoutReturnView.setOnClickListener(null);
    layoutReturnView = null;
  }
}
