/*
 * Binds the views of an OnlyPactSignActivity into its fields and sends clicks on six views to its
 * onClick handler. The constructor finds each view by id and casts it to the field's type. Views
 * with a handler also get a debouncing listener and are kept in a field here. unbind clears every
 * bound field on the activity, detaches those listeners, and may be called only once.
 */
package com.example.onlyrunone.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;
import com.example.yumingoffice.R;

public class OnlyPactSignActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind nulls it and uses that to reject a second call.
   */
  private OnlyPactSignActivity target;

  /**
   * References to the six clickable views, kept so unbind can remove their listeners.
   */
  private View viewLayoutReturn;

  private View viewTextRight;

  private View viewIcSign;

  private View viewTvAddPerson;

  private View viewTvAddnew;

  private View viewTvNext;

  public OnlyPactSignActivity_ViewBinding(final OnlyPactSignActivity target, View source) {
    this.target = target;

    View view;
    // Views bound without a handler are found and cast in one step. A missing id throws an
    // IllegalStateException quoting the field description.
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'onClick'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    viewLayoutReturn = view;
    // Debounced: a click that arrives while another is being dispatched is dropped. Otherwise the
    // click reaches onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_right, "field 'text_right' and method 'onClick'");
    target.text_right = Utils.castView(view, R.id.text_right, "field 'text_right'", TextView.class);
    viewTextRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.ic_sign, "field 'ic_sign' and method 'onClick'");
    target.ic_sign = Utils.castView(view, R.id.ic_sign, "field 'ic_sign'", ImageView.class);
    viewIcSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_file_name is cast to EditText, matching the activity field that the file name is read
    // from.
    target.tv_file_name = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tv_file_name'", EditText.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_person, "field 'tv_add_person' and method 'onClick'");
    target.tv_add_person = Utils.castView(view, R.id.tv_add_person, "field 'tv_add_person'", TextView.class);
    viewTvAddPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_addnew, "field 'tv_addnew' and method 'onClick'");
    target.tv_addnew = Utils.castView(view, R.id.tv_addnew, "field 'tv_addnew'", TextView.class);
    viewTvAddnew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    viewTvNext = view;
    // tv_next also passes its clicks to onClick; the activity sets this view's visibility itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layout_is_sign = Utils.findRequiredViewAsType(source, R.id.layout_is_sign, "field 'layout_is_sign'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OnlyPactSignActivity target = this.target;
    // A second unbind throws. target is nulled right after, so the guard holds on every later
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icHeadleft = null;
    target.layoutReturn = null;
    target.tvHeadmiddle = null;
    target.text_right = null;
    target.recyclerView = null;
    target.iv_head = null;
    target.ic_sign = null;
    target.tv_file_name = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_add_person = null;
    target.rvList = null;
    target.textName = null;
    target.tv_addnew = null;
    target.tv_next = null;
    target.layout_is_sign = null;

    // Removing the listeners releases the anonymous classes that hold the activity.
    viewLayoutReturn.setOnClickListener(null);
    viewLayoutReturn = null;
    viewTextRight.setOnClickListener(null);
    viewTextRight = null;
    viewIcSign.setOnClickListener(null);
    viewIcSign = null;
    viewTvAddPerson.setOnClickListener(null);
    viewTvAddPerson = null;
    viewTvAddnew.setOnClickListener(null);
    viewTvAddnew = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
