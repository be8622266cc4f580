/*
 * Adds a running title to the platform date picker dialog, rewriting it each time the wheels
 * change so it always names the currently chosen year, month and day.
 */
package com.example.yumingoffice.uitl;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

public class TitledDatePickerDialog extends DatePickerDialog {

	public TitledDatePickerDialog(Context context,int theme, OnDateSetListener callBack,
			int year, int monthOfYear, int dayOfMonth) {
		super(context,theme, callBack, year, monthOfYear, dayOfMonth);
	}

	@Override
	public void onDateChanged(DatePicker view, int year, int month, int day) {
		super.onDateChanged(view, year, month, day);
		// DatePicker months are zero-based, hence the +1. For example, month 0 and day 5 show as
		// year年1月5日.
		setTitle(year+"年"+(month+1)+"月"+day+"日");
	}
}
