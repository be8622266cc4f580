/*
 * Formats dates in fixed patterns and opens bigkoo TimePickerView dialogs that use a custom layout
 * with a title, a finish button and a cancel button. Each show method builds a new picker and
 * stores it in the shared static pickerView, which the layout's button handlers reach. Finish
 * calls returnData, which delivers the wheel's value to onTimeSelect, then dismisses. The three
 * variants differ only in what onTimeSelect writes: a date into the TextView, a date in the
 * caller's pattern, or a date and time that is also passed to ApplyLeaveAct as the start or end of
 * the range.
 */
package com.example.yumingoffice.uitl;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.apply.ApplyLeaveAct;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimePickerUtils {

	/**
	 * Only one picker is tracked. Opening another replaces the reference that the earlier picker's
	 * buttons use.
	 */
	static TimePickerView pickerView;
	   static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		 static Calendar calendar = Calendar.getInstance(Locale.CHINA);
	// 格式化日期
	public static String formatDate(Date date) {
		SimpleDateFormat sdf;
		sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(date);
	}
	
	public static String formatDateTime(Date date) {
		SimpleDateFormat sdf;
		sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return sdf.format(date);
	}
	
	public static String formatDateTimeMinute(Date date) {
		SimpleDateFormat sdf;
		sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		return sdf.format(date);
	}
	
	// 格式化日期
		public static String formatDateWithPattern(Date date,String pattern) {
			SimpleDateFormat sdf;
			sdf = new SimpleDateFormat(pattern);
			return sdf.format(date);
		}
	

	// 选择时间
		public static void showDatePicker(Context context, final TextView tvTime,final String title) {
			
			
			 // 初始化日期和时间
		     Calendar selectedDate = Calendar.getInstance();
		     Calendar startDate = Calendar.getInstance();
			 // Calendar months are zero-based, so the second argument is one less than the
			 // calendar month. These two calendars bound the selectable range.
			 startDate.set(2017, 1, 23);
			  Calendar endDate = Calendar.getInstance();
			 endDate.set(2027, 2, 28);
			pickerView = new TimePickerView.Builder(context,
					new TimePickerView.OnTimeSelectListener() {
						@Override
						public void onTimeSelect(Date date, View v) {
							// This callback only fills in the field; the finish button
							// dismisses the dialog.
							tvTime.setText(formatDate(date));
						}
					})
			.setDate(selectedDate)
			.setRangDate(startDate,endDate)
					.setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
						@Override
						public void customLayout(View v) {
							TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
							TextView iv_concel = (TextView) v.findViewById(R.id.iv_cancel);
							final TextView titleTv = (TextView) v.findViewById(R.id.tv_title);
							titleTv.setText(title);
							tv_finish.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									pickerView.returnData();
									pickerView.dismiss();
								}
							});
							iv_concel.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									pickerView.dismiss();
								}
							});
						}
					}).setType(TimePickerView.Type.YEAR_MONTH_DAY).a(false)
					.a(0xFFFF0000).build();

			pickerView.show();
		}
		
		
		// 选择时间
			public static void showDatePickerWithFormat(Context context, final TextView tvTime,final String title,final String format) {
				
				
				 // 初始化日期和时间
			     Calendar selectedDate = Calendar.getInstance();
			     Calendar startDate = Calendar.getInstance();
				 // Calendar is lenient by default, so the hour 24 and minute 60 in the end bound
				 // roll over into the next day and hour instead of failing.
				 startDate.set(2017, 1, 23,0,0);
				  Calendar endDate = Calendar.getInstance();
				 endDate.set(2027, 2, 28,24,60);
				// This variant sets no selectable range. Its select callback also dismisses the
				// picker, which finish then dismisses again.
				pickerView = new TimePickerView.Builder(context,
						new TimePickerView.OnTimeSelectListener() {
							@Override
							public void onTimeSelect(Date date, View v) {
								tvTime.setText(formatDateWithPattern(date,format));
								pickerView.dismiss();
							}
						})
				.setDate(selectedDate)
						.setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
							@Override
							public void customLayout(View v) {
								TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
								TextView iv_concel = (TextView) v.findViewById(R.id.iv_cancel);
								final TextView titleTv = (TextView) v.findViewById(R.id.tv_title);
								titleTv.setText(title);
								tv_finish.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										pickerView.returnData();
										pickerView.dismiss();
									}
								});
								iv_concel.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										pickerView.dismiss();
									}
								});
							}
						}).setType(TimePickerView.Type.YEAR_MONTH_DAY).a(false)
						.a(0xFFFF0000).build();

				pickerView.show();
			}

			
			public static void showDateTimePicker(Context context, final TextView tvTime,final String title,final ApplyLeaveAct activity,final boolean isStart) {
				
				
				 // 初始化日期和时间
			     Calendar selectedDate = Calendar.getInstance();
			     Calendar startDate = Calendar.getInstance();
				 startDate.set(2017, 1, 23,0,0);
				  Calendar endDate = Calendar.getInstance();
				 endDate.set(2027, 2, 28,24,60);
				pickerView = new TimePickerView.Builder(context,
						new TimePickerView.OnTimeSelectListener() {
							@Override
							public void onTimeSelect(Date date, View v) {
								// isStart decides which activity setter receives the
								// seconds-precision string. The TextView shows the same moment
								// only to the minute.
								if (isStart) {
									activity.setStartTime(formatDateTime(date));
								}else {
									activity.setEndTime(formatDateTime(date));
								}
								tvTime.setText(formatDateTimeMinute(date));
							}
						})
				.setDate(selectedDate)
				.setRangDate(startDate,endDate)
						.setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
							@Override
							public void customLayout(View v) {
								TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
								TextView iv_concel = (TextView) v.findViewById(R.id.iv_cancel);
								final TextView titleTv = (TextView) v.findViewById(R.id.tv_title);
								titleTv.setText(title);
								tv_finish.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										pickerView.returnData();
										pickerView.dismiss();
									}
								});
								iv_concel.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										pickerView.dismiss();
									}
								});
							}
						}).setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN).a(false)
						.a(0xFFFF0000).build();

				pickerView.show();
			}
}
