/*
 * Persists app-wide settings and session data in a private SharedPreferences file named "centre"
 * through static methods that share one preferences handle and one editor. initPrefs must run
 * before any other method, because every getter and setter goes through those static fields.
 * Simple values sit under plain string or int keys and are written with a synchronous commit.
 * Whole objects (the login response, home data, mail data) are Java-serialized, turned into
 * uppercase hex text by bytesToHex and stored as strings. They are read back through hexToBytes
 * and deserialization into typed beans. LoginHelper writes the login time, user name and LoginBean
 * here after a successful login and clears them after a failed one.
 */
package com.example.yumingoffice.uitl;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.example.yumingoffice.baen.HomeBean;
import com.example.yumingoffice.baen.LoginBean;
import com.example.yumingoffice.baen.SavaMailBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

public class CentreStore {
    /**
     * Shared by every method of the class and null until initPrefs runs, so calling any getter or
     * setter first throws NullPointerException.
     */
    private static SharedPreferences prefs;
    /**
     * A single Editor reused by all setters; each setter puts its value and commits it straight
     * away, so no change waits on another call.
     */
    private static SharedPreferences.Editor editor;

    /**
     * Call once, with any Context, before the rest of the class is used; calling it again replaces
     * the handle and editor with fresh ones for the same file.
     */
    public static void initPrefs(Context context) {
        prefs = context.getSharedPreferences("centre", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static void setHasLogined(Context context, int hasLogined) {

        // commit writes to disk synchronously on the calling thread and returns only after the
        // write, unlike apply.
        editor.putInt("hasLogined", hasLogined);
        editor.commit();
    }

    public static int getHasLogined(Context context) {
        // Returns 0 when the key has never been written.
        int loginCount = prefs.getInt("hasLogined", 0);
        return loginCount;
    }

    public static void setTxbh(Context context, String txbh) {

        editor.putString("txbh", txbh);
        editor.commit();
    }

    public static String getSendUser(Context context) {
        // Like the other string getters here, this returns the empty string when the key is
        // absent, so callers test with TextUtils.isEmpty rather than for null.
        String userName = prefs.getString("senduser", "");
        return userName;
    }

    public static void setSendUser(Context context, String user) {

        editor.putString("senduser", user);
        editor.commit();
    }

    public static String getWeatherWd(Context context) {
        String weatherwd = prefs.getString("weatherwd", "");
        return weatherwd;
    }

    public static void setWeatherWd(Context context, String weatherwd) {

        editor.putString("weatherwd", weatherwd);
        editor.commit();
    }

    public static String getEntName(Context context) {
        String entname = prefs.getString("entname", "");
        return entname;
    }

    public static void setEntName(Context context, String entname) {

        editor.putString("entname", entname);
        editor.commit();
    }

    public static String getAddress(Context context) {
        String address = prefs.getString("address", "");
        return address;
    }

    public static void setAddress(Context context, String address) {

        editor.putString("address", address);
        editor.commit();
    }

    public static String getProvince(Context context) {
        String province = prefs.getString("province", "");
        return province;
    }

    public static void setProvince(Context context, String province) {

        editor.putString("province", province);
        editor.commit();
    }

    public static String getWeatherPng(Context context) {
        String weatherpng = prefs.getString("weatherpng", "");
        return weatherpng;
    }

    public static void setWeatherPng(Context context, String weatherpng) {

        editor.putString("weatherpng", weatherpng);
        editor.commit();
    }

    public static String getLoginTime(Context context) {
        // LoginHelper stores the time as "yyyy-MM-dd HH:mm:ss" after a successful login and writes
        // the empty string after a failed request.
        String time = prefs.getString("logintime", "");
        return time;
    }

    public static void setLoginTime(Context context, String time) {

        editor.putString("logintime", time);
        editor.commit();
    }

    public static String getLocTest(Context context) {
        String locTest = prefs.getString("loctest", "");
        return locTest;
    }

    public static void setLocTest(Context context, String locTest) {

        editor.putString("loctest", locTest);
        editor.commit();
    }

    public static String getTxbh(Context context) {
        String txbh = prefs.getString("txbh", "");
        return txbh;
    }

    /**
     * 保存登录名
     * @param context
     * @param loginName
     */
    public static void setName(Context context, String loginName) {

        // LoginHelper passes the user name from the login response here, not the name that was
        // typed in.
        editor.putString("name", loginName);
        editor.commit();
    }

    public static String getClientId(Context context) {
        // LoginHelper reads this value as the device identifier for both the request signature and
        // the login call; it is "" until setClientId runs.
        String clientID = prefs.getString("clientID", "");
        return clientID;
    }

    public static void setClientId(Context context, String clientId) {

        editor.putString("clientID", clientId);
        editor.commit();
    }

    public static String getVersions(Context context) {
        String versions = prefs.getString("versions", "");
        return versions;
    }

    /**
     * 保存版本号
     * @param versions
     */
    public static void setVersions(Context context, String versions) {
        editor.putString("versions", versions);
        editor.commit();
    }

    /**
     * 获取登录名称
     * @param context
     * @return
     */
    public static String getName(Context context) {
        String userName = prefs.getString("name", "");
        return userName;
    }

    /**
     * 发送邮件的用户名
     * @param context
     * @param mailuser
     */
    public static void setMailUser(Context context, String mailuser) {

        editor.putString("mailuser", mailuser);
        editor.commit();
    }

    /**
     * 获取发送邮件用户名
     * @param context
     */
    public static String getMailUser(Context context) {
        String userName = prefs.getString("mailuser", "");
        return userName;
    }

    /**
     * 发送邮件的用户密码
     * @param context
     * @param mailpwd
     */
    public static void setMailPwd(Context context, String mailpwd) {

        editor.putString("mailpwd", mailpwd);
        editor.commit();
    }

    /**
     * 获取发送邮件用户密码
     * @param context
     * @return
     */
    public static String getMailPwd(Context context) {
        return prefs.getString("mailpwd", "");
    }

    /**
     * 发送邮件用户接收服务器地址
     * @param context
     * @param mailhost
     */
    public static void setMailHost(Context context, String mailhost) {

        editor.putString("mailhost", mailhost);
        editor.commit();
    }

    /**
     * 获取发送邮件用户接收服务器地址
     * @param context
     * @return
     */
    public static String getMailHost(Context context) {
        return prefs.getString("mailhost", "");
    }

    /**
     * 收信(IMAP)与发信(SMTP)端口，绑定邮箱时保存
     */
    public static void setMailPorts(Context context, String receivePort, String sendPort) {
        // Both puts go into the shared editor before the single commit, so the receive and send
        // ports are written together in one step.
        editor.putString("mailreceiveport", receivePort).putString("mailsendport", sendPort);
        editor.commit();
    }

    public static String getMailReceivePort(Context context) {
        // Falls back to "143" while setMailPorts has never been called.
        return prefs.getString("mailreceiveport", "143");
    }

    public static String getMailSendPort(Context context) {
        // Falls back to "25" while setMailPorts has never been called.
        return prefs.getString("mailsendport", "25");
    }

    /**
     * 保存登陆信息实体对象 LoginBean
     *
     * @param activity Context对象 一般用activity
     * @param obj      数据对象
     */
    public static void saveUserInfo(Context activity, Object obj) {

        // obj must be Serializable; otherwise writeObject throws NotSerializableException, which
        // is an IOException, so it is only logged and nothing is stored. A null obj is serialized
        // as a null reference, so the stored text is not empty and getUserInfo later returns null;
        // LoginHelper relies on this to clear the saved login.
        try {
            // 创建字节输出流
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // 创建字节对象输出流
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            // 然后通过writeObject方法将对象写入
            oos.writeObject(obj);
            // The serialized bytes become hex text, two characters per byte, because
            // SharedPreferences stores only strings.
            String productBase64 = bytesToHex(baos.toByteArray());
            // 将编码后的字符串写入centre.xml文件
            editor.putString("userinfo", productBase64);
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("", "保存obj失败");
        }
    }

    /**
     * 保存Home信息实体对象 HomeBean
     *
     * @param activity Context对象 一般用activity
     * @param obj      数据对象
     */
    public static void saveHomeInfo(Context activity, Object obj) {
        // Same scheme as saveUserInfo under the "homeinfo" key. getHomeInfo casts the result to
        // HomeBean.DataBean, so only that type or null should be passed here, or the later cast
        // fails.
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(obj);
            String productBase64 = bytesToHex(baos.toByteArray());
            editor.putString("homeinfo", productBase64);
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存发邮件信息实体对象 SavaMailBean
     *
     * @param activity Context对象 一般用activity
     * @param obj      数据对象
     */
    public static void saveSendMail(Context activity, Object obj) {
        // Same scheme under the "smail" key; getSendMail casts what it reads back to SavaMailBean.
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(obj);
            String productBase64 = bytesToHex(baos.toByteArray());
            editor.putString("smail", productBase64);
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 从sp中获取SavaMailBean对象
     *
     * @param activity
     * @return
     */
    public static SavaMailBean getSendMail(Context activity) {

        try {
            // A missing key skips straight to the final return null; an empty stored value also
            // returns null before any decoding is tried.
            boolean has = prefs.contains("smail");
            if (has) {
                String productBase64 = prefs.getString("smail", "");
                //读取字节
                if (TextUtils.isEmpty(productBase64)) {
                    return null;
                }
                // The hex text is turned back into the serialized bytes, which are then read as
                // one object.
                byte[] base64 = hexToBytes(productBase64);
                // 封装到字节流
                ByteArrayInputStream bais = new ByteArrayInputStream(base64);
                //再次封装
                ObjectInputStream bis = new ObjectInputStream(bais);
                // 读取对象
                SavaMailBean mailBean = (SavaMailBean) bis.readObject();
                return mailBean;
            }
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // Reached when the key is absent or after any caught stream, I/O or class-lookup failure,
        // so callers cannot tell "never saved" from "unreadable".
        return null;
    }

    /**
     * 从sp中获取HomeBean对象
     *
     * @param activity
     * @return
     */
    public static HomeBean.DataBean getHomeInfo(Context activity) {

        try {
            // Same read path as getSendMail, for the "homeinfo" key.
            boolean has = prefs.contains("homeinfo");
            if (has) {
                String productBase64 = prefs.getString("homeinfo", "");
                //读取字节
                if (TextUtils.isEmpty(productBase64)) {
                    return null;
                }
                byte[] base64 = hexToBytes(productBase64);
                // 封装到字节流
                ByteArrayInputStream bais = new ByteArrayInputStream(base64);
                //再次封装
                ObjectInputStream bis = new ObjectInputStream(bais);
                // 读取对象
                HomeBean.DataBean mailBean = (HomeBean.DataBean) bis.readObject();
                return mailBean;
            }
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将字节数组转换为十六进制字符串
     *
     * @param bytes 字节数组
     * @return
     */
    public static String bytesToHex(byte[] bytes) {
        // Null gives null and an empty array gives "". Otherwise each byte adds exactly two
        // uppercase hex digits, e.g. {0x0A, (byte) 0xFF} gives "0AFF". The buffer starts at
        // bytes.length and grows as needed.
        if (bytes == null) {
            return null;
        } else if (bytes.length == 0) {
            return "";
        } else {
            final StringBuffer hexString = new StringBuffer(bytes.length);
            for (int i = 0; i < bytes.length; i++) {
                // Masking with 0xFF turns the signed byte into 0..255; without it, (byte) 0xFF
                // would print as "ffffffff".
                String hex = Integer.toHexString(bytes[i] & 0xFF);
                // Values below 16 produce one digit, e.g. 10 gives "a", so a leading 0 keeps every
                // byte at two characters ("0A").
                if (hex.length() < 2) {
                    hexString.append(0);
                }
                hexString.append(hex.toUpperCase());
            }
            return hexString.toString();
        }
    }

    /**
     * 从sp中获取LoginBean对象
     *
     * @param activity
     * @return
     */
    public static LoginBean getUserInfo(Context activity) {

        try {
            // After saveUserInfo(activity, null) the key still exists and decodes to a null
            // reference, so this returns null just as it does when nothing was ever saved.
            boolean has = prefs.contains("userinfo");
            if (has) {
                String productBase64 = prefs.getString("userinfo", "");
                //读取字节
                if (TextUtils.isEmpty(productBase64)) {
                    return null;
                }
                byte[] base64 = hexToBytes(productBase64);
                // 封装到字节流
                ByteArrayInputStream bais = new ByteArrayInputStream(base64);
                //再次封装
                ObjectInputStream bis = new ObjectInputStream(bais);
                // 读取对象
                LoginBean queryUserBean = (LoginBean) bis.readObject();
                return queryUserBean;
            }
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将十六进制字符串转换为字节码数组
     *
     * @param hexString
     * @return
     */
    public static byte[] hexToBytes(String hexString) {
        // Trimming and upper-casing first means lowercase input and surrounding whitespace are
        // accepted. An odd length returns null, and an empty string gives an empty array.
        hexString = hexString.toUpperCase().trim();
        if (hexString.length() % 2 != 0) {
            return null;
        }
        byte[] retData = new byte[hexString.length() / 2];
        // Each pass consumes two characters: i points at the high digit, is bumped once inside the
        // body and once by the loop. The output index is i / 2 taken at the low digit, so i = 1
        // gives index 0 and i = 3 gives index 1.
        for (int i = 0; i < hexString.length(); i++) {
            int int_ch;  // 两位16进制数转化后的10进制数
            char hex_char1 = hexString.charAt(i); //两位16进制数中的第一位(高位*16)
            int int_ch2;    // 两位16进制数转化后的10进制数
            // Any character outside 0-9 and A-F makes the whole call return null, not a partial
            // array.
            if (hex_char1 >= '0' && hex_char1 <= '9')
                int_ch = (hex_char1 - 48) * 16;   //// 0 的Ascll - 48
            else if (hex_char1 >= 'A' && hex_char1 <= 'F')
                int_ch = (hex_char1 - 55) * 16; //// A 的Ascll为65，减55得10
            else
                return null;
            i++;
            char hex_char2 = hexString.charAt(i); ///两位16进制数中的第二位(低位)
            if (hex_char2 >= '0' && hex_char2 <= '9')
                int_ch2 = (hex_char2 - 48); //// 0 的Ascll - 48
            else if (hex_char2 >= 'A' && hex_char2 <= 'F')
                int_ch2 = hex_char2 - 55; //// A 的Ascll为65，减55得10
            else
                return null;
            // Example: "7f" becomes "7F", then ('7' - 48) * 16 = 112 plus ('F' - 55) = 15, giving
            // 127.
            int_ch = int_ch + int_ch2;
            // The byte cast wraps 128..255 to negatives, e.g. "FF" gives 255, stored as -1, which
            // undoes the 0xFF mask in bytesToHex.
            retData[i / 2] = (byte) int_ch;//将转化后的数放入Byte里
        }
        return retData;
    }
}
