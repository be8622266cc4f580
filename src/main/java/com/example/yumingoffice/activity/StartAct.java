/*
 * Launch screen that decides where the user goes next. init sets up the push and analytics SDKs,
 * seeds the home-icon table and starts CheckNetworkTask. With a network, the task schedules a
 * one-second timer whose message reaches the handler. On Android 6 and later the handler goes
 * through the runtime permission request; on older versions it compares the saved login time with
 * now. These paths end in checktoken, MainActivity or LoginActivity, and checktoken's callback
 * either renews the stored token and login time or clears the saved session. Without a network, a
 * dialog offers system settings or a new check.
 */
package com.example.yumingoffice.activity;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;

import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.baen.LoginBean;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.server.DemoIntentService;
import com.example.yumingoffice.server.DemoPushService;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.CentreStore;
import com.example.yumingoffice.uitl.DaoUtils;
import com.example.yumingoffice.uitl.DateUtils;
import com.example.yumingoffice.uitl.LoginHelper;
import com.example.yumingoffice.uitl.NetworkUtil;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.igexin.sdk.PushManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.leolin.shortcutbadger.ShortcutBadger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StartAct extends BaseActivity {

    /**
     * Created in onNetworkChecked, where it holds the one-shot timer that posts the delayed
     * message to the handler.
     */
    Timer timer;
    /**
     * Created on the main thread with that thread's looper, so handleMessage runs there even
     * though the TimerTask sends from the timer's own thread; this is what lets it start
     * activities. The message content is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Reads the major number from the release string, e.g. "6.0.1" splits to "6" and gives
            // 6, so 6 and above take the permission path and anything below checks the saved
            // session directly.
            if (Integer.parseInt(Build.VERSION.RELEASE.split("\\.")[0]) >= 6) {
                permission();
            } else {
                if (CentreStore.getUserInfo(getApplication()) != null) {
                    // An empty login time is what checktoken's failure path writes, so a cleared
                    // session goes straight to LoginActivity.
                    if(!"".equals(CentreStore.getLoginTime(mcontext))){
                        try {
                            // Must match the pattern checktoken uses when saving the login time,
                            // otherwise hoursBetween cannot parse the stored string and the
                            // ParseException fallback runs.
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                            long hours = DateUtils.hoursBetween(CentreStore.getLoginTime(mcontext),formatter.format(curDate));
                            // A session stored 7 or more hours ago is revalidated with the server;
                            // a newer one opens MainActivity without any network call.
                            if (hours >= 7) {
                                checktoken();
                            } else {
                                startActivity(new Intent(StartAct.this, MainActivity.class));
                                finish();
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                            // An unparsable stored time falls back to a fresh login with the
                            // credentials read from UserPrefs2 in init.
                            LoginHelper.login(StartAct.this, loginName, password, null, true);
                        }
                    }else{
                        startActivity(new Intent(StartAct.this, LoginActivity.class));
                        finish();
                    }
                }else {
                    startActivity(new Intent(StartAct.this, LoginActivity.class));
                    finish();
                }
            }
        }
    };
    /**
     * Copied from UserPrefs2 in init and left null when nothing is saved; these are passed to
     * every fallback call to LoginHelper.login.
     */
    private String loginName,password;
    DisplayImageOptions displayImageOptions;

    @Override
    protected int getLayoutId() {
        return R.layout.start_act;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // ShareSDK is initialised only when this code runs outside the main process, as determined
        // by isMainProcess.
        if (!isMainProcess()) {
            ShareSDK.initSDK(getApplicationContext());
        }
        // Registers the push service and the intent service that receives push events, both
        // against the application context rather than this activity.
        PushManager.getInstance().initialize(this.getApplicationContext(), DemoPushService.class);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), DemoIntentService.class);
        MobclickAgent.enableEncrypt(true);
        MobclickAgent.setScenarioType(getApplicationContext(), MobclickAgent.EScenarioType.E_UM_NORMAL);
        // Each getter is read twice; a field keeps its previous value when the getter returns
        // null.
        if (UserPrefs2.getInstance(mcontext).getLoginName() != null) {
            loginName = UserPrefs2.getInstance(mcontext).getLoginName();
        }
        if (UserPrefs2.getInstance(mcontext).getPassword() != null) {
            password = UserPrefs2.getInstance(mcontext).getPassword();
        }
        // RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888, halving bitmap memory at
        // the cost of alpha.
        displayImageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();

        // The task runs in the background, and its result later drives navigation through
        // onNetworkChecked.
        new CheckNetworkTask().execute();
        // When an existing task is brought to the front, this new splash instance is closed
        // instead of seeding the home icons.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        } else {
            initHomeIcons();
        }
    }
    /**
     * Seeds the function-log table with 21 home entries, ids "1" to "21", each paired with an icon
     * resource. This happens only when getFunctionLogs returns an empty list, so the defaults are
     * written once and later changes to the table are kept. DaoUtils.init must run first.
     */
    public void initHomeIcons(){
        DaoUtils.init(mcontext);
        if(DaoUtils.getFunctionLogs().size()==0){
            DaoUtils.insertFunctionLog("1", "", R.mipmap.home_logo);
            DaoUtils.insertFunctionLog("2", "", R.mipmap.home_xidu);
            DaoUtils.insertFunctionLog("3", "", R.mipmap.home_loc);
            DaoUtils.insertFunctionLog("4", "", R.mipmap.home_fp);
            DaoUtils.insertFunctionLog("5", "", R.mipmap.home_xhzd);
            DaoUtils.insertFunctionLog("6", "", R.mipmap.home_eml);
            DaoUtils.insertFunctionLog("7", "", R.mipmap.home_zd);
            DaoUtils.insertFunctionLog("8", "", R.mipmap.home_laction);
            DaoUtils.insertFunctionLog("9", "", R.mipmap.home_myhy);
            DaoUtils.insertFunctionLog("10", "", R.mipmap.home_txl);
            DaoUtils.insertFunctionLog("11", "", R.mipmap.home_tp);
            DaoUtils.insertFunctionLog("12", "", R.mipmap.ic_sq);
            DaoUtils.insertFunctionLog("13", "", R.mipmap.home_gz);
            DaoUtils.insertFunctionLog("14", "", R.mipmap.home_htz);
            DaoUtils.insertFunctionLog("15", "", R.mipmap.home_fpz);
            DaoUtils.insertFunctionLog("16", "", R.mipmap.home_frz);
            DaoUtils.insertFunctionLog("17", "", R.mipmap.home_cw);
            DaoUtils.insertFunctionLog("18", "", R.mipmap.home_rsz);
            DaoUtils.insertFunctionLog("19", "", R.mipmap.find_sea);
            DaoUtils.insertFunctionLog("20", "", R.mipmap.billing);
            DaoUtils.insertFunctionLog("21", "", R.mipmap.more_tj);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call below so the analytics SDK can time this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 检查当前进程是否为主进程
     * @return boolean
     */
    public boolean isMainProcess() {
        // Scans the running processes for an entry with this pid whose name equals the package
        // name, which is the default name of an app's main process; if nothing matches, it returns
        // false.
        ActivityManager am = ((ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Requests the permissions when any of the five checked is missing; the request also includes
     * READ_EXTERNAL_STORAGE, and its answer arrives in onRequestPermissionsResult under code 2.
     * When all five are already granted, a saved user goes to checktoken directly, without the
     * seven-hour check that the older-version path applies, and anyone else goes to LoginActivity.
     */
    @Override
    public void permission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // 直接发起请求权限。
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.CAMERA},
                    2);
            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS);
        } else {
            // 已经授权过了就做其他事
            if (CentreStore.getUserInfo(getApplication()) != null) {
                checktoken();
            } else {
                startActivity(new Intent(StartAct.this, LoginActivity.class));
                finish();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the result so that both the base class and handlePermissionResult see it.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        handlePermissionResult(requestCode, grantResults);

    }

    /**
     * Only code 2, the code used in permission, is handled. Only the first result is checked,
     * which is WRITE_EXTERNAL_STORAGE given the order of the request array. An empty array, as
     * when the request is interrupted, or a denial closes the activity.
     */
    private void handlePermissionResult(int requestCode, int[] grantResults) {
        // 处理权限请求的回调结果
        if (requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                //用户同意使用write
                if (CentreStore.getUserInfo(getApplication()) != null) {
                    checktoken();
                } else {
                    startActivity(new Intent(StartAct.this, LoginActivity.class));
                    finish();
                }
            }else {
                //用户不同意
                finish();
            }
        }

    }
    /**
     * 查看token
     *
     */
    @Override
    public void checktoken(){

        // Validates the saved token with the appId set below. The value from ApiSignUtils is built
        // from the same appId, secret, timestamp, version and token that are passed to checkToken,
        // so all of them must come from this single CommonParams instance.
        CommonParams commonParams = new CommonParams();
        String token = UserPrefs2.getInstance(getApplication()).getToken();
        commonParams.setAppId("com.shuige.user.checkToken");
        String checktokensign = ApiSignUtils.signMethodTokenRequest(commonParams.getAppId(), commonParams.getSecret(), commonParams.getTimestamp(), commonParams.getVersion(), token);
        HttpUtil.getmInstance(mcontext).checkToken(commonParams.getAppId(), commonParams.getVersion(), commonParams.getTimestamp(), commonParams.getSecret(), token, commonParams.getOpenId(), checktokensign).enqueue(new Callback<LoginBean>() {
            @Override
            public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                // hasResponseError has already navigated away when it returns true; otherwise body
                // and data are non-null here.
                if (hasResponseError(response)) return;
                // A returned token renews the session: the current time is saved in the same
                // pattern the handler parses, so on the older-version path a launch within 7 hours
                // skips this call.
                if (response.body().getData().getToken() != null){
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                    CentreStore.setLoginTime(StartAct.this,formatter.format(curDate));
                    UserPrefs2.getInstance(StartAct.this).setToken(response.body().getData().getToken());
                    startActivity(new Intent(StartAct.this, MainActivity.class));
                    finish();
                } else {
                    // Data without a token falls back to a full login with the saved credentials.
                    LoginHelper.login(StartAct.this, loginName, password, null, true);
                }
            }
            @Override
            public void onFailure(Call<LoginBean> call, Throwable t) {
                // No UI work is done once the activity is closing, e.g. after the user left during
                // the request.
                if (isFinishing()){
                    return;
                } else {
                    showToast(getString(R.string.toastmsg));
                    Intent intent = new Intent(mcontext, LoginActivity.class);
                    // Clears the stored user, login time and home info so that the next launch
                    // goes to LoginActivity, and removes the launcher badge count.
                    CentreStore.saveUserInfo(mcontext, null);
                    CentreStore.setLoginTime(mcontext,"");
                    CentreStore.saveHomeInfo(mcontext, null);
                    intent.putExtra("loginname", BaseApplication.appKey);
                    intent.putExtra("password", BaseApplication.baseUrl);
                    ShortcutBadger.removeCount(mcontext);
                    startActivity(intent);
                    finish();
                }

            }
        });
    }
    /**
     * Returns true after handling a bad response: no body or no code opens LoginActivity, and a
     * body without data retries with LoginHelper.login. The checks run in this order so each later
     * getter is reached only on a non-null body.
     */
    private boolean hasResponseError(Response<LoginBean> response) {
        if (response.body() == null) {
            startActivity(new Intent(StartAct.this, LoginActivity.class));
            finish();
            return true;
        } else if (response.body().getCode() == null){
            startActivity(new Intent(StartAct.this, LoginActivity.class));
            finish();
            return true;
        }else if(response.body().getData() == null){
            LoginHelper.login(StartAct.this, loginName, password, null, true);
            return true;
        }
        return false;
    }


    /**
     * Checks connectivity off the main thread. It returns 2 when there is no network, otherwise
     * the stored hasLogined value as it was before this run; onPostExecute then hands the code to
     * onNetworkChecked on the main thread.
     */
    class CheckNetworkTask extends AsyncTask<Void, String, Integer> {

        @Override
        protected Integer doInBackground(Void... params) {
            // publishProgress delivers the key and text to onProgressUpdate on the main thread.
            publishProgress("network", "正在检查网络连接...");

            if (!NetworkUtil.isNetworkAvailable(StartAct.this)) {
                return 2;
            } else {
                int hasLogined = CentreStore.getHasLogined(StartAct.this);
                // Marks the first run, so the first launch returns 0 and later launches return the
                // stored value, which is 1 after this write.
                if (hasLogined==0){
                    CentreStore.setHasLogined(StartAct.this, 1);
                }
                return hasLogined;
            }
        }

        @Override
        protected void onProgressUpdate(String... values) {
            showStatusToast(values);
        }

        @Override
        protected void onPostExecute(Integer result) {
            onNetworkChecked(result);
        }

        protected void onNetworkChecked(Integer result) {
            // Cases 0 and 1 take the same path: a one-second delay before the handler decides the
            // next screen. Any other value does nothing.
            switch (result) {
                case 0:
                    timer = new Timer();
                    TimerTask timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            handler.sendEmptyMessage(0);

                        }
                    };
                    timer.schedule(timerTask,1000);
                    break;

                case 1:
                    timer = new Timer();
                    TimerTask timerTask1 = new TimerTask() {
                        @Override
                        public void run() {
                            handler.sendEmptyMessage(0);

                        }
                    };
                    timer.schedule(timerTask1,1000);
                    break;


                // No network: the dialog either opens system settings and closes this screen, or
                // retries the check.
                case 2:
                    AlertDialog.Builder builder = new AlertDialog.Builder(StartAct.this);
                    builder.setMessage("当前没有可用网络，请检查网络设置");
                    builder.setTitle("");
                    builder.setPositiveButton("", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // SDK levels above 10 open the general settings screen, and older ones
                            // open wireless settings.
                            if (Build.VERSION.SDK_INT > 10) {
                                StartAct.this.startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
                                finish();
                            } else {
                                StartAct.this.startActivity(new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS));
                                finish();
                            }
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton("", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // A new task is created because an AsyncTask instance can be executed
                            // only once.
                            new CheckNetworkTask().execute();
                        }
                    });
                    builder.create().show();
                    break;
            }
        }

        /**
         * value[0] carries the key and value[1] the message text passed to publishProgress.
         */
        protected void showStatusToast(String... value) {
            String key = value[0];
            Toast toast = Toast.makeText(StartAct.this, value[1], Toast.LENGTH_SHORT);
        }
    }


}
