package com.example.yumingoffice.view;

public class DrawableDividerDecoration extends android.support.v7.widget.RecyclerView.ItemDecoration {
}
