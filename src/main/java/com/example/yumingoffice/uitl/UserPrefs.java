/*
 * Stores the signed-in user's session and settings in the private "user_prefs" SharedPreferences
 * through static getters and setters, one key each. init must run before any other call, because
 * every method uses the static prefs field and throws NullPointerException while it is null.
 * Writes use apply, so new values are visible to later reads at once while the disk write happens
 * in the background. The logged-in user object is stored as JSON together with its class name, so
 * it can be rebuilt with the same type.
 */
package com.example.yumingoffice.uitl;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

/**
 * 用户偏好设置：在BaseApplication中init，之后各处静态读取
 */
public class UserPrefs {
    private static SharedPreferences prefs;

    public static void init(Context context) {
        // Keeping the application context means the static field never holds on to an Activity.
        prefs = context.getApplicationContext().getSharedPreferences("user_prefs", Context.MODE_PRIVATE);
    }

    public static String getToken() {
        // Missing string keys fall back to "", except entSwitch and isReal, which default to "0".
        return prefs.getString("token", "");
    }

    public static void setToken(String token) {
        prefs.edit().putString("token", token).apply();
    }

    public static String getUserId() {
        return prefs.getString("userId", "");
    }

    public static void setUserId(String userId) {
        prefs.edit().putString("userId", userId).apply();
    }

    public static String getEntId() {
        return prefs.getString("entId", "");
    }

    public static void setEntId(String entId) {
        prefs.edit().putString("entId", entId).apply();
    }

    public static boolean isHasEnt() {
        // True for any non-empty entId.
        return !TextUtils.isEmpty(getEntId());
    }

    public static String getEntName() {
        return prefs.getString("entName", "");
    }

    public static void setEntName(String entName) {
        prefs.edit().putString("entName", entName).apply();
    }

    /** "1" 时按全部所属企业显示 */
    public static String getEntSwitch() {
        return prefs.getString("entSwitch", "0");
    }

    public static void setEntSwitch(String entSwitch) {
        prefs.edit().putString("entSwitch", entSwitch).apply();
    }

    /** 所属企业列表(json数组) */
    public static String getEntList() {
        return prefs.getString("entList", "");
    }

    public static void setEntList(String entList) {
        prefs.edit().putString("entList", entList).apply();
    }

    public static int getEntListCount() {
        String json = getEntList();
        // Counts the elements of the stored JSON array, so two objects give 2. Text that is not a
        // JSON array throws instead of returning 0.
        return TextUtils.isEmpty(json) ? 0 : new JsonParser().parse(json).getAsJsonArray().size();
    }

    public static String getIsReal() {
        return prefs.getString("isReal", "0");
    }

    public static void setIsReal(String isReal) {
        prefs.edit().putString("isReal", isReal).apply();
    }

    public static String getIsCompany() {
        return prefs.getString("isCompany", "");
    }

    public static void setIsCompany(String isCompany) {
        prefs.edit().putString("isCompany", isCompany).apply();
    }

    /** 默认付款企业的签章编号 */
    public static String getPreference() {
        return prefs.getString("preference", "");
    }

    public static void setPreference(String signatureNo) {
        prefs.edit().putString("preference", signatureNo).apply();
    }

    public static boolean isShowPassword() {
        return prefs.getBoolean("showPassword", false);
    }

    public static void setShowPassword(boolean show) {
        prefs.edit().putBoolean("showPassword", show).apply();
    }

    /**
     * 保存登录用户(以json及其类名保存)，应用重启后仍可由getLoginUser取回
     */
    public static void saveUserInfo(Context context, Object user) {
        // A null user stores an empty class name, so getLoginUser later returns null.
        prefs.edit().putString("loginUserClass", user == null ? "" : user.getClass().getName())
                .putString("loginUser", new Gson().toJson(user)).apply();
    }

    public static Object getLoginUser(Context context) {
        String type = prefs.getString("loginUserClass", "");
        if (TextUtils.isEmpty(type)) {
            return null;
        }
        try {
            // If the stored class cannot be found, the exception is printed and null is returned.
            return new Gson().fromJson(prefs.getString("loginUser", ""), Class.forName(type));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
