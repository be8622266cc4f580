/*
 * Hosts the main screen: three fragments in a pager that is tied to a tab bar with custom tab
 * views. init registers a connectivity receiver, which onDestroy unregisters, then builds the tabs
 * and asks the server for the latest app version and for the user's face settings. A version reply
 * can open an update dialog. Its buttons either start a download service with the stored URL or
 * record that version as ignored, and later checks compare against the ignored version. The back
 * key is intercepted, so two presses within two seconds send the user to the home screen.
 */
package com.example.yumingoffice.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.sharesdk.framework.ShareSDK;

import com.example.sealsignbao.realname.model.AdminUserFaceBean;
import com.example.yumingoffice.R;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.adapter.TabPagerAdapter;
import com.example.yumingoffice.baen.ApkUpdateInfo;
import com.example.yumingoffice.fragment.HomePageFrg;
import com.example.yumingoffice.fragment.MsgFrg;
import com.example.yumingoffice.fragment.MyFrg;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.appUpdateService;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.uitl.CentreStore;
import com.example.yumingoffice.uitl.AppVersion;
import com.example.yumingoffice.uitl.NetBroadcastReceiver;
import com.example.yumingoffice.view.MyViewPager;
import com.example.yumingoffice.view.CustomDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends BaseActivity {
    public static boolean isFirstLaunch = true;
    @BindView(R.id.vp_FindFragment_pager)
    MyViewPager vpFindFragmentPager;
    @BindView(R.id.tab_FindFragment_title)
    TabLayout tabFindFragmentTitle;
    private HomePageFrg homeFrg;
    private MyFrg myFrg;
    private MsgFrg msgFrg;
    private List<Fragment> fragments;
    private List<String> titles;
    private TabPagerAdapter pagerAdapter;
    /**
     * One icon per tab, in the same order as fragments and titles; TabPagerAdapter receives all
     * three lists, and index i in each of them describes the same tab.
     */
    private int tabIcons[] = {R.drawable.home_selector, R.drawable.news_selector, R.drawable.setting_selector};
    /**
     * Time in milliseconds of the last back press that showed the exit hint; starting at 0 makes
     * the first press always show it.
     */
    private long lastBackPressTime = 0;
    private NetBroadcastReceiver networkReceiver;
    /**
     * Set in init to the activity that is running.
     */
    public static MainActivity instance = null;
    private ApkUpdateInfo updateInfo;
    AppVersion versionInfo;
    /**
     * These fields hold values from the latest version reply, so the dialog buttons can still read
     * downloadUrl and serverVersionCode after the callback has returned.
     */
    private String serverVersion;
    private String downloadUrl;
    private int serverVersionCode;
    private int localVersionCode;
    private int serverVersionLength;
    private int localVersionLength;

    /**
     * Becomes 1 once a version reply carries data; init starts a check only while it is still 0.
     */
    private int versionChecked = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        instance = this;
        versionInfo = new AppVersion(mcontext);
        networkReceiver = new NetBroadcastReceiver();
        // The receiver is registered here and unregistered in onDestroy, so these two calls must
        // stay paired.
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(networkReceiver, intentFilter);
        homeFrg = new HomePageFrg();

        homeFrg.setMainActivity(this);
        myFrg = new MyFrg();
        msgFrg = new MsgFrg();
        fragments = new ArrayList<>();
        // The order of adding fixes the page order: 0 is home, 1 is messages, 2 is me; titles and
        // tabIcons follow the same order.
        fragments.add(homeFrg);
        fragments.add(msgFrg);
        fragments.add(myFrg);
        titles = new ArrayList<>();
        titles.add("首页");
        titles.add("消息");
        titles.add("我");
        pagerAdapter = new TabPagerAdapter(this, getSupportFragmentManager(), fragments, titles, tabIcons);
        vpFindFragmentPager.setAdapter(pagerAdapter);
        // With three pages, a limit of 3 keeps every other page alive while one is shown, so
        // switching tabs does not rebuild the fragments.
        vpFindFragmentPager.setOffscreenPageLimit(3);
        tabFindFragmentTitle.setupWithViewPager(vpFindFragmentPager);
        // setupWithViewPager creates the tabs from the adapter, so the custom tab views can only
        // be set after it.
        for (int i = 0; i < tabFindFragmentTitle.getTabCount(); i++) {
            TabLayout.Tab tab = tabFindFragmentTitle.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(pagerAdapter.getTabView(i));
            }
        }
        // Page 0 starts selected, but its tab is colored by hand below because the page-change
        // listener is added afterwards and does not fire for this first state.
        tabFindFragmentTitle.getTabAt(0).select();

        View view0 = tabFindFragmentTitle.getTabAt(0).getCustomView();
        ImageView imageView0 = (ImageView) view0.findViewById(R.id.ic_tab_img);
        TextView textView0 = (TextView) view0.findViewById(R.id.tv_tab_text);
        int blued = this.getResources().getColor(R.color.blue);
        textView0.setTextColor(blued);
        imageView0.setImageResource(R.mipmap.tab_homecheck);
        //离开或回到首页时更新首页标签的样式
        vpFindFragmentPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Leaving the home page puts its tab back to the plain color and the selector
                // icon; coming back only turns the text blue and leaves the icon as it is.
                if (i != 0) {
                    View view0 = tabFindFragmentTitle.getTabAt(0).getCustomView();
                    ImageView imageView0 = (ImageView) view0.findViewById(R.id.ic_tab_img);
                    TextView textView0 = (TextView) view0.findViewById(R.id.tv_tab_text);
                    int blued = MainActivity.this.getResources().getColor(R.color.simple_black);
                    textView0.setTextColor(blued);
                    imageView0.setImageResource(R.drawable.home_selector);
                } else {
                    TextView textView0 = (TextView) tabFindFragmentTitle.getTabAt(0).getCustomView().findViewById(R.id.tv_tab_text);
                    int blued = MainActivity.this.getResources().getColor(R.color.blue);
                    textView0.setTextColor(blued);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        if (versionChecked == 0) {
            checkAppUpdate();
        }
        loadUserFaceStatus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void loadUserFaceStatus() {
        CommonParams params = new CommonParams("1.0.9", true);
        params.params.put("method", "com.shuige.admin.getUserFaceStatusByName");
        params.params.put("loginName", UserPrefs2.getInstance(this).getLoginName());
        params.params.put("token", UserPrefs2.getInstance(this).getToken());
        // The parameter map is signed as a whole before the request is built, so every parameter
        // has to be put into it first.
        BaseTask<AdminUserFaceBean> task = new BaseTask<>(this, HttpUtil.getmInstance(this).getUserFaceStatus(ApiSignUtils.signMapParams(params.params)));
        task.handleResponse(new BaseTask.ResponseListener<AdminUserFaceBean>() {
            @Override
            public void onSuccess(AdminUserFaceBean response) {
                // Both flags are reset to 0 before the reply is read, so a reply without a usable
                // rowKey leaves face login and face signing switched off.
                UserPrefs2.getInstance(MainActivity.this).setFaceLogin(0);
                UserPrefs2.getInstance(MainActivity.this).setFaceSign(0);
                // An empty rowKey or a rowKey of "0" counts as no record; otherwise each status is
                // applied only if present and must parse as an integer, e.g. a loginStatus of "1"
                // sets face login to 1.
                if (response != null && !TextUtils.isEmpty(response.getRowKey()) && !"0".equals(response.getRowKey())) {
                    if (!TextUtils.isEmpty(response.getLoginStatus())) {
                        UserPrefs2.getInstance(MainActivity.this).setFaceLogin(Integer.parseInt(response.getLoginStatus()));
                    }
                    if (!TextUtils.isEmpty(response.getSwitchStatus())) {
                        UserPrefs2.getInstance(MainActivity.this).setFaceSign(Integer.parseInt(response.getSwitchStatus()));

                    }
                }
            }

            @Override
            public void onFail() {
                // A failed request also sets both flags to 0, so after any failure both face
                // features read as off.
                UserPrefs2.getInstance(MainActivity.this).setFaceLogin(0);
                UserPrefs2.getInstance(MainActivity.this).setFaceSign(0);
            }
        });
    }

    public void checkAppUpdate() {
        CommonParams params = new CommonParams();
        params.setAppId("com.shuige.version.getVersion");
        //获取签名
        String sysId;
        // The signature is built from the app id, secret, timestamp and version, and is sent in
        // the userId parameter.
        sysId = ApiSignUtils.signSysIdRequest(params.getAppId(), params.getSecret(), "22", params.getTimestamp(), params.getVersion());
        params.setUserId(sysId);
        Call<ApkUpdateInfo> call = HttpUtil.getmInstance(mcontext).getVersion(params.getAppId(), params.getVersion(), params.getTimestamp(),
                params.getSecret(), params.getOpenId(), "22", params.getUserId());
        // The call runs asynchronously; the version fields are filled only when the reply arrives,
        // after init has returned.
        call.enqueue(new Callback<ApkUpdateInfo>() {
            @Override
            public void onResponse(Call<ApkUpdateInfo> call, Response<ApkUpdateInfo> response) {

                updateInfo = response.body();
                Log.e("response:", response.code() + ", " + response.message() + ", " + response.body());
                // Retrofit gives a null body for a failed HTTP status or an empty reply; that case
                // only shows a toast.
                if (response.body() == null) {
                    showToast("请求失败");
                } else if (updateInfo.getData() != null) {
                    // Set as soon as data is present, even when no dialog follows.
                    versionChecked = 1;

                    //要更新的版本号
                    serverVersion = updateInfo.getData().getSysVersion();
                    //更新的包的地址链接
                    String url = updateInfo.getData().getDownloadUrl();
                    // Several URLs may come comma-separated, and only the first is used, e.g.
                    // "a.apk,b.apk" gives "a.apk"; a value such as "," splits into an empty array,
                    // which the length check skips.
                    if (!"".equals(url) && url != null) {
                        String[] Url = url.split(",");
                        if (Url.length > 0) {
                            downloadUrl = Url[0];

                            if (!"".equals(serverVersion) && null != serverVersion) {
                                try {
                                    // Dots are removed to get a number, e.g. "2.1.3" becomes
                                    // "213", with length 3 and code 213.
                                    serverVersionLength = serverVersion.replace(".", "").length();
                                    serverVersionCode = Integer.parseInt(serverVersion.replace(".", ""));
                                    ///服务器上的版本大于忽略的版本时；
                                    if (CentreStore.getVersions(MainActivity.this) != null && !"".equals(CentreStore.getVersions(MainActivity.this))){
                                        // The ignored version is stored by the negative dialog
                                        // button; if the server code is not higher, e.g. 213
                                        // against a stored 213, the method returns and no dialog
                                        // appears.
                                        if (serverVersionCode<=Integer.parseInt(CentreStore.getVersions(MainActivity.this))){
                                            return;
                                        }
                                    }
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (versionInfo != null &&
                                    !"".equals(versionInfo.getVersionName())) {
                                localVersionLength = versionInfo.getVersionName().replace(".", "").length();

                                if (serverVersionLength != 0 && localVersionLength != 0) {
                                    if (localVersionLength > serverVersionLength) {
                                        localVersionCode = Integer.parseInt(versionInfo.getVersionName().replace(".", "").substring(0, localVersionLength - 1));
                                    } else {
                                        localVersionCode = Integer.parseInt(versionInfo.getVersionName().replace(".", ""));
                                    }
                                }
                            }
                            // Versions are compared segment by segment; a missing serverVersion
                            // shows no dialog.
                            if (SettingActivity.compareVersionNames(serverVersion, versionInfo == null ? null : versionInfo.getVersionName()) > 0) {
                                // The + "" turns the update text into a String, so a null text
                                // arrives in the dialog as the word null.
                                showUpdateDialog(updateInfo.getData().getUpdateContent()+"");
                            }
                        }
                    }
                } else {
                    Log.e("ssss","" + updateInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Call<ApkUpdateInfo> call, Throwable t) {

            }
        });
    }

    private void showUpdateDialog(String contend) {

        new CustomDialog.Builder(MainActivity.this)
                .setTitle("软件更新提示")
                .setMessage(contend)
                .setPositiveButton("更新最新版", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Uses the first URL taken from the most recent version reply.
                        downloadApk(downloadUrl);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(true, "忽略此版本", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only a parsed, nonzero code is stored; after that, any reply whose code
                        // is at or below it returns before the dialog.
                        if (serverVersionCode != 0){
                            CentreStore.setVersions(MainActivity.this, serverVersionCode + "");
                        }

                        dialog.dismiss();
                    }
                })
                .create().show();

    }

    /**
     * 下载APK文件
     *
     * @param UrlPath
     */
    public void downloadApk(String UrlPath) {

        // The download itself runs in the service; this only hands it the URL under the extra
        // named "downloadUrl".
        Intent intent = new Intent(this, appUpdateService.class);
        intent.putExtra("downloadUrl", UrlPath);
        startService(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in init.
        unregisterReceiver(networkReceiver);
        ShareSDK.stopSDK(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at t = 10000 ms shows the hint; a second press at 11500 ms is
            // within 2000 ms and opens home; a press at 12500 ms would show the hint again and
            // restart the window.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                //返回桌面
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            // Every back press is consumed here and super.onKeyDown is not called for it, so this
            // method never finishes the activity; the activity stays behind the home screen.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


}
