/*
 * Binds the views of the InvoiceInfoActiv2 layout into that activity's fields and sends clicks
 * from twelve of them to a single back(View) method. The constructor resolves every view from the
 * source hierarchy in one pass. It stores each view on the target, and for each clickable view it
 * also keeps the same reference in a private field of this binding. unbind reverses this: it
 * clears the target's fields, then removes every listener through the privately held views. It can
 * run only once per binding.
 */
package com.example.yumingoffice.activity.taxi;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class InvoiceInfoActiv2_ViewBinding implements Unbinder {
  private InvoiceInfoActiv2 target;

  /**
   * Each of the twelve private View fields holds the same view assigned to the matching target
   * field, so unbind can still reach it after the target's reference has been nulled.
   */
  private View imgBackView;

  private View icAnnulxhView;

  private View icAnnul1View;

  private View icAnnul2View;

  private View icAnnul4View;

  private View icAnnul00View;

  private View icAnnul6View;

  private View icAnnul5View;

  private View pape2IcAnnul1View;

  private View pape2IcAnnul4View;

  private View pape2IcAnnul5View;

  private View btnNextstepView;

  /**
   * The first id that is absent from source, or bound to a view of the wrong class, throws an
   * IllegalStateException naming the quoted field. The fields assigned before that point stay set,
   * and no binding object is returned, so unbind cannot be called for that attempt.
   */
  public InvoiceInfoActiv2_ViewBinding(InvoiceInfoActiv2 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'back'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The listener captures the constructor parameter, not this.target, so nulling the field in
    // unbind would not stop it; only removing the listener does. DebouncingOnClickListener ignores
    // repeat clicks that arrive before its pending reset runs, so a fast double tap calls back
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    // Plain fields such as tvTitle get no listener and need no private copy; unbind only nulls
    // them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    // android.R.id.tabs is a platform id that TabHost.setup looks for, so this view must keep that
    // id rather than an app-defined one.
    target.tabs = Utils.findRequiredViewAsType(source, android.R.id.tabs, "field 'tabs'", TabWidget.class);
    target.etGmfphone = Utils.findRequiredViewAsType(source, R.id.et_gmfphone, "field 'etGmfphone'", AutoCompleteTextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.etXh = Utils.findRequiredViewAsType(source, R.id.et_xh, "field 'etXh'", AutoCompleteTextView.class);
    // Every clickable view here routes to back(v), and the View argument is the only thing that
    // differs. Any per-view behavior therefore has to come from back inspecting it, for example by
    // comparing v.getId() with R.id.ic_annulxh.
    view = Utils.findRequiredView(source, R.id.ic_annulxh, "field 'icAnnulxh' and method 'back'");
    target.icAnnulxh = Utils.castView(view, R.id.ic_annulxh, "field 'icAnnulxh'", ImageView.class);
    icAnnulxhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    target.ryXh = Utils.findRequiredViewAsType(source, R.id.ry_xh, "field 'ryXh'", RelativeLayout.class);
    target.tvLeft3 = Utils.findRequiredViewAsType(source, R.id.tv_left3, "field 'tvLeft3'", TextView.class);
    target.etGmfmc = Utils.findRequiredViewAsType(source, R.id.et_gmfmc, "field 'etGmfmc'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.ic_annul1, "field 'icAnnul1' and method 'back'");
    target.icAnnul1 = Utils.castView(view, R.id.ic_annul1, "field 'icAnnul1'", ImageView.class);
    icAnnul1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    target.tvLeft4 = Utils.findRequiredViewAsType(source, R.id.tv_left4, "field 'tvLeft4'", TextView.class);
    target.etGmfnsrsbh = Utils.findRequiredViewAsType(source, R.id.et_gmfnsrsbh, "field 'etGmfnsrsbh'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.ic_annul2, "field 'icAnnul2' and method 'back'");
    target.icAnnul2 = Utils.castView(view, R.id.ic_annul2, "field 'icAnnul2'", ImageView.class);
    icAnnul2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    target.rySbh = Utils.findRequiredViewAsType(source, R.id.ry_sbh, "field 'rySbh'", RelativeLayout.class);
    target.tvLeft5 = Utils.findRequiredViewAsType(source, R.id.tv_left5, "field 'tvLeft5'", TextView.class);
    target.etGmfaddress = Utils.findRequiredViewAsType(source, R.id.et_gmfaddress, "field 'etGmfaddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ic_annul4, "field 'icAnnul4' and method 'back'");
    target.icAnnul4 = Utils.castView(view, R.id.ic_annul4, "field 'icAnnul4'", ImageView.class);
    icAnnul4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    target.tvLeft2 = Utils.findRequiredViewAsType(source, R.id.tv_left2, "field 'tvLeft2'", TextView.class);
    target.etGmfdh = Utils.findRequiredViewAsType(source, R.id.et_gmfdh, "field 'etGmfdh'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.ic_annul00, "field 'icAnnul00' and method 'back'");
    target.icAnnul00 = Utils.castView(view, R.id.ic_annul00, "field 'icAnnul00'", ImageView.class);
    icAnnul00View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    target.tvLeft6 = Utils.findRequiredViewAsType(source, R.id.tv_left6, "field 'tvLeft6'", TextView.class);
    target.etGmfyhmc = Utils.findRequiredViewAsType(source, R.id.et_gmfyhmc, "field 'etGmfyhmc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ic_annul6, "field 'icAnnul6' and method 'back'");
    target.icAnnul6 = Utils.castView(view, R.id.ic_annul6, "field 'icAnnul6'", ImageView.class);
    icAnnul6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    target.tvLeft7 = Utils.findRequiredViewAsType(source, R.id.tv_left7, "field 'tvLeft7'", TextView.class);
    target.etGmfzh = Utils.findRequiredViewAsType(source, R.id.et_gmfzh, "field 'etGmfzh'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ic_annul5, "field 'icAnnul5' and method 'back'");
    target.icAnnul5 = Utils.castView(view, R.id.ic_annul5, "field 'icAnnul5'", ImageView.class);
    icAnnul5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    target.tvLeft8 = Utils.findRequiredViewAsType(source, R.id.tv_left8, "field 'tvLeft8'", TextView.class);
    target.tvLegal = Utils.findRequiredViewAsType(source, R.id.tv_legal, "field 'tvLegal'", TextView.class);
    target.rvLegal = Utils.findRequiredViewAsType(source, R.id.rv_legal, "field 'rvLegal'", RelativeLayout.class);
    target.tab1 = Utils.findRequiredViewAsType(source, R.id.tab1, "field 'tab1'", LinearLayout.class);
    // The pape2-prefixed views have their own ids and bind to fields separate from the unprefixed
    // set above. Both sets must be present in the source hierarchy when this constructor runs, or
    // it throws.
    target.pape2EtGmfphone = Utils.findRequiredViewAsType(source, R.id.pape2_et_gmfphone, "field 'pape2EtGmfphone'", EditText.class);
    target.tvLeft10 = Utils.findRequiredViewAsType(source, R.id.tv_left10, "field 'tvLeft10'", TextView.class);
    target.pape2EtGmfmc = Utils.findRequiredViewAsType(source, R.id.pape2_et_gmfmc, "field 'pape2EtGmfmc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pape2_ic_annul1, "field 'pape2IcAnnul1' and method 'back'");
    target.pape2IcAnnul1 = Utils.castView(view, R.id.pape2_ic_annul1, "field 'pape2IcAnnul1'", ImageView.class);
    pape2IcAnnul1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    target.tvLeft11 = Utils.findRequiredViewAsType(source, R.id.tv_left11, "field 'tvLeft11'", TextView.class);
    target.pape2EtGmfaddress = Utils.findRequiredViewAsType(source, R.id.pape2_et_gmfaddress, "field 'pape2EtGmfaddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pape2_ic_annul4, "field 'pape2IcAnnul4' and method 'back'");
    target.pape2IcAnnul4 = Utils.castView(view, R.id.pape2_ic_annul4, "field 'pape2IcAnnul4'", ImageView.class);
    pape2IcAnnul4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    target.pape2EtGmfzh = Utils.findRequiredViewAsType(source, R.id.pape2_et_gmfzh, "field 'pape2EtGmfzh'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pape2_ic_annul5, "field 'pape2IcAnnul5' and method 'back'");
    target.pape2IcAnnul5 = Utils.castView(view, R.id.pape2_ic_annul5, "field 'pape2IcAnnul5'", ImageView.class);
    pape2IcAnnul5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    target.tab2 = Utils.findRequiredViewAsType(source, R.id.tab2, "field 'tab2'", LinearLayout.class);
    // tabcontent also uses the platform id android.R.id.tabcontent, the second id TabHost.setup
    // requires alongside android.R.id.tabs.
    target.tabcontent = Utils.findRequiredViewAsType(source, android.R.id.tabcontent, "field 'tabcontent'", FrameLayout.class);
    target.tabhost = Utils.findRequiredViewAsType(source, R.id.tabhost, "field 'tabhost'", TabHost.class);
    target.ltIssuePage2 = Utils.findRequiredViewAsType(source, R.id.lt_issue_page2, "field 'ltIssuePage2'", LinearLayout.class);
    // The next-step button goes to back(v) as well, whereas InvoiceInfoActiv in this package sends
    // its next-step button to a separate next().
    view = Utils.findRequiredView(source, R.id.btn_nextstep, "field 'btnNextstep' and method 'back'");
    target.btnNextstep = Utils.castView(view, R.id.btn_nextstep, "field 'btnNextstep'", TextView.class);
    btnNextstepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    // scrLayout is the last lookup, so a layout missing only this view throws after all twelve
    // listeners are already attached to views that call into the target.
    target.scrLayout = Utils.findRequiredViewAsType(source, R.id.scr_layout, "field 'scrLayout'", ScrollView.class);
  }

  @Override
  public void unbind() {
    // Copying this.target to a local and nulling the field before any other work makes a second
    // call throw at the null check instead of touching views again.
    InvoiceInfoActiv2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared here. A field added to the constructor but not
    // to this list would keep its view reachable from the target after unbind.
    target.imgBack = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.layoutTitle = null;
    target.tabs = null;
    target.etGmfphone = null;
    target.tvLeft = null;
    target.etXh = null;
    target.icAnnulxh = null;
    target.ryXh = null;
    target.tvLeft3 = null;
    target.etGmfmc = null;
    target.icAnnul1 = null;
    target.tvLeft4 = null;
    target.etGmfnsrsbh = null;
    target.icAnnul2 = null;
    target.rySbh = null;
    target.tvLeft5 = null;
    target.etGmfaddress = null;
    target.icAnnul4 = null;
    target.tvLeft2 = null;
    target.etGmfdh = null;
    target.icAnnul00 = null;
    target.tvLeft6 = null;
    target.etGmfyhmc = null;
    target.icAnnul6 = null;
    target.tvLeft7 = null;
    target.etGmfzh = null;
    target.icAnnul5 = null;
    target.tvLeft8 = null;
    target.tvLegal = null;
    target.rvLegal = null;
    target.tab1 = null;
    target.pape2EtGmfphone = null;
    target.tvLeft10 = null;
    target.pape2EtGmfmc = null;
    target.pape2IcAnnul1 = null;
    target.tvLeft11 = null;
    target.pape2EtGmfaddress = null;
    target.pape2IcAnnul4 = null;
    target.pape2EtGmfzh = null;
    target.pape2IcAnnul5 = null;
    target.tab2 = null;
    target.tabcontent = null;
    target.tabhost = null;
    target.ltIssuePage2 = null;
    target.btnNextstep = null;
    target.scrLayout = null;

    // Listeners are removed through the private copies because the target fields were just nulled.
    // Each copy is then cleared as well, so this binding stops holding the views too.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    icAnnulxhView.setOnClickListener(null);
    icAnnulxhView = null;
    icAnnul1View.setOnClickListener(null);
    icAnnul1View = null;
    icAnnul2View.setOnClickListener(null);
    icAnnul2View = null;
    icAnnul4View.setOnClickListener(null);
    icAnnul4View = null;
    icAnnul00View.setOnClickListener(null);
    icAnnul00View = null;
    icAnnul6View.setOnClickListener(null);
    icAnnul6View = null;
    icAnnul5View.setOnClickListener(null);
    icAnnul5View = null;
    pape2IcAnnul1View.setOnClickListener(null);
    pape2IcAnnul1View = null;
    pape2IcAnnul4View.setOnClickListener(null);
    pape2IcAnnul4View = null;
    pape2IcAnnul5View.setOnClickListener(null);
    pape2IcAnnul5View = null;
    btnNextstepView.setOnClickListener(null);
    btnNextstepView = null;
  }
}
