/*
 * Builds, but does not show, a result dialog from the dialog_sign_hit layout with the given icon
 * and message; the caller shows and dismisses it.
 */
package com.example.sealsignbao.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yumingoffice.R;

/**
 * 签章结果提示框：一个图标和一行文字。
 */
public class SignDialogHit {

    public static Dialog createLoadingDialog(Context context, int iconRes, String msg) {
        // Inflated without a parent, since setContentView gives the view its place.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sign_hit, null);
        ((ImageView) view.findViewById(R.id.img_sign_hit)).setImageResource(iconRes);
        ((TextView) view.findViewById(R.id.tv_sign_hit)).setText(msg);
        // Cancelable stays at the default, unlike the loading dialog.
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(view);
        return dialog;
    }
}
