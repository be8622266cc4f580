/*
 * Persists one serialized object in the private preferences file ent_bean_save under key entResult
 * and reads it back as a QueryCompanyBean. saveEntBean runs Java serialization, turns the bytes
 * into an uppercase hex string with bytesToHex and commits it; loadEntBean reverses this with
 * hexToBytes and an ObjectInputStream. Each save replaces the previous value, and a load returns
 * null when nothing usable is stored.
 */
package com.example.yumingoffice.uitl;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.example.yumingoffice.baen.QueryCompanyBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

/**
 *
 *将 QueryCompanyBean 对象序列化为十六进制字符串存入 SharedPreferences，并可从中读回
 */
public class EntBeanStore {

    /**
     * Takes any Object, but it must be Serializable; otherwise writeObject throws
     * NotSerializableException, an IOException, which is only logged and leaves the earlier stored
     * value in place.
     */
    public static void saveEntBean(Context context, Object obj) {

        try {
            SharedPreferences preferences = context.getSharedPreferences("ent_bean_save", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();

            ByteArrayOutputStream baos = new ByteArrayOutputStream( );
            ObjectOutputStream os = new ObjectOutputStream(baos);
            os.writeObject(obj);
            String entString = bytesToHex(baos.toByteArray());
            editor.putString("entResult",entString);
            // commit writes synchronously and blocks the caller until the preference file is
            // written.
            editor.commit();
        }catch (IOException e) {
            e.printStackTrace();
            Log.e("","保存obj失败");
        }
    }

    /**
     * Emits two uppercase hex digits per byte, masking with 0xFF so negative bytes map to 80..FF:
     * byte -1 gives 255, "ff", then "FF"; byte 10 gives "a", padded to "0A". Null input gives null
     * and an empty array gives "".
     */
    public static String bytesToHex(byte[] bytes){
        if(bytes==null)
            return null;
        else if(bytes.length==0)
            return "";
        StringBuffer sb=new StringBuffer(bytes.length);
        String sTmp;
        for(int i=0;i<bytes.length;i++){
            sTmp=Integer.toHexString(0xFF & bytes[i]);
            if(sTmp.length()<2)
                sb.append(0);
            sb.append(sTmp.toUpperCase());
        }
        return sb.toString();
    }


    public static QueryCompanyBean loadEntBean(Context context) {
        QueryCompanyBean companyBean = null;
        try {
            SharedPreferences preferences = context.getSharedPreferences("ent_bean_save", Context.MODE_PRIVATE);
            // A missing key and an empty stored string both end with null, the same result as a
            // failed read.
            if(preferences.contains("entResult")){
                String entBeanStr = preferences.getString("entResult","");
                if(TextUtils.isEmpty(entBeanStr)){
                    return companyBean;
                }
                byte[] bt = hexToBytes(entBeanStr);
                ByteArrayInputStream bais = new ByteArrayInputStream(bt);
                ObjectInputStream is = new ObjectInputStream(bais);
                // Read failures, such as a class that no longer matches the saved data, are caught
                // below and also yield null.
                companyBean = (QueryCompanyBean) is.readObject();
                return companyBean;
            }
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }


        return companyBean;
    }

    /**
     * Accepts lowercase and surrounding whitespace because the text is uppercased and trimmed
     * first; an odd length or any non-hex character returns null.
     */
    public static byte[] hexToBytes(String msg){
        msg=msg.toUpperCase().trim();
        if(msg.length()%2!=0)
            return null;
        byte[] bytes=new byte[msg.length()/2];
        int high;
        int iTmp;
        for(int i=0;i<msg.length();i++){
            iTmp=msg.charAt(i);
            if(iTmp>='0'&&iTmp<='9')
                high=(iTmp-'0')*16;
            else if(iTmp>='A'&&iTmp<='F')
                high=(iTmp-'A'+10)*16;
            else
                return null;
            // The loop consumes two characters per pass: i moves to the low digit here, so i/2
            // indexes the output byte. For "FF", high is 15*16=240, low is 15, and 255 casts to
            // byte -1.
            i++;
            iTmp=msg.charAt(i);
            if(iTmp>='0'&&iTmp<='9')
                iTmp=iTmp-'0';
            else if(iTmp>='A'&&iTmp<='F')
                iTmp=iTmp-'A'+10;
            else
                return null;
            bytes[i/2]=(byte)(iTmp+high);
        }
        return bytes;
    }




}
