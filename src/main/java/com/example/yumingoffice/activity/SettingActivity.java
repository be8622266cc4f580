/*
 * Builds the settings screen: it shows cache size, app version and the saved toggle states, and
 * turns taps into preference writes, screen launches or network calls. init reads UserInfoStore,
 * UserPrefs and UserPrefs2 once to set each toggle icon, and onclick later flips the same stores.
 * The push and enterprise toggles go through server calls; the enterprise toggle changes local
 * state only on success. The update check flows from onclick through checkAppVersion and
 * compareVersionNames to showUpdateDialog and then downloadApk. Cache clearing uses the handler's
 * two delayed messages to drive the loading dialog.
 */
package com.example.yumingoffice.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.example.sealsignbao.util.ToastUtil;
import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.activity.changephone.ChangePhone1;
import com.example.yumingoffice.activity.clecentre.DownloadListAct;
import com.example.yumingoffice.baen.ApkUpdateInfo;
import com.example.yumingoffice.baen.PushMsgBean;
import com.example.yumingoffice.baen.QueryUserBean;
import com.example.yumingoffice.fragment.MsgFrg;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.AppDataCleaner;
import com.example.yumingoffice.uitl.NetworkUtil;
import com.example.yumingoffice.uitl.UserPrefs;
import com.example.yumingoffice.uitl.appUpdateService;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.uitl.UserInfoStore;
import com.example.yumingoffice.uitl.CentreStore;
import com.example.yumingoffice.uitl.AppVersion;
import com.example.yumingoffice.uitl.FileUtils;
import com.example.yumingoffice.uitl.LoadingDialog;
import com.example.yumingoffice.view.CustomDialog;
import com.example.yumingoffice.view.IosDialog;
import com.umeng.analytics.MobclickAgent;

import me.leolin.shortcutbadger.ShortcutBadger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Settings activity whose views are bound by ButterKnife; loadingDialog and appVersion are created
 * in init and then shared by the click, handler and network callbacks.
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.change_layout)
    RelativeLayout changeLayout;
    @BindView(R.id.changepwd_layout)
    RelativeLayout changepwdLayout;
    @BindView(R.id.shut)
    ImageView shut;
    @BindView(R.id.shut_layout)
    RelativeLayout shutLayout;
    @BindView(R.id.clear)
    ImageView clear;
    @BindView(R.id.clear_layout)
    RelativeLayout clearLayout;
    @BindView(R.id.download)
    ImageView download;
    @BindView(R.id.download_layout)
    RelativeLayout downloadLayout;
    @BindView(R.id.update)
    ImageView update;
    @BindView(R.id.update_layout)
    RelativeLayout updateLayout;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.share_layout)
    RelativeLayout shareLayout;
    @BindView(R.id.temp_size)
    TextView tempSize;
    @BindView(R.id.now_bbh)
    TextView now_bbh;
    private Intent changePwdIntent;
    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.ic_headright)
    ImageView icHeadright;
    @BindView(R.id.pwd)
    ImageView pwd;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.ic_pushmessage)
    ImageView icPushMessage;
    /**
     * Starts as an empty bean and is replaced by the stored user in init when one exists; the push
     * callback re-reads it from the store before saving.
     */
    QueryUserBean userInfo = new QueryUserBean();
    //本地版本
    AppVersion appVersion;
    //网络是否可用
    boolean networkAvailable;

    //加载动画
    LoadingDialog loadingDialog;
    @BindView(R.id.ic_is_opencv)
    ImageView ic_is_opencv;
    @BindView(R.id.ic_face_sign)
    ImageView ic_face_sign;
    @BindView(R.id.ic_show_all)
    ImageView ic_show_all;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.setting_layout;
    }
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        appVersion = new AppVersion(mcontext);

        loadingDialog = new LoadingDialog(this, getLayoutInflater());
        // Stays null if sizing the cache folder throws, and a null value still reaches setText
        // below.
        String cacheSize = null;
        try {
            cacheSize = FileUtils.getFormattedFolderSize(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only a size other than the formatted zero text is written to the label, and the clear
        // branch in onclick treats an empty label as having no cache.
        if (!"0.0Byte".equals(cacheSize)) {
            tempSize.setText(cacheSize);
        }

        icHeadleft.setImageResource(R.mipmap.ic_back);
        tvHeadmiddle.setText("设置");
        // The version name is what the user sees; checkAppVersion re-reads it from appVersion
        // instead of using this field.
        localVersion = appVersion.getVersionName();
        Log.e("当前app的版本号：", localVersion);
        now_bbh.setText(localVersion);
        appVersion = new AppVersion(this);

        // The store is read twice, and the default bean is kept when no user has been saved.
        if (UserInfoStore.getUser(getApplicationContext()) != null) {
            userInfo = UserInfoStore.getUser(getApplicationContext());
        }

        if (userInfo != null) {
            // A flag of "0" shows the open icon and "1" the closed icon; any other value leaves
            // the icon as the layout set it.
            if (userInfo.getData().getIsAcceptMsg() != null) {
                if (userInfo.getData().getIsAcceptMsg().equals("0")) {
                    icPushMessage.setImageResource(R.mipmap.ic_openmessage);
                } else if (userInfo.getData().getIsAcceptMsg().equals("1")) {
                    icPushMessage.setImageResource(R.mipmap.ic_closemessage);
                }
            } else {
                // A missing flag defaults to "0" and is saved at once, so the push branch of
                // onclick later finds a value to compare.
                userInfo.getData().setIsAcceptMsg("0");
                icPushMessage.setImageResource(R.mipmap.ic_openmessage);
                UserInfoStore.saveUser(getApplicationContext(), userInfo);
            }

        }


        // An opencv value of 0 means off, and every other value shows the switch as on.
        if (UserPrefs2.getInstance(this).getOpencv() == 0 ) {
            ic_is_opencv.setImageResource(R.mipmap.ic_closemessage);
        } else {
            ic_is_opencv.setImageResource(R.mipmap.ic_openmessage);
        }

        // Face sign is only shown when a login name is stored; both -1 and 0 count as off.
        if (UserPrefs2.getInstance(mcontext).getLoginName() != null) {
            if (UserPrefs2.getInstance(this).getFaceSign() == -1 || UserPrefs2.getInstance(this).getFaceSign() == 0) {
                ic_face_sign.setImageResource(R.mipmap.ic_closemessage);
            } else {
                ic_face_sign.setImageResource(R.mipmap.ic_openmessage);
            }
        }

        // A null switch and "0" both show the closed toggle, so only a stored non-"0" value shows
        // it as on.
        if(UserPrefs.getEntSwitch()==null){
            ic_show_all.setImageResource(R.mipmap.ic_toogle_close);
        } else if(UserPrefs.getEntSwitch().equals("0")){
            ic_show_all.setImageResource(R.mipmap.ic_toogle_close);
        } else{
            ic_show_all.setImageResource(R.mipmap.ic_toogle_on);
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Read on every resume, not in init, so the label shows the login name stored when the
        // screen comes back to the front.
        if (UserPrefs2.getInstance(mcontext).getLoginName() != null) {
            tvPhone.setText(UserPrefs2.getInstance(mcontext).getLoginName());
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({2131296475, 2131298493, 2131296495, 2131297799, 2131297785, 2131298114, 2131296566, 2131296477,
            2131297245, 2131297419, 2131297418, 2131296825, 2131296858, 2131296834, 2131296849})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.layout_return:
                finish();
                break;
            case R.id.ic_is_opencv:
                //上传照片扫描开关
                if (UserPrefs2.getInstance(this).getOpencv() == 0) {
                    ic_is_opencv.setImageResource(R.mipmap.ic_openmessage);
                    UserPrefs2.getInstance(this).setOpencv(1);
                } else {
                    ic_is_opencv.setImageResource(R.mipmap.ic_closemessage);
                    UserPrefs2.getInstance(this).setOpencv(0);
                }
                break;
            case R.id.ic_pushmessage:

                // Reads the stored flag: "0" (accepting) asks the server for off, "1" asks for on.
                // The icon and MsgFrg.acceptMsg flip before the reply arrives, and the stored flag
                // changes only in updatePushSetting's callback.
                if (UserInfoStore.getUser(getApplication()).getData() != null) {
                    if (UserInfoStore.getUser(getApplication()).getData().getIsAcceptMsg().equals("0")) {
                        MsgFrg.acceptMsg = false;
                        pushMethod = "com.shuige.message.off";
                        Log.e("method", pushMethod);
                        updatePushSetting(pushMethod);
                        icPushMessage.setImageResource(R.mipmap.ic_closemessage);
                    } else if (UserInfoStore.getUser(getApplication()).getData().getIsAcceptMsg().equals("1")) {
                        MsgFrg.acceptMsg = true;
                        pushMethod = "com.shuige.message.on";
                        Log.e("method", pushMethod);
                        updatePushSetting(pushMethod);
                        icPushMessage.setImageResource(R.mipmap.ic_openmessage);
                    }
                }
                break;
            case R.id.shut_layout:
                Intent intent3 = new Intent(this, AboutActivity.class);
                startActivity(intent3);
                break;
            case R.id.change_layout:
                Intent intent5 = new Intent(this, ChangePhone1.class);
                startActivity(intent5);
                break;
            case R.id.clear_layout:
                // The label is only non-empty when init wrote a size or a previous clear wrote "0
                // MB".
                if (tempSize.getText().length() > 0) {
                    loadingDialog.resetAnimation(R.drawable.image_animation);
                    loadingDialog.setMessage("正在清除缓存...");
                    loadingDialog.show();
                    // Both clears run on the main thread before the delay, so the 2000 ms wait
                    // only keeps the animation visible; message 21 then leads to message 22.
                    AppDataCleaner.clearAppData(this);
                    FileUtils.clearCache(this);
                    handler.sendEmptyMessageDelayed(21, 2000);
                } else {
                    Toast.makeText(this, "暂无缓存!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.download_layout:
                Intent downLoadIntent = new Intent(this, DownloadListAct.class);
                startActivity(downLoadIntent);
                break;
            case R.id.update_layout:
                //网络判断
                networkAvailable = NetworkUtil.isNetworkAvailable(this);
                if (networkAvailable) {
                    loadingDialog.resetAnimation(R.drawable.image_animation);
                    loadingDialog.setMessage("正在获取最新版本信息...");
                    loadingDialog.show();
                    checkAppVersion();
                } else {
                    showToast("网络不给力，请检查网络连接");
                }

                break;
            case R.id.share_layout:

                shareApp();
                break;
            case R.id.tv_exit:
                showLogoutDialog();
                break;
            case R.id.changepwd_layout:
                changePwdIntent = new Intent(this, ChangePwdActivity1.class);
                changePwdIntent.putExtra("title", "修改密码");
                startActivityForResult(changePwdIntent, 2);
                finish();
                break;

            case R.id.ic_show_all:
                //企业切换
                if(UserPrefs.getEntSwitch() == null || UserPrefs.getEntSwitch().equals("0")){
                    // Turning on needs more than one enterprise: a count of 1 shows the toast, a
                    // count of 2 sends the request. Turning off has no such check.
                    if(UserPrefs.getEntListCount()>1) {
                        setEnterpriseSwitch(1);
                    } else {
                        ToastUtil.getInstance().showShort(this, "所属2个及以上企业才可开启");
                    }
                } else {
                    setEnterpriseSwitch(0);
                }


                break;
        }
    }

    /**
     * 退出登录确认对话框
     */
    public void showLogoutDialog() {
        // Tapping OK clears the saved session and goes to login; cancel only closes the dialog.
        final IosDialog dialog = new IosDialog(this, getLayoutInflater());
        dialog.setCancelVisible(true);
        dialog.setTitle("友情提示");
        dialog.setMessage("你确定要退出当前账号吗?");
        dialog.setOkListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent loginIntent = new Intent(SettingActivity.this, LoginActivity.class);
                // User info, login time and home info are cleared before the login screen starts,
                // so it opens without a stored session.
                CentreStore.saveUserInfo(SettingActivity.this, null);
                CentreStore.setLoginTime(SettingActivity.this, "");
                CentreStore.saveHomeInfo(SettingActivity.this, null);
                loginIntent.putExtra("loginname", BaseApplication.appKey);
                loginIntent.putExtra("password", BaseApplication.baseUrl);
                ShortcutBadger.removeCount(SettingActivity.this);
                startActivity(loginIntent);
                finish();
                // The static MainActivity instance is finished when held, so going back from login
                // cannot return to the main screen.
                if (MainActivity.instance != null) {
                    MainActivity.instance.finish();
                }
            }
        });
        dialog.setCancelListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Runs the cache-clear feedback in two steps: 21 shows success and resets the label, and 22
     * closes the dialog, about 2.5 s after the tap in total.
     */
    Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 21:
                    loadingDialog.stopAnimation();
                    loadingDialog.setBackgroundResource(R.mipmap.img_setting_clear_ok);
                    loadingDialog.setMessage("清除成功!");
                    tempSize.setText("0 MB");
                    // The success image and text stay up for 500 ms before message 22 dismisses
                    // the dialog.
                    handler.sendEmptyMessageDelayed(22, 500);
                    break;
                case 22:
                    loadingDialog.dismiss();
                    break;
            }
        }
    };

    private void shareApp() {
        // ShareSDK is initialised on each share tap, before the OnekeyShare panel is built and
        // shown.
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // 标题
        oks.setTitle("示例企业");
        // 标题链接
        oks.setTitleUrl("http://www." + "share" + ".example" + " (示例企业)");
        // 分享文本
        oks.setText("http://www." + "share" + ".example" + " (示例企业)");

        // 分享链接
        oks.setUrl("http://www." + "share" + ".example" + " (示例企业)");
        // 启动分享GUI
        oks.show(this);
    }

    /**
     * 企业切换
     *显示全部企业数据 0 否，1 是
     */
    public void setEnterpriseSwitch(final int enterpriseSwitch) {
        // The loading dialog is dismissed in both callbacks; the icon and the stored switch change
        // only on success, so a failure keeps the old state.
        loadingDialog.show();
        CommonParams commonParams = new CommonParams();
        commonParams.setAppId("com.shuige.user.updateEnterpriseSwitch");
        commonParams.params.put("method", commonParams.getAppId());
        // The int is sent as text, so 1 becomes "1"; onSuccess stores the same "0" or "1" that
        // init and onclick compare against.
        commonParams.params.put("enterpriseSwitch", enterpriseSwitch + "");
        commonParams.params.put("token", UserPrefs2.getInstance(this).getToken());
        new BaseTask<>(this, HttpUtil.getmInstance(this).updateEnterpriseSwitch(commonParams.params))
                .handleResponse(new BaseTask.ResponseListener() {
                    @Override
                    public void onSuccess(Object result) {
                        loadingDialog.dismiss();
                        if(enterpriseSwitch==0) {
                            ic_show_all.setImageResource(R.mipmap.ic_toogle_close);
                            UserPrefs.setEntSwitch("0");
                        } else {
                            ic_show_all.setImageResource(R.mipmap.ic_toogle_on);
                            UserPrefs.setEntSwitch("1");
                        }

                    }

                    @Override
                    public void onFail() {
                        loadingDialog.dismiss();
                        ToastUtil.getInstance().showShort(SettingActivity.this, "操作失败" );
                    }
                });
    }

    //推送开关接口
    private String pushMethod;
    //推送签名
    String pushSign;
    /**
     * Signs the request with the method, secret, timestamp, token and version, then sends the same
     * values so the signature can be checked against them.
     */
    public void updatePushSetting(String method) {
        CommonParams commonParams = new CommonParams();
        //生成签名
        pushSign = ApiSignUtils.signTokenURequest(method, commonParams.getSecret(), commonParams.getTimestamp(), UserPrefs2.getInstance(SettingActivity.this).getToken(), commonParams.getVersion());
        Log.e("pushMessageSign:" ,pushSign);
        // The signature is carried in the channel field and read back through getChannel for the
        // call below.
        commonParams.setChannel(pushSign);

        Call<PushMsgBean> call = HttpUtil.getmInstance(mcontext).pushMessage(method, commonParams.getVersion(), commonParams.getTimestamp(), commonParams.getSecret(), commonParams.getOpenId(), commonParams.getChannel(), UserPrefs2.getInstance(SettingActivity.this).getToken());
        call.enqueue(new Callback<PushMsgBean>() {

            @Override
            public void onResponse(Call<PushMsgBean> call, Response<PushMsgBean> response) {
                // The flag is saved only when the code is "0" and the stored user has data;
                // otherwise nothing is persisted and the icon flipped in onclick stays as it is.
                if (response.body() == null) {
                    showToast("数据异常");
                } else if (response.body().getCode().equals("0")&&UserInfoStore.getUser(getApplication()).getData()!=null) {
                    userInfo = UserInfoStore.getUser(getApplicationContext());
                    // A data value other than "0" or "1" leaves the flag unchanged, but the user
                    // is still saved.
                    if (response.body().getData().equals("0")) {
                        userInfo.getData().setIsAcceptMsg("0");
                    } else if (response.body().getData().equals("1")) {
                        userInfo.getData().setIsAcceptMsg("1");
                    }
                    UserInfoStore.saveUser(getApplicationContext(), userInfo);

                }
            }

            @Override
            public void onFailure(Call<PushMsgBean> call, Throwable t) {
                // On a transport failure only a toast is shown, and the stored flag keeps its old
                // value.
                showToast(getString(R.string.toastmsg));
            }
        });
    }

    //更新apk
    //接口返回数据Bean对象
    private ApkUpdateInfo apkUpdateInfo;
    //最新版本号
    private String serverVersion;
    //当前版本号
    private String localVersion;
    //服务端返回的升级的apk下载地址
    private String apkDownloadUrl;
    //服务端版本号
    private int serverVersionCode;
    //本地apk版本号
    private int localVersionCode;
    //服务端版本号的长度
    private int serverVersionLength;
    //本地apk版本号的长度
    private int localVersionLength;

    //检测
    public void checkAppVersion() {
        CommonParams commonParams = new CommonParams();
        commonParams.setAppId("com.shuige.version.getVersion");
        // The same "22" is passed to the signer and as a request field, so the two must stay equal
        // for the signature to match.
        commonParams.setChannel(ApiSignUtils.signSysIdRequest(commonParams.getAppId(), commonParams.getSecret(), "22", commonParams.getTimestamp(), commonParams.getVersion()));

        Call<ApkUpdateInfo> call = HttpUtil.getmInstance(mcontext).getAppVersion(commonParams.getAppId(),
                commonParams.getVersion(), commonParams.getTimestamp(), commonParams.getSecret(),
                commonParams.getOpenId(), "22", commonParams.getChannel());

        call.enqueue(new Callback<ApkUpdateInfo>() {

            @Override
            public void onResponse(Call<ApkUpdateInfo> call, Response<ApkUpdateInfo> response) {
                // The loading dialog is dismissed before the null check, so it closes on every
                // response.
                apkUpdateInfo =response.body();
                loadingDialog.dismiss();
                if (response.body()==null) {
                    showToast("请求失败");
                    return;
                }
                if (apkUpdateInfo.getData() != null) {
                    serverVersion = apkUpdateInfo.getData().getSysVersion();
                    String downloadUrl = apkUpdateInfo.getData().getDownloadUrl();
                    // Only the first comma-separated address is kept, so "a,b" gives "a". An empty
                    // string leaves apkDownloadUrl with its earlier value.
                    if (!downloadUrl.equals("")) {
                        String[] temporaryStrings = downloadUrl.split(",");
                        apkDownloadUrl = temporaryStrings[0];
                    }
                    // Dots are removed before parsing: "1.2.3" gives length 3 and code 123. A
                    // parse failure keeps the previous code but still sets the length.
                    if (!"".equals(serverVersion) && serverVersion != null) {
                        try {
                            serverVersionLength = serverVersion.replace(".", "").length();
                            serverVersionCode = Integer.parseInt(serverVersion.replace(".", ""));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                    }
                    // A local name longer in digits than the server's drops its last digit. For
                    // local "1.2.3" against server "1.2", "123" becomes 12.
                    if (appVersion != null && !"".equals(appVersion.getVersionName())) {
                        localVersionLength = appVersion.getVersionName().replace(".", "").length();
                        if (serverVersionLength != 0 && localVersionLength != 0) {
                            if (localVersionLength > serverVersionLength) {
                                localVersionCode = Integer.parseInt(appVersion.getVersionName().replace(".", "").substring(0, localVersionLength - 1));
                            } else {
                                localVersionCode = Integer.parseInt(appVersion.getVersionName().replace(".", ""));
                            }
                        }
                    }
                    //提示用户是否更新，并传递apk下载所需Url
                    if (compareVersionNames(serverVersion, appVersion.getVersionName()) > 0) {
                        showUpdateDialog("当前版本非最新版本，请将软件更新到最新版本", true);
                    } else {
                        showUpdateDialog("当前已是最新版本，无需更新!", false);
                    }
                }


                // The server message is shown as a toast whether or not data was present, after
                // any dialog has opened.
                if (response.body().getMsg() != null) {
                    Toast.makeText(SettingActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ApkUpdateInfo> call, Throwable t) {
                loadingDialog.dismiss();
                showToast("获取最新版本失败");
            }
        });
    }

    //按段比较版本号，a大于b时返回正数
    static int compareVersionNames(String a, String b) {
        // A null name becomes an empty array, so it compares like all zero segments.
        String[] x = a == null ? new String[0] : a.split("\\.");
        String[] y = b == null ? new String[0] : b.split("\\.");
        // Missing segments count as 0, so "1.2" equals "1.2.0". For "1.10.0" against "1.9", the
        // second segment gives 10 - 9 = 1.
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = parseVersionSegment(i < x.length ? x[i] : "") - parseVersionSegment(i < y.length ? y[i] : "");
            if (d != 0) return d;
        }
        return 0;
    }

    /**
     * Spaces are trimmed, and an empty or non-numeric segment such as "beta" counts as 0 instead
     * of throwing.
     */
    private static int parseVersionSegment(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * @param msg 提示内容
     * @param isLocalOffine 是否开启下载功能
     */
    private void showUpdateDialog(String msg, final boolean isLocalOffine) {
        // isLocalOffine decides whether OK starts the download and is also passed to the builder's
        // negative button. Both buttons dismiss the dialog.
        final CustomDialog dialog = new CustomDialog.Builder(this)
                .setTitle("软件更新")
                .setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (isLocalOffine)
                            downloadApk(apkDownloadUrl);

                        dialog.dismiss();
                    }
                })
                .setNegativeButton(isLocalOffine, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                }).create();
        dialog.show();
    }

    //开启服务下载apk
    public void downloadApk(String url) {
        // The URL goes to appUpdateService as the "downloadUrl" extra; it stays null if no
        // response ever carried a download address.
        Intent intent1 = new Intent(this, appUpdateService.class);
        intent1.putExtra("downloadUrl", url);
        this.startService(intent1);
    }
}
