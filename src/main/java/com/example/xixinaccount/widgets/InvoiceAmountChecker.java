/*
 * Asks the user for the tax on a scanned invoice whose amount excludes tax, in a modal dialog that
 * only its buttons can close. On a valid entry it hands back the untouched scanned amount and the
 * typed tax. On cancel it calls onCancel. It does not add the two values together; that is left to
 * the listener.
 */
package com.example.xixinaccount.widgets;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

/**
 * 扫描到的发票金额为不含税金额：请用户核对并填写税额，两者之和为发票总额
 */
public class InvoiceAmountChecker {

    public interface AmountCheckListener {
        void onCancel();

        /** amount 为扫描到的金额，tax 为用户填写的税额 */
        void onAmountConfirmed(String amount, String tax);
    }

    private final Context context;

    public InvoiceAmountChecker(Context context) {
        this.context = context;
    }

    /**
     * listener must be non-null: both buttons call it without a check.
     */
    public void checkAmount(final String amount, final AmountCheckListener listener) {
        final EditText taxInput = new EditText(context);
        taxInput.setHint("请输入税额");
        // Decimal number input without the signed flag, so the keyboard offers no minus sign; the
        // regex below is still the real gate.
        taxInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("核对发票金额")
                .setMessage("不含税金额：" + amount)
                .setView(taxInput)
                .setCancelable(false)
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel();
                    }
                })
                .show();
        // getButton only returns the button once the dialog is shown, so this has to come after
        // show().
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tax = taxInput.getText().toString().trim();
                // 税额须为非负数，最多两位小数
                if (!tax.matches("\\d+(\\.\\d{1,2})?")) {
                    taxInput.setError("请输入正确的税额");
                    return;
                }
                // The dialog is dismissed before the callback, so the listener may open another
                // dialog right away.
                dialog.dismiss();
                listener.onAmountConfirmed(amount, tax);
            }
        });
    }
}
