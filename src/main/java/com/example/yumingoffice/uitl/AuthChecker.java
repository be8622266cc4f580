/*
 * Decides whether the saved login is still fresh by comparing its stored time with the current
 * time.
 */
package com.example.yumingoffice.uitl;

import android.content.Context;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 登录有效期检查：登录时间(CentreStore)起不足7小时才算有效，与StartAct的判断一致
 */
public class AuthChecker {
    private static final int LOGIN_VALID_HOURS = 7;

    public static boolean isLoginValid(Context context) {
        String loginTime = CentreStore.getLoginTime(context);
        if (TextUtils.isEmpty(loginTime)) {
            return false;
        }
        try {
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            int hours = DateUtils.hoursBetween(loginTime, now);
            // Both ends are checked: a negative hour count is rejected, and with the limit of 7, a
            // count of 6 passes while 7 fails.
            return hours >= 0 && hours < LOGIN_VALID_HOURS;
        } catch (ParseException e) {
            return false;
        }
    }
}
