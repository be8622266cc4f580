/*
 * Binds MesgFragment's RecyclerView and pull-to-refresh frame from a root view. Both are required,
 * so a layout missing either id, or holding a different view type, throws. unbind clears them once
 * and throws if called again.
 */
package com.example.onlyrunone.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;
import com.gj.base.lib.refresh.PtrDefaultFrameLayout;

public class MesgFragment_ViewBinding implements Unbinder {
    private MesgFragment target;

    public MesgFragment_ViewBinding(MesgFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ptrDefaultFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrDefaultFrameLayout, "field 'ptrDefaultFrameLayout'", PtrDefaultFrameLayout.class);
    }

    @Override
    public void unbind() {
        MesgFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the fragment's hold on the old view tree.
        target.recyclerView = null;
        target.ptrDefaultFrameLayout = null;
    }
}
