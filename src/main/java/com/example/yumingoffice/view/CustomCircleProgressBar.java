package com.example.yumingoffice.view;

public class CustomCircleProgressBar extends android.view.View {
    public CustomCircleProgressBar(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
}
