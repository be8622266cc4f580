/*
 * Wires WalletCzAct's annotated fields to views found under the given source view, and routes
 * clicks on the return button, the mask and the no-content panel to its onClick. The constructor
 * looks up each required view by id and expected type, and keeps the three clickable views so that
 * unbind can detach their listeners. unbind nulls every bound field and listener, and works only
 * once per binding.
 */
package com.example.yumingoffice.activity.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;
import com.example.yumingoffice.view.wallet.DropdownButton;
import com.example.yumingoffice.view.wallet.DropdownListView;

import medusa.theone.waterdroplistview.view.WaterDropListView;

public class WalletCzAct_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as already cleared.
   */
  private WalletCzAct target;

  /**
   * Kept only so unbind can remove the click listeners set in the constructor.
   */
  private View layoutReturnView;
  private View relNoContentView;
  private View maskView;

  public WalletCzAct_ViewBinding(final WalletCzAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field description if the id is absent or the
    // view is not of the given class.
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'onClick'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    layoutReturnView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on return
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    target.chooseType = Utils.findRequiredViewAsType(source, R.id.chooseType, "field 'chooseType'", DropdownButton.class);
    target.chooseLanguage = Utils.findRequiredViewAsType(source, R.id.chooseLanguage, "field 'chooseLanguage'", DropdownButton.class);
    target.lyTop = Utils.findRequiredViewAsType(source, R.id.ly_top, "field 'lyTop'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", WaterDropListView.class);
    target.imgNone = Utils.findRequiredViewAsType(source, R.id.img_none, "field 'imgNone'", ImageView.class);
    target.imgNoContent = Utils.findRequiredViewAsType(source, R.id.img_no_content, "field 'imgNoContent'", ImageView.class);
    target.imgRefresh = Utils.findRequiredViewAsType(source, R.id.img_refresh, "field 'imgRefresh'", ImageView.class);
    target.tvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'tvNoContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_no_content, "field 'relNoContent' and method 'onClick'");
    target.relNoContent = Utils.castView(view, R.id.rel_no_content, "field 'relNoContent'", RelativeLayout.class);
    relNoContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mask, "field 'mask' and method 'onClick'");
    // mask is declared as a plain View, so no cast is needed, unlike the other clickable views.
    target.mask = view;
    maskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.dropdownType = Utils.findRequiredViewAsType(source, R.id.dropdownType, "field 'dropdownType'", DropdownListView.class);
    target.dropdownLanguage = Utils.findRequiredViewAsType(source, R.id.dropdownLanguage, "field 'dropdownLanguage'", DropdownListView.class);
    target.tvHj = Utils.findRequiredViewAsType(source, R.id.tv_hj, "field 'tvHj'", TextView.class);
    target.uncommittedLine = Utils.findRequiredViewAsType(source, R.id.uncommitted_line, "field 'uncommittedLine'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WalletCzAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icHeadleft = null;
    target.layoutReturn = null;
    target.tvHeadmiddle = null;
    target.chooseType = null;
    target.chooseLanguage = null;
    target.lyTop = null;
    target.listView = null;
    target.imgNone = null;
    target.imgNoContent = null;
    target.imgRefresh = null;
    target.tvNoContent = null;
    target.relNoContent = null;
    target.mask = null;
    target.dropdownType = null;
    target.dropdownLanguage = null;
    target.tvHj = null;
    target.uncommittedLine = null;

    // Removing the listeners drops the references the click handlers hold to the activity through
    // the captured target.
    layoutReturnView.setOnClickListener(null);
    layoutReturnView = null;
    relNoContentView.setOnClickListener(null);
    relNoContentView = null;
    maskView.setOnClickListener(null);
    maskView = null;
  }
}
