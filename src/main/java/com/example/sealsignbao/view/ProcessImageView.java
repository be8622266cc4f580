package com.example.sealsignbao.view;

public class ProcessImageView extends android.widget.ImageView {
    public ProcessImageView(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
}
