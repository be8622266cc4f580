/*
 * Fills LoadActivity.vp1 from the inflated view and clears it again. The lookup requires a view
 * with id vp1 that is a ViewPager. unbind drops its target before nulling the field, so a second
 * call throws IllegalStateException.
 */
package com.example.yumingoffice.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

public class LoadActivity_ViewBinding implements Unbinder {
    private LoadActivity target;

    public LoadActivity_ViewBinding(LoadActivity target, View source) {
        this.target = target;

        target.vp1 = Utils.findRequiredViewAsType(source, R.id.vp1, "field 'vp1'", ViewPager.class);
    }

    @Override
    public void unbind() {
        LoadActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vp1 = null;
    }
}
