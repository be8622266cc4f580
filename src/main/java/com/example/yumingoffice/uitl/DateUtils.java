/*
 * Date helpers built on SimpleDateFormat, creating a new formatter on every call. They convert
 * between Date, Calendar and text in fixed or caller-given patterns. setDisplayTime renders
 * "yyyy-MM-dd HH:mm" strings relative to the current time, using DayUtils for the today and
 * yesterday cases. The remaining helpers compute whole-day and hour gaps between timestamp strings
 * and check the shape of a mobile number.
 */
package com.example.yumingoffice.uitl;

import android.text.TextUtils;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

	/**
	 * The 14-digit pattern is the timestamp DaoUtils stores in every row it creates.
	 */
	public static String formatCompact(Date date) {
		SimpleDateFormat sdf;
		sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		return sdf.format(date);
	}

	public static Date parseCompact(String dateStr) {
		SimpleDateFormat sdf;
		sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		// Parsing with a ParsePosition returns null instead of throwing when the text does not
		// match.
		return sdf.parse(dateStr, new ParsePosition(0));
	}
	
	
	public static String formatDateMinute(Date date) {
		SimpleDateFormat sdf;
		sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		return sdf.format(date);
	}
	
	/**
	 * On a ParseException this falls back to the current time, so the caller receives "now" for
	 * bad input.
	 */
	public static Date parseDate(String format,String dateStr) {
		 SimpleDateFormat  sdf = new SimpleDateFormat(format);
		 Date date = null;
		try {
			date = sdf.parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
			date = new Date();
		}
		
		return date;
	}
	
	
	

	// 格式化日期
	public static String formatDate(String format,Date date) {
		SimpleDateFormat sdf;
		sdf = new SimpleDateFormat(format);
		return sdf.format(date);
	}
	// 格式化日期
		public static String formatCalendar(Calendar calendar,String format) {
			SimpleDateFormat sdf;
			sdf = new SimpleDateFormat(format);
			return sdf.format(calendar.getTime());
		}
		/**
		 * An empty or null string clears the view. A time from another year shows the full date
		 * and time, and one from the current year shows only month and day. Either form is then
		 * replaced by "今天" or "昨天" plus HH:mm when DayUtils reports today or yesterday. If parsing
		 * fails, the view keeps its old text.
		 */
		public static void setDisplayTime(String star_time,TextView tex){
			//要转换的时间格式
			if("".equals(star_time)||star_time==null){
				tex.setText("");
				return;
			}
					SimpleDateFormat sdftath = new SimpleDateFormat("yyyy-MM-dd HH:mm");
					SimpleDateFormat sdf;
					try {
						Date date = sdftath.parse(star_time);
						SimpleDateFormat year = new SimpleDateFormat("yyyy");
						Date date2=new Date();
						if(!year.format(date2).equals(year.format(date))){
							sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm");
						}else{
							sdf = new SimpleDateFormat("MM-dd");
						}
					String time = new SimpleDateFormat("HH:mm").format(date);
					// Dashes become slashes, so "MM-dd" displays as "MM/dd".
					tex.setText(sdf.format(date).replaceAll("-", "/"));
					if (DayUtils.isToday(star_time)) {
						tex.setText("今天" +time);
					} else if (DayUtils.isYesterday(star_time)) {
						tex.setText("昨天" + time);
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
				
			
		}
		
		
		public static int daysBetween(String  fDate, String  oDate)  throws ParseException { 
			 SimpleDateFormat  sdf= new SimpleDateFormat( "yyyy-MM-dd" ); 
			Date startDate=null;
			Date endDate=null;
				 startDate = sdf.parse(fDate);
				 endDate = sdf.parse(oDate);
			Calendar cal= Calendar.getInstance();
			cal.setTime(startDate); 
			long time1 = cal.getTimeInMillis(); 
			cal.setTime(endDate); 
			 long time2 = cal.getTimeInMillis(); 
			// Integer division truncates toward zero. For example, an end a day and a half after
			// the start gives 1, and an end before the start gives a negative count.
			long between_days=(time2-time1)/(1000*3600*24); 
			return Integer.parseInt(String.valueOf(between_days)); 
			}
		/**
		 * Whole hours only. Seconds and minutes are truncated, so 2 h 59 min gives 2.
		 */
		public static int hoursBetween(String  startTime, String  endTime)  throws ParseException {
			 SimpleDateFormat  sdf= new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" ); 
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(sdf.parse(startTime));
			long start = calendar.getTimeInMillis();
			calendar.setTime(sdf.parse(endTime));
			long end = calendar.getTimeInMillis();

			long difference2 = end - start;
			 long hour2 = (difference2 / (60*60*1000) );
			long min2 = difference2 % (24*60*60*1000) % (60*60*1000) / (60*1000) / 100;
			 DecimalFormat format = new DecimalFormat("#.0");
			return  Integer.parseInt(String.valueOf(hour2));
			}
		
		
		public static String hoursBetweenDecimal(String  startTime, String  endTime)  throws ParseException {
			 SimpleDateFormat  sdf= new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" ); 
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(sdf.parse(startTime));
			long start = calendar.getTimeInMillis();
			calendar.setTime(sdf.parse(endTime));
			long end = calendar.getTimeInMillis();

			long difference2 = end - start;
			 long hour2 = (difference2 / (60*60*1000) );
			 // minutes past the last full hour, added to the whole hours
			 double hourDec = ((double) (difference2 % (24*60*60*1000) % (60*60*1000) / (60*1000)) + 60L * hour2) / 60.0d;
			 DecimalFormat format = new DecimalFormat("#.0");
			return String.valueOf(format.format(hourDec));
			}
		
		public static boolean isMobileNumber(String number) {
			if(TextUtils.isEmpty(number)){
				return false;
			}
			// Requires exactly 11 digits: a 1, then 3, 5, 7 or 8, then nine more digits.
			if (number.matches("[1][3578]\\d{9}")) {
				return true;
			} else {
				return false;
			}
		}
		
}
