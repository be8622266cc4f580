// Replacement for pickerview (com.bigkoo.pickerview), written from this app's calls: a DatePicker (and a TimePicker for hour and minute); OK hands back the chosen Date.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    public enum Type { YEAR_MONTH_DAY, YEAR_MONTH_DAY_HOUR_MIN }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final OnTimeSelectListener listener;
    private final LinearLayout body;
    private final DatePicker datePicker;
    private final TimePicker timePicker;

    private TimePickerView(Builder b, LinearLayout body) {
        super(b, body);
        this.body = body;
        listener = b.listener;
        body.setOrientation(LinearLayout.VERTICAL);
        datePicker = new DatePicker(b.context);
        if (b.start != null) datePicker.setMinDate(b.start.getTimeInMillis());
        if (b.end != null) datePicker.setMaxDate(b.end.getTimeInMillis());
        Calendar date = b.date != null ? b.date : Calendar.getInstance();
        datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        body.addView(datePicker);
        timePicker = new TimePicker(b.context);
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(date.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(date.get(Calendar.MINUTE));
        if (b.type == Type.YEAR_MONTH_DAY_HOUR_MIN) body.addView(timePicker);
    }

    @Override
    void deliver() {
        Calendar chosen = Calendar.getInstance();
        chosen.clear();
        chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        if (timePicker.getParent() != null) {
            chosen.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
            chosen.set(Calendar.MINUTE, timePicker.getCurrentMinute());
        }
        // The view handed to the listener is the picker body, while pickerview passes the view
        // that was clicked.
        listener.onTimeSelect(chosen.getTime(), body);
    }

    public static class Builder extends BaseBuilder<Builder> {
        private final OnTimeSelectListener listener;
        private Calendar date, start, end;
        private Type type = Type.YEAR_MONTH_DAY;

        public Builder(Context context, OnTimeSelectListener listener) {
            super(context);
            this.listener = listener;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        /** A display flag and a colour that the plain picker has no use for. */
        public Builder a(boolean flag) {
            return this;
        }

        public Builder a(int color) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this, new LinearLayout(context));
        }
    }
}
