/*
 * Connects a SearchMateActivity to its inflated views. The constructor looks up the search icon,
 * the search field and the cancel text, writes them into the activity's fields, and routes cancel
 * clicks to the activity's onclick method. unbind reverses this once: it clears the fields and
 * removes the listener, so the views stop referring to the activity.
 */
package com.example.yumingoffice.activity.addresslist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;
import com.example.yumingoffice.view.EditTextWithDelete;

public class SearchMateActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is how a second unbind call is detected and rejected.
     */
    private SearchMateActivity target;

    /**
     * Kept separately so that unbind can still detach the click listener after the activity's own
     * field has been cleared.
     */
    private View tvCancelView;

    public SearchMateActivity_ViewBinding(final SearchMateActivity target, View source) {
        this.target = target;

        View view;
        target.addresslistSearch = Utils.findRequiredViewAsType(source, R.id.addresslist_search, "field 'addresslistSearch'", ImageView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditTextWithDelete.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onclick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SearchMateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addresslistSearch = null;
        target.etSearch = null;
        target.tvCancel = null;

        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
