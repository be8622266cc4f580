/*
 * A title-less dialog that shows a view supplied by the caller, placed by gravity and an x/y
 * offset set on its window just before it shows.
 */
package com.example.xixinaccount.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 录音时浮在屏幕上的提示框，内容为调用者给的视图（话筒图标和录音时长）
 */
public class RecordingDialog extends Dialog {

    public RecordingDialog(Context context, View contentView) {
        super(context);
        // Has to be requested before setContentView; the framework rejects window features once
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);
    }

    /** 按 gravity 和偏移 x、y 显示在屏幕上；parent 为调用者所在的视图 */
    public void show(View parent, int gravity, int x, int y) {
        // x and y are offsets measured from the edge that gravity names, not absolute screen
        // coordinates.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = gravity;
        params.x = x;
        params.y = y;
        getWindow().setAttributes(params);
        show();
    }
}
