/*
 * Keeps per-user settings (face flags, user id, login name, password, avatar, token, picker style,
 * opencv flag) in one SharedPreferences file shared through a lazily created singleton.
 * LoginHelper writes the login name, password, token and user id here on a successful login.
 * Setters use apply, so the in-memory value changes at once and the disk write happens in the
 * background.
 */
package com.example.yumingoffice.uitl;

import android.content.Context;
import android.content.SharedPreferences;

public class UserPrefs2 {
    /**
     * Holds the first instance built; every later getInstance call returns it whatever Context is
     * passed.
     */
    private static UserPrefs2 instance = null;
    private SharedPreferences prefs;//引用偏好设置
    private String prefsName = "";//偏好设置文件名
    public UserPrefs2(Context context){
        // Uses the package name plus "_preferences", the same file name that Android's default
        // shared preferences use.
        prefsName = context.getPackageName()+"_preferences";
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }
    /**
     * synchronized so two threads calling at once cannot both see null and build two instances.
     */
    public synchronized static UserPrefs2 getInstance(Context context){
        if(instance == null){
            instance = new UserPrefs2(context);
        }
        return instance;
    }
    public int getFaceSign(){
        // -1 is returned while the value has never been set, so it can be told apart from any
        // stored flag that is 0 or higher.
        return prefs.getInt("faceSign",-1);
    }
    public void setFaceSign(int faceSign){
        SharedPreferences.Editor editor = prefs.edit();//初始化一个编辑器
        editor.putInt("faceSign",faceSign);
        editor.apply();
    }
    public int getFaceLogin(){
        return prefs.getInt("faceLogin",-1);
    }
    public void setFaceLogin(int faceLogin){
        SharedPreferences.Editor editor = prefs.edit();//初始化一个编辑器
        editor.putInt("faceLogin",faceLogin);
        editor.apply();
    }
    public String getUserId(){
        // Like the other string getters here, this returns "" until the matching setter has run.
        return prefs.getString("userId","");
    }
    public void setUserId(String userId){
        SharedPreferences.Editor editor = prefs.edit();//初始化一个编辑器
        editor.putString("userId",userId);
        editor.apply();
    }
    public String getLoginName(){
        return prefs.getString("loginName","");
    }
    public void setLoginName(String loginName){
        SharedPreferences.Editor editor = prefs.edit();//初始化一个编辑器
        editor.putString("loginName",loginName);
        editor.apply();
    }
    public String getPassword(){
        return prefs.getString("password","");
    }
    public void setPassword(String password){
        SharedPreferences.Editor editor = prefs.edit();//初始化一个编辑器
        editor.putString("password",password);
        editor.apply();
    }
    public String getUserPic(){
        return prefs.getString("userPic","");
    }
    public void setUserPic(String userPic){
        SharedPreferences.Editor editor = prefs.edit();//初始化一个编辑器
        editor.putString("userPic",userPic);
        editor.apply();
    }
    public String getToken(){
        return prefs.getString("token","");
    }
    public void setToken(String token){
        SharedPreferences.Editor editor = prefs.edit();//初始化一个编辑器
        editor.putString("token",token);
        editor.apply();
    }
    /** 选图方式：0 底部弹窗，其它 对话框 */
    public int getPhotoPickStyle(){
        // Returns 0, the bottom-sheet style, while the key has never been written.
        return prefs.getInt("photoPickStyle",0);
    }
    public int getOpencv(){
        // Returns 0 while setOpencv has never been called.
        return prefs.getInt("opencv",0);
    }
    public void setOpencv(int opencv){
        SharedPreferences.Editor editor = prefs.edit();//初始化一个编辑器
        editor.putInt("opencv",opencv);
        editor.apply();
    }
}
