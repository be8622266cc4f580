/*
 * Bottom-anchored list dialog offering two ways to add an invoice. A tap on an item is routed to
 * one of the two listener methods. Callers should use show(manager, listener) so the listener is
 * set before the dialog shows.
 */
package com.example.xixinaccount.widgets;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;

/**
 * 添加发票的方式：扫描发票二维码，或从发票夹选择
 */
public class BottomChooseDialog extends DialogFragment {

    public interface OnChooseListener {
        void onScan();

        void onChooseFromFolder();
    }

    /**
     * A plain field, not stored in the fragment's arguments, so after the fragment is recreated it
     * is null and taps do nothing (see the check below).
     */
    private OnChooseListener listener;

    public static BottomChooseDialog newInstance() {
        return new BottomChooseDialog();
    }

    /**
     * Sets the listener first, then shows under a fixed tag, so a second call adds another
     * fragment with the same tag.
     */
    public void show(FragmentManager manager, OnChooseListener listener) {
        this.listener = listener;
        show(manager, "BottomChooseDialog");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setItems(new String[]{"扫描发票", "从发票夹选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener == null) {
                            return;
                        }
                        // Index 0 is the first item (scan); every other index, which here can only
                        // be 1, means choose from the folder.
                        if (which == 0) {
                            listener.onScan();
                        } else {
                            listener.onChooseFromFolder();
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        // The window exists once create() has run, so the gravity can be moved to the bottom here.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        return dialog;
    }
}
