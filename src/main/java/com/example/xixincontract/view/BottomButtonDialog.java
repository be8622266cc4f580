/*
 * Wraps a plain Dialog whose content is a vertical LinearLayout pinned to the bottom of the
 * window. Callers first call setNamedOperationButtons, then showDialog. An operation button
 * reports only its name to the listener and leaves the dialog open, so the listener must call
 * dismissDialog itself. The trailing cancel button only dismisses and never notifies.
 */
package com.example.xixincontract.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.xixincontract.bean.ButtonOperationBean;

import java.util.List;

/**
 * A dialog at the bottom of the screen with one button per operation and a cancel button; a tap
 * hands the operation's name to the listener.
 */
public class BottomButtonDialog {

    public interface ButtonClickListener {
        void onButtonClick(String buttonName);
    }

    /**
     * Created once in the constructor and reused. Each show displays the buttons from the last
     * setNamedOperationButtons call.
     */
    private final Dialog dialog;
    /**
     * Container for the buttons, rebuilt on every setNamedOperationButtons call.
     */
    private final LinearLayout buttons;
    private final ButtonClickListener listener;

    public BottomButtonDialog(Context context, ButtonClickListener listener) {
        this.listener = listener;
        dialog = new Dialog(context);
        buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.VERTICAL);
        dialog.setContentView(buttons);
        // Gravity is set on the window, so the whole dialog sits at the bottom of the screen.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    public void setNamedOperationButtons(List<ButtonOperationBean> operations) {
        // Clears the old buttons, so calling this again replaces the set instead of appending to
        // it.
        buttons.removeAllViews();
        for (ButtonOperationBean operation : operations) {
            // Only the name is used. operationType does not change how a button looks or what it
            // reports.
            addButton(operation.getOperationName(), true);
        }
        // Cancel always comes last and is the only button created with notify false.
        addButton("取消", false);
    }

    /**
     * notify decides whether a tap goes to the listener with this name or just dismisses the
     * dialog.
     */
    private void addButton(final String name, final boolean notify) {
        TextView button = new TextView(dialog.getContext());
        button.setText(name);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, 30, 0, 30);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (notify) {
                    listener.onButtonClick(name);
                } else {
                    dismissDialog();
                }
            }
        });
        // Full width with height from content, so the 30 px top and bottom padding gives each
        // button its height.
        buttons.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void showDialog() {
        dialog.show();
    }

    public void dismissDialog() {
        dialog.dismiss();
    }
}
