/*
 * Saves and loads a single QueryUserBean in its own private SharedPreferences file,
 * "user_info_save", under the key "userResult". The object is Java-serialized, hex-encoded by
 * bytesToHex and stored as a string, and getUser reverses this with hexToBytes and
 * deserialization. Unlike CentreStore, each call opens the preferences from the given Context
 * itself, so no initialization step is needed. The hex helpers follow the same scheme as
 * CentreStore's, so text from either class decodes with either.
 */
package com.example.yumingoffice.uitl;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.example.yumingoffice.baen.QueryUserBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

public class UserInfoStore {

    /**
     * 保存实体对象
     *
     * @param activity Context对象 一般用activity
     * @param obj      数据对象
     */
    public static void saveUser(Context activity, Object obj) {
        // obj must be Serializable, or the resulting IOException is only logged and nothing is
        // written. Passing null stores a serialized null reference, which getUser returns as null.
        try {
            // 获取SharedPreferences对象
            SharedPreferences sharedPreferences = activity.getSharedPreferences("user_info_save", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            // 创建字节输出流
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // 创建字节对象输出流
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            // 然后通过writeObject方法将对象写入
            oos.writeObject(obj);
            String productBase64 = bytesToHex(baos.toByteArray());
            // 将编码后的字符串写入user_info_save.xml文件
            edit.putString("userResult", productBase64);
            // commit writes synchronously, so a getUser call right after this sees the new value.
            edit.commit();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("", "保存obj失败");
        }
    }

    /**
     * 将字节数组转换为十六进制字符串
     *
     * @param bytes 字节数组
     * @return
     */
    public static String bytesToHex(byte[] bytes) {
        // Each byte becomes two uppercase hex digits, e.g. {0x01, (byte) 0xAB} gives "01AB".
        // Masking with 0xFF keeps negative bytes from printing as eight digits, and the 0 pad
        // covers values below 16.
        if (bytes == null) {
            return null;
        } else if (bytes.length == 0) {
            return "";
        } else {
            final StringBuffer hexString = new StringBuffer(bytes.length);
            for (int i = 0; i < bytes.length; i++) {
                String hex = Integer.toHexString(bytes[i] & 0xFF);
                if (hex.length() < 2) {
                    hexString.append(0);
                }
                hexString.append(hex.toUpperCase());
            }
            return hexString.toString();
        }
    }

    /**
     * 从sp中获取object对象
     *
     * @param activity
     * @return
     */
    public static QueryUserBean getUser(Context activity) {
        // 获取SharedPreferences对象
        try {
            // Returns null when the key is absent, when the stored text is empty, or after any
            // caught read failure.
            SharedPreferences sharedPreferences = activity.getSharedPreferences("user_info_save", Context.MODE_PRIVATE);
            boolean has = sharedPreferences.contains("userResult");
            if (has) {
                String productBase64 = sharedPreferences.getString("userResult", "");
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
                QueryUserBean queryUserBean = (QueryUserBean) bis.readObject();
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
        // Accepts lowercase and padded input. An odd length or any non-hex character makes the
        // result null, and an empty string gives an empty array.
        hexString = hexString.toUpperCase().trim();
        if (hexString.length() % 2 != 0) {
            return null;
        }
        byte[] retData = new byte[hexString.length() / 2];
        for (int i = 0; i < hexString.length(); i++) {
            int int_ch;  // 两位16进制数转化后的10进制数
            char hex_char1 = hexString.charAt(i); //两位16进制数中的第一位(高位*16)
            int int_ch2;    // 两位16进制数转化后的10进制数
            if (hex_char1 >= '0' && hex_char1 <= '9')
                int_ch = (hex_char1 - 48) * 16;   //// 0 的Ascll - 48
            else if (hex_char1 >= 'A' && hex_char1 <= 'F')
                int_ch = (hex_char1 - 55) * 16; //// A 的Ascll为65，减55得10
            else
                return null;
            // i moves to the low digit here and again in the loop header, so each pass handles one
            // pair; i / 2 at the low digit gives the output index, e.g. i = 5 gives 2.
            i++;
            char hex_char2 = hexString.charAt(i); ///两位16进制数中的第二位(低位)
            if (hex_char2 >= '0' && hex_char2 <= '9')
                int_ch2 = (hex_char2 - 48); //// 0 的Ascll - 48
            else if (hex_char2 >= 'A' && hex_char2 <= 'F')
                int_ch2 = hex_char2 - 55; //// A 的Ascll为65，减55得10
            else
                return null;
            // Example: "A3" gives (65 - 55) * 16 = 160 plus 3 = 163, which the byte cast stores as
            // -93.
            int_ch = int_ch + int_ch2;
            retData[i / 2] = (byte) int_ch;//将转化后的数放入Byte里
        }
        return retData;
    }
}
