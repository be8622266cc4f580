/*
 * A plain ListView subclass that adds only the constructor used when the view is inflated from
 * layout XML.
 */
package com.example.yumingoffice.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class SwipeMenuListView extends ListView {

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
