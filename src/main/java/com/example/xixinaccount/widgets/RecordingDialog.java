package com.example.xixinaccount.widgets;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 录音时浮在屏幕上的提示框，内容为调用者给的视图
 */
public class RecordingDialog extends PopupWindow {

    public RecordingDialog(Context context, View contentView) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void show(View parent, int gravity, int x, int y) {
        showAtLocation(parent, gravity, x, y);
    }
}
