/*
 * Base activity that every screen extends. It registers itself with a shared activity stack,
 * reports resume and pause to the analytics agent, and owns one reusable progress dialog. A static
 * enabled flag on BaseApplication links the lifecycle methods: onStop clears it once the whole app
 * has left the foreground, and the next onResume of any subclass sees it cleared. That resume
 * re-checks the stored token through checktoken when user info is saved, then sets the flag again.
 * checktoken passes the server reply to judge, which either sends the user to login or logs in
 * again silently with the credentials cached in onCreate.
 */
package com.example.sealsignbao.base;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.LoginActivity;
import com.example.yumingoffice.activity.MainActivity;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.baen.LoginBean;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.CentreStore;
import com.example.yumingoffice.uitl.LoginHelper;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.gj.base.lib.utils.ActivityStack;
import com.gj.base.lib.views.LibActivity;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * activity基类
 *
 */
public abstract class BaseActivity<T> extends LibActivity<T> {

    /**
     * Default messages for showDialogProgress; they are public and static, so every subclass
     * shares them.
     */
    public static String loadingStr = "数据加载中...";
    public static String saveStr = "数据保存中...";
    /**
     * Built on the first showDialogProgress call and reused after that; onDestroy dismisses it.
     */
    private ProgressDialog dialog;
    protected BaseApplication application;

    /**
     * Login name and password copied from UserPrefs2 in onCreate. They stay null when nothing is
     * stored, and they are passed to LoginHelper.login for a silent re-login.
     */
    private String pwd,user;

    private String TAG = BaseActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeActivity in onDestroy, so the stack holds only activities that have
        // not yet been destroyed.
        ActivityStack.getInstance().addActivity(this);

        application = BaseApplication.getInstance();
        if(UserPrefs2.getInstance(mActivity).getLoginName()!=null)user=UserPrefs2.getInstance(mActivity).getLoginName();
        if(UserPrefs2.getInstance(mActivity).getPassword()!=null)pwd= UserPrefs2.getInstance(mActivity).getPassword();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);//友盟统计
        // The flag is false after onStop saw the app leave the foreground, so this block runs once
        // per return to the foreground, in whichever activity resumes first.
        if (! BaseApplication.isEnabled()) {

            // The token is checked only when stored user info exists, meaning someone has logged
            // in.
            if(CentreStore.getUserInfo(getApplication())!=null){
                checktoken();
            }

            MainActivity.isFirstLaunch = true;
            // Set back to true so that resumes of other activities skip the check until the app is
            // backgrounded again.
            BaseApplication.setEnabled(true);
        }


    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);//友盟统计
    }



    @Override
    protected void onStop() {
        super.onStop();
        // Moving between two activities of the app keeps its process in the foreground, so only
        // leaving the app clears the flag.
        boolean appfore = isAppOnForeground(getApplicationContext());

        if (!appfore) {
            Log.i(TAG, "从前台返回到后台");
            BaseApplication.setEnabled(false);
        }

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissDialog();
        ActivityStack.getInstance().removeActivity(this);

    }

    /**
     * Asks the server whether the stored token is still valid. The appId, secret, timestamp,
     * version and token are signed together, the call runs asynchronously, and its outcome lands
     * in the callback below.
     */
    public void checktoken() {
        CommonParams params = new CommonParams();
        String token = UserPrefs2.getInstance(getApplication()).getToken();
        params.setAppId("com.shuige.user.checkToken");
        String signingKey = ApiSignUtils.signMethodTokenRequest(params.getAppId(),
                params.getSecret(), params.getTimestamp(),
                params.getVersion(), token);

        HttpUtil.getmInstance(mActivity).checkToken(
                params.getAppId(),
                params.getVersion(), params.getTimestamp(), params.getSecret(),
                token,
                params.getOpenId(),
                signingKey)
                .enqueue((new Callback<LoginBean>() {
                    @Override
                    public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                        // judge returns true when it has already redirected or re-logged in, so
                        // only a reply with body, code and data all present reaches the token
                        // handling.
                        if (!judge(response)) {
                            // A non-null token replaces the stored one, and the current local
                            // time, formatted as yyyy-MM-dd HH:mm:ss, is saved as the login time.
                            // A null token instead falls back to logging in again with the cached
                            // credentials.
                            if(response.body().getData().getToken()!=null){
                                SimpleDateFormat   formatter   =   new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                Date   curDate   =   new Date(System.currentTimeMillis());//获取当前时间
                                String str = formatter.format(curDate);
                                CentreStore.setLoginTime(mActivity,str);
                                UserPrefs2.getInstance(mActivity).setToken(response.body().getData().getToken());
                            }else {
                                LoginHelper.login(mActivity,user,pwd,null,false);
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<LoginBean> call, Throwable t) {
                        // No toast is shown for an activity that is already finishing; otherwise a
                        // generic message from resources is shown.
                        if (mActivity.isFinishing()) {
                            return;
                        }
                        showToast(getString(R.string.toastmsg));
                    }
                }));
    }

    /**
     * Returns true when the reply was handled here. A missing body or code sends the user to
     * LoginActivity and finishes this screen, and missing data triggers a silent login with the
     * cached name and password. Only nullity is tested, so any non-null code value passes.
     */
    private boolean judge(Response<LoginBean> response) {
        if (response.body() == null) {
            startActivity(new Intent(mActivity, LoginActivity.class));
            finish();
            return true;
        }
        if (response.body().getCode() == null) {
            startActivity(new Intent(mActivity, LoginActivity.class));
            finish();
            return true;
        } else if (response.body().getData() == null) {
            LoginHelper.login(mActivity,user,pwd,null,false);
            return true;
        }

        return false;
    }

    /**
     * 应用是否在前台
     *
     * @param context
     * @return true:前台   false:后台
     */
    public static boolean isAppOnForeground(Context context) {
        // Returns a list of application processes that are running on the
        // device

        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getPackageName();

        // Returns true only when a process named exactly like the package has foreground
        // importance; a null process list counts as background. Processes of the app with other
        // names are never matched.
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        if (appProcesses == null)
            return false;

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }


    public void dismissDialog() {
        // Does nothing when no dialog was ever built or when it is already hidden.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }


    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Empty hook here; the list base classes override it to clear the load-more refreshing state.
     */
    public void showLoadDataEnd() {
    }

    public void showDialogProgress(String msg) {
        // Shows the dialog with no cancel listener.
        showDialogProgress(msg, null);
    }

    public void showDialogProgress(String msg, final DialogInterface.OnCancelListener listener) {
        try {
            // The listener is attached only when the dialog is first built, so a listener passed
            // on any later call is ignored. Touching outside the dialog does not cancel it.
            if (dialog == null) {
                dialog = new ProgressDialog(this);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnCancelListener(listener);
            }
            // A null or empty message keeps whatever message was set before.
            if (!TextUtils.isEmpty(msg)) { // 长度不为0，则显示
                dialog.setMessage(msg);
            }
            dialog.show();
        } catch (Exception e) {
            // Any exception while building or showing the dialog is printed and swallowed, so
            // callers are not interrupted.
            e.printStackTrace();
        }
    }
}
