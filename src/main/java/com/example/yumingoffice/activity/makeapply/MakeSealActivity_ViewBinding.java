/*
 * Binds the views of a MakeSealActivity layout to the activity's fields, wires their clicks, and
 * undoes both on request. The constructor looks up each view by resource id inside the given root
 * view, checks its type and assigns it to a field on the activity. For twenty-four of these views
 * it also installs a debounced click listener that passes the tapped view to the activity's single
 * on_click method. Those views are also kept in fields here so that unbind can detach their
 * listeners later. unbind may be called at most once, and a second call throws.
 */
package com.example.yumingoffice.activity.makeapply;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ExpandableListView;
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
import com.example.yumingoffice.view.CustomExpandableListView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the activity between binding and unbinding. Because it implements Unbinder, the owner can
 * release every bound view and listener through one unbind call without knowing which views were
 * bound.
 */
public class MakeSealActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind sets it to null and uses that null as its
   * already-cleared marker.
   */
  private MakeSealActivity target;

  /**
   * Each of these fields keeps the exact View that received a click listener. unbind can then
   * remove that listener even after the activity's own field for the view has been cleared.
   */
  private View layoutReturnView;
  private View icAnnul2View;
  private View icAnnul1View;
  private View icAnnul4View;
  private View icAnnul5View;
  private View tvAddView;
  private View tvNextView;
  private View tvKpView;
  private View tv01View;
  private View tv02View;
  private View pape2IcAnnul1View;
  private View pape2IcAnnul4View;
  private View pape2IcAnnul5View;
  private View pape3EtFwmcView;
  private View pape3EtGgxhView;
  private View pape3EtDwView;
  private View pape3EtSlvView;
  private View tvSaveView;
  private View icAnnulxhView;
  private View layoutRightView;
  private View icAnnul6View;
  private View icAnnul00View;
  private View tv03View;
  private View ivTaskchangeView;

  /**
   * source is the view searched for every id below, so it must already contain the inflated
   * layout. Fields are assigned in the order shown, so a lookup that fails part way leaves the
   * earlier fields set and the later ones untouched.
   */
  public MakeSealActivity_ViewBinding(MakeSealActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not the requested class.
    // The quoted text goes into that error, so a missing ic_headpic is reported as field
    // 'icHeadpic'.
    target.icHeadpic = Utils.findRequiredViewAsType(source, R.id.ic_headpic, "field 'icHeadpic'", CircleImageView.class);
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    // Scratch reference reused for each view that also gets a listener; it is reassigned before
    // every use.
    View view;
    // Clickable views are looked up and cast in two steps so that the same View object can be
    // assigned to the field, remembered for unbind and given a listener. The description names
    // both the field and on_click because both depend on this id.
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'on_click'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    layoutReturnView = view;
    // Every listener here calls the same on_click, so the activity tells the sources apart by the
    // view passed in; for this one, v.getId() == R.id.layout_return. The debouncing base class
    // ignores further clicks on any debounced view until a re-enable step posted to the main
    // thread has run, so a rapid double tap reaches on_click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the constructor parameter rather than this.target, so the call would still reach
        // the activity after unbind nulls the field. unbind stops that by removing the listener
        // itself.
        target.on_click(v);
      }
    });
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    target.icHeadright = Utils.findRequiredViewAsType(source, R.id.ic_headright, "field 'icHeadright'", ImageView.class);
    target.textRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_annul2, "field 'icAnnul2' and method 'on_click'");
    target.icAnnul2 = Utils.castView(view, R.id.ic_annul2, "field 'icAnnul2'", ImageView.class);
    icAnnul2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on_click(v);
      }
    });
    // The layout must declare this id as an AutoCompleteTextView or a subclass. A plain EditText
    // under the same id would fail the type check when binding.
    target.etGmfmc = Utils.findRequiredViewAsType(source, R.id.et_gmfmc, "field 'etGmfmc'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.ic_annul1, "field 'icAnnul1' and method 'on_click'");
    target.icAnnul1 = Utils.castView(view, R.id.ic_annul1, "field 'icAnnul1'", ImageView.class);
    icAnnul1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on_click(v);
      }
    });
    target.etGmfaddress = Utils.findRequiredViewAsType(source, R.id.et_gmfaddress, "field 'etGmfaddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ic_annul4, "field 'icAnnul4' and method 'on_click'");
    target.icAnnul4 = Utils.castView(view, R.id.ic_annul4, "field 'icAnnul4'", ImageView.class);
    icAnnul4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on_click(v);
      }
    });
    target.etGmfzh = Utils.findRequiredViewAsType(source, R.id.et_gmfzh, "field 'etGmfzh'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ic_annul5, "field 'icAnnul5' and method 'on_click'");
    target.icAnnul5 = Utils.castView(view, R.id.ic_annul5, "field 'icAnnul5'", ImageView.class);
    icAnnul5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on_click(v);
      }
    });
    target.ltIssuePage2 = Utils.findRequiredViewAsType(source, R.id.lt_issue_page2, "field 'ltIssuePage2'", LinearLayout.class);
    // tv_add, tv_next and the other TextViews given listeners follow the same find, cast, remember
    // and listen sequence as layout_return. A tap on tv_next, for example, delivers the tv_next
    // view to on_click.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'on_click'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on_click(v);
      }
    });
    target.ltIssuePage3 = Utils.findRequiredViewAsType(source, R.id.lt_issue_page3, "field 'ltIssuePage3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'on_click'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on_click(v);
      }
    });
    // Views without a listener need only one call and are not remembered in this class, so unbind
    // only clears the activity's field for them.
    target.rySbh = Utils.findRequiredViewAsType(source, R.id.ry_sbh, "field 'rySbh'", RelativeLayout.class);
    target.tvGmfphone = Utils.findRequiredViewAsType(source, R.id.tv_gmfphone, "field 'tvGmfphone'", TextView.class);
    target.tvGmfsbh = Utils.findRequiredViewAsType(source, R.id.tv_gmfsbh, "field 'tvGmfsbh'", TextView.class);
    target.lySbh = Utils.findRequiredViewAsType(source, R.id.ly_sbh, "field 'lySbh'", LinearLayout.class);
    target.tvGmfmc = Utils.findRequiredViewAsType(source, R.id.tv_gmfmc, "field 'tvGmfmc'", TextView.class);
    target.tvGmfdz = Utils.findRequiredViewAsType(source, R.id.tv_gmfdz, "field 'tvGmfdz'", TextView.class);
    target.tvGmfzh = Utils.findRequiredViewAsType(source, R.id.tv_gmfzh, "field 'tvGmfzh'", TextView.class);
    target.ltIssuePage4 = Utils.findRequiredViewAsType(source, R.id.lt_issue_page4, "field 'ltIssuePage4'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_kp, "field 'tvKp' and method 'on_click'");
    target.tvKp = Utils.castView(view, R.id.tv_kp, "field 'tvKp'", TextView.class);
    tvKpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on_click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_01, "field 'tv01' and method 'on_click'");
    target.tv01 = Utils.castView(view, R.id.tv_01, "field 'tv01'", TextView.class);
    tv01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on_click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_02, "field 'tv02' and method 'on_click'");
    target.tv02 = Utils.castView(view, R.id.tv_02, "field 'tv02'", TextView.class);
    tv02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on_click(v);
      }
    });
    target.tvmsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvmsg'", TextView.class);
    target.layoutReg = Utils.findRequiredViewAsType(source, R.id.layout_reg, "field 'layoutReg'", LinearLayout.class);
    target.issuePage5 = Utils.findRequiredViewAsType(source, R.id.issue_page5, "field 'issuePage5'", LinearLayout.class);
    // TabHost finds its tab strip and content frame by the framework ids android.R.id.tabs and
    // android.R.id.tabcontent. That is why these two lookups use android.R rather than the app's
    // own R.
    target.tabs = Utils.findRequiredViewAsType(source, android.R.id.tabs, "field 'tabs'", TabWidget.class);
    target.tab1 = Utils.findRequiredViewAsType(source, R.id.tab1, "field 'tab1'", LinearLayout.class);
    target.pape2EtGmfphone = Utils.findRequiredViewAsType(source, R.id.pape2_et_gmfphone, "field 'pape2EtGmfphone'", EditText.class);
    target.pape2EtGmfmc = Utils.findRequiredViewAsType(source, R.id.pape2_et_gmfmc, "field 'pape2EtGmfmc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pape2_ic_annul1, "field 'pape2IcAnnul1' and method 'on_click'");
    target.pape2IcAnnul1 = Utils.castView(view, R.id.pape2_ic_annul1, "field 'pape2IcAnnul1'", ImageView.class);
    pape2IcAnnul1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on_click(v);
      }
    });
    target.pape2EtGmfaddress = Utils.findRequiredViewAsType(source, R.id.pape2_et_gmfaddress, "field 'pape2EtGmfaddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pape2_ic_annul4, "field 'pape2IcAnnul4' and method 'on_click'");
    target.pape2IcAnnul4 = Utils.castView(view, R.id.pape2_ic_annul4, "field 'pape2IcAnnul4'", ImageView.class);
    pape2IcAnnul4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on_click(v);
      }
    });
    target.pape2EtGmfzh = Utils.findRequiredViewAsType(source, R.id.pape2_et_gmfzh, "field 'pape2EtGmfzh'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pape2_ic_annul5, "field 'pape2IcAnnul5' and method 'on_click'");
    target.pape2IcAnnul5 = Utils.castView(view, R.id.pape2_ic_annul5, "field 'pape2IcAnnul5'", ImageView.class);
    pape2IcAnnul5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on_click(v);
      }
    });
    target.tab2 = Utils.findRequiredViewAsType(source, R.id.tab2, "field 'tab2'", LinearLayout.class);
    // Uses the framework content id for the same reason as tabs above. The host itself, on the
    // next line, uses the app's own R.id.tabhost.
    target.tabcontent = Utils.findRequiredViewAsType(source, android.R.id.tabcontent, "field 'tabcontent'", FrameLayout.class);
    target.tabhost = Utils.findRequiredViewAsType(source, R.id.tabhost, "field 'tabhost'", TabHost.class);
    target.etGmfphone = Utils.findRequiredViewAsType(source, R.id.et_gmfphone, "field 'etGmfphone'", AutoCompleteTextView.class);
    target.goodlist = Utils.findRequiredViewAsType(source, R.id.goodlist, "field 'goodlist'", LinearLayout.class);
    target.lvDraft = Utils.findRequiredViewAsType(source, R.id.lv_draft, "field 'lvDraft'", ExpandableListView.class);
    // This EditText gets the same on_click listener as the buttons, so a tap on the field is
    // delivered to on_click with the pape3_et_fwmc view. pape3_et_ggxh, pape3_et_dw and
    // pape3_et_slv below are wired the same way.
    view = Utils.findRequiredView(source, R.id.pape3_et_fwmc, "field 'pape3EtFwmc' and method 'on_click'");
    target.pape3EtFwmc = Utils.castView(view, R.id.pape3_et_fwmc, "field 'pape3EtFwmc'", EditText.class);
    pape3EtFwmcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on_click(v);
      }
    });
    // The image views pape3_ic_annul6 through pape3_ic_annul13 are bound without listeners, unlike
    // the ic_annul and pape2_ic_annul views that get one. Taps on them never reach on_click
    // through this class.
    target.pape3IcAnnul6 = Utils.findRequiredViewAsType(source, R.id.pape3_ic_annul6, "field 'pape3IcAnnul6'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pape3_et_ggxh, "field 'pape3EtGgxh' and method 'on_click'");
    target.pape3EtGgxh = Utils.castView(view, R.id.pape3_et_ggxh, "field 'pape3EtGgxh'", EditText.class);
    pape3EtGgxhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on_click(v);
      }
    });
    target.pape3IcAnnul7 = Utils.findRequiredViewAsType(source, R.id.pape3_ic_annul7, "field 'pape3IcAnnul7'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pape3_et_dw, "field 'pape3EtDw' and method 'on_click'");
    target.pape3EtDw = Utils.castView(view, R.id.pape3_et_dw, "field 'pape3EtDw'", EditText.class);
    pape3EtDwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on_click(v);
      }
    });
    target.pape3IcAnnul8 = Utils.findRequiredViewAsType(source, R.id.pape3_ic_annul8, "field 'pape3IcAnnul8'", ImageView.class);
    target.pape3EtSl = Utils.findRequiredViewAsType(source, R.id.pape3_et_sl, "field 'pape3EtSl'", EditText.class);
    target.pape3IcAnnul9 = Utils.findRequiredViewAsType(source, R.id.pape3_ic_annul9, "field 'pape3IcAnnul9'", ImageView.class);
    target.pape3EtDj = Utils.findRequiredViewAsType(source, R.id.pape3_et_dj, "field 'pape3EtDj'", EditText.class);
    target.pape3IcAnnul10 = Utils.findRequiredViewAsType(source, R.id.pape3_ic_annul10, "field 'pape3IcAnnul10'", ImageView.class);
    target.pape3EtJe = Utils.findRequiredViewAsType(source, R.id.pape3_et_je, "field 'pape3EtJe'", EditText.class);
    target.pape3IcAnnul11 = Utils.findRequiredViewAsType(source, R.id.pape3_ic_annul11, "field 'pape3IcAnnul11'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pape3_et_slv, "field 'pape3EtSlv' and method 'on_click'");
    target.pape3EtSlv = Utils.castView(view, R.id.pape3_et_slv, "field 'pape3EtSlv'", EditText.class);
    pape3EtSlvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on_click(v);
      }
    });
    target.pape3IcAnnul12 = Utils.findRequiredViewAsType(source, R.id.pape3_ic_annul12, "field 'pape3IcAnnul12'", ImageView.class);
    target.pape3Etse = Utils.findRequiredViewAsType(source, R.id.pape3_et_se, "field 'pape3Etse'", EditText.class);
    target.pape3IcAnnul13 = Utils.findRequiredViewAsType(source, R.id.pape3_ic_annul13, "field 'pape3IcAnnul13'", ImageView.class);
    // CustomExpandableListView is a project class, so the cast succeeds only if the layout
    // declares that class or a subclass at page4_expandablelistview. By contrast, lv_draft above
    // accepts any ExpandableListView.
    target.page4Expandablelistview = Utils.findRequiredViewAsType(source, R.id.page4_expandablelistview, "field 'page4Expandablelistview'", CustomExpandableListView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.goodlist1 = Utils.findRequiredViewAsType(source, R.id.goodlist1, "field 'goodlist1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'on_click'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on_click(v);
      }
    });
    target.etXh = Utils.findRequiredViewAsType(source, R.id.et_xh, "field 'etXh'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.ic_annulxh, "field 'icAnnulxh' and method 'on_click'");
    target.icAnnulxh = Utils.castView(view, R.id.ic_annulxh, "field 'icAnnulxh'", ImageView.class);
    icAnnulxhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on_click(v);
      }
    });
    target.ryXh = Utils.findRequiredViewAsType(source, R.id.ry_xh, "field 'ryXh'", RelativeLayout.class);
    // layout_right is a LinearLayout container, yet it is also given the listener. on_click
    // therefore receives the container view itself, not whichever child inside it was touched.
    view = Utils.findRequiredView(source, R.id.layout_right, "field 'layoutRight' and method 'on_click'");
    target.layoutRight = Utils.castView(view, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    layoutRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on_click(v);
      }
    });
    target.etGmfnsrsbh = Utils.findRequiredViewAsType(source, R.id.et_gmfnsrsbh, "field 'etGmfnsrsbh'", AutoCompleteTextView.class);
    target.tvLegal = Utils.findRequiredViewAsType(source, R.id.tv_legal, "field 'tvLegal'", TextView.class);
    target.rvLegal = Utils.findRequiredViewAsType(source, R.id.rv_legal, "field 'rvLegal'", RelativeLayout.class);
    target.rvProjectname = Utils.findRequiredViewAsType(source, R.id.rv_projectname, "field 'rvProjectname'", RelativeLayout.class);
    target.rvProjectunit = Utils.findRequiredViewAsType(source, R.id.rv_projectunit, "field 'rvProjectunit'", RelativeLayout.class);
    target.rvProjectrate = Utils.findRequiredViewAsType(source, R.id.rv_projectrate, "field 'rvProjectrate'", RelativeLayout.class);
    target.scrLayout = Utils.findRequiredViewAsType(source, R.id.scr_layout, "field 'scrLayout'", ScrollView.class);
    target.test = Utils.findRequiredViewAsType(source, R.id.test, "field 'test'", TextView.class);
    target.etGmfyhmc = Utils.findRequiredViewAsType(source, R.id.et_gmfyhmc, "field 'etGmfyhmc'", EditText.class);
    // Same pattern as ic_annul1: a tap delivers the ic_annul6 view. This is a different id from
    // pape3_ic_annul6, which has no listener.
    view = Utils.findRequiredView(source, R.id.ic_annul6, "field 'icAnnul6' and method 'on_click'");
    target.icAnnul6 = Utils.castView(view, R.id.ic_annul6, "field 'icAnnul6'", ImageView.class);
    icAnnul6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on_click(v);
      }
    });
    target.etGmfdh = Utils.findRequiredViewAsType(source, R.id.et_gmfdh, "field 'etGmfdh'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.ic_annul00, "field 'icAnnul00' and method 'on_click'");
    target.icAnnul00 = Utils.castView(view, R.id.ic_annul00, "field 'icAnnul00'", ImageView.class);
    icAnnul00View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on_click(v);
      }
    });
    target.ly02 = Utils.findRequiredViewAsType(source, R.id.ly_02, "field 'ly02'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_03, "field 'tv03' and method 'on_click'");
    target.tv03 = Utils.castView(view, R.id.tv_03, "field 'tv03'", TextView.class);
    tv03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on_click(v);
      }
    });
    target.ly03 = Utils.findRequiredViewAsType(source, R.id.ly_03, "field 'ly03'", LinearLayout.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.ivApprover = Utils.findRequiredViewAsType(source, R.id.iv_approver, "field 'ivApprover'", ImageView.class);
    target.tvApprover = Utils.findRequiredViewAsType(source, R.id.tv_approver, "field 'tvApprover'", TextView.class);
    target.approverLayout = Utils.findRequiredViewAsType(source, R.id.approver_layout, "field 'approverLayout'", RelativeLayout.class);
    // RecyclerView comes from the support library import, so the layout must declare
    // android.support.v7.widget.RecyclerView at approver_list. Any class outside that hierarchy
    // fails the type check.
    target.approverList = Utils.findRequiredViewAsType(source, R.id.approver_list, "field 'approverList'", RecyclerView.class);
    target.imgChonghResult = Utils.findRequiredViewAsType(source, R.id.img_chongh_result, "field 'imgChonghResult'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_taskchange, "field 'ivTaskchange' and method 'on_click'");
    target.ivTaskchange = Utils.castView(view, R.id.iv_taskchange, "field 'ivTaskchange'", ImageView.class);
    ivTaskchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on_click(v);
      }
    });
  }

  /**
   * Releases the activity's view references and click listeners in a fixed order: check the guard,
   * mark the binding cleared, null the activity fields, then detach the listeners.
   */
  @Override
  public void unbind() {
    // A local copy lets the activity's fields be cleared after this.target has already been set to
    // null.
    MakeSealActivity target = this.target;
    // A second call finds target already null and throws rather than doing nothing, so callers
    // must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes the guard trip on any later call. It also means this
    // binding no longer keeps the activity reachable.
    this.target = null;

    // Every field the constructor assigned is set back to null. Activity code that reads one of
    // them after unbind, such as tvNext, gets null rather than a view from a discarded layout.
    target.icHeadpic = null;
    target.icHeadleft = null;
    target.layoutReturn = null;
    target.tvHeadmiddle = null;
    target.icHeadright = null;
    target.textRight = null;
    target.icAnnul2 = null;
    target.etGmfmc = null;
    target.icAnnul1 = null;
    target.etGmfaddress = null;
    target.icAnnul4 = null;
    target.etGmfzh = null;
    target.icAnnul5 = null;
    target.ltIssuePage2 = null;
    target.tvAdd = null;
    target.ltIssuePage3 = null;
    target.tvNext = null;
    target.rySbh = null;
    target.tvGmfphone = null;
    target.tvGmfsbh = null;
    target.lySbh = null;
    target.tvGmfmc = null;
    target.tvGmfdz = null;
    target.tvGmfzh = null;
    target.ltIssuePage4 = null;
    target.tvKp = null;
    target.tv01 = null;
    target.tv02 = null;
    target.tvmsg = null;
    target.layoutReg = null;
    target.issuePage5 = null;
    target.tabs = null;
    target.tab1 = null;
    target.pape2EtGmfphone = null;
    target.pape2EtGmfmc = null;
    target.pape2IcAnnul1 = null;
    target.pape2EtGmfaddress = null;
    target.pape2IcAnnul4 = null;
    target.pape2EtGmfzh = null;
    target.pape2IcAnnul5 = null;
    target.tab2 = null;
    target.tabcontent = null;
    target.tabhost = null;
    target.etGmfphone = null;
    target.goodlist = null;
    target.lvDraft = null;
    target.pape3EtFwmc = null;
    target.pape3IcAnnul6 = null;
    target.pape3EtGgxh = null;
    target.pape3IcAnnul7 = null;
    target.pape3EtDw = null;
    target.pape3IcAnnul8 = null;
    target.pape3EtSl = null;
    target.pape3IcAnnul9 = null;
    target.pape3EtDj = null;
    target.pape3IcAnnul10 = null;
    target.pape3EtJe = null;
    target.pape3IcAnnul11 = null;
    target.pape3EtSlv = null;
    target.pape3IcAnnul12 = null;
    target.pape3Etse = null;
    target.pape3IcAnnul13 = null;
    target.page4Expandablelistview = null;
    target.tvMoney = null;
    target.goodlist1 = null;
    target.tvSave = null;
    target.etXh = null;
    target.icAnnulxh = null;
    target.ryXh = null;
    target.layoutRight = null;
    target.etGmfnsrsbh = null;
    target.tvLegal = null;
    target.rvLegal = null;
    target.rvProjectname = null;
    target.rvProjectunit = null;
    target.rvProjectrate = null;
    target.scrLayout = null;
    target.test = null;
    target.etGmfyhmc = null;
    target.icAnnul6 = null;
    target.etGmfdh = null;
    target.icAnnul00 = null;
    target.ly02 = null;
    target.tv03 = null;
    target.ly03 = null;
    target.tvLeft = null;
    target.ivApprover = null;
    target.tvApprover = null;
    target.approverLayout = null;
    target.approverList = null;
    target.imgChonghResult = null;
    target.ivTaskchange = null;

    // Listener removal works on the remembered views rather than the activity fields, which were
    // just nulled above. None of these can be null here, because a constructor that failed to find
    // any of them would have thrown before this object existed.
    layoutReturnView.setOnClickListener(null);
    // Dropping the reference after detaching the listener lets the view, and the activity captured
    // by that listener, be released. The same two steps repeat for all twenty-four remembered
    // views.
    layoutReturnView = null;
    icAnnul2View.setOnClickListener(null);
    icAnnul2View = null;
    icAnnul1View.setOnClickListener(null);
    icAnnul1View = null;
    icAnnul4View.setOnClickListener(null);
    icAnnul4View = null;
    icAnnul5View.setOnClickListener(null);
    icAnnul5View = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvKpView.setOnClickListener(null);
    tvKpView = null;
    tv01View.setOnClickListener(null);
    tv01View = null;
    tv02View.setOnClickListener(null);
    tv02View = null;
    pape2IcAnnul1View.setOnClickListener(null);
    pape2IcAnnul1View = null;
    pape2IcAnnul4View.setOnClickListener(null);
    pape2IcAnnul4View = null;
    pape2IcAnnul5View.setOnClickListener(null);
    pape2IcAnnul5View = null;
    pape3EtFwmcView.setOnClickListener(null);
    pape3EtFwmcView = null;
    pape3EtGgxhView.setOnClickListener(null);
    pape3EtGgxhView = null;
    pape3EtDwView.setOnClickListener(null);
    pape3EtDwView = null;
    pape3EtSlvView.setOnClickListener(null);
    pape3EtSlvView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    icAnnulxhView.setOnClickListener(null);
    icAnnulxhView = null;
    layoutRightView.setOnClickListener(null);
    layoutRightView = null;
    icAnnul6View.setOnClickListener(null);
    icAnnul6View = null;
    icAnnul00View.setOnClickListener(null);
    icAnnul00View = null;
    tv03View.setOnClickListener(null);
    tv03View = null;
    // Final pair. After it, this object holds no view and no activity, and any further unbind call
    // throws from the guard.
    ivTaskchangeView.setOnClickListener(null);
    ivTaskchangeView = null;
  }
}
