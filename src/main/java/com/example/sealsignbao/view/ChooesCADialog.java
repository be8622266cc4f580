/*
 * Shows a dialog in which the user picks one certificate from a list; the radio buttons act as a
 * single-choice group across two containers. setCerLayout inflates one row per UserSignCerBean.
 * Beans with provider type "2" go into ly_gongan already checked, and all others go into ly_ca
 * unchecked. The selected provider type is kept in providerType and returned by
 * getChooesProviderType. The caller attaches the confirm action with setPositiveListener and
 * usually reads the selection inside it.
 */
package com.example.sealsignbao.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.sealsignbao.bean.UserSignCerBean;
import com.example.yumingoffice.R;

import java.util.ArrayList;
import java.util.List;

public class ChooesCADialog {

	public Dialog mDialog;  
	public LinearLayout positive,ly_gongan,ly_ca;
	public TextView positiveText;
	private OnClickListener positiveListener;
	private Context context;
	private String providerType;

	/**
	 * Holds every row's radio button from both containers so that a click can uncheck all the
	 * others; buttons in separate parents do not form a RadioGroup on their own.
	 */
	private List<RadioButton> radioButtonList;

	public ChooesCADialog(Context context) {  
		View view = LayoutInflater.from(context).inflate(R.layout.layout_chooesca_dialog, null);

		this.context=context;
		mDialog = new Dialog(context, R.style.dialog);  
		mDialog.setContentView(view);
		mDialog.setCanceledOnTouchOutside(false);

		positive = (LinearLayout) view.findViewById(R.id.ly_buttom);
		positiveText = (TextView) view.findViewById(R.id.yes);
		ly_gongan = (LinearLayout) view.findViewById(R.id.ly_gongan);
		ly_ca = (LinearLayout) view.findViewById(R.id.ly_ca);

		radioButtonList = new ArrayList<>();

	}  

	public void setCerLayout(List<UserSignCerBean> mlist){
		LayoutInflater inflater = LayoutInflater.from(context);

		// Both containers are emptied first so that calling setCerLayout again replaces the rows
		// instead of adding to them.
		ly_gongan.removeAllViews();
		ly_ca.removeAllViews();

		for(final UserSignCerBean bean : mlist){
			View view = inflater.inflate(R.layout.item_cadialog_chooes, null);
			final RadioButton radioButton= (RadioButton)view.findViewById(R.id.rdo_button);
			radioButton.setText(bean.getCaName());
			// If several beans have type "2", each is checked and providerType ends up holding the
			// last one. If none has it, providerType keeps its previous value, which is null on
			// the first call.
			if("2".equals(bean.getProviderType())){
				ly_gongan.addView(view);
				radioButton.setChecked(true);
				providerType = bean.getProviderType();
			}else{
				ly_ca.addView(view);
				radioButton.setChecked(false);
			}
			radioButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					// Unchecking every button and then checking this one gives single-choice
					// behavior across both containers.
					clearSelect();
					providerType = bean.getProviderType();
					radioButton.setChecked(true);
				}
			});
			radioButtonList.add(radioButton);
		}

	}

	private void clearSelect(){
		for (RadioButton radioButton : radioButtonList) {
			radioButton.setChecked(false);
		}
	}


	/**
	 * May be null if no bean of type "2" was shown and the user has not clicked a row.
	 */
	public String getChooesProviderType(){
		return providerType;
	}

	public void dismiss(){
		mDialog.dismiss();
	}

	public void show(){
		mDialog.show();
	}

	// 设置窗口是否能用Back键取消   
	public void setBackKeyNo() {  
		mDialog.setCancelable(false);  
	}  

	public void setBackKeyYes() {  
		mDialog.setCancelable(true);  
	}  

	// 设置 "确定" 按钮的操作内容    
	public void setPositiveListener(OnClickListener positiveListener) {   
		this.positiveListener = positiveListener;  
		// The listener is attached directly to the confirm row; the dialog is not dismissed
		// automatically on click.
		positive.setOnClickListener(this.positiveListener);   
	}

}
