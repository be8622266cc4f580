/*
 * Binds BillsQueryAct's twenty view fields to the inflated layout and sends clicks from three
 * image views (back, img_call and img_call_) to the single call method, which tells them apart by
 * view id. Those three views are kept in fields so unbind can remove their listeners. unbind sets
 * every bound field to null, removes the listeners and throws IllegalStateException on a second
 * call.
 */
package com.example.yumingoffice.activity.clecentre;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class BillsQueryAct_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, and its null value marks the bindings as already released.
     */
    private BillsQueryAct target;

    /**
     * Each of these views is kept only so unbind can detach its listener.
     */
    private View backView;
    private View callView;
    private View callAltView;

    public BillsQueryAct_ViewBinding(BillsQueryAct target, View source) {
        this.target = target;

        View view;
        // The back view uses an untyped lookup followed by castView, because the plain View is
        // also needed for the listener and the ImageView for the field.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'call'");
        target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
        backView = view;
        // The listener passes the clicked view on, so call can choose finish, dial the fixed
        // number or dial the invoice phone from its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.call(p0);
            }
        });
        // Views without click handlers need only the typed lookup, which fails at bind time if the
        // id is missing or the type does not match.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
        target.textBillTime = Utils.findRequiredViewAsType(source, R.id.text_bill_time, "field 'textBillTime'", TextView.class);
        target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
        target.textMoney = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'textMoney'", TextView.class);
        target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
        target.textBillCode = Utils.findRequiredViewAsType(source, R.id.text_bill_code, "field 'textBillCode'", TextView.class);
        target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
        target.textBillNumb = Utils.findRequiredViewAsType(source, R.id.text_bill_numb, "field 'textBillNumb'", TextView.class);
        target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
        target.textCdKey = Utils.findRequiredViewAsType(source, R.id.text_cdKey, "field 'textCdKey'", TextView.class);
        target.textKaiPiaoCompany = Utils.findRequiredViewAsType(source, R.id.text_kaiPiao_company, "field 'textKaiPiaoCompany'", TextView.class);
        target.textKaiPiaoAdress = Utils.findRequiredViewAsType(source, R.id.text_kaiPiao_adress, "field 'textKaiPiaoAdress'", TextView.class);
        target.textKaiPiaoPhone = Utils.findRequiredViewAsType(source, R.id.text_kaiPiao_phone, "field 'textKaiPiaoPhone'", TextView.class);
        // The description string names the field and the method so that the error for a missing id
        // says which binding failed.
        view = Utils.findRequiredView(source, R.id.img_call, "field 'kimgCall' and method 'call'");
        target.kimgCall = Utils.castView(view, R.id.img_call, "field 'kimgCall'", ImageView.class);
        callView = view;
        // ButterKnife's debouncing listener ignores a repeat tap that arrives before the first one
        // is handled, so a quick double tap starts at most one call flow.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.call(p0);
            }
        });
        target.textShouPiaoCompany = Utils.findRequiredViewAsType(source, R.id.text_shouPiao_company, "field 'textShouPiaoCompany'", TextView.class);
        target.textShouPiaoAdress = Utils.findRequiredViewAsType(source, R.id.text_shouPiao_adress, "field 'textShouPiaoAdress'", TextView.class);
        target.textShouPiaoPhone = Utils.findRequiredViewAsType(source, R.id.text_shouPiao_phone, "field 'textShouPiaoPhone'", TextView.class);
        // img_call_ is a separate id from img_call, and call relies on that difference to choose
        // the invoice phone number.
        view = Utils.findRequiredView(source, R.id.img_call_, "field 'simgCall' and method 'call'");
        target.simgCall = Utils.castView(view, R.id.img_call_, "field 'simgCall'", ImageView.class);
        callAltView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.call(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BillsQueryAct target = this.target;
        // A repeated unbind throws here before any field or listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity release its views once the bindings are gone.
        target.img_back = null;
        target.tv_title = null;
        target.textTime = null;
        target.textBillTime = null;
        target.text1 = null;
        target.textMoney = null;
        target.text3 = null;
        target.textBillCode = null;
        target.text2 = null;
        target.textBillNumb = null;
        target.text4 = null;
        target.textCdKey = null;
        target.textKaiPiaoCompany = null;
        target.textKaiPiaoAdress = null;
        target.textKaiPiaoPhone = null;
        target.kimgCall = null;
        target.textShouPiaoCompany = null;
        target.textShouPiaoAdress = null;
        target.textShouPiaoPhone = null;
        target.simgCall = null;

        // Listeners are removed before the references are dropped. Otherwise each view would keep
        // an anonymous listener that still holds the activity.
        backView.setOnClickListener(null);
        backView = null;
        callView.setOnClickListener(null);
        callView = null;
        callAltView.setOnClickListener(null);
        callAltView = null;
    }
}
