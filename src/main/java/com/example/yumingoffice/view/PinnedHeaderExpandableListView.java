package com.example.yumingoffice.view;

public class PinnedHeaderExpandableListView extends android.widget.ExpandableListView {
    public PinnedHeaderExpandableListView(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
    public interface PinnedHeaderAdapter {}
}
