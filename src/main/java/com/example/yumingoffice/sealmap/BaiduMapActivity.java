/*
 * Shows the seals passed in through the intent on a map, with a marker for the selected seal and
 * one for the phone. For the chosen seal it posts a trail request and, 5000 ms after that
 * succeeds, a point request. The point's coordinates are drawn by showPoint next to the phone
 * marker. Phone location comes from a LocationClient whose listener converts each fix, stores it
 * in currentLatLng/currentAddress and animates the map there through mapHandler. Clicks on the
 * list, on markers and on the refresh button all index into the shared sealList. The flags on its
 * items are rewritten and the adapter is refilled after each change.
 */
package com.example.yumingoffice.sealmap;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.example.yumingoffice.R;
import com.example.yumingoffice.adapter.MapSealAdapter;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.baen.BaseResponse;
import com.example.yumingoffice.baen.PointBean;
import com.example.yumingoffice.baen.SealListBean;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.UserPrefs2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * All map, location and selection state lives in instance fields shared by the anonymous
 * listeners, the inner classes and the network callbacks below.
 */
public class BaiduMapActivity extends Activity {

    //地图布局
    private RelativeLayout mapLayout;
    //地图
    private MapView mapView = null;
    //百度地图的具体操作是通过baiduMap来进行的
    private BaiduMap baiduMap;
    //地理编码
    private GeoCoder geoCoder = null;
    //用来接受位置信息，比如经纬度之类的
    public MyLocationListener locationListener = new MyLocationListener();
    //百度地图定位是通过LocationClient来实现的
    private LocationClient locationClient;
    /**
     * Written by the location listener just before it sends message 0, and read by mapHandler,
     * which animates the map to it.
     */
    private MapStatusUpdate pendingStatus;
    private TextView refreshText;
    //poi检索
    private PoiSearch poiSearch;
    /**
     * Rebuilt on every location fix and set back to null in onPause; the reverse-geocode listener
     * writes its address and location into this object.
     */
    private PoiInfo currentPoi = null;//记录当前点的poi
    LatLng currentLatLng;
    String currentAddress;

    /**
     * Set to this in onCreate; BaiduSDKReceiver uses it as the Toast context.
     */
    public static BaiduMapActivity instance = null;
    private BaiduSDKReceiver sdkReceiver;
    private boolean locationReady;//定位是否成功
    /**
     * Set by a successful reverse geocode; hideHintIfReady hides refreshText only when this and
     * locationReady are both true.
     */
    private boolean geocodeReady;//检索是否成功

    private MarkerOptions markerOptions;
    BitmapDescriptor markerIcon;
    private ImageView locateButton;
    private boolean touched = true;  //是否点击地图
    private int poiIndex = 0;
    private MapSealAdapter adapter;
    private ListView listView;
    /**
     * Each successful reverse-geocode result appends currentPoi here.
     */
    private List<PoiInfo> poiList;//poi检索到的集合
    private boolean loading = false;//判断是否正在加载中
    private int pageIndex = 0;

    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;
    @BindView(R.id.progressBar2)
    ProgressBar progressBar2;
    @BindView(R.id.ly_refresh)
    LinearLayout lyRefresh;
    @BindView(R.id.tv_sealstate)
    TextView tvSealstate;
    @BindView(R.id.iv_sealstate)
    ImageView ivSealstate;
    @BindView(R.id.ly_sealstate)
    LinearLayout lySealstate;
    @BindView(R.id.ly_war)
    LinearLayout lyWar;
    @BindView(R.id.ly_bt)
    LinearLayout lyBt;
    @BindView(R.id.ly_pop)
    LinearLayout lyPop;
    @BindView(R.id.tv_sealname)
    TextView tvSealname;

    /**
     * Shown by every startLocation call and dismissed on the first location fix or when a trail
     * request fails.
     */
    Dialog loadingDialog;
    int screenHeight;
    /**
     * Shared by the adapter: toArrayList hands back the same object when it is already an
     * ArrayList, so flag changes made here show up in the list once the adapter is refilled.
     */
    private List<SealListBean.DataBean> sealList;
    private int selectedIndex; //点击 选中项的序号
    /**
     * Updated only when getPoint returns a point, so refresh reloads the last seal that actually
     * had a position.
     */
    private int refreshIndex; //刷新  选中项的序号
    private int geoIndex;
    private Bundle extras;
    /**
     * Signet id of the seal whose point was last drawn.
     */
    private long signetId;
    /**
     * Last non-null point; onActivityResult redraws it with the updated terminal state.
     */
    PointBean.DataBean pointData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The map SDK has to be initialized before setContentView inflates the MapView from the
        // layout.
        super.onCreate(savedInstanceState);

        //百度地图SDK初始化
        SDKInitializer.initialize(getApplicationContext());
        //窗口使用半透明像素格式
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        instance = this;
        setContentView(R.layout.activity_baidumap);
        ButterKnife.bind(this);
        // Created before initData because initData calls startLocation, which shows this dialog.
        loadingDialog = DialogUtil.createLoadingDialog(BaiduMapActivity.this);
        initHeader();
        initData();

    }

    /**
     * Wires views and the map, starts location, registers the SDK receiver, then reads the seal
     * list from the extras and loads the first seal.
     */
    private void initData() {
        //获取分辨率
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        screenHeight = display.getHeight();

        mapLayout = (RelativeLayout) findViewById(R.id.rv_map);
        locateButton = (ImageView) findViewById(R.id.bmap_local_myself);
        listView = (ListView) findViewById(R.id.bmap_listview);
        mapView = (MapView) findViewById(R.id.bmap_View);
        geoCoder = GeoCoder.newInstance();
        refreshText = (TextView) findViewById(R.id.bmap_refresh);
        ImageView centerIcon = (ImageView) findViewById(R.id.bmap_center_icon);
        poiList = new ArrayList<>();
        adapter = new MapSealAdapter(this);
        listView.setAdapter(adapter);
        //定制自己覆盖物
        MyLocationConfiguration.LocationMode locationMode = MyLocationConfiguration.LocationMode.NORMAL;
        //获取BaiduMap实例
        baiduMap = mapView.getMap();
        //MapStatusUpdate默认缩放级别
        MapStatusUpdate zoomTo = MapStatusUpdateFactory.zoomTo(15.0F);
        // Sets the starting zoom to 15 until a location fix or a seal point animates the map
        // elsewhere.
        baiduMap.setMapStatus(zoomTo);
        //poi检索初始化
        poiSearch = PoiSearch.newInstance();
        //设置是否长按
        mapView.setLongClickable(true);
        //不显示logo
        int childCount = mapView.getChildCount();
        // Hides every direct ImageView or ZoomControls child of the MapView, which removes the
        // zoom buttons as well as the logo.
        for (int i = 0; i < childCount; i++) {
            View child = mapView.getChildAt(i);
            if (child instanceof ImageView || child instanceof ZoomControls) {
                child.setVisibility(View.INVISIBLE);
            }
        }
        mapView.showScaleControl(false);//不显示比例尺
        //设置定位图层的配置（定位为普通模式以及是否允许）
        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(locationMode, true, null));
        baiduMap.setMyLocationEnabled(true);//设置允许显示定位数据

        // Popup content comes from sealList at selectedIndex, and only the title and flat flag
        // come from the clicked marker. A click while the popup is already visible changes
        // nothing, and returning true consumes the event.
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(final Marker marker) {
                if (lyPop.getVisibility() != View.VISIBLE) {
                    Animation inuptodown = AnimationUtils.loadAnimation(BaiduMapActivity.this, R.anim.inuptodown);
                    lyPop.setAnimation(inuptodown);
                    // Per the locstate values noted in handlePoint, "1" means abnormal, so the
                    // warning row is shown.
                    if ("1".equals(sealList.get(selectedIndex).getLocstate())) {
                        lyWar.setVisibility(View.VISIBLE);
                    } else {
                        lyWar.setVisibility(View.GONE);
                    }
                    // When hasApprove is "0" the state row is grey and not clickable; otherwise it
                    // is blue and opens SealLocAct for the selected seal.
                    if ("0".equals(sealList.get(selectedIndex).getHasApprove())) {      //用印状态
                        lySealstate.setOnClickListener(null);
                        tvSealstate.setTextColor(Color.parseColor("#666666"));       //字体颜色
                        if ("3".equals(sealList.get(selectedIndex).getTerminalState())) {
                            ivSealstate.setImageResource(R.mipmap.ic_mjie);
                            tvSealstate.setText("");
                        } else {
                            ivSealstate.setImageResource(R.mipmap.ic_mjia);
                            tvSealstate.setText("");
                        }
                    } else {
                        tvSealstate.setTextColor(Color.parseColor("#277EC3"));       //字体颜色
                        lySealstate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(BaiduMapActivity.this, SealLocAct.class);
                                intent.putExtra("sealname", marker.getTitle());
                                // 3：集成授权在线章;
                                if ("3".equals(sealList.get(selectedIndex).getTerminalState())) {
                                    // Terminal state "3" is passed on as sealtype "1", and every
                                    // other state as "0".
                                    intent.putExtra("sealtype", "1");       //sealtype  0:传统印章, 1:集成授权在线章
                                } else {
                                    intent.putExtra("sealtype", "0");       //sealtype  0:传统印章, 1:集成授权在线章
                                }
                                intent.putExtra("sealId", sealList.get(selectedIndex).getSignetId() + "");
                                // Request code 0; onActivityResult does not check the code, only
                                // that data and its extras are present.
                                startActivityForResult(intent, 0);
                            }
                        });
                        // 3：集成授权在线章;
                        if ("3".equals(sealList.get(selectedIndex).getTerminalState())) {
                            ivSealstate.setImageResource(R.mipmap.ic_jie);
                            tvSealstate.setText("");
                        } else {
                            ivSealstate.setImageResource(R.mipmap.ic_jia);
                            tvSealstate.setText("");
                        }
                    }

                    // showPoint draws seal markers with flat(true) and phone markers with
                    // flat(false), so this separates them: a seal shows the button row, while the
                    // phone marker hides both the warning and the buttons.
                    if (marker.isFlat()) {
                        lyBt.setVisibility(View.VISIBLE);
                    } else {
                        lyWar.setVisibility(View.GONE);
                        lyBt.setVisibility(View.GONE);
                    }
                    lyPop.setVisibility(View.VISIBLE);
                    tvSealname.setText(marker.getTitle());
                }
                return true;
            }
        });

        // A tap on empty map closes the popup with an animation; POI taps return false and are
        // left to the map.
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {

                Animation outdowntoup = AnimationUtils.loadAnimation(BaiduMapActivity.this, R.anim.outdowntoup);
                lyPop.setAnimation(outdowntoup);
                lyPop.setVisibility(View.GONE);
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });

        //开始定位
        startLocation();
        //为其他组件设置监听
        initListeners();

        //注册広播接收者
        IntentFilter iFilter = new IntentFilter();
        // Only these two action strings reach BaiduSDKReceiver, which shows a toast for each.
        iFilter.addAction("permission check error");
        iFilter.addAction("network error");
        sdkReceiver = new BaiduSDKReceiver();
        registerReceiver(sdkReceiver, iFilter);

        //接收数据
        extras = getIntent().getExtras();
        if (extras != null) {

            // Unchecked cast of the "sealben" extra; a missing extra leaves sealList null and
            // nothing is loaded.
            sealList = (List<SealListBean.DataBean>) extras.getSerializable("sealben");
            if (sealList != null) {
                adapter.setSealList(toArrayList(sealList));
                if (sealList.size() > 0) {
                    selectedIndex = 0;
                    // loadTrail is asynchronous, so the isstart flags below are set before any
                    // response arrives, and only index 0 ends up marked.
                    loadTrail(sealList.get(0).getSignetId() + "", selectedIndex);
                    for (int i = 0; i < sealList.size(); i++) {
                        sealList.get(i).setIsstart(false);
                    }
                    adapter.clearList();
                    sealList.get(0).setIsstart(true);
                    adapter.setSealList(toArrayList(sealList));
                }
            }
        }
    }

    /**
     * Posts a signed list request with the stored token. On success it replaces sealList with the
     * returned list and refills the adapter. A null body or a failure leaves the current list
     * untouched.
     */
    public void loadSealList() {
        CommonParams commonParams = new CommonParams("", true);
        commonParams.setAppId("com.shuige.signet.list");
        commonParams.params.put("method", commonParams.getAppId());
        commonParams.params.put("token", UserPrefs2.getInstance(this).getToken());
        // The signature covers app id, secret, timestamp, version and token, the same values put
        // into params.
        String sign = ApiSignUtils.signPlainTokenRequest(
                commonParams.getAppId(), commonParams.getSecret(), commonParams.getTimestamp(), commonParams.getVersion(), UserPrefs2.getInstance(this).getToken());
        commonParams.params.put("sign", sign);
        BaseTask task = new BaseTask(this, HttpUtil.getmInstance(this).getSealList(commonParams.params));
        task.handleResponse(new BaseTask.ResponseListener() {
            @Override
            public void onSuccess(Object object) {
                handleSealList((List<SealListBean.DataBean>) object);
            }

            @Override
            public void onFail() {

            }

            public void handleSealList(List<SealListBean.DataBean> sealBean) {
                if (sealBean != null) {
                    adapter.clearList();
                    sealList = sealBean;
                    adapter.setSealList(toArrayList(sealList));
                }
            }
        });
    }

    /**
     * layout_return closes the screen. ly_refresh shows the spinner and reloads the seal at
     * refreshIndex, and handlePoint or onFail of loadPoint later puts the refresh icon back.
     */
    @OnClick({R.id.layout_return, R.id.ly_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_return:
                finish();
                break;
            case R.id.ly_refresh:
                progressBar1.setVisibility(View.VISIBLE);
                ivRefresh.setVisibility(View.GONE);
                tvRefresh.setText("");
                if (sealList.size() > 0) {
                    loadTrail(sealList.get(refreshIndex).getSignetId() + "", refreshIndex);
                    for (int i = 0; i < sealList.size(); i++) {
                        sealList.get(i).setIsstart(false);
                    }
                    adapter.clearList();
                    sealList.get(refreshIndex).setIsstart(true);
                    adapter.setSealList(toArrayList(sealList));
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                String sealType = extras.getString("sealtype");   //集成授权在线章:3,传统印章:1

                if ("3".equals(sealType)) {
                    ivSealstate.setImageResource(R.mipmap.ic_jie);
                    tvSealstate.setText("");
                } else {
                    ivSealstate.setImageResource(R.mipmap.ic_jia);
                    tvSealstate.setText("");
                }

                loadSealList();

                sealList.get(selectedIndex).setTerminalState(sealType);
                showPoint(pointData, selectedIndex);
            }
        }
    }

    /**
     * 将List转换为ArrayList，本身已是ArrayList时直接返回
     */
    public static <T> ArrayList<T> toArrayList(List<T> list) {
        // A null list gives null. An ArrayList is returned as the same instance. Any other List is
        // copied element by element in iteration order.
        if (list == null) {
            return null;
        }
        if (list instanceof ArrayList<?>) {
            return (ArrayList<T>) list;
        }
        ArrayList<T> al = new ArrayList<T>(list.size());
        Iterator<T> i = list.iterator();
        while (i.hasNext()) {
            al.add(i.next());
        }
        return al;
    }

    /**
     * 为其他组件设置监听
     */
    private void initListeners() {
        // Every touch on the map sets touched back to true.
        baiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent event) {
                touched = true;
            }
        });
        locateButton.setOnClickListener(new LocateClickListener());
        geoCoder.setOnGetGeoCodeResultListener(new GeoCoderResultListener());
        // Selecting a row closes the popup without animation, makes that row selectedIndex, starts
        // its trail load and marks only that row as started.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (lyPop.getVisibility() == View.VISIBLE) {
                    lyPop.setVisibility(View.GONE);
                }
                selectedIndex = position;

                loadTrail(sealList.get(position).getSignetId() + "", selectedIndex);
                for (int i = 0; i < sealList.size(); i++) {
                    sealList.get(i).setIsstart(false);
                }
                adapter.clearList();
                sealList.get(position).setIsstart(true);
                adapter.setSealList(toArrayList(sealList));
            }
        });
    }

    /**
     * Both flags have to be true; both are then cleared, so the next hide needs a new location and
     * a new geocode.
     */
    private void hideHintIfReady() {
        if (locationReady && geocodeReady) {
            refreshText.setVisibility(View.GONE);
            locationReady = false;
            geocodeReady = false;
        }
    }

    /**
     * 开始定位
     */
    private void startLocation() {

        // Each call shows the dialog and builds a new LocationClient with the same listener. The
        // 10000 ms span rarely matters because the listener stops the client after the first
        // non-null fix.
        loadingDialog.show();

        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(locationListener);
        LocationClientOption locationOption = new LocationClientOption();
        locationOption.setOpenGps(true);
        locationOption.setCoorType("");
        //需要返回地址信息
        locationOption.setIsNeedAddress(true);
        locationOption.setScanSpan(10000);//定位间隔 10秒
        locationClient.setLocOption(locationOption);
        locationClient.start();
    }

    /**
     * 系统相关
     */
    @Override
    protected void onPause() {
        // Location is stopped before the map is paused, and currentPoi is cleared, so a new fix
        // has to rebuild it.
        if (locationClient != null)
            locationClient.stop();
        mapView.onPause();
        super.onPause();
        currentPoi = null;
    }

    @Override
    protected void onDestroy() {
        if (locationClient != null)
            locationClient.stop();
        mapView.onDestroy();
        // Pairs with registerReceiver in initData.
        unregisterReceiver(sdkReceiver);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }


    /**
     * 加载轨迹列表
     */
    public void loadTrail(String signetId, final int index) {
        // Final copy so the TimerTask can pass the id to loadPoint.
        final String mSignetId = signetId;
        CommonParams commonParams = new CommonParams("", true);
        commonParams.setAppId("com.shuige.signet.trail");
        commonParams.params.put("method", commonParams.getAppId());
        commonParams.params.put("token", UserPrefs2.getInstance(this).getToken());
        commonParams.params.put("signetId", mSignetId);
        String sign = ApiSignUtils.signSignetIdTokenRequest(
                mSignetId, commonParams.getAppId(), commonParams.getSecret(), commonParams.getTimestamp(), commonParams.getVersion(), UserPrefs2.getInstance(this).getToken());
        commonParams.params.put("sign", sign);
        BaseTask task = new BaseTask(this, HttpUtil.getmInstance(this).getTrail(commonParams.params));
        task.handleResponse(new BaseTask.ResponseListener() {
            @Override
            public void onSuccess(Object object) {
                handleTrail((BaseResponse) object);
            }

            @Override
            public void onFail() {
                if (!isFinishing())
                    loadingDialog.dismiss();
            }


            public void handleTrail(BaseResponse object) {
                // 延时5秒后获取点坐标
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        loadPoint(mSignetId, index);
                    }

                }, 5000L);
            }
        });
    }

    /**
     * 加载点坐标信息
     *
     * @param mSignetId 印章ID
     * @param index     列表中的序号
     */
    public void loadPoint(String mSignetId, final int index) {
        CommonParams commonParams = new CommonParams("", true);
        commonParams.setAppId("com.shuige.signet.getPoint");
        commonParams.params.put("method", commonParams.getAppId());
        commonParams.params.put("token", UserPrefs2.getInstance(this).getToken());
        commonParams.params.put("signetId", mSignetId);
        String sign = ApiSignUtils.signSignetIdTokenRequest(
                mSignetId, commonParams.getAppId(), commonParams.getSecret(), commonParams.getTimestamp(), commonParams.getVersion(), UserPrefs2.getInstance(this).getToken());
        commonParams.params.put("sign", sign);
        BaseTask task = new BaseTask(this, HttpUtil.getmInstance(this).getPoint(commonParams.params));
        task.handleResponse(new BaseTask.ResponseListener() {
            @Override
            public void onSuccess(Object object) {
                handlePoint((PointBean.DataBean) object);
            }

            @Override
            public void onFail() {
                if (!isFinishing()) {
                    progressBar1.setVisibility(View.GONE);
                    ivRefresh.setVisibility(View.VISIBLE);
                    tvRefresh.setText("");
                }
            }


            // With a point: stores it, records refreshIndex, marks the seal in use (1), copies a
            // non-null locstate and draws it. Without one: an item that was in use has the map
            // cleared, the phone marker reset, location restarted and its check removed, and it is
            // marked cancelled (2) either way. For example, a point for index 2 leaves only item 2
            // checked, while a later null for it leaves no item checked.
            public void handlePoint(PointBean.DataBean pointBean) {

                progressBar1.setVisibility(View.GONE);
                ivRefresh.setVisibility(View.VISIBLE);
                tvRefresh.setText("");

                sealList.get(index).setIsstart(false);

                if (pointBean != null) {
                    {
                        pointData = pointBean;
                        refreshIndex = index;
                        // 状态   1：在用；2：注销
                        sealList.get(index).setState(1);

                        // 0:正常；1：异常
                        if (pointBean.getState() != null) {
                            sealList.get(index).setLocstate(pointBean.getState());
                        }

                        signetId = sealList.get(index).getSignetId();
                        //更新图标
                        showPoint(pointBean, index);
                    }
                } else {
                    // The state is read before it is overwritten with 2, so the clear and relocate
                    // run only on the change from in use to cancelled.
                    if (sealList.get(index).getState() == 1) {
                        baiduMap.clear();

                        //重新定位
                        locationOverlay = null;
                        startLocation();
                        sealList.get(index).setCheck(false);
                    }
                    // 当前章状态 1：在用；2：注销
                    sealList.get(index).setState(2);
                }

                // Only an in-use seal takes the check, and all other items lose theirs.
                if (sealList.get(index).getState() == 1) {

                    for (int i = 0; i < sealList.size(); i++) {
                        sealList.get(i).setCheck(false);
                    }
                    sealList.get(index).setCheck(true);
                }
                adapter.clearList();
                adapter.setSealList(toArrayList(sealList));

            }


        });
    }

    /***
     * 更新图标
     */
    private void showPoint(PointBean.DataBean pointBean, int position) {
        // Clears every overlay, picks the icon from the terminal state ("3" uses ic_locseal) and
        // redraws the phone marker. It then adds the seal marker with flat(true) and zooms to
        // three levels below the maximum, so a maximum of 21 gives zoom 18. Double.parseDouble
        // throws on a non-numeric latitude or longitude.
        baiduMap.clear();

        //图标
        // 3：集成授权在线章;
        if ("3".equals(sealList.get(position).getTerminalState())) {
            markerIcon = BitmapDescriptorFactory.fromResource(R.mipmap.ic_locseal);
        } else {
            markerIcon = BitmapDescriptorFactory.fromResource(R.mipmap.ic_seal_loc);
        }
        //位置
        LatLng latLng = new LatLng(Double.parseDouble(pointBean.getLatitude()), Double.parseDouble(pointBean.getLongitude()));

        addLocationMarker();    //手机位置标记

        markerOptions = new MarkerOptions().title(sealList.get(position).getSignetName()).position(latLng).icon(markerIcon).flat(true);
        baiduMap.addOverlay(markerOptions);

        //把地图移动到标记的位置
        MapStatusUpdate msUpdate = MapStatusUpdateFactory.newLatLngZoom(latLng, baiduMap.getMaxZoomLevel() - 3.0F);
        baiduMap.animateMapStatus(msUpdate);
    }

    /**
     * 添加手机位置标记
     */
    private void addLocationMarker() {
        // Draws nothing until the first location fix has set currentLatLng.
        BitmapDescriptor bdLocation = BitmapDescriptorFactory.fromResource(R.mipmap.iv_loc);
        if (currentLatLng != null) {
            baiduMap.addOverlay(new MarkerOptions().title(currentAddress).position(currentLatLng).icon(bdLocation).flat(false));
        }
    }

    /**
     * Null means the phone marker has not been added since the last reset; onReceiveLocation adds
     * it once and then leaves it alone.
     */
    OverlayOptions locationOverlay;

    /**
     * 定位接口的实现类
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation != null) {

                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

                currentPoi = new PoiInfo();
                LatLng cenpt = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                currentPoi.location = cenpt;
                currentPoi.address = bdLocation.getAddrStr();
                currentPoi.name = "";

                currentAddress = bdLocation.getAddrStr();

                // 纬度略作偏移后转换为百度坐标
                LatLng lat = new LatLng(bdLocation.getLatitude() - 0.0002, bdLocation.getLongitude());
                CoordinateConverter converter = new CoordinateConverter();
                converter.coord(lat);
                converter.from(CoordinateConverter.CoordType.COMMON);
                currentLatLng = converter.convert();

                // Later fixes update currentLatLng without moving this marker; the new position
                // appears only when showPoint redraws through addLocationMarker.
                if (locationOverlay == null) {
                    locationOverlay = new MarkerOptions()
                            .position(currentLatLng)
                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.iv_loc))
                            .title(bdLocation.getAddrStr())
                            .flat(false)
                            .zIndex(4)
                            .draggable(true);
                    //在地图上添加定位图标对象
                    baiduMap.addOverlay(locationOverlay);
                }

                float maxZoomLevel = baiduMap.getMaxZoomLevel();
                //地图移动到当前位置
                pendingStatus = MapStatusUpdateFactory.newLatLngZoom(currentLatLng, maxZoomLevel - 3.0F);

                // The animation runs through mapHandler, which reads pendingStatus, so
                // pendingStatus has to be assigned first.
                mapHandler.sendEmptyMessage(0);
                //定位成功后停止定位
                locationClient.stop();
            }
        }

        /**
         * 热点连接信息回调
         */
        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }


    }

    /**
     * 定位监听图标的实现类
     */
    private class LocateClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            // Starts a new location round, which shows the loading dialog and recenters the map on
            // the next fix.
            startLocation();
        }
    }

    /**
     * 地理位置编码类
     */
    private class GeoCoderResultListener implements OnGetGeoCoderResultListener {

        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            // Only an error-free result is used; it overwrites the address and location in
            // currentPoi and adds that object to poiList.
            if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                currentPoi.address = reverseGeoCodeResult.getAddress();
                currentPoi.location = reverseGeoCodeResult.getLocation();
                currentPoi.name = "";
                poiList.add(currentPoi);
                poiIndex = 0;
                geoIndex = 0;
                geocodeReady = true;
                hideHintIfReady();
            }
        }
    }

    /**
     * Any message animates the map to pendingStatus, and msg.what is not read.
     */
    Handler mapHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            baiduMap.animateMapStatus(pendingStatus);
        }


    };


    /**
     * 构造广播接收者
     */
    public class BaiduSDKReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String s = intent.getAction();

            // Compares the action strings registered in initData and shows a toast for each, using
            // instance as the context.
            if (s.equals("permission check error")) {
                Toast.makeText(BaiduMapActivity.instance, "key validation error!" + "Please on AndroidManifest.xml file check the key set", Toast.LENGTH_SHORT).show();
            } else if (s.equals("network error")) {
                Toast.makeText(BaiduMapActivity.instance, "Network error", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * 初始化头部
     */
    private void initHeader() {

        // Clears the title text and sets the back icon on the header's left image.
        tvHeadmiddle.setText("");
        icHeadleft.setImageResource(R.mipmap.ic_back);
    }

}
