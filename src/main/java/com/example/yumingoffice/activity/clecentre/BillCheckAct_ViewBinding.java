/*
 * Binds BillCheckAct's view fields to the inflated layout and wires three click handlers: the
 * check button to check, the date row to time and the return area to onclick. Each clicked view is
 * kept in a field so that unbind can remove its listener later. unbind sets the activity's fields
 * to null, removes the listeners and throws IllegalStateException if called a second time.
 */
package com.example.yumingoffice.activity.clecentre;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class BillCheckAct_ViewBinding implements Unbinder {
    private BillCheckAct target;

    /**
     * These three views are held only so unbind can detach the listeners that call into the
     * target.
     */
    private View billButtonView;
    private View timeLayoutView;
    private View returnLayoutView;

    public BillCheckAct_ViewBinding(BillCheckAct target, View source) {
        this.target = target;

        View view;
        target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
        target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
        target.icHeadright = Utils.findRequiredViewAsType(source, R.id.ic_headright, "field 'icHeadright'", ImageView.class);
        target.billCode = Utils.findRequiredViewAsType(source, R.id.bill_code, "field 'billCode'", EditText.class);
        target.billNumber = Utils.findRequiredViewAsType(source, R.id.bill_number, "field 'billNumber'", EditText.class);
        target.billMoney = Utils.findRequiredViewAsType(source, R.id.bill_money, "field 'billMoney'", EditText.class);
        target.icNext = Utils.findRequiredViewAsType(source, R.id.ic_next, "field 'icNext'", ImageView.class);
        // The untyped lookup keeps a View for the listener, and castView then checks the type for
        // the field. The description string names both the field and the method for the error
        // raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.tv_bill_btn, "field 'tvBillBtn' and method 'check'");
        target.tvBillBtn = Utils.castView(view, R.id.tv_bill_btn, "field 'tvBillBtn'", TextView.class);
        billButtonView = view;
        // ButterKnife's debouncing listener ignores a repeat click that arrives before the first
        // one is handled, so a quick double tap does not start two queries.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.check(p0);
          }
        });
        target.tvBilltime = Utils.findRequiredViewAsType(source, R.id.tv_billtime, "field 'tvBilltime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_time, "field 'layoutTime' and method 'time'");
        target.layoutTime = Utils.castView(view, R.id.layout_time, "field 'layoutTime'", RelativeLayout.class);
        timeLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.time(p0);
          }
        });
        // The return area calls onclick with no argument, unlike the other two handlers, which
        // pass on the clicked view.
        view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'onclick'");
        target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
        returnLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onclick();
          }
        });
    }

    @Override
    public void unbind() {
        BillCheckAct target = this.target;
        // Any second unbind fails here, before any listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icHeadleft = null;
        target.tvHeadmiddle = null;
        target.icHeadright = null;
        target.billCode = null;
        target.billNumber = null;
        target.billMoney = null;
        target.icNext = null;
        target.tvBillBtn = null;
        target.tvBilltime = null;
        target.layoutTime = null;
        target.layoutReturn = null;

        // Listeners are removed before the references are dropped. Otherwise each view would keep
        // an anonymous listener that still holds the activity.
        billButtonView.setOnClickListener(null);
        billButtonView = null;
        timeLayoutView.setOnClickListener(null);
        timeLayoutView = null;
        returnLayoutView.setOnClickListener(null);
        returnLayoutView = null;
    }
}
