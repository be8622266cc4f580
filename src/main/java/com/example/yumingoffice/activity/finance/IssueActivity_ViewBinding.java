/*
 * Binds an IssueActivity to the views of its inflated layout. The constructor looks up each view
 * by resource id under a source root and casts it to the declared widget type, then stores it in
 * the matching activity field. For 24 of those views it also installs a click listener that
 * forwards to the activity's single on_click method. Each clicked view is also kept in a private
 * field of this binder so that unbind can later detach its listener. The calls must come in order:
 * construct once after the layout exists, then call unbind at most once; a second unbind throws.
 */
package com.example.yumingoffice.activity.finance;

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
 * Holds the bound activity plus one raw reference per clickable view. The target reference doubles
 * as the live flag: it is non-null from construction until unbind clears it.
 */
public class IssueActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null inside unbind, and unbind reads it first, treating null as proof that it already
   * ran.
   */
  private IssueActivity target;

  /**
   * Each View field below is kept only for unbind, which needs the untyped view to reset its
   * listener to null. The activity's typed field for the same view is cleared separately, so both
   * references must be dropped.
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

  /**
   * These four hold EditTexts but are stored as plain View like the others, since the only call
   * made on them later is setOnClickListener.
   */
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

  private View ivBillimgView;

  /**
   * source is the root searched for every id. findRequiredView and its typed variants throw
   * IllegalStateException quoting the description string when an id is absent, and castView throws
   * when the view has a different class. A layout change that drops or retypes any of these ids
   * therefore fails here at bind time. A failure midway leaves the earlier fields and listeners
   * already set on target.
   */
  public IssueActivity_ViewBinding(IssueActivity target, View source) {
    // Stored before any lookup so that unbind later finds a non-null target. The anonymous
    // listeners below capture the parameter, not this field.
    this.target = target;

    // Fields that only need a reference use findRequiredViewAsType, which finds and casts in one
    // call. Clickable ones split this into findRequiredView plus castView so the untyped View can
    // be saved for unbind.
    target.icHeadpic = Utils.findRequiredViewAsType(source, R.id.ic_headpic, "field 'icHeadpic'", CircleImageView.class);
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    // Scratch variable reused for each clickable view through lookup, cast, saving and listener
    // setup, so it must not be read after the next findRequiredView overwrites it.
    View view;
    // The description names both the field and on_click, so a missing-id error lists everything
    // bound to that id.
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'on_click'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    // Saved so that unbind can call setOnClickListener(null) on exactly this view.
    layoutReturnView = view;
    // DebouncingOnClickListener shares one enabled flag across all of its instances. A click
    // clears the flag, runs doClick and posts a re-enable to the view's message queue, so a second
    // tap on this or any other debounced view before that post runs is dropped. Example: tapping
    // tvNext and then tvSave within the same pass runs only the tvNext handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor forwards to the same on_click, so the View argument v
        // is the only thing telling the 24 sources apart.
        target.on_click(v);
      }
    });
    // This and the next two lines get only a field; taps on these views are not routed to on_click
    // by this binder.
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
    // Declared as AutoCompleteTextView, so the element with this id must be that class or a
    // subclass, otherwise the type check inside findRequiredViewAsType throws. etGmfphone, etXh,
    // etGmfnsrsbh and etGmfdh carry the same requirement.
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
    // The ltIssuePage2, ltIssuePage3 and ltIssuePage4 and issuePage5 containers are bound
    // interleaved with other views. The order is harmless because each lookup searches source on
    // its own.
    target.ltIssuePage2 = Utils.findRequiredViewAsType(source, R.id.lt_issue_page2, "field 'ltIssuePage2'", LinearLayout.class);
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
    // rySbh is cast to RelativeLayout while lySbh is cast to LinearLayout; each cast is checked
    // only against its own declared class.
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
    target.imgChonghResult = Utils.findRequiredViewAsType(source, R.id.img_chongh_result, "field 'imgChonghResult'", ImageView.class);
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
    // The field is tvmsg while the id is tv_msg. Matching uses the id passed here, not the field
    // name, so renaming either side means updating this line.
    target.tvmsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvmsg'", TextView.class);
    target.layoutReg = Utils.findRequiredViewAsType(source, R.id.layout_reg, "field 'layoutReg'", LinearLayout.class);
    target.issuePage5 = Utils.findRequiredViewAsType(source, R.id.issue_page5, "field 'issuePage5'", LinearLayout.class);
    // Uses the platform id android.R.id.tabs rather than the app's R because TabHost.setup() looks
    // up its TabWidget by that id. The same holds for android.R.id.tabcontent below.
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
    target.tabcontent = Utils.findRequiredViewAsType(source, android.R.id.tabcontent, "field 'tabcontent'", FrameLayout.class);
    // tabhost itself uses an app id, while its two required children use platform ids.
    target.tabhost = Utils.findRequiredViewAsType(source, R.id.tabhost, "field 'tabhost'", TabHost.class);
    target.etGmfphone = Utils.findRequiredViewAsType(source, R.id.et_gmfphone, "field 'etGmfphone'", AutoCompleteTextView.class);
    target.goodlist = Utils.findRequiredViewAsType(source, R.id.goodlist, "field 'goodlist'", LinearLayout.class);
    target.lvDraft = Utils.findRequiredViewAsType(source, R.id.lv_draft, "field 'lvDraft'", ExpandableListView.class);
    // From here the pape3 EditTexts fwmc, ggxh, dw and slv get on_click listeners. sl, dj, je and
    // se, and every pape3IcAnnul image from 6 to 13, are bound as fields only.
    view = Utils.findRequiredView(source, R.id.pape3_et_fwmc, "field 'pape3EtFwmc' and method 'on_click'");
    target.pape3EtFwmc = Utils.castView(view, R.id.pape3_et_fwmc, "field 'pape3EtFwmc'", EditText.class);
    pape3EtFwmcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on_click(v);
      }
    });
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
    // The cast target is CustomExpandableListView, so the layout must declare that class for this
    // id. A plain ExpandableListView would pass for lvDraft above but fail here.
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
    target.lyFail = Utils.findRequiredViewAsType(source, R.id.ly_fail, "field 'lyFail'", LinearLayout.class);
    // Last clickable view in the constructor; the lyImg lookup after it is the final step.
    view = Utils.findRequiredView(source, R.id.iv_billimg, "field 'ivBillimg' and method 'on_click'");
    target.ivBillimg = Utils.castView(view, R.id.iv_billimg, "field 'ivBillimg'", ImageView.class);
    ivBillimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on_click(v);
      }
    });
    // Reached only if every earlier required id resolved, so once the constructor returns all
    // typed fields and all 24 listeners are in place.
    target.lyImg = Utils.findRequiredViewAsType(source, R.id.ly_img, "field 'lyImg'", LinearLayout.class);
  }

  /**
   * Clears the activity's typed fields first, then detaches each listener through the saved View
   * fields.
   */
  @Override
  public void unbind() {
    // Copied to a local because the field is nulled next, while the activity is still needed for
    // clearing its fields.
    IssueActivity target = this.target;
    // A second call stops here before touching any view, so the View fields below, already null
    // after the first call, are never dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From this point the binder counts as unbound, even if a later step throws.
    this.target = null;

    // Every typed field assigned in the constructor is reset, so the activity keeps no view
    // references. Code in IssueActivity that touches these fields after unbind would dereference
    // null. Any binding added to the constructor needs its reset added here as well.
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
    target.imgChonghResult = null;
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
    target.lyFail = null;
    target.ivBillimg = null;
    target.lyImg = null;

    // Listeners are detached because each anonymous listener captured the constructor's target
    // parameter. While a view still held its listener, it would keep the activity reachable and
    // route clicks to it, even though this.target is already null.
    layoutReturnView.setOnClickListener(null);
    // Each View field is nulled right after its listener is removed, so the binder itself also
    // stops referencing the views.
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
    // Every clickable view saved in the constructor needs a matching pair of lines here; a missing
    // pair leaves that listener calling on_click on the unbound activity.
    ivBillimgView.setOnClickListener(null);
    ivBillimgView = null;
  }
}
