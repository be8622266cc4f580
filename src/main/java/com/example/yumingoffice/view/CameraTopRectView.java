package com.example.yumingoffice.view;

public class CameraTopRectView extends android.view.View {
    public CameraTopRectView(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
}
