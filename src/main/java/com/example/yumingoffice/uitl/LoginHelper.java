/*
 * Performs the login request and applies its result to the app's stored session. login builds
 * CommonParams from the entered credentials, the stored client id and the device model, signs them
 * with ApiSignUtils and sends the call asynchronously through HttpUtil. On success it saves the
 * credentials, token and user id in UserPrefs2, the login time, name and whole LoginBean in
 * CentreStore, and the company and credentials in BaseApplication. Every other outcome sends the
 * user back to LoginActivity, except an expired-request reply, which opens the date settings.
 * CentreStore.initPrefs must already have run, since the callbacks write through it.
 */
package com.example.yumingoffice.uitl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.activity.LoginActivity;
import com.example.yumingoffice.activity.MainActivity;
import com.example.yumingoffice.baen.LoginBean;
import com.example.yumingoffice.http.HttpUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import me.itangqi.greendao.NameLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginHelper {


    public static void login(final Activity activity, final String loginName, final String loginPwd, List<NameLog> nameLogs, final boolean needJumpToMain) {
        TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // The stored client id doubles as the device identifier: it is used as the package name,
        // in the signature and as a separate login argument.
        String IMEI = CentreStore.getClientId(activity);
        String model = Build.MODEL;

        CommonParams commontParams =    new CommonParams("1.0.9",true) ;
        commontParams.setAppId("com.shuige.user.login");
        // loginName goes into the deviceId field and loginPwd into channel; the same values are
        // passed to the signer and the login call.
        commontParams.setDeviceId(loginName);
        commontParams.setChannel(loginPwd);
        if (IMEI != null) {
            commontParams.setPackageName(IMEI);
        }
        commontParams.setBrand(model);
        // The signature is computed from the fields already set, so changing any of them after
        // this line would send values that no longer match it.
        String appkey = ApiSignUtils.signEquipmentLoginRequest(IMEI,model,commontParams.getAppId(),commontParams.getDeviceId(),commontParams.getSecret(),commontParams.getChannel(),commontParams.getTimestamp(),commontParams.getVersion());
        Log.e("LoginSign:",appkey);
        // The signature travels in the userId field of the request.
        commontParams.setUserId(appkey);
        Call<LoginBean> call = HttpUtil.getmInstance(activity).login(commontParams.getAppId(),commontParams.getVersion(),commontParams.getTimestamp(),commontParams.getSecret(),commontParams.getDeviceId(),commontParams.getChannel(),commontParams.getOpenId(),commontParams.getUserId(), IMEI, model);
        // enqueue returns at once; both callbacks run later on the callback thread, where they
        // start activities and show toasts on the given Activity.
        call.enqueue(new Callback<LoginBean>() {
            @Override
            public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {

                // A missing body is treated as a failed login: toast, then LoginActivity, closing
                // the current activity.
                if(response.body()==null){
                    showToast("数据异常",activity);
                    Intent intent=new Intent(activity,LoginActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                }else{
                    // 登录成功，保存登录信息
                    if (response.body().getData() != null) {
                        // Success is decided only by a non-null data object, not by any status
                        // code in the body.
                        UserPrefs2.getInstance(activity).setLoginName(loginName);
                        UserPrefs2.getInstance(activity).setPassword(loginPwd);
                        /**
                         * 获取公司标识
                         */
                        String userType = response.body().getData().getUserType(); //当前登录的公司
                        String token = response.body().getData().getToken();//TOKEN 登录权限
                        Log.e("TOKEN:", "userType=" + userType+",userName:"+response.body().getData().getUserName());
                        UserPrefs2.getInstance(activity).setToken(token);
                        UserPrefs2.getInstance(activity).setUserId(response.body().getData().getUserId());
                        // The server's userType is kept as the current company, and
                        // BaseApplication keeps the entered name and password, which onFailure
                        // later passes back to LoginActivity.
                        BaseApplication.setCurrentCompany(userType);
                        BaseApplication.appKey = loginName;
                        BaseApplication.baseUrl = loginPwd;
                        // Produces text such as "2020-01-31 08:05:09", the format getLoginTime
                        // returns.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                        String str = formatter.format(curDate);
                        CentreStore.setLoginTime(activity, str);// 保存登录时间
                        CentreStore.setName(activity,response.body().getData().getUserName());// 保存登录名
                        // Stores the whole response body, not just its data, so getUserInfo
                        // returns a full LoginBean.
                        CentreStore.saveUserInfo(activity, response.body());
                        // With needJumpToMain false, the caller stays on the current screen after
                        // a successful login.
                        if (needJumpToMain){
                            Intent intent = new Intent(activity, MainActivity.class);
                            activity.startActivity(intent);
                            activity.finish();
                        }

                    } else if (response.body().getMsg().equals("请求已过期")) {
                        //系统时间不准确
                        showToast("登录失败，你的系统时间不准确，请设置", activity);
                        // Only opens the date settings; the current activity is not finished, so
                        // the user can return and retry.
                        Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
                        activity.startActivity(intent);
                    } else {
                        showToast("登录失败，" + response.body().getMsg(), activity);
                        Intent intent = new Intent(activity, LoginActivity.class);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginBean> call, Throwable t) {
                // Skipped entirely when the activity is already finishing, so a late failure does
                // not start a second LoginActivity.
                if (!activity.isFinishing()) {
                    showToast(activity.getString(R.string.toastmsg), activity);
                    Intent intent = new Intent(activity, LoginActivity.class);
                    // Saving null leaves a stored null reference, which later reads back as null
                    // from getUserInfo and getHomeInfo.
                    CentreStore.saveUserInfo(activity, null);
                    CentreStore.setLoginTime(activity, "");
                    CentreStore.saveHomeInfo(activity, null);
                    // Values set in onResponse on an earlier successful login; they are null if no
                    // login has succeeded in this process.
                    intent.putExtra("loginname", BaseApplication.appKey);
                    intent.putExtra("password", BaseApplication.baseUrl);
                    //清空角标气泡
                    me.leolin.shortcutbadger.ShortcutBadger.removeCount(activity);
                    activity.startActivity(intent);
                    activity.finish();
                    // Also closes MainActivity when it is open, so the user cannot go back into
                    // the app after the session is dropped.
                    if (MainActivity.instance != null) {
                        MainActivity.instance.finish();
                    }
                }
            }
        });
    }

    public static void showToast(String msg, Context context) {

        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
