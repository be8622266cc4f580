/*
 * Builds the common request parameters: each constructor fills a String map with the version
 * passed in, a timestamp from getDate, and the class's openid and secret constants. It then copies
 * the same four values into fields. createBeanParams returns that map itself, so entries put into
 * the result land in the bean.
 */
package com.example.sealsignbao.bean;

import android.util.Log;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class RequestBean implements Serializable {

    private String secret;

    public static final String APP_OPENID = "YOUR_APP_OPENID";
    public static final String APP_SECRET = "YOUR_APP_SECRET";

    public static final String APP_OPENID_IMG = "YOUR_APP_OPENID_IMG";
    public static final String APP_SECRET_IMG = "YOUR_APP_SECRET_IMG";


    /**
     * Replaceable through setMap; neither changes to the map nor setMap update the four fields,
     * and method is kept only as a field, never put in the map.
     */
    public HashMap<String, String> map = new HashMap<>();

    private String v;
    private String timestamp;
    private String openid;
    private String method;

    /**
     * Formats the current time in the default time zone as fourteen digits, year to second, and
     * logs it at error level on each call.
     */
    public String getDate() {
        String date = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        Log.e("timestamp:", date);
        return date;
    }

    public RequestBean(String v) {
        map.put("v", v);
        map.put("timestamp", getDate());
        map.put("openid", APP_OPENID);
        map.put("secret",APP_SECRET);
        setV(v);
        setTimestamp(getDate());
        setOpenid(APP_OPENID);
        setSecret(APP_SECRET);
    }

    /**
     * Returns the same map object as createBeanParams, typed as a raw HashMap.
     */
    public HashMap getMap() {
        return map;
    }

    public void setMap(HashMap map) {
        this.map = map;
    }

    /**
     * The form parameters of the request; subclasses add their own fields to the map.
     */
    public Map<String, String> createBeanParams() {
        return map;
    }

    /**
     * Fills the map and fields exactly as RequestBean(String) does.
     */
    public RequestBean(String v, boolean isCommond) {
        map.put("v", v);
        map.put("timestamp", getDate());
        map.put("openid", APP_OPENID);
        map.put("secret",APP_SECRET);
        setV(v);
        setTimestamp(getDate());
        setOpenid(APP_OPENID);
        setSecret(APP_SECRET);
    }
    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getV() {
        return v;
    }

    public void setV(String v) {
        this.v = v;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
