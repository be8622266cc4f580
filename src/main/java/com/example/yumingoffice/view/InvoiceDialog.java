/*
 * Bottom sheet for submitting an invoice. The constructor inflates the layout, pins the window to
 * the bottom at full width, and keeps the type, branch and remark views. The caller wires taps on
 * the type and branch rows to its own pickers and writes the chosen labels back with
 * setInvoiceTypeText and setBranchText. The commit button reads the remark text at the moment it
 * is clicked.
 */
package com.example.yumingoffice.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.yumingoffice.R;

/**
 * 提交票据时的对话框：选发票类型、选部门、填备注，点“提交”先把备注交给 InvoiceCallback，再交给提交监听。
 */
public class InvoiceDialog extends Dialog {

    public interface InvoiceCallback {
        void onSubmit(String text);
    }

    private TextView tvInvoiceType, tvBranch;
    private EditText etRemark;
    private InvoiceCallback callback;
    /**
     * Stored rather than set on the button, because the button already carries the internal
     * listener that runs both steps.
     */
    private View.OnClickListener commitListener;

    public InvoiceDialog(Context context, LayoutInflater inflater) {
        super(context, R.style.dialog);
        View view = inflater.inflate(R.layout.dialog_invoice, null);
        setContentView(view);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvInvoiceType = (TextView) view.findViewById(R.id.tv_invoice_type);
        tvBranch = (TextView) view.findViewById(R.id.tv_invoice_branch);
        etRemark = (EditText) view.findViewById(R.id.et_invoice_remark);
        view.findViewById(R.id.btn_invoice_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback always runs before commitListener, so the remark is delivered
                // before the commit handler acts. Either may be unset, and the dialog is not
                // dismissed here.
                if (callback != null) callback.onSubmit(etRemark.getText().toString());
                if (commitListener != null) commitListener.onClick(v);
            }
        });
    }

    public void setInvoiceTypeClickListener(View.OnClickListener listener) {
        tvInvoiceType.setOnClickListener(listener);
    }

    public void setBranchClickListener(View.OnClickListener listener) {
        tvBranch.setOnClickListener(listener);
    }

    public void setCommitClickListener(View.OnClickListener listener) {
        commitListener = listener;
    }

    public void setCallback(InvoiceCallback callback) {
        this.callback = callback;
    }

    public void setInvoiceTypeText(String text) {
        tvInvoiceType.setText(text);
    }

    public void setBranchText(String text) {
        tvBranch.setText(text);
    }
}
