package com.example.yumingoffice.activity.newsealprocess;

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

/**
 * Binds the contract-approval screen's views to fields of ContractSPActivity and routes clicks on
 * five of them to its click method. The constructor looks up every view by resource id under the
 * given source view and stores each one into the activity. For the five clickable views it also
 * keeps the raw view and attaches a debouncing listener. unbind later clears the activity's fields
 * and removes those listeners, so it must be called at most once per binding.
 */
public class ContractSPActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to refuse a second call.
   */
  private ContractSPActivity target;

  /**
   * The clickable views are kept here, apart from the activity's typed fields, so unbind can still
   * reach them to remove their listeners after those fields are nulled.
   */
  private View layoutReturnView;

  private View icHeadrightView;

  private View relToOrganizView;

  private View icAnnulView;

  private View relNoContentView;

  /**
   * Every lookup is "required": if an id is missing under source, or the view is not of the
   * expected class, Utils throws IllegalStateException whose message names the field, so a layout
   * change fails at bind time instead of as a later NullPointerException.
   */
  public ContractSPActivity_ViewBinding(final ContractSPActivity target, View source) {
    this.target = target;

    View view;
    target.icHeadpic = Utils.findRequiredViewAsType(source, R.id.ic_headpic, "field 'icHeadpic'", CircleImageView.class);
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    // Clickable views are fetched untyped first, then cast, because the untyped view is what gets
    // stored and given the listener.
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'click'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    layoutReturnView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled. All five listeners call the same target.click(v), so click must tell the sources
    // apart by v, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_headright, "field 'icHeadright' and method 'click'");
    target.icHeadright = Utils.castView(view, R.id.ic_headright, "field 'icHeadright'", ImageView.class);
    icHeadrightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.textRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_to_organiz, "field 'relToOrganiz' and method 'click'");
    target.relToOrganiz = Utils.castView(view, R.id.rel_to_organiz, "field 'relToOrganiz'", RelativeLayout.class);
    relToOrganizView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // From here the views without a click handler are only looked up and assigned, with no
    // listener and no stored copy.
    target.lvContact = Utils.findRequiredViewAsType(source, R.id.lv_contact, "field 'lvContact'", ListView.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.sidrbar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sidrbar'", SideBar.class);
    target.addEtSearch = Utils.findRequiredViewAsType(source, R.id.add_etSearch, "field 'addEtSearch'", UitlEditText.class);
    target.lyBody = Utils.findRequiredViewAsType(source, R.id.ly_body, "field 'lyBody'", LinearLayout.class);
    target.rySearch = Utils.findRequiredViewAsType(source, R.id.ry_search, "field 'rySearch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ic_annul, "field 'icAnnul' and method 'click'");
    target.icAnnul = Utils.castView(view, R.id.ic_annul, "field 'icAnnul'", ImageView.class);
    icAnnulView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.lyCon = Utils.findRequiredViewAsType(source, R.id.ly_con, "field 'lyCon'", LinearLayout.class);
    target.imgNoContent = Utils.findRequiredViewAsType(source, R.id.img_no_content, "field 'imgNoContent'", ImageView.class);
    target.imgRefresh = Utils.findRequiredViewAsType(source, R.id.img_refresh, "field 'imgRefresh'", ImageView.class);
    target.tvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'tvNoContent'", TextView.class);
    // The empty-content panel is clickable as a whole, so a tap anywhere on it reaches click with
    // relNoContent as the view.
    view = Utils.findRequiredView(source, R.id.rel_no_content, "field 'relNoContent' and method 'click'");
    target.relNoContent = Utils.castView(view, R.id.rel_no_content, "field 'relNoContent'", RelativeLayout.class);
    relNoContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.layoutFrame = Utils.findRequiredViewAsType(source, R.id.layout_frame, "field 'layoutFrame'", FrameLayout.class);
  }

  /**
   * Clears every field set in the constructor and detaches all five listeners; after it returns
   * the binding holds no views and no activity.
   */
  @Override
  public void unbind() {
    ContractSPActivity target = this.target;
    // The target is taken into a local and the field nulled first, so a second unbind call finds
    // null and throws here.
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

    // Each anonymous listener holds the final target, so a listener left on a view would keep the
    // activity reachable through that view; the stored view is then nulled too.
    layoutReturnView.setOnClickListener(null);
    layoutReturnView = null;
    icHeadrightView.setOnClickListener(null);
    icHeadrightView = null;
    relToOrganizView.setOnClickListener(null);
    relToOrganizView = null;
    icAnnulView.setOnClickListener(null);
    icAnnulView = null;
    relNoContentView.setOnClickListener(null);
    relNoContentView = null;
  }
}
