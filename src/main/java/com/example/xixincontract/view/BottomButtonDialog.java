package com.example.xixincontract.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.xixincontract.bean.ButtonOperationBean;

import java.util.List;

/**
 * 底部弹出的操作按钮列表：每项一个按钮，点击时按按钮名回调。
 */
public class BottomButtonDialog {

    public interface ButtonClickListener {
        void onButtonClick(String buttonName);
    }

    private final Dialog dialog;
    private final LinearLayout buttons;
    private final ButtonClickListener listener;

    public BottomButtonDialog(Context context, ButtonClickListener listener) {
        this.listener = listener;
        buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.VERTICAL);
        buttons.setBackgroundColor(0xFFFFFFFF);
        dialog = new Dialog(context);
        dialog.setContentView(buttons);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    public void setNamedOperationButtons(List<ButtonOperationBean> operations) {
        buttons.removeAllViews();
        for (ButtonOperationBean operation : operations) {
            final TextView button = new TextView(buttons.getContext());
            button.setText(operation.getOperationName());
            button.setGravity(Gravity.CENTER);
            button.setPadding(0, 36, 0, 36);
            button.setTextColor(0xFF212121);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onButtonClick(button.getText().toString());
                }
            });
            buttons.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    public void showDialog() {
        dialog.show();
    }

    public void dismissDialog() {
        dialog.dismiss();
    }
}
