package com.example.yumingoffice.view;

public class HorizontalListView extends android.widget.AdapterView<android.widget.ListAdapter> {
    public HorizontalListView(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
}
