/*
 * Binds the edit-home-page screen's views into the activity's fields and sends two clicks to its
 * onClick, then undoes all of it on unbind. The constructor looks up every view under source by id
 * and throws if one is missing. It keeps the two clickable views so unbind can remove their
 * listeners later. unbind clears the activity's fields first and then the listeners, and it may
 * run only once because target is nulled at its start.
 */
package com.example.yumingoffice.activity.edithomepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.edithomepage.drag.DragForScrollView;
import com.example.yumingoffice.activity.edithomepage.drag.DraggerGridView;

public class EditHomePageActivity_ViewBinding implements Unbinder {
  /**
   * The screen being bound. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private EditHomePageActivity target;

  /**
   * Held only so unbind can detach the click listener from the right-hand header text.
   */
  private View textRightView;

  private View layoutReturnView;

  public EditHomePageActivity_ViewBinding(final EditHomePageActivity target, View source) {
    this.target = target;

    View view;
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    // text_right is both a field and a click source, so it is found once as a plain View and then
    // cast. The field and the listener therefore share the same reference.
    view = Utils.findRequiredView(source, R.id.text_right, "field 'text_right' and method 'onClick'");
    target.text_right = Utils.castView(view, R.id.text_right, "field 'text_right'", TextView.class);
    textRightView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that comes right after another, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The five grids, the scroll view, the five group layouts and the five group titles follow.
    // Each must exist in the layout, or findRequiredViewAsType throws.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", DraggerGridView.class);
    target.gridView_1 = Utils.findRequiredViewAsType(source, R.id.gridView_1, "field 'gridView_1'", DraggerGridView.class);
    target.gridView_2 = Utils.findRequiredViewAsType(source, R.id.gridView_2, "field 'gridView_2'", DraggerGridView.class);
    target.gridView_3 = Utils.findRequiredViewAsType(source, R.id.gridView_3, "field 'gridView_3'", DraggerGridView.class);
    target.gridView_4 = Utils.findRequiredViewAsType(source, R.id.gridView_4, "field 'gridView_4'", DraggerGridView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", DragForScrollView.class);
    target.layout_1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout_1'", LinearLayout.class);
    target.layout_2 = Utils.findRequiredViewAsType(source, R.id.layout_2, "field 'layout_2'", LinearLayout.class);
    target.layout_3 = Utils.findRequiredViewAsType(source, R.id.layout_3, "field 'layout_3'", LinearLayout.class);
    target.layout_4 = Utils.findRequiredViewAsType(source, R.id.layout_4, "field 'layout_4'", LinearLayout.class);
    target.layout_5 = Utils.findRequiredViewAsType(source, R.id.layout_5, "field 'layout_5'", LinearLayout.class);
    target.tv_typeName_1 = Utils.findRequiredViewAsType(source, R.id.tv_typeName_1, "field 'tv_typeName_1'", TextView.class);
    target.tv_typeName_2 = Utils.findRequiredViewAsType(source, R.id.tv_typeName_2, "field 'tv_typeName_2'", TextView.class);
    target.tv_typeName_3 = Utils.findRequiredViewAsType(source, R.id.tv_typeName_3, "field 'tv_typeName_3'", TextView.class);
    target.tv_typeName_4 = Utils.findRequiredViewAsType(source, R.id.tv_typeName_4, "field 'tv_typeName_4'", TextView.class);
    target.tv_typeName_5 = Utils.findRequiredViewAsType(source, R.id.tv_typeName_5, "field 'tv_typeName_5'", TextView.class);
    // layout_return has no field on the activity and only its listener is bound, so the view is
    // kept here just to remove that listener later.
    view = Utils.findRequiredView(source, R.id.layout_return, "method 'onClick'");
    layoutReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditHomePageActivity target = this.target;
    // A second call to unbind throws here instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icHeadleft = null;
    target.tvHeadmiddle = null;
    target.text_right = null;
    target.gridView = null;
    target.gridView_1 = null;
    target.gridView_2 = null;
    target.gridView_3 = null;
    target.gridView_4 = null;
    target.scrollView = null;
    target.layout_1 = null;
    target.layout_2 = null;
    target.layout_3 = null;
    target.layout_4 = null;
    target.layout_5 = null;
    target.tv_typeName_1 = null;
    target.tv_typeName_2 = null;
    target.tv_typeName_3 = null;
    target.tv_typeName_4 = null;
    target.tv_typeName_5 = null;

    // The listeners are removed after the fields are cleared. The local target keeps the activity
    // reachable for the whole method.
    textRightView.setOnClickListener(null);
    textRightView = null;
    layoutReturnView.setOnClickListener(null);
    layoutReturnView = null;
  }
}
