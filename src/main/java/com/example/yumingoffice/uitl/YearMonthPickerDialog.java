/*
 * Shows a DatePickerDialog with the day column hidden, so only year and month can be chosen; the
 * listener still receives a day argument.
 */
package com.example.yumingoffice.uitl;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

/**
 * 只选年、月的日期对话框(隐藏日)
 */
public class YearMonthPickerDialog extends DatePickerDialog {

    public YearMonthPickerDialog(Context context, int theme, OnDateSetListener listener, int year, int month, int day) {
        super(context, theme, listener, year, month, day);
        // The day spinner's id is looked up by name in the platform resources; 0 means there is no
        // such id.
        int dayId = Resources.getSystem().getIdentifier("day", "id", "android");
        // If the id or the view is missing, nothing is hidden and the full date picker remains.
        View dayView = dayId == 0 ? null : getDatePicker().findViewById(dayId);
        if (dayView != null) {
            dayView.setVisibility(View.GONE);
        }
    }
}
