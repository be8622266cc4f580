// Replacement for pickerview (com.bigkoo.pickerview), written from this app's calls: a dialog with a header (the caller's custom layout or title, cancel, OK) above the choosing views.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;

public abstract class BasePickerView {
    protected final Context context;
    private final Dialog dialog;

    BasePickerView(BaseBuilder<?> b, View body) {
        context = b.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (b.layoutRes != 0) {
            View header = LayoutInflater.from(context).inflate(b.layoutRes, root, false);
            root.addView(header);
            if (b.customListener != null) b.customListener.customLayout(header);
        } else {
            LinearLayout header = new LinearLayout(context);
            Button cancel = new Button(context);
            cancel.setText("取消");
            cancel.setOnClickListener(v -> dismiss());
            TextView title = new TextView(context);
            title.setText(b.title);
            title.setGravity(android.view.Gravity.CENTER);
            if (b.titleColor != 0) title.setTextColor(b.titleColor);
            if (b.titleSize > 0) title.setTextSize(b.titleSize);
            Button ok = new Button(context);
            ok.setText("确定");
            ok.setOnClickListener(v -> returnData());
            if (b.buttonColor != 0) {
                cancel.setTextColor(b.buttonColor);
                ok.setTextColor(b.buttonColor);
            }
            header.addView(cancel);
            header.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            header.addView(ok);
            root.addView(header);
        }
        root.addView(body);
        // The picker is shown in a plain Dialog, while pickerview's own view slides up from the
        // bottom of the screen by default.
        dialog = new Dialog(context);
        dialog.setContentView(root);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Hands the current choice to the caller's listener and closes the picker. */
    public void returnData() {
        // Closing here is more than pickerview does, where returnData only delivers the choice and
        // the caller or the OK button closes the picker.
        deliver();
        dismiss();
    }

    abstract void deliver();

    @SuppressWarnings("unchecked")
    public abstract static class BaseBuilder<B extends BaseBuilder<B>> {
        final Context context;
        int layoutRes;
        CustomListener customListener;
        String title = "";
        int titleColor, buttonColor, titleSize;

        BaseBuilder(Context context) {
            this.context = context;
        }

        public B setLayoutRes(int res, CustomListener listener) {
            layoutRes = res;
            customListener = listener;
            return (B) this;
        }
    }
}
