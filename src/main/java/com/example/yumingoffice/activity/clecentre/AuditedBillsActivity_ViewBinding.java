/*
 * Connects an AuditedBillsActivity's view fields to the views of an inflated layout, and later
 * clears them. The constructor looks up each view by resource id inside source, checks its type
 * and stores it in the matching field of the target. unbind sets those same fields and the held
 * target to null so the views can be released. unbind works only once, and a second call throws
 * IllegalStateException. No click listeners are set up here.
 */
package com.example.yumingoffice.activity.clecentre;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

import medusa.theone.waterdroplistview.view.WaterDropListView;

public class AuditedBillsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and the null value is how unbind detects a repeated
     * call.
     */
    private AuditedBillsActivity target;

    public AuditedBillsActivity_ViewBinding(AuditedBillsActivity target, View source) {
        this.target = target;

        // The required lookup fails straight away if the layout has no view with this id or the
        // view has another type, so a layout change shows up at bind time and not later as a null
        // field.
        target.imgReturn = Utils.findRequiredViewAsType(source, R.id.img_return, "field 'imgReturn'", ImageView.class);
        target.tvBillsTitle = Utils.findRequiredViewAsType(source, R.id.tv_bills_title, "field 'tvBillsTitle'", TextView.class);
        // The field is typed LinearLayout, so the view with this id must be a LinearLayout in the
        // layout or binding fails.
        target.imgQuery = Utils.findRequiredViewAsType(source, R.id.img_query, "field 'imgQuery'", LinearLayout.class);
        target.textLastMonth = Utils.findRequiredViewAsType(source, R.id.text_lastMonth, "field 'textLastMonth'", TextView.class);
        target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", TextView.class);
        target.textNextMonth = Utils.findRequiredViewAsType(source, R.id.text_nextMonth, "field 'textNextMonth'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", WaterDropListView.class);
        target.imgNoContent = Utils.findRequiredViewAsType(source, R.id.img_no_content, "field 'imgNoContent'", ImageView.class);
        target.imgRefresh = Utils.findRequiredViewAsType(source, R.id.img_refresh, "field 'imgRefresh'", ImageView.class);
        target.tvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'tvNoContent'", TextView.class);
        target.relNoContent = Utils.findRequiredViewAsType(source, R.id.rel_no_content, "field 'relNoContent'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AuditedBillsActivity target = this.target;
        // The local copy is read before the field is cleared, so the fields below can still be
        // nulled through it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgReturn = null;
        target.tvBillsTitle = null;
        target.imgQuery = null;
        target.textLastMonth = null;
        target.textDate = null;
        target.textNextMonth = null;
        target.listView = null;
        target.imgNoContent = null;
        target.imgRefresh = null;
        target.tvNoContent = null;
        target.relNoContent = null;
    }
}
