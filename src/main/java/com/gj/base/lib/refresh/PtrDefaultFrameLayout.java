/*
 * The two shorter constructors chain to the three-argument one, so the layout gets the same header
 * whether it is built from code or from XML.
 */
package com.gj.base.lib.refresh;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Pull-to-refresh layout with ultra-ptr's classic header (arrow, "pull down" text, last update
 * time).
 */
public class PtrDefaultFrameLayout extends PtrFrameLayout {

    public PtrDefaultFrameLayout(Context context) {
        this(context, null);
    }

    public PtrDefaultFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrDefaultFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(context);
        // The header is both shown and registered as a UI handler, so it receives the pull and
        // refresh state changes that it draws.
        setHeaderView(header);
        addPtrUIHandler(header);
    }
}
