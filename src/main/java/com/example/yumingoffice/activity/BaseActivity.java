/*
 * Base for the app's AppCompat activities. onCreate sets up the no-title window, the subclass
 * layout and view binding, records the network type, then hands over to init. onStop and onResume
 * together track, through a flag on the application object, whether the whole app went to the
 * background. The first resume after that refreshes the weather, opens a pending seal upload,
 * re-checks the token and re-arms the flag. Token checks go through checktoken and judge, which
 * either store a renewed token, log in again with the saved credentials, or send the user to the
 * login screen.
 */
package com.example.yumingoffice.activity;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.uploadfile.UploadSealFile;
import com.example.yumingoffice.baen.LoginBean;
import com.example.yumingoffice.baen.WeatherHFBean;
import com.example.yumingoffice.fragment.HomePageFrg;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.net.AppConfig;
import com.example.yumingoffice.net.GatewayApi;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.CentreStore;
import com.example.yumingoffice.uitl.LoginHelper;
import com.example.yumingoffice.uitl.NetBroadcastReceiver;
import com.example.yumingoffice.uitl.NetworkType;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.gj.base.lib.converter.ConverterFactories;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Description: Activity基类
 */
public abstract class BaseActivity extends AppCompatActivity implements NetBroadcastReceiver.NetChangeListener {

    private String TAG = "BaseActivity";
    /**
     * Static slot that each onCreate overwrites with the newly created activity.
     */
    public static NetBroadcastReceiver.NetChangeListener evevt;
    protected BaseApplication application;
    public Context mcontext;
    /**
     * Saved login name and password, loaded by init and reused by checktoken and judge to log in
     * again; they stay null if a subclass overrides init without calling super.
     */
    private String user;
    private String pwd;
    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call precedes the
        // layout inflation.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // A subclass returning 0 gets no content view from here.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        //view注解,必须在上面两句之后执行
        ButterKnife.bind(this);
        application = BaseApplication.getInstance();
        mcontext = this;
        evevt = this;
        inspectNet();
        // init runs last so subclasses see bound views, the context field and the current network
        // type.
        init(savedInstanceState);
    }

    protected void init(Bundle savedInstanceState) {
        // Each value is copied only when the stored one is non-null; otherwise the field keeps its
        // previous value.
        if (UserPrefs2.getInstance(mcontext).getLoginName() != null) {
            user = UserPrefs2.getInstance(mcontext).getLoginName();
        }
        if (UserPrefs2.getInstance(mcontext).getPassword() != null) {
            pwd = UserPrefs2.getInstance(mcontext).getPassword();
        }
    }

    protected int getLayoutId() {
        return 0;
    }

    /**
     * Network type recorded by inspectNet or onNetChange. Its default of 0 counts as connected in
     * isNetConnect until a real type is stored.
     */
    private int netModile;

    /**
     * 利用BroadcastReceiver检测网络
     *
     * @return
     */
    public boolean inspectNet() {
        // If getNetworkType throws, the previous netModile is kept and the result is computed from
        // it, so a failure on the first call reports connected.
        try {
            this.netModile = NetworkType.getNetworkType(this);
            return isNetConnect();
        } catch (Exception e) {
        }
        return isNetConnect();
    }

    @Override
    public void onNetChange(int netModile) {
        // The result of isNetConnect is discarded here; the callback only records the new type for
        // later checks.
        this.netModile = netModile;
        isNetConnect();
    }

    /**
     * 检测程序是否从前台进入后台
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Runs after each activity stop. The flag is cleared only when no process of this package
        // is in the foreground, so switching between the app's own activities leaves it set.
        if (!isAppOnForeground(getApplicationContext())) {
            Log.i(TAG, "从前台返回到后台");
            /**应用退到后台*/
            application.setEnabled(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The application flag is false only after a stop that found the app in the background, so
        // the block below runs once per return to the foreground.
        Log.i(TAG, "BaseActivity - onResume");
        /**检查前后台*/
        if (!application.isEnabled()) {
            Log.i(TAG, "从后台返回到前台");
            /**应用从后台回到前台 需要做的操作*/
            if (CentreStore.getAddress(this) != null) {
                getWeather(CentreStore.getAddress(this));
            }
            String txbh = CentreStore.getTxbh(this);

            // The stored id is cleared before the upload screen starts, so that screen opens only
            // once. NEW_TASK is needed because the screen is started from the application context.
            if (!TextUtils.isEmpty(txbh)) {
                Intent intent = new Intent(getBaseContext(), UploadSealFile.class);
                intent.putExtra("applyId", txbh);
                CentreStore.setTxbh(this, null);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getApplication().startActivity(intent);
            }

            if (CentreStore.getUserInfo(getApplication()) != null) {
                checktoken();
            }
            // Re-enabling comes last, after all the return-to-foreground work has been started.
            MainActivity.isFirstLaunch = true;
            application.setEnabled(true);
        }
    }

    //checkSelfPermission

    public void permission() {
        // Request code 2 must match the check in doNext.
        int PERMISSION_REQUEST_CODE = 2;
        // The granted check covers write storage, phone state and both location permissions; when
        // any of these is missing, the request below also asks for read storage.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) ==
                PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED) {
            if (CentreStore.getUserInfo(getApplication()) != null) {
                checktoken();
            }
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                    PERMISSION_REQUEST_CODE);
            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    /**
     * Only grantResults[0], the write-storage entry, decides the outcome: granted checks the token
     * when a user is stored, and denied finishes the activity. An empty result array, as when the
     * request is interrupted, does nothing.
     */
    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == 2) {
            if (grantResults.length == 0) {
                return;
            }
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (CentreStore.getUserInfo(getApplication()) != null) {
                    checktoken();
                }
            } else {

                finish();
            }

        }
    }

    /**
     * 程序是否在前台运行
     */
    public static boolean isAppOnForeground(Context context) {
        // Returns a list of application processes that are running on the
        // device


        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getPackageName();

        // A null process list counts as background.
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return false;

        // Returns true only for a process whose name equals the package name and whose importance
        // is IMPORTANCE_FOREGROUND; the app's processes with other names are ignored.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * Asks the server whether the stored token is still valid. The signature covers app id,
     * secret, timestamp, version and token, and the same token read here is sent as the token
     * argument.
     */
    public void checktoken() {
        CommonParams params = new CommonParams();
        String token = UserPrefs2.getInstance(getApplication()).getToken();
        params.setAppId("com.shuige.user.checkToken");
        String sign = ApiSignUtils.signMethodTokenRequest(
                params.getAppId(),
                params.getSecret(),
                params.getTimestamp(),
                params.getVersion(),
                token);
        Call<LoginBean> call = HttpUtil.getmInstance(mcontext).checkToken
                (
                        params.getAppId(),
                        params.getVersion(),
                        params.getTimestamp(),
                        params.getSecret(),
                        token,
                        params.getOpenId(),
                        sign
                );
        call.enqueue(new retrofit2.Callback<LoginBean>() {

            @Override
            public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                // judge returns true when it has already handled the reply, so only a body that
                // has both a code and data reaches here.
                if (!judge(response)) {
                    if (response.body().getData().getToken() != null) {
                        /**记录登录时间*/
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        // The login time is stored as text in the pattern year-month-day
                        // hour:minute:second, and the returned token replaces the stored one.
                        Date dt = new Date(System.currentTimeMillis());
                        CentreStore.setLoginTime(BaseActivity.this, sdf.format(dt));
                        UserPrefs2.getInstance(BaseActivity.this).setToken(response.body().getData().getToken());
                    } else {
                        // A reply with data but no token triggers a fresh login with the saved
                        // name and password.
                        LoginHelper.login(BaseActivity.this, user, pwd, null, false);
                    }
                }

            }

            @Override
            public void onFailure(Call<LoginBean> call, Throwable t) {
                // The toast is skipped when the activity is already finishing.
                if (!isFinishing()) {
                    showToast(getString(R.string.toastmsg));
                }
            }
        });
    }

    /**
     * Returns true when it has handled the reply itself. A missing body or missing code sends the
     * user to LoginActivity and finishes this screen, and missing data logs in again with the
     * saved credentials. Returns false only when body, code and data are all present.
     */
    private boolean judge(Response<LoginBean> response) {
        /**返回null*/
        if (response.body() == null) {
            /**跳转到登陆界面*/
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return true;
        }
        /**返回code为null*/
        if (response.body().getCode() == null) {
            /**跳转到登陆界面*/
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return true;
        }
        /**参数为null*/
        if (response.body().getData() == null) {
            LoginHelper.login(this, user, pwd, null, false);
            return true;
        }
        return false;
    }

    /**
     * 判断是否有网络连接
     *
     * @return
     */
    public boolean isNetConnect() {
        // Example: netModile 1 or 0 gives true, while -1 gives false, as does any other value such
        // as 2.
        if (this.netModile == 1) {
            return true;
        } else if (this.netModile == 0) {
            return true;
        } else if (this.netModile == -1) {
            return false;
        }
        return false;
    }

    public void getWeather(String weatherCode) {
        // A new Retrofit is built on every call. Converters are tried in the order they were
        // added: scalars first, then ConverterFactories.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppConfig.weatherApiBase)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(ConverterFactories.create())
                .build();
        GatewayApi gatewayApi = retrofit.create(GatewayApi.class);
        Call<WeatherHFBean> call = gatewayApi.getWeather(weatherCode, AppConfig.weatherApiKey);
        call.enqueue(new retrofit2.Callback<WeatherHFBean>() {
            @Override
            public void onResponse(Call<WeatherHFBean> call, Response<WeatherHFBean> response) {
                // Each level of the reply is null-checked and only the first list entry is read,
                // so a partial reply updates whatever parts are present.
                if (response != null && response.body() != null
                        && response.body().getHeWeather5() != null && response.body().getHeWeather5().size() > 0) {
                    if (response.body().getHeWeather5().get(0).getNow() != null) {
                        if (response.body().getHeWeather5().get(0).getNow().getCond() != null && response.body().getHeWeather5().get(0).getNow().getCond().getCode() != null) {
                            // Example: condition code "100" gives weatherIconUrl followed by
                            // 100.png.
                            String weatherPng = AppConfig.weatherIconUrl + response.body().getHeWeather5().get(0).getNow().getCond().getCode() + ".png";
                            CentreStore.setWeatherPng(BaseActivity.this, weatherPng);
                        }

                        if (response.body().getHeWeather5().get(0).getNow().getTmp() != null &&
                                !"".equals(response.body().getHeWeather5().get(0).getNow().getTmp())) {
                            // A non-empty temperature such as 25 is stored as 25℃ and marks the
                            // home page for refresh; an empty one leaves the stored value
                            // untouched.
                            CentreStore.setWeatherWd(BaseActivity.this, response.body().getHeWeather5().get(0).getNow().getTmp() + "℃");
                            HomePageFrg.pendingRefresh = true;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<WeatherHFBean> call, Throwable t) {
                if (!isFinishing()) {
                }
            }
        });
    }


}
