package com.example.yumingoffice.view;

public class CameraSurfaceView extends android.view.SurfaceView {
    public CameraSurfaceView(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
    public interface TakePictureCallback {}
}
