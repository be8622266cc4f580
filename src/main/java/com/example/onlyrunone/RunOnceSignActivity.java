/*
 * Hosts a three-page screen where a bottom navigation bar drives a view pager holding a folder
 * fragment, a center fragment and a message fragment, and the toolbar's right text starts a clear
 * action. init builds the bar first, then the fragment list, then picks the opening page from an
 * intent extra, so the bar positions and the pager indexes must agree on 0 to 2. The clear action
 * opens a confirm dialog whose positive button calls resetData, which requests config and, on any
 * HTTP response, chains into clearAllData. Each path through that chain ends by dismissing the
 * progress dialog shown at its start.
 */
package com.example.onlyrunone;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.ashokvarma.bottomnavigation.TextBadgeItem;
import com.example.onlyrunone.fragment.MesgFragment;
import com.example.onlyrunone.fragment.SignCenterFragment;
import com.example.onlyrunone.fragment.SignFolderFragment;
import com.example.onlyrunone.utils.ApiClient;
import com.example.onlyrunone.utils.ApiService;
import com.example.onlyrunone.utils.SignUtils;
import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.bean.RequestBean;
import com.example.sealsignbao.config.AppConstants;
import com.example.sealsignbao.util.ToastUtil;
import com.example.sealsignbao.view.ThemeDialogUtils;
import com.example.yumingoffice.R;
import com.example.yumingoffice.baen.BaseEntity;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.net.AppConfig;
import com.gj.base.lib.converter.ConverterFactories;
import com.gj.base.lib.ui.adapter.FragmentListAdapter;
import com.gj.base.lib.widgets.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RunOnceSignActivity extends BaseActivity {

    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationBar bottom_navigation_bar;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.viewPager_main)
    NoScrollViewPager viewPager_main;

    /**
     * Order matters: index 0 folder, 1 center, 2 messages, matching the bottom bar items, because
     * tab positions are passed straight to setCurrentItem.
     */
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Read from the intent in init; it stays -1 when the extra is absent, and only the value 1
     * changes the opening page.
     */
    private int startTab = -1;

    /**
     * Kept apart from the list so the tab listener can call refreshData on the message page
     * without a cast.
     */
    MesgFragment messageFragment = null;

    /** user info 用户信息，头像部分*/
    RelativeLayout userInfoLayout;
    ImageView headImage;
    TextView nameText;
    TextView phoneText;
    /** 管理 */
    LinearLayout signSetLayout;
    LinearLayout signCountLayout;
    LinearLayout signRecordLayout;
    LinearLayout settingLayout;

    ImageView nextImage;
    ImageView statusImage;


    @Override
    public int getLayoutId() {
        return R.layout.activity_run_once_sign;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The title reads "only run once"; the right text reads "clear" and is the trigger handled
        // in listen.
        tv_title.setText("只跑一次");

        tv_right.setText("清空");
        // setupBottomNavigation already calls initialise with position 1 selected, so the bar is
        // ready before any fragment is added.
        setupBottomNavigation();

        messageFragment = new MesgFragment();
        fragments.add(new SignFolderFragment());
        fragments.add(new SignCenterFragment());
        fragments.add(messageFragment);

        startTab = getIntent().getIntExtra(AppConstants.fromOnlyCentreKey,-1);

        viewPager_main.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), fragments));
        // With the limit equal to the page count (3), every page is kept alive, so switching tabs
        // never recreates a fragment and messageFragment stays the instance the pager shows.
        viewPager_main.setOffscreenPageLimit(fragments.size());
        // Example: an extra of 1 opens the message page (index 2) and re-initialises the bar so
        // its highlight matches; -1 or any other value leaves both on the center page at index 1.
        if (startTab == 1){
            viewPager_main.setCurrentItem(2);
            bottom_navigation_bar.setFirstSelectedPosition(2).initialise();
        }else {
            viewPager_main.setCurrentItem(1);
        }

        bottom_navigation_bar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {

                // Message data is reloaded each time its tab is chosen, before the page is
                // switched.
                if (position == 2){
                    messageFragment.refreshData();
                }
                viewPager_main.setCurrentItem(position);
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {
                // Tapping the already selected message tab also reloads its data, since
                // onTabSelected does not fire for it.
                if (position == 2){
                    messageFragment.refreshData();
                }
            }
        });
        viewPager_main.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int i) {
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        // The layout's floating button is hidden on this screen.
        fab.setVisibility(View.GONE);

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // The navigation header is inflated in code and its views are looked up here, because they
        // are not covered by the binding class.
        View headerLayout =
                navigationView.inflateHeaderView(R.layout.nav_header_home);
        userInfoLayout = (RelativeLayout) headerLayout.findViewById(R.id.ly_userinfo);
        headImage = (ImageView) headerLayout.findViewById(R.id.img_head);
        nameText = (TextView) headerLayout.findViewById(R.id.tv_name);
        phoneText = (TextView) headerLayout.findViewById(R.id.tv_phone);

        signSetLayout = (LinearLayout) headerLayout.findViewById(R.id.ly_sign_set);
        signCountLayout = (LinearLayout) headerLayout.findViewById(R.id.ly_sign_count);
        signRecordLayout = (LinearLayout) headerLayout.findViewById(R.id.ly_sign_jilu);
        settingLayout = (LinearLayout) headerLayout.findViewById(R.id.ly_setting);

        nextImage = (ImageView) headerLayout.findViewById(R.id.img_next);
        statusImage = (ImageView) headerLayout.findViewById(R.id.iv_status_real);

    }

    @Override
    public View getReplaceView() {
        return null;
    }

    /**
     * Setting up the BottomNavigationBar
     */
    private void setupBottomNavigation() {

        // Mode and background style are passed to the library as raw ints.
        bottom_navigation_bar.setMode(0);
        bottom_navigation_bar.setBackgroundStyle(1);
        bottom_navigation_bar.setAutoHideEnabled(false);


        bottom_navigation_bar.setActiveColor(R.color.ic_hometab_pre);
        bottom_navigation_bar.setInActiveColor(R.color.ic_hometab);

        TextBadgeItem badgeItem = new TextBadgeItem()
                .setBorderWidth(2)
                .setBackgroundColorResource(com.gj.base.lib.R.color._ff5722)
                .setText("99+")
                .setHideOnSelect(true);

        com.ashokvarma.bottomnavigation.ShapeBadgeItem textBadgeItem = new com.ashokvarma.bottomnavigation.ShapeBadgeItem()
                .setShape(0)
                .setShapeColorResource(com.gj.base.lib.R.color._ff5722)
                .setGravity(Gravity.TOP| Gravity.END)
                .setHideOnSelect(true);
        // Item order fixes the positions used by init and the tab listener: 0 folder, 1 center, 2
        // messages; position 1 is selected until init overrides it.
        bottom_navigation_bar
                .addItem(new BottomNavigationItem(R.mipmap.home_tab_file, "签字夹").setActiveColorResource(R.color.ic_hometab_pre))
                .addItem(new BottomNavigationItem(R.mipmap.home_tab_sign, "签字台").setActiveColorResource(R.color.ic_hometab_pre))
                .addItem(new BottomNavigationItem(R.mipmap.home_tab_mes, "消息").setActiveColorResource(R.color.ic_hometab_pre))
                .setFirstSelectedPosition(1)
                .initialise();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Both toolbar controls route here: img_back closes the screen, and tv_right asks whether to
     * clear the cache before doing so.
     */
    @OnClick({R.id.img_back,R.id.tv_right})
    public void listen(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_right:
                ThemeDialogUtils.showDialog(mActivity, "提示",
                        "是否清除缓存", "取消", "确定",new ThemeDialogUtils.ButtonClickListener() {
                    @Override
                    public void negativeButton() {

                    }

                    @Override
                    public void positiveButton() {
                        resetData();
                    }
                });
                break;
        }
    }

    /**
     * Second step of the clear flow: sends a signed form request with method cleanAllData through
     * the primary API client. It is called only from resetData's onResponse, and it closes the
     * progress dialog whether the call succeeds or fails.
     */
    public void clearAllData(){
        RequestBean requestBean = new RequestBean("1.0.0", true);
        requestBean.map.put("method", "com.shuige.once.cleanAllData");
        BaseTask<BaseEntity<String>> baseTask = new BaseTask<>(mActivity,
                ApiClient.providePrimary(mActivity).submitForm(SignUtils.addSignature(requestBean.map)));
        baseTask.handleResponse(new BaseTask.ResponseListener() {
            @Override
            public void onSuccess(Object o) {
                // The success payload is cast to String, but its content is not used beyond
                // closing the dialog.
                handleSuccess((String) o);
            }
            public void handleSuccess(String data) {
                dismissDialog();
            }
            @Override
            public void onFail() {
                dismissDialog();
            }
        });
    }

    /**
     * First step of the clear flow: shows a progress dialog, builds a one-off OkHttp client and
     * Retrofit instance against AppConfig.initDataUrl, and requests config. Retrofit's onResponse
     * fires for any HTTP status, so clearAllData runs even on an error code. Only a transport
     * failure stops the chain, which dismisses the dialog and shows a poor-network toast.
     */
    public void resetData(){
        showDialogProgress("");
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs the full request and response bodies of this call.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient
                .Builder()
                .hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        // Delegates to the platform default verifier, so hostnames are checked as
                        // HttpsURLConnection would check them.
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }
                })
                .retryOnConnectionFailure(true)
                .addInterceptor(httpLoggingInterceptor)
                .connectTimeout(50, TimeUnit.SECONDS)
                .readTimeout(50, TimeUnit.SECONDS)
                .writeTimeout(50, TimeUnit.SECONDS).build();
        // Each of connect, read and write may take up to 50 seconds, so the progress dialog can
        // stay up that long per phase before onFailure runs.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppConfig.initDataUrl)
                .addConverterFactory(ConverterFactories.create())
                .client(client).build();
        retrofit.create(ApiService.class).requestConfig().enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                clearAllData();
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                dismissDialog();
                ToastUtil.getInstance().showLong(mActivity,"网络不佳");
            }
        });
    }
}
