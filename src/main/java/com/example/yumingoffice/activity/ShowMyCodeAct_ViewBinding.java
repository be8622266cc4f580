/*
 * Connects ShowMyCodeAct's view fields to the views found under a root view and sends taps on
 * layout_return to back(). The constructor resolves each id with a required lookup, which throws
 * if the view is missing or has the wrong type. The return view is kept in a field so that unbind
 * can remove its listener. unbind clears every field and can only succeed once.
 */
package com.example.yumingoffice.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShowMyCodeAct_ViewBinding implements Unbinder {
  private ShowMyCodeAct target;

  private View layoutReturnView;

  public ShowMyCodeAct_ViewBinding(final ShowMyCodeAct target, View source) {
    this.target = target;

    View view;
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    // Looked up once as a plain View because it serves both the layoutReturn field and the back()
    // click handler.
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'back'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    layoutReturnView = view;
    // The debouncing listener filters rapid repeat taps before it calls back().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.personalHead = Utils.findRequiredViewAsType(source, R.id.personal_head, "field 'personalHead'", CircleImageView.class);
    target.personalName = Utils.findRequiredViewAsType(source, R.id.personal_name, "field 'personalName'", TextView.class);
    target.icSex = Utils.findRequiredViewAsType(source, R.id.ic_sex, "field 'icSex'", ImageView.class);
    target.personalPhone = Utils.findRequiredViewAsType(source, R.id.personal_phone, "field 'personalPhone'", TextView.class);
    target.ECoderImage = Utils.findRequiredViewAsType(source, R.id.ECoder_image, "field 'ECoderImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShowMyCodeAct target = this.target;
    // A second unbind call fails here instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icHeadleft = null;
    target.tvHeadmiddle = null;
    target.layoutReturn = null;
    target.personalHead = null;
    target.personalName = null;
    target.icSex = null;
    target.personalPhone = null;
    target.ECoderImage = null;

    // Detaching the listener drops the anonymous class's reference to the target activity.
    layoutReturnView.setOnClickListener(null);
    layoutReturnView = null;
  }
}
