/*
 * Builds a request's common values once, at construction, and copies v, timestamp, openid and
 * secret into params when asked. After that the fields and the map are kept separately, so a
 * setter changes only the field and never a map entry already written. Callers compute signatures
 * from the getters, so they must sign with the same object whose map they send.
 */
package com.example.yumingoffice.request;

import com.example.yumingoffice.uitl.UserPrefs2;
import com.gj.base.lib.app.AppContextHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The common values of a gateway request (method, version, timestamp, openid, secret) and the
 * parameter map it is posted with. Callers reuse the named slots for other values (the method
 * goes in appId, the signature in userId, a phone number in deviceId ...): a slot is plain
 * storage that sends nothing by itself.
 */
public class CommonParams {

    private static final String DEFAULT_VERSION = "1.0.0";
    private static final String OPEN_ID = "YOUR_OPENID";
    private static final String SECRET = "YOUR_SECRET";

    /** The parameters posted as a @FieldMap; paramMap and map are the same map. */
    public Map<String, String> params = new HashMap<>();
    public Map<String, String> paramMap = params;
    public Map<String, String> map = params;

    private String appId;
    private String version;
    private String timestamp;
    private String secret = SECRET;
    private String openId = OPEN_ID;
    private String userId;
    private String channel;
    private String platform;
    private String method;
    private String deviceId;
    private String appKey;
    private String nonce;
    private String language;
    private String cardNo;
    private String format;
    private String packageName;
    private String brand;

    public CommonParams() {
        this("", true);
    }

    /**
     * @param version    the API version sent as "v"; empty for the default
     * @param withCommon whether params starts with v, timestamp, openid and secret
     */
    public CommonParams(String version, boolean withCommon) {
        // A null or empty version becomes "1.0.0", so new CommonParams("", true) sends v=1.0.0,
        // while "1.0.9" is kept as given.
        this.version = version == null || version.isEmpty() ? DEFAULT_VERSION : version;
        // Taken once, so getTimestamp and the map entry agree until setTimestamp changes only the
        // field.
        this.timestamp = createTimestamp();
        // With withCommon false the map starts empty, but the version, timestamp, openid and
        // secret fields are still set for the getters.
        if (withCommon) {
            params.put("v", this.version);
            params.put("timestamp", timestamp);
            params.put("openid", openId);
            params.put("secret", secret);
        }
    }

    public String createTimestamp() {
        // Second precision in the device's default time zone, so objects built within the same
        // second get the same value; a new SimpleDateFormat for each call avoids sharing that
        // non-thread-safe class.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    public String getVersion() { return version; }
    /**
     * Changes the field only; the "v" entry already in params keeps the constructor's value.
     */
    public void setVersion(String version) { this.version = version; }
    public String getTimestamp() { return timestamp; }
    /**
     * Changes the field only; the "timestamp" entry in params keeps the constructor's value.
     */
    public void setTimestamp(String timestamp) { this.timestamp = timestamp; }
    public String getSecret() { return secret; }
    public String getOpenId() { return openId; }
    /**
     * Returns the last setSign value once setSign has been called, since both use the same field.
     */
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getChannel() { return channel; }
    public void setChannel(String channel) { this.channel = channel; }
    public String getPlatform() { return platform; }
    public void setPlatform(String platform) { this.platform = platform; }
    public String getMethod() { return method; }
    public void setMethod(String method) { this.method = method; }
    public String getDeviceId() { return deviceId; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    /** The logged-in user's token; callers read it here without setting it. */
    public String getToken() { return UserPrefs2.getInstance(AppContextHolder.getInstance().getContext()).getToken(); }
    public String getAppKey() { return appKey; }
    public String getNonce() { return nonce; }
    public String getLanguage() { return language; }
    public void setLanguage(String language) { this.language = language; }
    public String getCardNo() { return cardNo; }
    public void setCardNo(String cardNo) { this.cardNo = cardNo; }
    public String getFormat() { return format; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public void setBrand(String brand) { this.brand = brand; }
    /** The signature is kept in the userId slot, where the calls read it. */
    public void setSign(String sign) { this.userId = sign; }
}
