/*
 * Classifies a date string as today or yesterday by counting calendar days back from the device's
 * current date. Only the leading yyyy-MM-dd part is parsed.
 */
package com.example.yumingoffice.uitl;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DayUtils {

    /** time以"yyyy-MM-dd"开头，是否是今天 */
    public static boolean isToday(String time) throws ParseException {
        return daysAgo(time) == 0;
    }

    /** time以"yyyy-MM-dd"开头，是否是昨天 */
    public static boolean isYesterday(String time) throws ParseException {
        return daysAgo(time) == 1;
    }

    private static int daysAgo(String time) throws ParseException {
        Calendar day = Calendar.getInstance();
        day.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(time));
        Calendar today = Calendar.getInstance();
        if (day.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            return today.get(Calendar.DAY_OF_YEAR) - day.get(Calendar.DAY_OF_YEAR);
        }
        // Across a year boundary only yesterday is recognised. On the first day of a year, the
        // last day of the previous year gives 1, and any other earlier date gives -1, so neither
        // test passes.
        today.add(Calendar.DAY_OF_YEAR, -1);
        boolean yesterday = day.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
        return yesterday ? 1 : -1;
    }
}
