/*
 * A message dialog built from the shared two-button layout with the cancel button and its divider
 * hidden, so only OK remains, and OK just dismisses.
 */
package com.example.yumingoffice.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.yumingoffice.R;

/**
 * 说明文字的提示框，只有一个“确定”按钮。
 */
public class ShareDialog extends Dialog {

    private TextView tvContent;

    public ShareDialog(Context context, LayoutInflater inflater) {
        super(context, R.style.dialog);
        // Inflated with no parent, so the root's layout attributes are not applied; the dialog
        // style sets the window's look.
        View view = inflater.inflate(R.layout.dialog_ios, null);
        setContentView(view);
        tvContent = (TextView) view.findViewById(R.id.tv_dialog_message);
        view.findViewById(R.id.btn_dialog_cancel).setVisibility(View.GONE);
        view.findViewById(R.id.view_dialog_divider).setVisibility(View.GONE);
        view.findViewById(R.id.btn_dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setContent(String content) {
        // Only replaces the message text; it can be called before or after show.
        tvContent.setText(content);
    }
}
