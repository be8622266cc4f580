/*
 * Builds a dialog over the dialog_ios layout. Builder collects the title, the message, and each
 * button's text and listener. create() inflates the layout, fills in the texts, and wires each
 * button to call its DialogInterface.OnClickListener with the dialog and BUTTON_POSITIVE or
 * BUTTON_NEGATIVE. The buttons never dismiss on their own, so the listeners must close the dialog,
 * and the caller must call show().
 */
package com.example.yumingoffice.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.yumingoffice.R;

/**
 * 更新提示等用的对话框，由 Builder 设定标题、内容和按钮。
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context, R.style.dialog);
    }

    /**
     * Only stores values; nothing is applied until create(), so the setters may be called in any
     * order.
     */
    public static class Builder {
        private Context context;
        private String title, message, positiveText, negativeText;
        /**
         * Defaults to false, so the cancel button and its divider stay hidden unless
         * setNegativeButton(true, ...) is called.
         */
        private boolean showNegative;
        private DialogInterface.OnClickListener positiveListener, negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        /** show 为 false 时不显示取消按钮。 */
        public Builder setNegativeButton(boolean show, String text, DialogInterface.OnClickListener listener) {
            showNegative = show;
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public CustomDialog create() {
            // Every create() call inflates a new view into a new dialog, so one Builder can
            // produce several independent dialogs.
            final CustomDialog dialog = new CustomDialog(context);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_ios, null);
            dialog.setContentView(view);
            ((TextView) view.findViewById(R.id.tv_dialog_title)).setText(title);
            ((TextView) view.findViewById(R.id.tv_dialog_message)).setText(message);
            TextView ok = (TextView) view.findViewById(R.id.btn_dialog_ok);
            TextView cancel = (TextView) view.findViewById(R.id.btn_dialog_cancel);
            ok.setText(positiveText);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read when the button is clicked, not when create()
                    // runs.
                    positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            });
            cancel.setText(negativeText);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });
            // The divider is hidden together with cancel so the OK button does not stand next to a
            // stray separator.
            if (!showNegative) {
                cancel.setVisibility(View.GONE);
                view.findViewById(R.id.view_dialog_divider).setVisibility(View.GONE);
            }
            return dialog;
        }
    }
}
