/*
 * Bottom sheet offering three stamping choices. onCreate inflates the layout, pins the window to
 * the bottom at full width, and sends all three taps to onClick. onClick forwards each tap to the
 * ChooseWaysListener set through setChooseWaysListener.
 */
package com.example.yumingoffice.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.example.yumingoffice.R;
import com.example.yumingoffice.uitl.listener.ChooseWaysListener;

/**
 * 选择盖章方式：指纹、人脸/扫码、取消，从底部弹出。
 */
public class ChooseWaysDialog extends Dialog implements View.OnClickListener {

    private ChooseWaysListener listener;

    public ChooseWaysDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_ways);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.tv_way_fingerprint).setOnClickListener(this);
        findViewById(R.id.tv_way_face_scan).setOnClickListener(this);
        findViewById(R.id.tv_way_cancel).setOnClickListener(this);
    }

    public void setChooseWaysListener(ChooseWaysListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // With no listener, any tap, including the two ways, only closes the dialog. With a
        // listener set, the dialog stays open and the listener decides when to dismiss it.
        if (listener == null) {
            dismiss();
        } else if (v.getId() == R.id.tv_way_fingerprint) {
            listener.onFingerprint();
        } else if (v.getId() == R.id.tv_way_face_scan) {
            listener.onFaceOrScan();
        } else {
            listener.onCancel();
        }
    }
}
