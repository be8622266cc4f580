/*
 * Two-button alert over the dialog_ios layout. The constructor keeps the title, the message, both
 * buttons and the divider, and the setters change them afterwards. Cancel dismisses by default
 * until setCancelListener replaces that behaviour. OK does nothing, and does not dismiss, until
 * setOkListener is called.
 */
package com.example.yumingoffice.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.yumingoffice.R;

/**
 * iOS 风格的提示框：标题、内容、取消与确定两个按钮。
 */
public class IosDialog extends Dialog {

    private TextView tvTitle, tvMessage, btnCancel, btnOk;
    private View divider;

    public IosDialog(Context context, LayoutInflater inflater) {
        super(context, R.style.dialog);
        View view = inflater.inflate(R.layout.dialog_ios, null);
        setContentView(view);
        tvTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
        tvMessage = (TextView) view.findViewById(R.id.tv_dialog_message);
        btnCancel = (TextView) view.findViewById(R.id.btn_dialog_cancel);
        btnOk = (TextView) view.findViewById(R.id.btn_dialog_ok);
        divider = view.findViewById(R.id.view_dialog_divider);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
        // A null or empty title hides the title view rather than leaving an empty title row.
        tvTitle.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
    }

    public void setMessageSpanned(Spanned message) {
        // Takes styled text so parts of the message can carry spans such as colours.
        tvMessage.setText(message);
    }

    public void setOkText(String text) {
        btnOk.setText(text);
    }

    public void setCancelText(String text) {
        btnCancel.setText(text);
    }

    public void setCancelVisible(boolean visible) {
        btnCancel.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The divider follows the cancel button, so OK never sits beside a separator with nothing
        // on its other side.
        divider.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setOkListener(View.OnClickListener listener) {
        btnOk.setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        btnCancel.setOnClickListener(listener);
    }
}
