package com.example.yumingoffice.view.wallet;

public class DropdownButton extends android.widget.RelativeLayout {
    public DropdownButton(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
}
