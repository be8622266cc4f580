/*
 * Stores and reads a set of string values in one private SharedPreferences file named
 * "onlyrunone", held in a single static field. init must run before any setter or getter, because
 * every method uses prefs directly and would throw a NullPointerException while it is still null.
 * Setters write with apply(), so a getter called right after sees the new value while the disk
 * write finishes in the background. Getters return null for a key that was never written, and only
 * some keys have a getter.
 */
package com.example.onlyrunone.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The company-registration module's saved answers; the application opens them at start.
 */
public class PreferenceUtils {

    /**
     * Shared by every static method and null until init runs; calling init again only re-fetches
     * the handle for the same file name and mode.
     */
    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getSharedPreferences("onlyrunone", Context.MODE_PRIVATE);
    }

    public static void setAddress(String value) {
        // apply() updates the in-memory copy at once and returns without reporting whether the
        // later disk write succeeded.
        prefs.edit().putString("address", value).apply();
    }

    public static String getAddress() {
        // The null default lets callers tell "never saved" apart from an empty string that was
        // saved.
        return prefs.getString("address", null);
    }

    public static void setAddressInfo(String value) {
        prefs.edit().putString("addressInfo", value).apply();
    }

    public static void setCountryId(String value) {
        prefs.edit().putString("countryId", value).apply();
    }

    public static void setEntName(String value) {
        prefs.edit().putString("entName", value).apply();
    }

    public static String getEntName() {
        return prefs.getString("entName", null);
    }

    public static void setFanwei(String value) {
        prefs.edit().putString("fanwei", value).apply();
    }

    public static void setHangye(String value) {
        prefs.edit().putString("hangye", value).apply();
    }

    public static void setJiguan(String value) {
        prefs.edit().putString("jiguan", value).apply();
    }

    public static void setMarketId(String value) {
        prefs.edit().putString("marketId", value).apply();
    }

    public static void setMarketType(String value) {
        prefs.edit().putString("marketType", value).apply();
    }

    public static String getMarketType() {
        return prefs.getString("marketType", null);
    }

    public static void setMoney(String value) {
        prefs.edit().putString("money", value).apply();
    }

    public static String getMoney() {
        return prefs.getString("money", null);
    }

    public static void setOrgId(String value) {
        prefs.edit().putString("orgId", value).apply();
    }
}
