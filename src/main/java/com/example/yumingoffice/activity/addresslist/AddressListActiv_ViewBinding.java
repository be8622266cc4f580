/*
 * Attaches AddressListActiv's views from a root view to its fields. Clicks on the return layout,
 * right header icon, organization row, clear icon and no-content panel all go to the activity's
 * single click method, which branches on the view id. Every lookup is required, so a layout
 * missing any of these ids fails at construction. A view that has both a field and a click handler
 * is looked up once, cast for the field and kept privately so that unbind can detach its listener.
 * unbind nulls the activity's fields and all five listeners, and may run only once.
 */
package com.example.yumingoffice.activity.addresslist;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;
import com.example.yumingoffice.uitl.UitlEditText;
import com.example.yumingoffice.view.SideBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class AddressListActiv_ViewBinding implements Unbinder {
  private AddressListActiv target;

  /**
   * One holder per clickable view; these five match the ids listed in the activity's click
   * annotation.
   */
  private View viewLayoutReturn;

  private View viewIcHeadright;

  private View viewRelToOrganiz;

  private View viewIcAnnul;

  private View viewRelNoContent;

  public AddressListActiv_ViewBinding(final AddressListActiv target, View source) {
    this.target = target;

    View view;
    target.icHeadpic = Utils.findRequiredViewAsType(source, R.id.ic_headpic, "field 'icHeadpic'", CircleImageView.class);
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    // The description string goes into the error thrown when the id is missing, naming both the
    // field and the method that need the view.
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'click'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    viewLayoutReturn = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread has finished
    // with the first, so a double tap on return calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    // click() has no case for this id, so taps on the right header icon reach it and fall through
    // the switch with no action.
    view = Utils.findRequiredView(source, R.id.ic_headright, "field 'icHeadright' and method 'click'");
    target.icHeadright = Utils.castView(view, R.id.ic_headright, "field 'icHeadright'", ImageView.class);
    viewIcHeadright = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.textRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_to_organiz, "field 'relToOrganiz' and method 'click'");
    target.relToOrganiz = Utils.castView(view, R.id.rel_to_organiz, "field 'relToOrganiz'", RelativeLayout.class);
    viewRelToOrganiz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Views with no click handler are found and cast in one call, since no listener has to be
    // removed from them later.
    target.lvContact = Utils.findRequiredViewAsType(source, R.id.lv_contact, "field 'lvContact'", ListView.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.sidrbar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sidrbar'", SideBar.class);
    target.addEtSearch = Utils.findRequiredViewAsType(source, R.id.add_etSearch, "field 'addEtSearch'", UitlEditText.class);
    target.lyBody = Utils.findRequiredViewAsType(source, R.id.ly_body, "field 'lyBody'", LinearLayout.class);
    target.rySearch = Utils.findRequiredViewAsType(source, R.id.ry_search, "field 'rySearch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ic_annul, "field 'icAnnul' and method 'click'");
    target.icAnnul = Utils.castView(view, R.id.ic_annul, "field 'icAnnul'", ImageView.class);
    viewIcAnnul = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.lyCon = Utils.findRequiredViewAsType(source, R.id.ly_con, "field 'lyCon'", LinearLayout.class);
    target.imgNoContent = Utils.findRequiredViewAsType(source, R.id.img_no_content, "field 'imgNoContent'", ImageView.class);
    target.imgRefresh = Utils.findRequiredViewAsType(source, R.id.img_refresh, "field 'imgRefresh'", ImageView.class);
    target.tvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'tvNoContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_no_content, "field 'relNoContent' and method 'click'");
    target.relNoContent = Utils.castView(view, R.id.rel_no_content, "field 'relNoContent'", RelativeLayout.class);
    viewRelNoContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.layoutFrame = Utils.findRequiredViewAsType(source, R.id.layout_frame, "field 'layoutFrame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AddressListActiv target = this.target;
    // After the first unbind, target is null and a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icHeadpic = null;
    target.icHeadleft = null;
    target.layoutReturn = null;
    target.tvHeadmiddle = null;
    target.icHeadright = null;
    target.textRight = null;
    target.relToOrganiz = null;
    target.lvContact = null;
    target.dialog = null;
    target.sidrbar = null;
    target.addEtSearch = null;
    target.lyBody = null;
    target.rySearch = null;
    target.icAnnul = null;
    target.lyCon = null;
    target.imgNoContent = null;
    target.imgRefresh = null;
    target.tvNoContent = null;
    target.relNoContent = null;
    target.layoutFrame = null;

    // Listeners are removed through the kept views, because the activity's fields for them were
    // nulled just above.
    viewLayoutReturn.setOnClickListener(null);
    viewLayoutReturn = null;
    viewIcHeadright.setOnClickListener(null);
    viewIcHeadright = null;
    viewRelToOrganiz.setOnClickListener(null);
    viewRelToOrganiz = null;
    viewIcAnnul.setOnClickListener(null);
    viewIcAnnul = null;
    viewRelNoContent.setOnClickListener(null);
    viewRelNoContent = null;
  }
}
