/*
 * Checks DateUtils.setDisplayTime by formatting Calendar values as yyyy-MM-dd HH:mm text and
 * reading what lands in a TextView. It also checks two-decimal money formatting.
 */
package com.example.yumingoffice.uitl;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;

/** Lists show a time as today/yesterday, as MM/dd this year, and in full for other years. */
@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {
    /**
     * The pattern has minute precision, so the text passed in carries no seconds.
     */
    private final SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    private String shown(Calendar c) {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        DateUtils.setDisplayTime(in.format(c.getTime()), view);
        return view.getText().toString();
    }

    @Test
    public void displayTimeSaysTodayYesterdayOrTheDate() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 9);
        c.set(Calendar.MINUTE, 5);
        assertEquals("今天09:05", shown(c));

        c.add(Calendar.DAY_OF_YEAR, -1);
        assertEquals("昨天09:05", shown(c));

        c.add(Calendar.DAY_OF_YEAR, -1);
        // Two days back can fall in the previous year near New Year, so the expected text is
        // picked the same way: MM/dd within the current year, full date and time otherwise.
        String expected = c.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)
                ? new SimpleDateFormat("MM/dd").format(c.getTime())
                : new SimpleDateFormat("yyyy/MM/dd HH:mm").format(c.getTime());
        assertEquals(expected, shown(c));

        // A fixed time in an earlier year always takes the full yyyy/MM/dd HH:mm form.
        c.set(2019, Calendar.MARCH, 2, 18, 30);
        assertEquals("2019/03/02 18:30", shown(c));
    }

    @Test
    public void moneyHasTwoDecimals() {
        assertEquals("12.50", DecimalFormatUtil.formatTwoDecimals(12.5));
        // 0.125001 rounds up to 0.13; the extra digits keep it above the halfway point.
        assertEquals("0.13", DecimalFormatUtil.formatTwoDecimals(0.125001));
    }
}
