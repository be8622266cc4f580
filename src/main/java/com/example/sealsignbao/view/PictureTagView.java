package com.example.sealsignbao.view;

public class PictureTagView extends android.widget.RelativeLayout {
    public PictureTagView(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
}
