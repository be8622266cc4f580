package com.example.sealsignbao.view;

public class PictureTagLayout extends android.widget.RelativeLayout {
    public PictureTagLayout(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
    public interface MoveLayoutResult {}
}
