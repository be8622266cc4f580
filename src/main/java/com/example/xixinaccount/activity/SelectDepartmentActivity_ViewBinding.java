/*
 * Connects SelectDepartmentActivity's annotated fields and click handler to the views of a layout.
 * The constructor looks up six views by id, assigns them to the target's fields, and sends clicks
 * on the back and clear icons to target.onClick through debouncing listeners. unbind undoes this
 * once, nulling the fields and removing both click listeners.
 */
package com.example.xixinaccount.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;
import com.example.yumingoffice.uitl.UitlEditText;

public class SelectDepartmentActivity_ViewBinding implements Unbinder {
  private SelectDepartmentActivity target;

  private View imgBackView;

  private View icAnnulView;

  public SelectDepartmentActivity_ViewBinding(final SelectDepartmentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id; the text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    // Kept so unbind can remove this view's click listener later.
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.add_etSearch = Utils.findRequiredViewAsType(source, R.id.add_etSearch, "field 'add_etSearch'", UitlEditText.class);
    view = Utils.findRequiredView(source, R.id.ic_annul, "field 'ic_annul' and method 'onClick'");
    target.ic_annul = Utils.castView(view, R.id.ic_annul, "field 'ic_annul'", ImageView.class);
    icAnnulView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectDepartmentActivity target = this.target;
    // Because target is nulled first, a second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.tv_title = null;
    target.tv_right = null;
    target.recyclerView = null;
    target.add_etSearch = null;
    target.ic_annul = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    icAnnulView.setOnClickListener(null);
    icAnnulView = null;
  }
}
