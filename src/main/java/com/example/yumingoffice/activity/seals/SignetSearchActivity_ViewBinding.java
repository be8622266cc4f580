/*
 * Wires SignetSearchActivity's view fields to the views found by id in source, and routes taps on
 * the back and clear icons to target.onClick through debouncing listeners. unbind undoes all of it
 * and may run only once per binding.
 */
package com.example.yumingoffice.activity.seals;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class SignetSearchActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind call is detected.
   */
  private SignetSearchActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View imgBackView;

  private View imgRightView;

  public SignetSearchActivity_ViewBinding(final SignetSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when no view has this id, and the description names both the field
    // and the method that needed it.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edit_title = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'edit_title'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_right, "field 'img_right' and method 'onClick'");
    target.img_right = Utils.castView(view, R.id.img_right, "field 'img_right'", ImageView.class);
    imgRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.tv_hinit = Utils.findRequiredViewAsType(source, R.id.tv_hinit, "field 'tv_hinit'", TextView.class);
  }

  @Override
  public void unbind() {
    SignetSearchActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.edit_title = null;
    target.img_right = null;
    target.listView = null;
    target.tv_hinit = null;

    // Removing the listeners drops their references to the activity, so the views no longer reach
    // it.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgRightView.setOnClickListener(null);
    imgRightView = null;
  }
}
