/*
 * Builds, but does not show, a loading dialog from the dialog_sign_loading layout.
 */
package com.example.sealsignbao.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.example.yumingoffice.R;

/**
 * 签章时的“加载中”对话框。
 */
public class SignDialogUtils {

    public static Dialog createLoadingDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_sign_loading, null));
        // The back key does not close it, so the caller must dismiss it when the work ends.
        dialog.setCancelable(false);
        return dialog;
    }
}
