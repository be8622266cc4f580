/*
 * Binds the views of the InvoiceInfoActiv layout into that activity's fields. Clicks on the back
 * image and seven icon views go to back(View), and clicks on the next-step button go to the
 * no-argument next(). The constructor looks up each view in the source hierarchy, assigns it to
 * the target, and keeps each of the nine clickable views in a private field. unbind clears the
 * target's fields and then detaches those nine listeners; a second unbind throws.
 */
package com.example.yumingoffice.activity.taxi;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class InvoiceInfoActiv_ViewBinding implements Unbinder {
  private InvoiceInfoActiv target;

  /**
   * These nine fields mirror the clickable target fields and are the only route unbind has to
   * those views after it nulls the target's copies.
   */
  private View imgBackView;

  private View btnNextstepView;

  private View icAnnul5View;

  private View icAnnul6View;

  private View icAnnul7View;

  private View icAnnul1View;

  private View icAnnul2View;

  private View icAnnul3View;

  private View icAnnul4View;

  public InvoiceInfoActiv_ViewBinding(InvoiceInfoActiv target, View source) {
    this.target = target;

    View view;
    // tabs uses the platform id android.R.id.tabs that TabHost.setup expects. Unlike
    // InvoiceInfoActiv2, no android.R.id.tabcontent view is bound here.
    target.tabs = Utils.findRequiredViewAsType(source, android.R.id.tabs, "field 'tabs'", TabWidget.class);
    target.tabhost = Utils.findRequiredViewAsType(source, R.id.tabhost, "field 'tabhost'", TabHost.class);
    target.tab1 = Utils.findRequiredViewAsType(source, R.id.tab1, "field 'tab1'", LinearLayout.class);
    target.edit_spfdh1 = Utils.findRequiredViewAsType(source, R.id.edit_spfdh1, "field 'edit_spfdh1'", AutoCompleteTextView.class);
    target.edit_spfmc1 = Utils.findRequiredViewAsType(source, R.id.edit_spfmc1, "field 'edit_spfmc1'", AutoCompleteTextView.class);
    target.edit_spfdz1 = Utils.findRequiredViewAsType(source, R.id.edit_spfdz1, "field 'edit_spfdz1'", EditText.class);
    target.edit_spfsbh1 = Utils.findRequiredViewAsType(source, R.id.edit_spfsbh1, "field 'edit_spfsbh1'", AutoCompleteTextView.class);
    // The field edit_xh reads the view with id et_xh, so renaming that id in the layout means
    // changing this lookup, not one named after the field.
    target.edit_xh = Utils.findRequiredViewAsType(source, R.id.et_xh, "field 'edit_xh'", AutoCompleteTextView.class);
    target.tab2 = Utils.findRequiredViewAsType(source, R.id.tab2, "field 'tab2'", LinearLayout.class);
    target.edit_spfdh2 = Utils.findRequiredViewAsType(source, R.id.edit_spfdh2, "field 'edit_spfdh2'", EditText.class);
    target.edit_spfmc2 = Utils.findRequiredViewAsType(source, R.id.edit_spfmc2, "field 'edit_spfmc2'", EditText.class);
    target.edit_spfdz2 = Utils.findRequiredViewAsType(source, R.id.edit_spfdz2, "field 'edit_spfdz2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'back'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // next takes no View argument, so the listener discards v; this button is the only one wired
    // to next.
    view = Utils.findRequiredView(source, R.id.btn_nextstep, "field 'btn_nextstep' and method 'next'");
    target.btn_nextstep = Utils.castView(view, R.id.btn_nextstep, "field 'btn_nextstep'", TextView.class);
    btnNextstepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.next();
      }
    });
    // icAnnulxh is bound as a field only and gets no listener here. Clicks on it are not routed by
    // this binding, unlike in InvoiceInfoActiv2.
    target.icAnnulxh = Utils.findRequiredViewAsType(source, R.id.ic_annulxh, "field 'icAnnulxh'", ImageView.class);
    // The icon listeners are attached in the order 5, 6, 7, 1, 2, 3, 4. The order has no effect on
    // click behavior; it only decides which missing id is reported first when the layout lacks
    // several.
    view = Utils.findRequiredView(source, R.id.ic_annul5, "field 'icAnnul5' and method 'back'");
    target.icAnnul5 = Utils.castView(view, R.id.ic_annul5, "field 'icAnnul5'", ImageView.class);
    icAnnul5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_annul6, "field 'icAnnul6' and method 'back'");
    target.icAnnul6 = Utils.castView(view, R.id.ic_annul6, "field 'icAnnul6'", ImageView.class);
    icAnnul6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_annul7, "field 'icAnnul7' and method 'back'");
    target.icAnnul7 = Utils.castView(view, R.id.ic_annul7, "field 'icAnnul7'", ImageView.class);
    icAnnul7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_annul1, "field 'icAnnul1' and method 'back'");
    target.icAnnul1 = Utils.castView(view, R.id.ic_annul1, "field 'icAnnul1'", ImageView.class);
    icAnnul1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_annul2, "field 'icAnnul2' and method 'back'");
    target.icAnnul2 = Utils.castView(view, R.id.ic_annul2, "field 'icAnnul2'", ImageView.class);
    icAnnul2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_annul3, "field 'icAnnul3' and method 'back'");
    target.icAnnul3 = Utils.castView(view, R.id.ic_annul3, "field 'icAnnul3'", ImageView.class);
    icAnnul3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_annul4, "field 'icAnnul4' and method 'back'");
    target.icAnnul4 = Utils.castView(view, R.id.ic_annul4, "field 'icAnnul4'", ImageView.class);
    icAnnul4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A failed constructor never returns a binding, so unbind only runs on a fully bound target;
    // the null check guards against repeated calls.
    InvoiceInfoActiv target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.tabhost = null;
    target.tab1 = null;
    target.edit_spfdh1 = null;
    target.edit_spfmc1 = null;
    target.edit_spfdz1 = null;
    target.edit_spfsbh1 = null;
    target.edit_xh = null;
    target.tab2 = null;
    target.edit_spfdh2 = null;
    target.edit_spfmc2 = null;
    target.edit_spfdz2 = null;
    target.img_back = null;
    target.tv_title = null;
    target.btn_nextstep = null;
    target.icAnnulxh = null;
    target.icAnnul5 = null;
    target.icAnnul6 = null;
    target.icAnnul7 = null;
    target.icAnnul1 = null;
    target.icAnnul2 = null;
    target.icAnnul3 = null;
    target.icAnnul4 = null;

    // Listener removal comes after the target fields are nulled and relies on the private copies.
    // These hold exactly the nine views given listeners in the constructor.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnNextstepView.setOnClickListener(null);
    btnNextstepView = null;
    icAnnul5View.setOnClickListener(null);
    icAnnul5View = null;
    icAnnul6View.setOnClickListener(null);
    icAnnul6View = null;
    icAnnul7View.setOnClickListener(null);
    icAnnul7View = null;
    icAnnul1View.setOnClickListener(null);
    icAnnul1View = null;
    icAnnul2View.setOnClickListener(null);
    icAnnul2View = null;
    icAnnul3View.setOnClickListener(null);
    icAnnul3View = null;
    icAnnul4View.setOnClickListener(null);
    icAnnul4View = null;
  }
}
