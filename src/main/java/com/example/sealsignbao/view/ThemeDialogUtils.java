/*
 * Every public method builds its dialog through create, then changes the button count, the button
 * texts or the message before calling show. The click wiring therefore lives in one place, and the
 * variants differ only in what they set between create and show.
 */
package com.example.sealsignbao.view;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.example.yumingoffice.R;

/**
 * 统一风格的确认框（MyThemeDialog）：点哪个按钮就关闭对话框并回调对应方法。
 */
public class ThemeDialogUtils {

    /**
     * Both methods must be implemented, even when the dialog shows only one button.
     */
    public interface ButtonClickListener {
        void positiveButton();

        void negativeButton();
    }

    /**
     * Passes isOne as false, so the dialog keeps both buttons.
     */
    public static void showDialog(Context context, String title, String message, ButtonClickListener listener) {
        showDialog(context, title, message, listener, false);
    }

    /** isOne 为 true 时只显示“确定”按钮。 */
    public static void showDialog(Context context, String title, String message, ButtonClickListener listener, boolean isOne) {
        MyThemeDialog dialog = create(context, title, message, listener);
        dialog.setOne(isOne);
        dialog.show();
    }

    public static void showDialog(Context context, String title, String message, String negativeText,
                                  String positiveText, ButtonClickListener listener) {
        MyThemeDialog dialog = create(context, title, message, listener);
        // The texts are set after create, so they replace the labels the dialog was built with.
        dialog.negativeText.setText(negativeText);
        dialog.positiveText.setText(positiveText);
        dialog.show();
    }

    /** 只有一个“确定”按钮的提示框。 */
    public static void showDialog2(Context context, String title, String message, ButtonClickListener listener) {
        showDialog(context, title, message, listener, true);
    }

    /** 内容为 HTML 文字的确认框。 */
    public static void showShibeiDialog(Context context, String title, String message, String negativeText,
                                        String positiveText, ButtonClickListener listener) {
        // The message goes to create as plain text. It is then replaced in dialog_message by its
        // HTML rendering, so HTML tags show as formatting rather than as literal text.
        MyThemeDialog dialog = create(context, title, message, listener);
        ((TextView) dialog.mDialog.findViewById(R.id.dialog_message)).setText(Html.fromHtml(message));
        dialog.negativeText.setText(negativeText);
        dialog.positiveText.setText(positiveText);
        dialog.show();
    }

    /**
     * The listener must not be null. Both click handlers call it without a check, so a null
     * listener only fails when a button is pressed.
     */
    private static MyThemeDialog create(Context context, String title, String message, final ButtonClickListener listener) {
        final MyThemeDialog dialog = new MyThemeDialog(context, title, message);
        dialog.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because dismiss runs before the callback, the dialog is already closed when the
                // listener runs, even if the listener throws or opens another dialog.
                dialog.dismiss();
                listener.positiveButton();
            }
        });
        dialog.setNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.negativeButton();
            }
        });
        return dialog;
    }
}
