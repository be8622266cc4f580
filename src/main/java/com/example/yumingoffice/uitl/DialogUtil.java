/*
 * Builds the loading dialog from the dialog_loading layout and the myDialog style and hands it
 * back unshown.
 */
package com.example.yumingoffice.uitl;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.example.yumingoffice.R;

public class DialogUtil {

    /**
     * 加载中的对话框，调用方自行show()/dismiss()
     */
    public static Dialog createLoadingDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        Dialog dialog = new Dialog(context, R.style.myDialog);
        dialog.setContentView(view);
        // Only outside taps are blocked. The back key can still cancel it, because cancelable is
        // never turned off.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
