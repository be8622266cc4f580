/*
 * Computes request signatures for the API calls the app makes. Every method joins key=value pairs
 * with no separator between them, mostly in ascending key order. It then appends the shared
 * SIGN_SECRET, passes the whole string to Md5Utils.md5 and returns the digest upper-cased.
 * signMapParams is the one generic path: it sorts a caller's map through sortEntriesByKey, skips
 * any "secret" entry, and writes the digest back into the same map under "sign" without
 * upper-casing it. The class keeps no mutable state, so any method can be called on any thread in
 * any order. Arguments go in through string concatenation, so a null argument is signed as the
 * four letters "null".
 */
package com.example.yumingoffice.uitl;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * API安全性校验工具类
 */
public class ApiSignUtils {

    /**
     * Appended after the last pair in every method, never as a key=value pair, so it changes every
     * digest without appearing in the visible parameter string; changing it changes every
     * signature the class produces.
     */
    private static final String SIGN_SECRET = "YOUR_API_SIGN_SECRET";

    /**
     * Returns a new list holding the map's entries in ascending key order by String.compareTo.
     * That order is case-sensitive and compares UTF-16 code units, so "Zeta" sorts before "alpha"
     * because 'Z' (0x5A) is below 'a' (0x61). The map itself is not reordered. A null key throws
     * NullPointerException inside the comparator, and an empty map yields an empty list.
     */
    public List<Map.Entry<String, String>> sortEntriesByKey(Map<String, String> map) {
        // The entries are copied into a fresh ArrayList so that sorting never touches the map's
        // own iteration order.
        List<Map.Entry<String, String>> entries = new ArrayList<>(map.entrySet());
        Collections.sort(entries, new Comparator<Map.Entry<String, String>>() {
            //升序排序
            public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                // Calling toString on a String key returns the key itself, so this is a plain
                // lexicographic comparison. Ties never arise because a Map holds each key at most
                // once.
                return o1.getKey().toString().compareTo(o2.getKey());
            }
        });
        return entries;
    }

    // 按key排序拼接参数（跳过secret）后计算签名，结果以sign放回参数表
    public static Map<String, String> signMapParams(Map<String, String> params) {
        // Collects "key=value" pairs with nothing between them, in sorted key order. For example,
        // {b=2, a=1, secret=x} builds "a=1b=2".
        StringBuffer sb =  new StringBuffer();
        // An instance is created only because sortEntriesByKey is an instance method; it carries
        // no state.
        for (Map.Entry<String, String> entry: new ApiSignUtils().sortEntriesByKey(params)){
            // Only the exact key "secret" is left out. Any other entry is signed, including a
            // "sign" entry left from an earlier call, because that entry is overwritten only after
            // hashing.
            if (!"secret".equals((entry.getKey()))){
                // A null value is appended as "null", so it still affects the digest.
                sb.append(entry.getKey()+"="+entry.getValue());
            }
        }
        // The secret goes after the last pair, so for the example above the hashed text is
        // "a=1b=2" followed by SIGN_SECRET.
        String string = Md5Utils.md5(sb+ SIGN_SECRET);
        // These three lines write the unsigned text, the raw digest and its upper-case form to the
        // Android error log.
        Log.e("Str:","Str:"+sb.toString());
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        // The digest is stored exactly as md5 returned it, not upper-cased the way every other
        // method in this class returns it. The caller's map is mutated in place, and any existing
        // "sign" value is replaced.
        params.put("sign",string);
        // The same map instance comes back, so callers can chain on it or ignore the return value.
        return params;
    }

    /**
     * Signs an invoice list query. The pairs run ghfMc, kprqq, kprqz, method, openid, role,
     * timestamp, token and v. Then the key "pagnum", spelled that way, carries pnumber after v and
     * not at its sorted place. For example, pnumber "2" makes the string end "...v=<v>pagnum=2"
     * followed by the secret.
     */
    public static String signInvoiceListRequest(
            String kprqq,String ghfMc,String method,String openid,String role,String kprqz,String timestamp,String token,
            String v,String pnumber){
        //方式一：按key值进行组装
        String str = "ghfMc="+ghfMc+"kprqq="+kprqq+"kprqz="+kprqz + "method="+method+"openid="+openid+"role="+role+
                "timestamp="+timestamp+"token="+token+("v=")+v+("pagnum=")+pnumber+SIGN_SECRET;
        // The whole text, secret included, is hashed in one call.
        String string =Md5Utils.md5(str);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        // Upper-casing happens after hashing, so only the letters of the digest change.
        return string.toUpperCase();
    }

    /**
     * Same layout as signInvoiceListRequest without the kprqq and kprqz pairs. "pagnum" again
     * follows v and sits outside sorted order.
     */
    public static String signGhfMcRequest(
            String ghfMc,String method,String openid,String role,String timestamp,String token,
            String v,String pnumber){
        //方式一：按key值进行组装
        String str =  "ghfMc="+ghfMc + "method="+method+"openid="+openid+"role="+role+
                "timestamp="+timestamp+"token="+token+("v=")+v+("pagnum=")+pnumber+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * No token takes part here. The string is billId, method, openid, timestamp and v, then the
     * secret. Both the raw and the upper-case digests are logged.
     */
    public static String signBillVRequest(String billId,String method,String openid,String timestamp,String v){
        //方式一：按key值进行组装
        String sign = Md5Utils.md5(
                "billId="+billId+"method="+method+"openid="+openid+"timestamp="+timestamp+"v="+v+SIGN_SECRET);
        Log.e("sign：",sign);
        Log.e("New Sign：", sign.toUpperCase());
        return sign.toUpperCase();
    }


    /**
     * Signs cardNo, method, openid, timestamp and v in that order, with no token. The produced
     * string is the same as signMethodCardNoRequest's for equal inputs.
     */
    public static String signCardNoRequest(String cardNo,String method,String openid,String timestamp, String v){
        String str = "cardNo=" + cardNo + "method=" + method + "openid=" + openid + "timestamp=" + timestamp + "v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * The password and captcha go into the hashed text as given, between mobile/openid and
     * timestamp, so the key order is captcha, method, mobile, openid, password, timestamp, v.
     */
    public static String signCaptchaPasswordRequest(String captcha,String method,
                                             String mobile,String openid,String password, String timestamp,String v){
        //方式一：按key值进行组装
        String str = "captcha="+captcha+"method="+method+"mobile="+mobile+"openid="+openid+"password="+password+
                "timestamp="+timestamp+"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }


    /** 修改密码
     */
    public static String signPasswordChangeRequest(String method,String oldPassword,String openid,String password,
                                                   String timestamp, String token,String v){
        // Key order is method, oldPassword, openid, password, timestamp, token, v. "oldPassword"
        // sorts before "openid" because 'l' is below 'p', and "password" follows "openid".
        String str = "method="+method+"oldPassword="+oldPassword+"openid="+openid+"password="+password+"timestamp="+timestamp+"token="+ token+
                "v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * The parameter list order (method, msgType, token, openid, ...) differs from the signed order
     * method, msgType, openid, pagenum, timestamp, token, v. Changing the argument order at a call
     * site therefore changes the signature. pagenum is an int written in decimal, e.g. 3 gives
     * "pagenum=3".
     */
    public static String signMsgTypeRequest(String method, String msgType, String token, String openid, String timestamp, String v, int pagenum){
        String sign = Md5Utils.md5("method="+method+"msgType="+msgType+"openid="+openid+"pagenum="+pagenum+
                "timestamp="+timestamp + "token="+token+"v="+v+SIGN_SECRET);
        Log.e("加密后的MD5字符串：",sign);
        Log.e("加密并且字母变成大写的MD5字符串：", sign.toUpperCase());
        return sign.toUpperCase();
    }


    /**
     * Although type is the first parameter, its pair is placed after token, since "token" sorts
     * before "type" ('o' below 'y'). The full order is billIds, method, openid, timestamp, token,
     * type, v.
     */
    public static String signBillIdsRequest(String type, String billIds, String method, String token, String openid,
                                            String timestamp, String v){
        String sign = Md5Utils.md5(
                "billIds="+billIds+"method="+method+"openid="+openid+"timestamp="+timestamp+"token="+ token+"type="+type+
                "v="+v+SIGN_SECRET);
        Log.e("加密后的MD5字符串：",sign);
        Log.e("加密并且字母变成大写的MD5字符串：", sign.toUpperCase());
        return sign.toUpperCase();
    }

    /**
     * billIdList is signed as one string value, so the caller decides how a list is flattened into
     * it before signing. No token is included.
     */
    public static String signBillIdListVRequest(String billIdList,
                                              String method,String openid,
                                              String timestamp,String v){
        //方式一：按key值进行组装
        String str = "billIdList="+billIdList+
                "method="+method+"openid="+openid+"timestamp="+timestamp+
                "v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：", string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * Signs data, method, openid, timestamp and v. The data value is hashed verbatim, so any
     * encoding must match what is sent.
     */
    public static String signDataRequest(String data,
                                         String method,String openid,
                                         String timestamp,String v){
        //方式一：按key值进行组装
        String str = "data="+data+
                "method="+method+"openid="+openid+"timestamp="+timestamp+
                "v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：", string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * Produces the common method, openid, timestamp, token, v string. Signing the same inputs
     * through signPlainTokenRequest, signTokenVRequest or similar methods gives the same result.
     */
    public static String signOpenidTokenOnlyRequest(String method,
                                                    String openid,
                                         String timestamp,String token,String v){
        //方式一：按key值进行组装
        String str = "method="+method+
                "openid="+openid+"timestamp="+timestamp
                +"token="+token
                +"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：", string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * The two int arguments are written in decimal. For example, pagenum 1 and signetId 7 produce
     * "pagenum=1signetId=7" between openid and state.
     */
    public static String signSignetStateRequest(String method,
                                                String openid,
                                                int pagenum,
                                                int signetId, String state,
                                                    String timestamp,String token,String v){
        //方式一：按key值进行组装
        String str = "method="+method+
                "openid="+openid+"pagenum="+pagenum
                +"signetId="+signetId+"state="+state+
                "timestamp="+timestamp
                +"token="+token
                +"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * Identical to signSignetStateRequest except the key is "signetState" rather than "state", so
     * the two produce different digests for the same value.
     */
    public static String signSignetStateTypeRequest(String method,
                                                String openid,
                                                    int pagenum,
                                                    int signetId,
                                                    String signetState,
                                                String timestamp,String token,String v){
        //方式一：按key值进行组装
        String str = "method="+method+
                "openid="+openid+"pagenum="+pagenum+"signetId="+signetId
                +"signetState="+signetState+"timestamp="+timestamp
                +"token="+token
                +"v="+v+SIGN_SECRET;
        String string = Md5Utils.md5(str);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * Signs billId, method, openid, timestamp, token, v. signBillIdTokenRequest and
     * signBillSimpleRequest build the same string but take their arguments in a different
     * parameter order.
     */
    public static String signBillIdTokenVRequest(String billId,String method,
                                              String openid,String timestamp,String token,String v){
        //方式一：按key值进行组装
        String str = "billId="+billId+"method="+method+"openid="+openid+
                "timestamp="+timestamp+"token="+token+"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * token is the first parameter, yet its pair is emitted near the end. The order is applyId,
     * listType, method, openid, timestamp, token, v.
     */
    public static String signApplyListTypeRequest(String token,String applyId,String listType, String method,
                                              String openid,String timestamp,String v){
        //方式一：按key值进行组装
        String str = "applyId="+applyId+"listType="+listType+"method="+method+"openid="+openid+
                "timestamp="+timestamp+"token="+token+"v="+v+ SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }


    /**
     * The key order method, mobile, openid works because 'e' is below 'o' in "method" versus
     * "mobile", and "mobile" is below "openid". There is no token.
     */
    public static String signMobileVRequest(String method,
                                         String mobile,String openid,
                                         String timestamp, String v){
        //方式一：按key值进行组装
        String  str = "method="+method+
                "mobile="+mobile
                +"openid="+openid+"timestamp="+timestamp+
                "v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * Signs an invoice issue request. The default string carries every buyer field in a fixed
     * order: billId, ghfNsrsbh, ghfMc, ghfDh, ghfDz, ghfYh, ghflx, kjfs, method, openid,
     * timestamp, token, v. Up to three checks below may replace it. Only the last matching check
     * decides the final text.
     */
    public static String signInvoiceBillRequest(String ghflx,String billId,String kjfs,
                                                String method,String openid,String timestamp, String v,String token,
                                                String ghfNsrsbh,String ghfMc,String ghfDh,
                                                String ghfDz,String ghfYh){
        //方式一：按key值进行组装
        String str = "billId="+billId
                +"ghfNsrsbh="+ghfNsrsbh+"ghfMc="+ghfMc+"ghfDh="+ghfDh+"ghfDz="+ghfDz+"ghfYh="+ghfYh+
                "ghflx="+ghflx
                +"kjfs="+kjfs+"method="+method
                +"openid="+openid+"timestamp="+timestamp+"token="+token+"v="+v+SIGN_SECRET;
        // 购方信息不全时改用较短的参数串，后面的条件优先
        if( "".equals(ghfNsrsbh)|| ghfNsrsbh==null ) {
            // Chosen when ghfNsrsbh is empty or null. This drops billId, kjfs and ghfNsrsbh but
            // keeps the other buyer pairs. Testing "".equals first keeps the null case from
            // throwing.
            str = "ghfMc=" + ghfMc + "ghfDh=" + ghfDh + "ghfDz=" + ghfDz + "ghfYh=" + ghfYh + "ghflx=" + ghflx
                    + "method=" + method + "openid=" + openid + "timestamp=" + timestamp + "token=" + token + "v=" + v + SIGN_SECRET;
        }
        // If ghfYh is empty or null, this replaces whatever the previous check produced. The ghfYh
        // pair is removed, along with billId, kjfs and ghfNsrsbh, even when ghfNsrsbh was filled.
        // For example, ghfNsrsbh "123" with ghfYh "" yields this shorter string.
        if( "".equals(ghfYh)|| ghfYh==null ) {
            str = "ghfMc=" + ghfMc +
                    "ghfDh=" + ghfDh + "ghfDz=" + ghfDz +  "ghflx=" + ghflx
                    + "method=" + method + "openid=" + openid + "timestamp=" + timestamp + "token=" + token + "v=" + v + SIGN_SECRET;
        }
        // This check wins over both earlier ones. The string keeps only ghfMc, ghfDz, ghflx and
        // the common tail, and the ghfDz pair stays in with its empty value or the text "null".
        if( "".equals(ghfDz)|| ghfDz==null ) {
            str = "ghfMc=" + ghfMc + "ghfDz=" + ghfDz + "ghflx=" + ghflx
                    + "method=" + method + "openid=" + openid + "timestamp=" + timestamp + "token=" + token + "v=" + v + SIGN_SECRET;
        }
        // The hash covers whichever of the four strings survived the checks above.
        String string =Md5Utils.md5(str);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * Signs billId, kjfs, method, openid, timestamp, token, v. These are the default invoice-bill
     * fields minus all buyer details.
     */
    public static String signBillKjfsRequest(String billId,String kjfs,
                                                String method,String openid,String timestamp, String v,String token){
        //方式一：按key值进行组装
        String str = "billId="+billId
                +"kjfs="+kjfs+"method="+method
                +"openid="+openid+"timestamp="+timestamp+"token="+token+"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * signetId comes first among the parameters but is placed after openid, since "openid" sorts
     * before "signetId".
     */
    public static String signSignetIdTokenRequest(String signetId, String method,
                                                  String openid,String timestamp,String v,String token){
        //方式一：按key值进行组装
        String str = "method="+method+"openid="+openid+
                "signetId="+signetId+"timestamp="+timestamp
                +"token="+token
                +"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * Produces the same string as signBillIdTokenVRequest for the same values. Only the parameter
     * positions of v and token differ.
     */
    public static String signBillSimpleRequest(String billId,
                                           String method,String openid,String timestamp, String v,String token){
        //方式一：按key值进行组装
        String  str = "billId="+billId
                +"method="+method
                +"openid="+openid+"timestamp="+timestamp
                +"token="+token+"v="+v+ SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }



    /**
     * Signs goodId, method, openid, timestamp, token, v; the key is "goodId" as written.
     */
    public static String signGoodsRequest(String goodId,
                                          String method,String openid,String timestamp, String v,String token){
        //方式一：按key值进行组装
        String str = "goodId="+goodId+"method="+method+"openid="+openid+
                "timestamp="+timestamp+"token="+token+"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * A token-free signature over logId, method, openid, timestamp and v. The log tags differ from
     * the other methods, but the computation is the same.
     */
    public static String signLogIdRequest(String logId, String method, String openid, String timestamp, String v){
        //方式一：按key值进行组装
        String str = "logId="+logId+"method="+method+"openid="+openid+"timestamp="+timestamp+"v="+v+SIGN_SECRET;
        String string = Md5Utils.md5(str);
        Log.e("sign：",string);
        Log.e("印章使用记录的sign：", string.toUpperCase());
        return string.toUpperCase();
    }


    /**
     * creditCode is the first parameter, but "cardNo" sorts ahead of it ('a' below 'r'), so the
     * string starts with cardNo. entName follows creditCode.
     */
    public static String signCreditCodeEntRequest(String creditCode,String cardNo,String entName,
                                                  String method,String openid,
                                           String timestamp,String v,String token){
        //方式一：按key值进行组装
        String str = "cardNo="+cardNo+"creditCode="+creditCode
                +"entName="+entName+"method="+method+"openid="+openid
                +"timestamp="+timestamp+"token="+token
                +"v="+v+ SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * Like signCreditCodeEntRequest with an entId pair inserted between creditCode and entName,
     * because "entId" sorts before "entName" ('I' below 'N').
     */
    public static String signCreditEntIdRequest(String creditCode, String cardNo, String entName,
                                                String method, String openid,
                                                String timestamp, String v, String token, String entId){
        //方式一：按key值进行组装
        String str = "cardNo="+cardNo+"creditCode="+creditCode+ "entId="+entId
                +"entName="+entName+"method="+method+"openid="+openid
                +"timestamp="+timestamp+"token="+token
                +"v="+v+ SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * Signs method, openid, sysId, timestamp and v, without a token.
     */
    public static String signSysIdRequest(String method, String openid, String sysId, String timestamp, String v){
        //方式一：按key值进行组装
        String str = "method="+method+"openid="+openid+"sysId="+sysId+
                "timestamp="+timestamp+"v="+v+ SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * The int and long arguments are written in decimal. "userName" lands after "token" because
     * 'u' follows 't', and before "v".
     */
    public static String signPageSizeUserRequest(String method,String openid,int pagenum,int pagesize,long signetId,
                                                 String timestamp, String token,String userName,String v){
        //方式一：按key值进行组装
        String str = "method="+method+"openid="+openid+"pagenum="+pagenum + "pagesize="+pagesize+
                "signetId="+signetId + "timestamp="+timestamp+
                "token="+token + "userName="+userName + "v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * signetId is a boxed Long, so a null passes without error and is signed as "signetId=null".
     */
    public static String signSignetIdLongRequest(String method,String openid,Long signetId,
                                                 String timestamp, String token,String v){
        //方式一：按key值进行组装
        String str = "method="+method+"openid="+openid+"signetId="+signetId + "timestamp="+timestamp+
                "token="+token
                + "v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * Signs method, openid, pagenum, pagesize, timestamp, token, v. For example, pagenum 1 and
     * pagesize 20 give "pagenum=1pagesize=20".
     */
    public static String signPageSizeRequest(String method,String openid,int pagenum,int pagesize,
                                                 String timestamp, String token, String v){
        //方式一：按key值进行组装
        String str = "method="+method+"openid="+openid+"pagenum="+pagenum
                +"pagesize="+pagesize+"timestamp="+timestamp
                +"token="+token
                +"v="+v+SIGN_SECRET;
        String string = Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：", string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }


    /**
     * The parameter is named pragenum but is emitted under the key "pagenum". The long signetId
     * sits between pagesize and timestamp.
     */
    public static String signPageSignetRequest(String method,String openid,int pragenum,int pagesize,long signetId,
                                               String timestamp,String token,String v){
        //方式一：按key值进行组装
        String str = "method="+method+"openid="+openid+"pagenum="+pragenum+
                "pagesize="+pagesize+"signetId="+signetId +
                "timestamp="+timestamp+"token="+token +
                "v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * deptId is a primitive long, so it can never be null; it is signed in decimal at the front.
     */
    public static String signDeptIdRequest(long deptId, String method, String openid, String timestamp, String token,String v){
        //方式一：按key值进行组装
        String str = "deptId="+deptId+"method="+method+
                "openid="+openid+"timestamp="+timestamp+"token="+token
                +"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * Same shape as signDeptIdRequest with an "entId" key; as a primitive long, entId always has a
     * value.
     */
    public static String signEntIdCRequest(long entId, String method, String openid, String timestamp, String token,String v){
        //方式一：按key值进行组装
        String str = "entId="+entId +"method="+method+
                "openid="+openid+"timestamp="+timestamp+"token="+token
                +"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * "objectId" precedes "objectType" because 'I' (0x49) is below 'T' (0x54). Both follow
     * "method" and precede "openid". objectId is an int here.
     */
    public static String signObjectTypeRequest(String method,int objectId, String objectType, String openid, String timestamp, String token,String v){
        //方式一：按key值进行组装
        String str = "method="+method+"objectId="+objectId+"objectType="+objectType+
                "openid="+openid+"timestamp="+timestamp+"token="+token+"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }


    /**
     * Another builder of the billId, method, openid, timestamp, token, v string. For equal values
     * it matches signBillIdTokenVRequest and signBillSimpleRequest.
     */
    public static String signBillIdTokenRequest(String billId, String method, String openid, String timestamp, String v,String token){
        //方式一：按key值进行组装
        String str = "billId="+billId+
                "method="+method+"openid="+openid+"timestamp="+timestamp+"token="+token+"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * Signs applyId, method, openid, taskId, timestamp, token, v. signApplyTaskIdRequest signs the
     * same string with a different parameter order.
     */
    public static String signApplyTaskRequest(String method, String openid,String timestamp, String v,String token,String applyId, String taskId){
        //方式一：按key值进行组装
        String str = "applyId="+applyId+"method="+method+"openid="+openid+"taskId="+taskId+
                "timestamp="+timestamp+"token="+token+"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * Signs only the common pairs method, openid, timestamp, token and v.
     */
    public static String signPlainTokenRequest(String method, String openid,String timestamp, String v,String token){
        //方式一：按key值进行组装
        String str = "method="+method+"openid="+openid+"timestamp="+timestamp+"token="+token+
                "v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * The String counterpart of signSignetIdLongRequest. For equal text it yields the same
     * signature, since a Long is also written in decimal.
     */
    public static String signSignetIdRequest(String signetId, String method, String openid, String timestamp, String v,String token){
        //方式一：按key值进行组装
        String str = "method="+method+"openid="+openid+"signetId="+signetId + "timestamp="+timestamp
                +"token="+token
                +"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * Signs city, entProvince, method, openid, text, timestamp, token, v; "text" sorts after
     * "openid" and before "timestamp". Only the upper-case digest is logged.
     */
    public static String signContentRequest(String city,String entProvince,String text,String method, String openid, String timestamp, String token,String v){
        //方式一：按key值进行组装
        String str = "city="+city+"entProvince="+ entProvince + "method="+method+"openid="+openid
                +"text="+text+ "timestamp="+timestamp
                +"token="+token+"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("保存Sign：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * "sContent" sorts after "openid" because its first letter 's' is above 'o'. It is compared by
     * the whole key, not by the word after the s.
     */
    public static String signSaveContentRequest(String sContent, String method, String openid, String timestamp, String token,String v){
        //方式一：按key值进行组装
        String str = "method="+method+"openid="+openid+"sContent="+sContent+"timestamp="+timestamp+"token="+token
                +"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("保存Sign：",string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * v is the second parameter, but its pair is emitted last before the secret. "method" precedes
     * "newsId" because 'm' is below 'n'. No token is used.
     */
    public static String signNewsRequest(String method,String v, String newsId, String openid, String timestamp){
        //方式一：按key值进行组装
        String str = "method="+method+"newsId="+newsId+"openid="+openid+"timestamp="+timestamp+
                "v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }




    /**
     * Same signed string as signPlainTokenRequest and the other method/openid/timestamp/token/v
     * builders.
     */
    public static String signTokenURequest(String method, String openid,String timestamp, String token,String v){
        //方式一：按key值进行组装
        String str = "method="+method+"openid="+openid+
                "timestamp="+timestamp+"token="+token
                +"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * Signs begin, method, openid, signetId, timestamp, token, v. The int signetId is written in
     * decimal.
     */
    public static String signBeginRequest(String begin, String method, String openid, int signetId,
                                          String timestamp, String token, String v){
        //方式一：按key值进行组装
        String str = "begin="+begin+"method="+method+"openid="
                +openid+"signetId="+signetId
                +"timestamp="+timestamp+"token="+token+"v="+v+ SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * token is the first parameter but its pair follows timestamp. The string is the common
     * method/openid/timestamp/token/v form.
     */
    public static String signTokenTRequest(String token, String method, String openid, String timestamp, String v){
        //方式一：按key值进行组装
        String str = "method="+method+"openid="+openid+"timestamp="+timestamp
                +"token="+token+"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * Key order is applyId, method, openid, qrCode, serialNum, timestamp, token, v; "qrCode"
     * precedes "serialNum" because 'q' is below 's'.
     */
    public static String signQrCodeSerialRequest(
            String applyId, String method, String token,String openid,String timestamp, String v,
            String serialNum,String qrCode){
        //方式一：按key值进行组装
        String str = "applyId="+applyId+
                "method="+method+"openid="+openid+"qrCode="+qrCode+"serialNum="+serialNum+
                "timestamp="+timestamp+"token="+token+"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * The same as signQrCodeSerialRequest without the leading applyId pair.
     */
    public static String signQrCodeRequest(String method,String token,String openid,String timestamp,String v,
                                           String serialNum,String qrCode){
        //方式一：按key值进行组装
        String str = "method="+method+"openid="+openid+"qrCode="+qrCode+"serialNum="+serialNum+
                "timestamp="+timestamp+"token="+token+"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * Signs applyId, method, openid, timestamp, token, v. signApplyIdPRequest, signApplyIdQRequest
     * and signApplyIdRequest produce the same string for equal values.
     */
    public static String signApplyIdRRequest(String applyId, String method, String openid, String timestamp, String token,String v){
        //方式一：按key值进行组装
        String str = "applyId="+applyId+
                "method="+method+"openid="+openid+"timestamp="+timestamp+"token="+token+"v="+v+ SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }


    /**
     * Signs method, openid, qrString, timestamp, token, v. The scanned text is hashed exactly as
     * passed.
     */
    public static String signQrStringRequest(String method,String token,String openid,String timestamp,String v,
                                             String qrString){
        //方式一：按key值进行组装
        String str = "method="+method+"openid="+openid+"qrString="+qrString+
                "timestamp="+timestamp+"token="+token+"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }


    /**
     * Adds a leading applyId pair to the signQrStringRequest layout.
     */
    public static String signApplyQrStringRequest(String method,String token,String openid,String timestamp,String v,
                                                  String qrString,String applyId){
        //方式一：按key值进行组装
        String str = "applyId="+applyId+"method="+method+"openid="+openid+"qrString="+qrString+
                "timestamp="+timestamp+"token="+token+"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * Builds the same string as signApplyIdRRequest; only the log output differs.
     */
    public static String signApplyIdPRequest(String applyId, String method, String openid, String timestamp, String token,String v){
        //方式一：按key值进行组装
        String str = "applyId="+applyId+
                "method="+method+"openid="+openid+"timestamp="+timestamp+"token="+token+"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }


    /**
     * Identical computation to signApplyIdPRequest.
     */
    public static String signApplyIdQRequest(String applyId, String method, String openid, String timestamp, String token,String v){
        //方式一：按key值进行组装
        String str = "applyId="+applyId+
                "method="+method+"openid="+openid+"timestamp="+timestamp+"token="+token+"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * "begin" and "end" open the string in that order, followed by method, openid, the decimal
     * signetId, timestamp, token and v.
     */
    public static String signObjectRangeRequest(String begin, String end, String method,String openid,int signetId,
                                       String timestamp,String token,String v){
        //方式一：按key值进行组装
        String str ="begin="+begin + "end="+end + "method="+method+"openid="+openid+"signetId="+signetId+
                "timestamp="+timestamp+"token="+token+"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * Signs method, objectId, openid, timestamp, token, type, v; "token" precedes "type" because
     * 'o' is below 'y'. Here objectId is a String, unlike signObjectTypeRequest.
     */
    public static String signObjectTypeORequest(String method,String openid,String timestamp, String v,String token,String type,String objectId){
        //方式一：按key值进行组装
        String str = "method="+method+"objectId="+objectId + "openid="+openid
                + "timestamp="+timestamp + "token="+token + "type="+type + "v="+v+SIGN_SECRET;
        String string = Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * tab is the second parameter but is signed after pagenum, since "pagenum" sorts before "tab".
     */
    public static String signTabRequest(String method, String tab,String openid,int pagenum,String timestamp, String token,String v){
        //方式一：按key值进行组装
        String str = "method="+method+"openid="+openid+"pagenum="+pagenum+"tab="+tab+"timestamp="+timestamp+"token="+token
                +"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }


    /**
     * Twelve pairs in ascending order: bankCard, bankName, creditCode, entName, method, openid,
     * phone, registeredAddress, taxpayerNum, timestamp, token, v. "taxpayerNum" precedes
     * "timestamp" because 'a' is below 'i'.
     */
    public static String signBankCardRequest(String bankCard,String bankName,String creditCode,
                                             String entName,String method,String openid,
                                             String phone,String registeredAddress,String taxpayerNum,
                                             String timestamp,String token,String v){
        //方式一：按key值进行组装
        String str = "bankCard="+bankCard+"bankName="+bankName+"creditCode="+creditCode
                +"entName="+entName+"method="+method+"openid="+openid
                +"phone="+phone+"registeredAddress="+registeredAddress+"taxpayerNum="+taxpayerNum
                +"timestamp="+timestamp+"token="+token+"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * Like signBankCardRequest with a decimal long entId between creditCode and entName.
     */
    public static String signBankCardEntRequest(String bankCard,String bankName,String creditCode,long entId,
                                           String entName,String method,String openid,
                                           String phone,String registeredAddress,String taxpayerNum,
                                           String timestamp,String token,String v){
        //方式一：按key值进行组装
        String str = "bankCard="+bankCard+"bankName="+bankName+"creditCode="+creditCode+"entId="+entId
                +"entName="+entName+"method="+method+"openid="+openid
                +"phone="+phone+"registeredAddress="+registeredAddress+"taxpayerNum="+taxpayerNum
                +"timestamp="+timestamp+"token="+token+"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * tab is an int here and is written in decimal, e.g. 0 gives "tab=0".
     */
    public static String signTabOnlyRequest(String method,String openid,int tab,String timestamp, String token, String v){
        //方式一：按key值进行组装
        String str = "method="+method+"openid="+openid + "tab="+tab + "timestamp="+timestamp
                + "token="+token + "v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * The minimal signature: method, openid, timestamp and v, with no token.
     */
    public static String signOpenidTimestampRequest(String method, String openid,String timestamp,String v){
        //方式一：按key值进行组装
        String str = "method="+method+"openid="+openid + "timestamp="+timestamp +"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * Produces the same string as signMobileVRequest for the same arguments.
     */
    public static String signMobileRequest(String method,
                                           String mobile,String openid,
                                           String timestamp,String v){
        //方式一：按key值进行组装
        String str = "method="+method+"mobile="+mobile +
                "openid="+openid+"timestamp="+timestamp
                +"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }


    /**
     * "remark" sorts after "openid" and before "timestamp", so the order is applyId, method,
     * openid, remark, timestamp, token, v.
     */
    public static String signApplyRemarkRequest(String applyId, String remark, String method, String openid,
                                                String timestamp,String v,String token){
        //方式一：按key值进行组装
        String str = "applyId="+applyId+
                "method="+method+"openid="+openid+"remark="+remark+"timestamp="+timestamp+"token="+token+"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * Signs method, msgId, openid, timestamp, token, v. "method" precedes "msgId" because 'e' is
     * below 's'.
     */
    public static String signMsgIdRequest(String method, String msgId, String token, String openid, String timestamp, String v){
        //方式一：按key值进行组装
        String str = "method="+method+"msgId="+msgId
                +"openid="+openid+"timestamp="+timestamp
                +"token="+token+"v="+v+ SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }


    /**
     * Key order is fpdm, fphm, method, openid, role, state, timestamp, token, v. state is the last
     * parameter but sits between role and timestamp.
     */
    public static String signInvoiceStateRequest(String fpdm, String fphm, String method, String openid, String role, String timestamp,
                                                 String v, String token,String state){
        //方式一：按key值进行组装
        String str = "fpdm="+fpdm+"fphm="+fphm+"method="+method+"openid="+openid+"role="+role+"state="+state+
                "timestamp="+timestamp+"token="+token+"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * Adds kprqq between fphm and method to the signInvoiceStateRequest layout.
     */
    public static String signInvoiceKprqRequest(String fpdm, String fphm, String kprqq, String method, String openid, String role, String timestamp,
                                                 String v, String token,String state){
        //方式一：按key值进行组装
        String str = "fpdm="+fpdm+"fphm="+fphm+"kprqq="+kprqq+"method="+method+"openid="+openid+"role="+role+"state="+state+
                "timestamp="+timestamp+"token="+token+"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * The emitted order is method, openid, role, timestamp, type, token, v, pagenum. type comes
     * before token and pagenum follows v, which is not ascending order. The server must assemble
     * the same order for the digest to match.
     */
    public static String signRoleTypeRequest(String method, String openid, String role, String timestamp, String v, String type, String token, String num){
        //方式一：按key值进行组装
        String str = "method="+method+"openid="+openid+"role="+role + "timestamp="+timestamp+
                "type="+type+"token="+token+"v="+v+"pagenum="+num+ SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * Unlike the invoice list methods, pagenum here is placed at its sorted position between
     * openid and pjlx. The key order is cfjdsh, method, openid, pagenum, pjlx, sfz, timestamp,
     * token, v.
     */
    public static String signEvaluationRequest(String cfjdsh, String sfz, String pjlx, String method, String openid,
                                               String timestamp, String v, String num, String token){
        //方式一：按key值进行组装
        String str = "cfjdsh="+cfjdsh+"method="+method+"openid="+openid+
                "pagenum="+num+"pjlx="+pjlx+"sfz="+sfz+
                "timestamp="+timestamp+"token="+token+"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * Emits kprqq, kprqz, method, openid, role, state, timestamp, token, tx, v and then "pagnum"
     * from pnumber. The "pagnum" pair comes after v, as in signInvoiceListRequest.
     */
    public static String signInvoiceKprqzRequest(
            String kprqq,String kprqz,String method,String openid,String role,String state,String timestamp,String tx,
            String v,String pnumber,String token){
        //方式一：按key值进行组装
        String str = "kprqq="+kprqq+"kprqz="+kprqz + "method="+method+"openid="+openid+"role="+role+
                "state="+state+"timestamp="+timestamp+"token="+token+"tx="+tx+("v=")+v+("pagenum=")+pnumber+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * Key order is idCard, loginName, method, openid, sex, tel, timestamp, token, userName, v.
     * "tel" precedes "timestamp" because 'e' is below 'i'.
     */
    public static String signUserTelRequest(String idCard,String loginName,String method,String openid,String sex,String tel,
                                            String timestamp, String token,String userName,String v){
        //方式一：按key值进行组装
        String str = "idCard="+idCard+"loginName="+loginName+"method="+method+
                "openid="+openid+"sex="+sex+"tel="+tel+
                "timestamp="+timestamp+"token="+token+"userName="+userName+"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * signUserTelRequest's layout with a leading addr pair.
     */
    public static String signUserInfoRequest(String addr, String idCard,String loginName,String method,String openid,
                                             String sex,String tel,
                                             String timestamp,  String token,String userName,String v){
        //方式一：按key值进行组装
        String str = "addr="+addr+"idCard="+idCard+"loginName="+loginName+"method="+method+
                "openid="+openid+"sex="+sex+"tel="+tel+
                "timestamp="+timestamp+"token="+token+"userName="+userName+"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * Another builder of the common method/openid/timestamp/token/v string.
     */
    public static String signTokenVRequest(String method, String openid, String timestamp, String token, String v){
        //方式一：按key值进行组装
        String str = "method="+method+"openid="+openid +"timestamp="+timestamp+"token="+token+"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * Ten pairs from captcha through v. "userType" sorts after "timestamp" and before "v", and the
     * password is hashed as given.
     */
    public static String signCaptchaEquipmentRequest(String captcha, String equipmentCode,String equipmentType,String method,
                                                     String mobile,String openid,
                                                     String password,String timestamp,String userType,String v){
        //方式一：按key值进行组装
        String str = "captcha="+captcha+"equipmentCode="+equipmentCode+"equipmentType="+equipmentType+
                "method="+method+"mobile="+mobile
                +"openid="+openid+"password="+password+"timestamp="
                +timestamp+"userType="+userType+"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * Hashes the common method/openid/timestamp/token/v string inline rather than through a local
     * variable; the result is the same.
     */
    public static String signMethodVRequest(String method, String openid, String timestamp, String v,String token){
        String sign = Md5Utils.md5("method="+method+"openid="+openid+"timestamp="+timestamp+
                "token="+ token+"v="+v+ SIGN_SECRET);

        Log.e("加密后的MD5字符串：",sign);
        Log.e("加密并且字母变成大写的MD5字符串：", sign.toUpperCase());
        return sign.toUpperCase();
    }

    /**
     * collectionId is the last parameter but the first pair, because "collectionId" sorts before
     * "method".
     */
    public static String signCollectionRequest(String method, String openid, String timestamp, String v,
                                               String token,String collectionId){
        //方式一：按key值进行组装
        String str = "collectionId="+collectionId+"method="+method+
                "openid="+openid+"timestamp="+timestamp+"token="+token+"v="+v+SIGN_SECRET;
        String string = Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * "pId" follows "openid" because 'o' is below 'p'. The long is written in decimal.
     */
    public static String signPIdRequest(String method, String openid,long pId,String timestamp,String token,String v){
        //方式一：按key值进行组装
        String str = "method="+method+
                "openid="+openid+ "pId="+pId + "timestamp="+timestamp+"token="+token+"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * entId is a String here, so it can be null and be signed as "entId=null". The numeric
     * variants cannot.
     */
    public static String signEntIdTokenRequest(String entId,String method,String openid, String timestamp,
                                               String token,String v){
        //方式一：按key值进行组装
        String str = "entId="+entId+"method="+method+"openid="+openid+
                "timestamp="+timestamp+"token="+token
                +"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * No token is used. "city" precedes "creditCode" ('i' below 'r'), and "entName" precedes
     * "entProvince" ('N' below 'P').
     */
    public static String signCityProvinceRequest(String city,String entProvince,
                                                 String creditCode,String cardNo,String entName,
                                                 String method,String openid
            ,String timestamp,String v){
        //方式一：按key值进行组装
        String str = "cardNo="+cardNo+"city="+city+"creditCode="+creditCode+"entName="+
                entName+"entProvince="+entProvince+"method="+method
                +"openid="+openid+"timestamp="+timestamp+"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * Signs billId, method, openid, timestamp, token, type, v. token and type are passed early but
     * emitted near the end.
     */
    public static String signBillTypeRequest(String billId,String token,String type,
                                             String method,String openid,String timestamp, String v){
        //方式一：按key值进行组装
        String str = "billId="+billId+"method="+method
                +"openid="+openid+"timestamp="+timestamp+"token="+token+"type="+type+"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }


    /**
     * Key order is body, goodsType, method, openid, payAmount, productCode, subject, timestamp,
     * token, v. payAmount is hashed as text, so "1.0" and "1.00" give different signatures.
     */
    public static String signGoodsPayRequest(String body, String goodsType, String method, String openid, String payAmount,
                                             String productCode,String subject,String timestamp,String token,String v){
        //方式一：按key值进行组装
        String str = "body="+body+ "goodsType="+ goodsType +"method="+method+"openid="+openid + "payAmount="+payAmount + "productCode="+
                productCode + "subject="+subject + "timestamp="+ timestamp+"token="+token +"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * Same string as signApplyIdRRequest, with applyId as the last parameter.
     */
    public static String signApplyIdRequest(String method, String openid, String timestamp, String v,String token,String applyId){
        //方式一：按key值进行组装
        String str =
                "applyId="+applyId+
                        "method="+method+"openid="+openid+"timestamp="+timestamp
                        +"token="+token
                        +"v="+v+SIGN_SECRET;
        String string = Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * pageSize and pageNum arrive as Strings but are signed under the lower-case keys "pagesize"
     * and "pagenum". pagenum is placed first, after openid.
     */
    public static String signPageTypeRequest(String method,String openid,
                                             String timestamp, String v,String token,String type,
                                             String pageSize,String pageNum){
        //方式一：按key值进行组装
        String str = "method="+method+"openid="+openid
                +"pagenum="+pageNum+"pagesize="+pageSize+"timestamp="+timestamp
                +"token="+token+"type="+type
                +"v="+v+SIGN_SECRET;
        String string = Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }


    /**
     * "sContent" precedes "sFiles" because 'C' (0x43) is below 'F' (0x46). Only the upper-case
     * digest is logged.
     */
    public static String signSFilesRequest(String sContent,String sFiles,
                                               String method,String openid,
                                               String timestamp,String token,String v){
        //方式一：按key值进行组装
        String str = "method="+method+"openid="+openid
                +"sContent="+sContent+"sFiles="+sFiles
                +"timestamp="+timestamp+"token="+token
                +"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("保存Sign：",string.toUpperCase());
        return string.toUpperCase();
    }




    /**
     * The emitted order is method, openid, role, timestamp, token, tx, v and then "pagnum" from
     * pnumber, placed after v.
     */
    public static String signTxRequest(
            String method,String openid,String role,String timestamp,String tx,String v,String pnumber,String token){
        //方式一：按key值进行组装
        String str = "method="+method+"openid="+openid+"role="+role + "timestamp="+timestamp+
                "token="+token+"tx="+tx+("v=")+v+("pagenum=")+pnumber+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * Produces the same string as signSignetStateTypeRequest for the same values; only the logging
     * differs.
     */
    public static String signSignetStateCRequest(String method,String openid,int pagenum,
                                                        int signetId,String signetState,String timestamp,String token,String v){
        //方式一：按key值进行组装
        String str = "method="+method+"openid="+openid+"pagenum="+pagenum
                +"signetId="+signetId+"signetState="+signetState
                +"timestamp="+timestamp+"token="+token
                +"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * Signs captcha, method, mobile, openid, timestamp, token, v. It is signCaptchaRequest with a
     * token pair.
     */
    public static String signCaptchaTokenRequest(String captcha, String token, String method, String mobile,
                                                 String openid, String timestamp, String v){
        String sign = Md5Utils.md5("captcha="+captcha+"method="+method+"mobile="+mobile+"openid="+openid+
                "timestamp="+timestamp+"token="+token+"v="+v+SIGN_SECRET);
        Log.e("加密后的MD5字符串：",sign);
        Log.e("加密并且字母变成大写的MD5字符串：", sign.toUpperCase());
        return sign.toUpperCase();
    }

    /**
     * Signs captcha, method, mobile, openid, timestamp, v, with no token.
     */
    public static String signCaptchaRequest(String captcha, String method, String mobile, String openid,
                                            String timestamp, String v){
        String sign = Md5Utils.md5("captcha="+captcha+"method="+method+"mobile="+mobile+"openid="+openid+
                "timestamp="+timestamp+"v="+v+SIGN_SECRET);
        Log.e("加密后的MD5字符串：",sign);
        Log.e("加密并且字母变成大写的MD5字符串：", sign.toUpperCase());
        return sign.toUpperCase();
    }

    /**
     * Signs equipmentCode, equipmentType, method, mobile, openid, password, timestamp, v.
     * "equipmentCode" precedes "equipmentType" because 'C' is below 'T'.
     */
    public static String signEquipmentLoginRequest(String equipmentCode, String equipmentType, String method,
                                                   String mobile, String openid, String password,
                                                   String timestamp, String v){
        //方式一：按key值进行组装
        String str = "equipmentCode="+equipmentCode+"equipmentType="+equipmentType+"method="+method+
                "mobile="+mobile+"openid="+openid+"password="+password+"timestamp="+timestamp+"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * The order places timestamp before timeEnd and timeStart. String.compareTo would put
     * "timeEnd" first, since 'E' (0x45) is below 's' (0x73). So this string differs from what
     * signMapParams would build from the same pairs, and the two paths are not interchangeable
     * here.
     */
    public static String signLeaveApplyRequest(String remark, String leaveTime, String leaveType, String approverIds,
                                               String flowId, String timeStart, String timeEnd, String method,
                                               String openid, String timestamp, String v, String token){
        //方式一：按key值进行组装
        String str = "approverIds="+approverIds+"flowId="+flowId+"leaveTime="+leaveTime+"leaveType="+leaveType+
                "method="+method+"openid="+openid+"remark="+remark+"timestamp="+timestamp+
                "timeEnd="+timeEnd+"timeStart="+timeStart+"token="+token+"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * Signs method, openid, signetType, timestamp, token, v.
     */
    public static String signSignetTypeRequest(String method, String openid, String timestamp, String v,
                                               String token, String signetType){
        //方式一：按key值进行组装
        String str = "method="+method+"openid="+openid+"signetType="+signetType+"timestamp="+timestamp+
                "token="+token+"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * Another builder of the common method/openid/timestamp/token/v string.
     */
    public static String signMethodTokenRequest(String method, String openid, String timestamp, String v, String token){
        //方式一：按key值进行组装
        String str = "method="+method+"openid="+openid+"timestamp="+timestamp+"token="+token+
                "v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * Same computation as signMethodTokenRequest, with the same parameter order.
     */
    public static String signOpenidVTokenRequest(String method, String openid, String timestamp, String v, String token){
        //方式一：按key值进行组装
        String str = "method="+method+"openid="+openid+"timestamp="+timestamp+"token="+token+
                "v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * "userPic" sorts after "token" and before "v", so the picture value sits next to the end of
     * the string.
     */
    public static String signUserPicRequest(String method, String openid, String timestamp, String token,
                                            String userPic, String v){
        String sign = Md5Utils.md5("method="+method+"openid="+openid+"timestamp="+timestamp+"token="+token+
                "userPic="+userPic+"v="+v+SIGN_SECRET);
        Log.e("加密后的MD5字符串：",sign);
        Log.e("加密并且字母变成大写的MD5字符串：", sign.toUpperCase());
        return sign.toUpperCase();
    }

    /**
     * The long entId is signed in decimal ahead of method.
     */
    public static String signEntIdVTokenRequest(long entId, String method, String openid, String timestamp,
                                                String v, String token){
        //方式一：按key值进行组装
        String str = "entId="+entId+"method="+method+"openid="+openid+"timestamp="+timestamp+
                "token="+token+"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * Signs jobNo, method, openid, timestamp, v; jobNo is the last parameter but the first pair.
     */
    public static String signJobNoRequest(String method, String openid, String timestamp, String v, String jobNo){
        //方式一：按key值进行组装
        String str = "jobNo="+jobNo+"method="+method+"openid="+openid+"timestamp="+timestamp+
                "v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * Builds the same string as signCardNoRequest, with cardNo moved to the last parameter.
     */
    public static String signMethodCardNoRequest(String method, String openid, String timestamp, String v, String cardNo){
        //方式一：按key值进行组装
        String str = "cardNo="+cardNo+"method="+method+"openid="+openid+"timestamp="+timestamp+
                "v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * Another builder of the common method/openid/timestamp/token/v string.
     */
    public static String signTimestampTokenRequest(String method, String openid, String timestamp, String token, String v){
        //方式一：按key值进行组装
        String str = "method="+method+"openid="+openid+"timestamp="+timestamp+"token="+token+
                "v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * signBillIdListVRequest's layout with a token pair before v.
     */
    public static String signBillIdListTokenRequest(String billIdList, String method, String openid,
                                                    String timestamp, String v, String token){
        //方式一：按key值进行组装
        String str = "billIdList="+billIdList+"method="+method+"openid="+openid+"timestamp="+timestamp+
                "token="+token+"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * "departmEntCode" sorts right after "billIdList", and "reimBursemEntCateGory" precedes
     * "remark" because 'i' is below 'm'. These keys are case-sensitive and must be spelled exactly
     * as written.
     */
    public static String signReimbursementRequest(String billIdList, String method, String openid, String timestamp,
                                                  String v, String token, String departmEntCode,
                                                  String reimBursemEntCateGory, String remark){
        //方式一：按key值进行组装
        String str = "billIdList="+billIdList+"departmEntCode="+departmEntCode+"method="+method+
                "openid="+openid+"reimBursemEntCateGory="+reimBursemEntCateGory+"remark="+remark+
                "timestamp="+timestamp+"token="+token+"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * Another builder of the common method/openid/timestamp/token/v string.
     */
    public static String signSessionTokenRequest(String method, String openid, String timestamp, String token, String v){
        //方式一：按key值进行组装
        String str = "method="+method+"openid="+openid+"timestamp="+timestamp+"token="+token+
                "v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * Produces the same string as signApplyTaskRequest, with the parameters in a different order.
     */
    public static String signApplyTaskIdRequest(String applyId, String method, String openid, String taskId,
                                                String timestamp, String token, String v){
        //方式一：按key值进行组装
        String str = "applyId="+applyId+"method="+method+"openid="+openid+"taskId="+taskId+
                "timestamp="+timestamp+"token="+token+"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * Signs billId, method, openid, taskId, timestamp, token, v.
     */
    public static String signBillTaskIdRequest(String billId, String method, String openid, String taskId,
                                               String timestamp, String token, String v){
        //方式一：按key值进行组装
        String str = "billId="+billId+"method="+method+"openid="+openid+"taskId="+taskId+
                "timestamp="+timestamp+"token="+token+"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * taskId is a long here, written in decimal. The order is applyId, method, openid, remark,
     * taskId, timestamp, token, v.
     */
    public static String signApplyRemarkTaskRequest(String applyId, String method, String openid, String remark,
                                                    long taskId, String timestamp, String token, String v){
        //方式一：按key值进行组装
        String str = "applyId="+applyId+"method="+method+"openid="+openid+"remark="+remark+"taskId="+taskId+
                "timestamp="+timestamp+"token="+token+"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * The billId counterpart of signApplyRemarkTaskRequest, with the same long taskId handling.
     */
    public static String signBillRemarkTaskRequest(String billId, String method, String openid, String remark,
                                                   long taskId, String timestamp, String token, String v){
        //方式一：按key值进行组装
        String str = "billId="+billId+"method="+method+"openid="+openid+"remark="+remark+"taskId="+taskId+
                "timestamp="+timestamp+"token="+token+"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * A paging signature without a token. The ints are written in decimal, e.g. 2 and 10 give
     * "pagenum=2pagesize=10".
     */
    public static String signPageSizeNoTokenRequest(String method, String openid, int pagenum, int pagesize,
                                                    String timestamp, String v){
        //方式一：按key值进行组装
        String str = "method="+method+"openid="+openid+"pagenum="+pagenum+"pagesize="+pagesize+
                "timestamp="+timestamp+"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * Another builder of the common method/openid/timestamp/token/v string.
     */
    public static String signUserTokenRequest(String method, String openid, String timestamp, String token, String v){
        //方式一：按key值进行组装
        String str = "method="+method+"openid="+openid+"timestamp="+timestamp+"token="+token+
                "v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * Produces the same string as signEntIdVTokenRequest.
     */
    public static String signEntIdLongRequest(long entId, String method, String openid, String timestamp,
                                              String token, String v){
        //方式一：按key值进行组装
        String str = "entId="+entId+"method="+method+"openid="+openid+"timestamp="+timestamp+
                "token="+token+"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * Emits kprqq, kprqz, method, openid, role, timestamp, type, token, v and then "pagnum". type
     * precedes token and "pagnum" follows v, outside ascending order.
     */
    public static String signInvoiceTypeListRequest(String kprqq, String kprqz, String method, String openid,
                                                    String role, String timestamp, String v, String type,
                                                    String token, String pnumber){
        //方式一：按key值进行组装
        String str = "kprqq="+kprqq+"kprqz="+kprqz+"method="+method+"openid="+openid+"role="+role+
                "timestamp="+timestamp+"type="+type+"token="+token+("v=")+v+("pagenum=")+pnumber+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * Signs appId, method, openid, timestamp, token, v.
     */
    public static String signAppIdRequest(String appId, String method, String openid, String timestamp,
                                          String v, String token){
        //方式一：按key值进行组装
        String str = "appId="+appId+"method="+method+"openid="+openid+"timestamp="+timestamp+
                "token="+token+"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * "menuIds" precedes "method" because 'n' is below 't', and "orderBys" follows "openid"
     * because 'p' is below 'r'. Both list values are signed as single strings.
     */
    public static String signMenuOrderRequest(String menuIds, String method, String openid, String orderBys,
                                              String timestamp, String v, String token){
        //方式一：按key值进行组装
        String str = "menuIds="+menuIds+"method="+method+"openid="+openid+"orderBys="+orderBys+
                "timestamp="+timestamp+"token="+token+"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * Signs applyId, ccUserIds, files, flowComment, method, openid, timestamp, token, v. "files"
     * precedes "flowComment" because 'i' is below 'l'.
     */
    public static String signFlowCommentRequest(String applyId, String ccUserIds, String files, String flowComment,
                                                String method, String openid, String timestamp, String v,
                                                String token){
        //方式一：按key值进行组装
        String str = "applyId="+applyId+"ccUserIds="+ccUserIds+"files="+files+"flowComment="+flowComment+
                "method="+method+"openid="+openid+"timestamp="+timestamp+"token="+token+"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * "toUser" comes before "token" because upper-case 'U' (0x55) is below 'k' (0x6B).
     * "transferReason" comes after "token". This shows the order is case-sensitive.
     */
    public static String signTransferRequest(String applyId, String ccUserIds, String files, String transferReason,
                                             String method, String openid, String timestamp, String v,
                                             String token, String toUser){
        //方式一：按key值进行组装
        String str = "applyId="+applyId+"ccUserIds="+ccUserIds+"files="+files+"method="+method+
                "openid="+openid+"timestamp="+timestamp+"toUser="+toUser+"token="+token+
                "transferReason="+transferReason+"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * Eleven pairs. "nextApproverId" sits between method and openid, and "taskId" between openid
     * and timestamp.
     */
    public static String signApproveNextRequest(String applyId, String ccUserIds, String comment, String files,
                                                String method, String nextApproverId, String openid, String taskId,
                                                String timestamp, String token, String v){
        //方式一：按key值进行组装
        String str = "applyId="+applyId+"ccUserIds="+ccUserIds+"comment="+comment+"files="+files+
                "method="+method+"nextApproverId="+nextApproverId+"openid="+openid+"taskId="+taskId+
                "timestamp="+timestamp+"token="+token+"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * signApproveNextRequest's layout without the nextApproverId pair.
     */
    public static String signApproveRequest(String applyId, String ccUserIds, String comment, String files,
                                            String method, String openid, String taskId,
                                            String timestamp, String token, String v){
        //方式一：按key值进行组装
        String str = "applyId="+applyId+"ccUserIds="+ccUserIds+"comment="+comment+"files="+files+
                "method="+method+"openid="+openid+"taskId="+taskId+
                "timestamp="+timestamp+"token="+token+"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /**
     * "userId" sorts after "token" and before "v". taskId falls between openid and timestamp.
     */
    public static String signTaskUserRequest(String method, String openid, String taskId, String timestamp,
                                             String userId, String v, String token){
        //方式一：按key值进行组装
        String str = "method="+method+"openid="+openid+"taskId="+taskId+"timestamp="+timestamp+
                "token="+token+"userId="+userId+"v="+v+SIGN_SECRET;
        String string =Md5Utils.md5(str);
        Log.e("加密后的MD5字符串：",string);
        Log.e("加密并且字母变成大写的MD5字符串：", string.toUpperCase());
        return string.toUpperCase();
    }

    /** 电子发票PDF下载：按key排序拼接 */
    public static String sign(String receiptId, String appKey, String token, String v, String timestamp){
        // Signs appKey, receiptId, timestamp, token, v. Unlike the other methods it has no openid
        // or method pair.
        String str = "appKey="+appKey+"receiptId="+receiptId+"timestamp="+timestamp+"token="+token+"v="+v+SIGN_SECRET;
        // Nothing is logged; the upper-cased digest is returned directly.
        return Md5Utils.md5(str).toUpperCase();
    }

}
