/*
 * Connects ApplyInfoPerfectActivity to its layout. The constructor looks up each required view in
 * source, stores it in the activity's fields, and attaches listeners that forward clicks to the
 * activity's onClick. unbind undoes both steps and may run only once. The activity's view fields
 * stay null until this constructor has run.
 */
package com.example.onlyrunone.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class ApplyInfoPerfectActivity_ViewBinding implements Unbinder {
  private ApplyInfoPerfectActivity target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View viewTextRight;

  private View viewLayoutReturn;

  private View viewYanshiAnli;

  public ApplyInfoPerfectActivity_ViewBinding(final ApplyInfoPerfectActivity target, View source) {
    this.target = target;

    View view;
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    // text_right is both a field and a click target, so it is looked up once as a plain View and
    // then cast, instead of going through findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.text_right, "field 'text_right' and method 'onClick'");
    target.text_right = Utils.castView(view, R.id.text_right, "field 'text_right'", TextView.class);
    viewTextRight = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread. A fast double tap on 下一步 therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_company_type = Utils.findRequiredViewAsType(source, R.id.tv_company_type, "field 'tv_company_type'", TextView.class);
    target.tv_qu = Utils.findRequiredViewAsType(source, R.id.tv_qu, "field 'tv_qu'", TextView.class);
    target.edit_info_address = Utils.findRequiredViewAsType(source, R.id.edit_info_address, "field 'edit_info_address'", EditText.class);
    target.edit_fanwei = Utils.findRequiredViewAsType(source, R.id.edit_fanwei, "field 'edit_fanwei'", EditText.class);
    // layout_return has no field in the activity; it is looked up only to attach the handler. Any
    // required lookup that finds no view throws, so the layout must contain every id used here.
    view = Utils.findRequiredView(source, R.id.layout_return, "method 'onClick'");
    viewLayoutReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yanshi_anli, "method 'onClick'");
    viewYanshiAnli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyInfoPerfectActivity target = this.target;
    // A second call throws instead of clearing an already-null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.icHeadleft = null;
    target.tvHeadmiddle = null;
    target.text_right = null;
    target.tv_address = null;
    target.tv_money = null;
    target.tv_company_type = null;
    target.tv_qu = null;
    target.edit_info_address = null;
    target.edit_fanwei = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    viewTextRight.setOnClickListener(null);
    viewTextRight = null;
    viewLayoutReturn.setOnClickListener(null);
    viewLayoutReturn = null;
    viewYanshiAnli.setOnClickListener(null);
    viewYanshiAnli = null;
  }
}
