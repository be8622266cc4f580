package com.example.yumingoffice.view.wallet;

public class DropdownListView extends android.widget.ScrollView {
    public DropdownListView(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
    public interface DropdownListener {} public interface OnDropdownListener {}
}
