/*
 * Shows a modal loading dialog, styled R.style.myDialog and inflated from dialog_clear, holding a
 * frame animation and a message line. The constructor binds the image and text views and takes the
 * animation from the image's background. show opens the dialog and then starts the animation, and
 * dismiss stops the animation before closing. resetAnimation swaps in a different animation-list
 * background and keeps the animation field in step with it.
 */
package com.example.yumingoffice.uitl;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yumingoffice.R;

public class LoadingDialog {
	Context context;
	Dialog dialog;
	LayoutInflater inflater;
	ImageView imageView;
	AnimationDrawable animation;
	TextView textView;
	public LoadingDialog(Context context, LayoutInflater inflater) {
		this.context = context;
		this.inflater = inflater;
		View view = this.inflater.inflate(R.layout.dialog_clear, null);
		dialog = new Dialog(this.context, R.style.myDialog);
		dialog.setContentView(view);
		imageView = (ImageView) view.findViewById(R.id.imageView1);
		imageView.setBackgroundResource(R.drawable.image_animation);
		// The cast requires image_animation to be an animation-list drawable. Any other resource
		// throws ClassCastException, and the same holds for resetAnimation.
		animation = (AnimationDrawable) imageView.getBackground();
		textView = (TextView) view.findViewById(R.id.textView1);
	}
	
	public void resetAnimation(int backgroundResId){
		imageView.setBackgroundResource(backgroundResId);
		animation = (AnimationDrawable) imageView.getBackground();
	}
	
	public void stopAnimation(){
		if(animation!=null)animation.stop();
	}
	
	/**
	 * Unlike resetAnimation, this leaves the animation field pointing at the previous drawable, so
	 * show and stopAnimation still act on that old one.
	 */
	public void setBackgroundResource(int resId){
		imageView.setBackgroundResource(resId);
	}
	
	public void setMessage(String msg){
		textView.setTextColor(Color.parseColor("#277EC3"));
		textView.setText(msg);
	}
	public void show() {
		dialog.show();
		animation.start();
	}

	public void dismiss() {
		if(animation!=null)animation.stop();
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
	
	/**
	 * Returning true consumes the key. Because && binds tighter than ||, this covers the first
	 * press of back or of search. Repeats and all other keys pass through.
	 */
	DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {

		@Override
		public boolean onKey(DialogInterface dialog, int keyCode,
				KeyEvent event) {
			//                       物理（实体）按键   返回键、 以及 搜索键
			if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 || keyCode == KeyEvent.KEYCODE_SEARCH && event.getRepeatCount() == 0){
				// 有按键按下 并且没有重复
				return true;// 不再把这个事件映射到手机的事件上
			}else{
				return false;
			}
		}
	};
}
