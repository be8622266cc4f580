/*
 * Checks AuthChecker.isLoginValid against login times written through CentreStore: no stored time,
 * one 6 hours back, one 7 hours back, and unparseable text.
 */
package com.example.yumingoffice.uitl;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Coming back from the background, a login older than 7 hours sends the user to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class AuthCheckerTest {

    private static String hoursAgo(int hours) {
        // An extra minute is subtracted, so hoursAgo(7) lands at 7h01m, just past the limit rather
        // than exactly on it, and hoursAgo(6) lands at 6h01m. The result is formatted as
        // yyyy-MM-dd HH:mm:ss.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - hours * 3600_000L - 60_000L));
    }

    @Test
    public void loginHoldsForSevenHoursOnly() {
        Context context = RuntimeEnvironment.getApplication();
        CentreStore.initPrefs(context);
        // initPrefs alone stores no login time, and that must count as invalid.
        assertFalse(AuthChecker.isLoginValid(context)); // never logged in

        CentreStore.setLoginTime(context, hoursAgo(6));
        assertTrue(AuthChecker.isLoginValid(context));

        CentreStore.setLoginTime(context, hoursAgo(7));
        assertFalse(AuthChecker.isLoginValid(context));

        // A value that cannot be parsed must count as not logged in rather than throw.
        CentreStore.setLoginTime(context, "garbled");
        assertFalse(AuthChecker.isLoginValid(context));
    }
}
