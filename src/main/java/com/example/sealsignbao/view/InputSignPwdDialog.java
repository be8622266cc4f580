/*
 * Collects a signing PIN in a text field and passes the raw text to a listener when the "next" row
 * is tapped. The listener is given to each show call and replaces any earlier one. Cancel only
 * dismisses the dialog and never calls onHandlerCancel.
 */
package com.example.sealsignbao.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.example.yumingoffice.R;

public class InputSignPwdDialog {

	public Dialog mDialog;  
	public LinearLayout ly_next,ly_cancel;
	private EditText edit_pwd;
	public OnSetPwdListener onSetPwdListener;

	private Context context;
	public InputSignPwdDialog(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.layout_input_pwd_dialog, null);

		this.context=context;
		mDialog = new Dialog(context, R.style.dialog);  
		mDialog.setContentView(view);
		mDialog.setCanceledOnTouchOutside(false);

		edit_pwd = (EditText) view.findViewById(R.id.edit_pwd);
		ly_next = (LinearLayout) view.findViewById(R.id.ly_next);
		ly_cancel = (LinearLayout) view.findViewById(R.id.ly_cancel);

		ly_next.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener set by show receives the text as typed, even when it is empty. The
				// dialog stays open, so dismissing it is up to the listener.
				onSetPwdListener.onHandlerNext(edit_pwd.getText().toString());
			}
		});
		ly_cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();

			}
		});

	}  




	public void show(OnSetPwdListener onSetPwdListener){
		// The listener is set before the dialog appears, so the next row always has one once
		// shown.
		this.onSetPwdListener = onSetPwdListener;
		mDialog.show();
	}

	public void dismiss(){
		mDialog.dismiss();
	}



	public interface OnSetPwdListener{

		void onHandlerNext(String userPin);

		void onHandlerCancel();
	}
}
