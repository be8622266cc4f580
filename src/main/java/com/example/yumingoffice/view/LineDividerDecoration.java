package com.example.yumingoffice.view;

public class LineDividerDecoration extends android.support.v7.widget.RecyclerView.ItemDecoration {
}
