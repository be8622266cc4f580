/*
 * Checks that UserPrefs' login user, user id and token still read back after a fresh init. It also
 * checks how the company switch, the company flag and the company list count follow values in the
 * user_prefs shared preferences.
 */
package com.example.yumingoffice.uitl;

import android.content.Context;

import com.example.yumingoffice.baen.LoginBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The only-run-once login keeps its token, user and company state in UserPrefs across restarts. */
@RunWith(RobolectricTestRunner.class)
public class UserPrefsTest {

    @Test
    public void loggedInUserAndTokenOutliveANewInit() {
        Context context = RuntimeEnvironment.getApplication();
        UserPrefs.init(context);
        // Nothing is stored yet, so no login user is returned.
        assertNull(UserPrefs.getLoginUser(context));

        // A DataBean with only userId set, built through Gson from a one-field JSON object.
        LoginBean.DataBean user = new com.google.gson.Gson().fromJson("{\"userId\":\"u-42\"}", LoginBean.DataBean.class);
        UserPrefs.setUserId("u-42");
        UserPrefs.setToken("tok-1");
        UserPrefs.saveUserInfo(context, user);

        // init runs again over the same context, and all three values must still read back.
        UserPrefs.init(context); // as BaseApplication does after a restart
        assertEquals("u-42", ((LoginBean.DataBean) UserPrefs.getLoginUser(context)).getUserId());
        assertEquals("u-42", UserPrefs.getUserId());
        assertEquals("tok-1", UserPrefs.getToken());
    }

    @Test
    public void companySwitchDefaultsOffAndHasEntFollowsTheCompanyId() {
        Context context = RuntimeEnvironment.getApplication();
        UserPrefs.init(context);
        // With nothing stored, the switch reads "0", there is no company, and the list count is
        // zero.
        assertEquals("0", UserPrefs.getEntSwitch());
        assertFalse(UserPrefs.isHasEnt());
        assertEquals(0, UserPrefs.getEntListCount());

        UserPrefs.setEntSwitch("1");
        // entId and entList are written straight into user_prefs. commit writes synchronously, so
        // the reads below see them: isHasEnt turns true once entId is set, and the count is the
        // two entries of the JSON array.
        context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE).edit()
                .putString("entId", "7").putString("entList", "[{\"entId\":7},{\"entId\":9}]").commit();
        assertEquals("1", UserPrefs.getEntSwitch());
        assertTrue(UserPrefs.isHasEnt());
        assertEquals(2, UserPrefs.getEntListCount());
    }
}
