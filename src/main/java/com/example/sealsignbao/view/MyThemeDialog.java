/*
 * Builds a message dialog with a confirm row and a cancel row, controlled by two independent
 * switches. setStyle shows or hides the update_cancel container. The listener setters only take
 * effect in the style that is current when they are called, so setStyle must come first. setOne
 * hides the cancel row and its divider, but only when show runs.
 */
package com.example.sealsignbao.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yumingoffice.R;

public class MyThemeDialog {


	public Dialog mDialog;  
	public LinearLayout positive,negative,dialog_buttom,unneadpay;
	public View view_line;
	public TextView positiveText,negativeText;
	private OnClickListener sureOnClickListener,negativeListener;
	private OnClickListener positiveListener;
	private Context context;
	private TextView dialog_message;
	/**
	 * Read only in show, so calling setOne after the dialog is shown has no effect until the next
	 * show.
	 */
	private boolean isOne = false;
	// 用以区别是提醒窗口还是确认窗口  
	public final static int STYLE_ONLY_SURE = 1;  
	public final static int STYLE_POS_AND_NEG = 2;  
	/**
	 * Defaults to two buttons, so setPositiveListener and setNegativeListener work without calling
	 * setStyle first.
	 */
	private int mStyle = STYLE_POS_AND_NEG;  


	public MyThemeDialog(Context context,String title,String message) {  
		View view = LayoutInflater.from(context).inflate(R.layout.layout_theme_dialog, null);

		this.context=context;
		mDialog = new Dialog(context, R.style.dialog);  
		mDialog.setContentView(view);
		mDialog.setCanceledOnTouchOutside(false);

		unneadpay = (LinearLayout) view.findViewById(R.id.unneadpay);
		dialog_message = (TextView) view.findViewById(R.id.dialog_message);
		dialog_message.setText(message);
		positive = (LinearLayout) view.findViewById(R.id.neadpay);
		positiveText = (TextView) positive.findViewById(R.id.yes);
		view_line =  view.findViewById(R.id.view_line);
		// negative and unneadpay refer to the same view, R.id.unneadpay.
		negative = (LinearLayout) view.findViewById(R.id.unneadpay);
		negativeText = (TextView) view.findViewById(R.id.no);
		dialog_buttom = (LinearLayout) view.findViewById(R.id.update_cancel);

	}  
	
	public boolean isOne(){
		return isOne;
	}

	public void setOne(boolean isOne){
		this.isOne = isOne;
	}

	public void show(){
		if(isOne){
			unneadpay.setVisibility(View.GONE);
			view_line.setVisibility(View.GONE);

		}
		mDialog.show();
	}

	public void dismiss(){
		mDialog.dismiss();
	}

	// 设置窗口是否能用Back键取消   
	public void setBackKeyNo() {  
		mDialog.setCancelable(false);  
	}  

	public void setBackKeyYes() {  
		mDialog.setCancelable(true);  
	}  


	public void setStyle(int style) {  
		this.mStyle = style;  
		// STYLE_ONLY_SURE hides update_cancel and STYLE_POS_AND_NEG shows it. Any other value is
		// stored in mStyle but changes no visibility.
		switch (mStyle) {  
		case STYLE_ONLY_SURE:  
			dialog_buttom.setVisibility(View.GONE);
			break;  
		case STYLE_POS_AND_NEG:  
			dialog_buttom.setVisibility(View.VISIBLE);
			break;  
		default:  
			break;  
		}  
	}  


	// 仅在 STYLE_ONLY_SURE 样式下保存该监听   
	public void setSureOnClickListener(OnClickListener sureOnClickListener) { 
		// Ignored unless the style is STYLE_ONLY_SURE at the time of the call.
		if(mStyle == STYLE_ONLY_SURE){
			this.sureOnClickListener = sureOnClickListener;  
		}
	}  



	// 设置 "确定" 按钮的操作内容    
	public void setPositiveListener(OnClickListener positiveListener) {   
		// Ignored outside STYLE_POS_AND_NEG; changing the style later does not remove a listener
		// that is already attached.
		if(mStyle == STYLE_POS_AND_NEG){
			this.positiveListener = positiveListener;    
			positive.setOnClickListener(this.positiveListener);   
		}
	}   

	// 设置 "取消" 按钮的操作内容  
	public void setNegativeListener(OnClickListener negativeListener) {   
		if(mStyle == STYLE_POS_AND_NEG){
			this.negativeListener = negativeListener;    
			negative.setOnClickListener(this.negativeListener);  
		}
	}  

}
