/*
 * Builds request signatures from fixed sets of named parameters. Each sign* method puts its
 * arguments into a fresh HashMap under fixed key names, passes it through addSignature, and
 * returns only the "sign" entry of the map that comes back. A returned signature matches only
 * those exact key/value pairs, so any argument changed after signing needs a new call. The methods
 * keep no state between calls.
 */
package com.example.onlyrunone.utils;

import com.example.yumingoffice.uitl.ApiSignUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Signs the company-registration module's gateway calls: the parameters sorted by key, signed as
 * ApiSignUtils does, the result put under "sign".
 */
public class SignUtils {

    /**
     * Returns whatever ApiSignUtils.signMapParams gives back; the methods below read nothing from
     * it except its "sign" key.
     */
    public static Map<String, String> addSignature(Map<String, String> params) {
        return ApiSignUtils.signMapParams(params);
    }

    public static String signPageSize(int pagenum, String pagesize, String method, String openid, String timestamp, String v) {
        Map<String, String> params = new HashMap<>();
        // The int page number is turned into its decimal text by concatenation, so 3 is signed as
        // "3", the same form a string parameter would carry.
        params.put("pagenum", pagenum + "");
        params.put("pagesize", pagesize);
        params.put("method", method);
        params.put("openid", openid);
        params.put("timestamp", timestamp);
        params.put("v", v);
        // Map.get returns null when the signed map has no "sign" key, and this method passes that
        // null straight to its caller.
        return addSignature(params).get("sign");
    }

    public static String signLogin(String mobile, String method, String secret, String password, String timestamp,
                                   String equipmentType, String v) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("method", method);
        params.put("secret", secret);
        params.put("password", password);
        params.put("timestamp", timestamp);
        params.put("equipmentType", equipmentType);
        params.put("v", v);
        return addSignature(params).get("sign");
    }

    public static String signStateList(int pagenum, String state, String rwtype, String method, String openid,
                                       String timestamp, String token, String v) {
        // Same key set as signTaskList plus "state"; the two must not be swapped, because each
        // signature covers only the keys that were put into its map.
        Map<String, String> params = new HashMap<>();
        params.put("pagenum", pagenum + "");
        params.put("state", state);
        params.put("rwtype", rwtype);
        params.put("method", method);
        params.put("openid", openid);
        params.put("timestamp", timestamp);
        params.put("token", token);
        params.put("v", v);
        return addSignature(params).get("sign");
    }

    public static String signTaskList(int pagenum, String rwtype, String method, String openid, String timestamp,
                                      String token, String v) {
        Map<String, String> params = new HashMap<>();
        params.put("pagenum", pagenum + "");
        params.put("rwtype", rwtype);
        params.put("method", method);
        params.put("openid", openid);
        params.put("timestamp", timestamp);
        params.put("token", token);
        params.put("v", v);
        return addSignature(params).get("sign");
    }

    public static String signPaging(String pagenum, String method, String openid, String timestamp, String token, String v) {
        Map<String, String> params = new HashMap<>();
        // Unlike the other methods, pagenum arrives as a String and is signed unchanged, so "03"
        // and "3" produce different signatures.
        params.put("pagenum", pagenum);
        params.put("method", method);
        params.put("openid", openid);
        params.put("timestamp", timestamp);
        params.put("token", token);
        params.put("v", v);
        return addSignature(params).get("sign");
    }
}
