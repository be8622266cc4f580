package com.example.yumingoffice.activity.finance;

import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTabHost;

/** Robolectric's TabHost tells its listener of every switch; Android's ignores a switch to the tab already shown. */
@Implements(TabHost.class)
public class CurrentTabGuard extends ShadowTabHost {

    @Implementation
    @Override
    protected void setCurrentTabByTag(String tag) {
        if (!tag.equals(getCurrentTabTag())) {
            super.setCurrentTabByTag(tag);
        }
    }
}
