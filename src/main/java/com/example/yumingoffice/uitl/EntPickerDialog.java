/*
 * Shows the given layout as a dialog hanging from the top of the screen at a caller-chosen
 * horizontal position; touching outside dismisses it.
 */
package com.example.yumingoffice.uitl;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.WindowManager;

import java.util.List;

/**
 * 显示在标题下方(x为中心，y为顶部)的下拉选择对话框，列表由调用方在布局中找到并填充
 */
public class EntPickerDialog extends Dialog {

    public EntPickerDialog(Activity activity, int layoutId, int x, int y, List<String> items) {
        super(activity);
        setContentView(layoutId);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.TOP;
        // With gravity TOP, the x offset is measured from the screen's horizontal centre, so half
        // the screen width is subtracted. For example, x = 800 on a 1080 px screen gives 260,
        // centring the dialog 260 px right of the middle.
        lp.x = x - activity.getWindowManager().getDefaultDisplay().getWidth() / 2;
        lp.y = y;
        getWindow().setAttributes(lp);
        // Constructing the dialog already shows it.
        show();
    }
}
