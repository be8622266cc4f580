package com.example.yumingoffice.view;

public class SwipeBackLayout extends android.view.ViewGroup {
    public SwipeBackLayout(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
    public enum DragEdge {LEFT} public interface SwipeBackListener {}
}
