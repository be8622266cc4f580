/*
 * Shows the details of one application, fetched by the id passed in the "appid" extra, and lets
 * the user search by code or card number from the same screen. init prepares the map, the location
 * client and four RecyclerViews whose adapters hold the activity's own lists, then calls
 * loadApplyInfo. When the response arrives, those lists are refilled in place and the layouts are
 * shown or hidden according to the state and which fields are present. The same lists feed the
 * file click handlers, the "more" screens and the image pager. The location listener only
 * re-centres the map on its first fix, and the marker it draws carries its data back to the marker
 * click handler.
 */
package com.example.yumingoffice.activity.xidu;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.util.ToastUtil;
import com.example.sealsignbao.view.ThemeDialogUtils;
import com.example.xixinaccount.helper.CacheDatabase;
import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.ImagePagerActivity;
import com.example.yumingoffice.activity.newsealprocess.XiduMoreInfoActivity;
import com.example.yumingoffice.baen.XiduApplyInfoData;
import com.example.yumingoffice.baen.XiduLoacData;
import com.example.yumingoffice.baen.XiduSignetData;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.DownloadPdf;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.net.AppConfig;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.ImageLoaderUtil;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.gj.base.lib.adapter.BaseRecyclerAdapter;
import com.gj.base.lib.adapter.BaseRecyclerAdapter2;
import com.gj.base.lib.adapter.holder.ViewHolder;
import com.gj.base.lib.util.CollectionUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The layout comes from getLayoutId and setup happens in init, both supplied to the base activity;
 * the views below are bound by ButterKnife from that layout before init runs.
 */
public class XiduApplyInfoActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_signet)
    ImageView iv_signet;
    @BindView(R.id.edit_xidu)
    EditText edit_xidu;
    @BindView(R.id.layout_refuse_reason)
    LinearLayout layout_refuse_reason;
    @BindView(R.id.layout_search)
    RelativeLayout layout_search;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.layout_seal_place)
    LinearLayout layout_seal_place;
    @BindView(R.id.tv_signet_name)
    TextView tv_signet_name;
    @BindView(R.id.tv_SN)
    TextView tv_SN;
    @BindView(R.id.tv_4g_card)
    TextView tv_4g_card;
    @BindView(R.id.tv_signet_time)
    TextView tv_signet_time;
    @BindView(R.id.tv_filename)
    TextView tv_filename;
    @BindView(R.id.tv_file_count)
    TextView tv_file_count;
    @BindView(R.id.tv_seal_count)
    TextView tv_seal_count;
    @BindView(R.id.tv_apply_person)
    TextView tv_apply_person;
    @BindView(R.id.tv_seal_time)
    TextView tv_seal_time;
    @BindView(R.id.tv_apply_reason)
    TextView tv_apply_reason;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.tv_fileCount_before)
    TextView tv_fileCount_before;
    @BindView(R.id.tv_fileCount_after)
    TextView tv_fileCount_after;
    @BindView(R.id.file_list_before)
    RecyclerView file_list_before;
    @BindView(R.id.file_list_after)
    RecyclerView file_list_after;

    @BindView(R.id.layout_signet_info)
    LinearLayout layout_signet_info;
    @BindView(R.id.layout_apply_info)
    LinearLayout layout_apply_info;
    @BindView(R.id.layout_approve_task)
    LinearLayout layout_approve_task;
    @BindView(R.id.layout_shenhe_task)
    LinearLayout layout_shenhe_task;
    @BindView(R.id.layout_duibiwendang)
    LinearLayout layout_duibiwendang;
    @BindView(R.id.layout_file_before)
    LinearLayout layout_file_before;
    @BindView(R.id.layout_file_after)
    LinearLayout layout_file_after;

    @BindView(R.id.approver_list)
    RecyclerView approver_list;
    @BindView(R.id.shenhe_list)
    RecyclerView shenhe_list;
    /**
     * Each adapter keeps a reference to one of the lists below, so those lists are cleared and
     * refilled, never replaced, or the adapters would stop seeing new data.
     */
    private TaskAdapter approverAdapter;
    private AuditorAdapter auditorAdapter;
    private FileAdapter beforeFileAdapter;
    private FileAdapter afterFileAdapter;
    /**
     * Id of the application to show, read from the "appid" extra and reused by every retry of
     * loadApplyInfo.
     */
    private String appId;
    private String title;
    /**
     * Approval steps and audit steps from the response, shown in approver_list and shenhe_list.
     */
    private List<XiduApplyInfoData.FlowApplyVoBean.TaskListBean> taskList;
    private List<XiduApplyInfoData.FlowApplyVoBean.AuditorListBean> auditorList;
    /**
     * Full list of type "1" files; declared as ArrayList so it can be put into an Intent extra for
     * the "more" screen.
     */
    private ArrayList<XiduApplyInfoData.FlowApplyVoBean.FlowApplyFilesBean> beforeFiles;
    /**
     * At most the first five type "1" files, the only ones shown in the horizontal preview list
     * and the ones whose positions the click handler indexes into.
     */
    private List<XiduApplyInfoData.FlowApplyVoBean.FlowApplyFilesBean> beforeFilesPreview;
    /**
     * Full list of type "2" files, handled in the same way as beforeFiles.
     */
    private ArrayList<XiduApplyInfoData.FlowApplyVoBean.FlowApplyFilesBean> afterFiles;
    /**
     * At most the first five type "2" files, the preview counterpart of afterFiles.
     */
    private List<XiduApplyInfoData.FlowApplyVoBean.FlowApplyFilesBean> afterFilesPreview;

    private TextureMapView mapView;
    private BaiduMap baiduMap;
    /**
     * Created when the field is initialised so that it already exists when init registers it with
     * the location client.
     */
    public XiduApplyInfoActivity.MapLocationListener locationListener = new XiduApplyInfoActivity.MapLocationListener();
    /**
     * Location of the application, shared between the response handler that fills it and the
     * marker click handler that replaces it with the marker's own data.
     */
    private XiduLoacData selectedLocation;
    LocationClient locationClient;
    /**
     * Display options and loader set in initImageLoader and used by FileAdapter.convert to draw
     * thumbnails.
     */
    private DisplayImageOptions imageOptions;
    private ImageLoader imageLoader;
    private int counter = 0;
    /**
     * Token-bearing URLs of the image-type files in each preview list, in preview order; handed to
     * the image pager so it can swipe through only the previewed images.
     */
    private ArrayList<String> beforeImageUrls = null;
    private ArrayList<String> afterImageUrls = null;
    /**
     * Loading dialog passed to DownloadPdf.sealFiledown when a document file is opened.
     */
    Dialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_xidu_apply_info;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Keeps the soft keyboard hidden on entry even though the screen contains the search
        // EditText.
        XiduApplyInfoActivity.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Must run before queryEnterpriseByCardNo calls CacheDatabase.saveXidu.
        CacheDatabase.init(this);
        // Either extra may be missing; a null title is replaced with an empty label below, while a
        // null appId is sent to the server as is.
        appId = getIntent().getStringExtra("appid");
        title = getIntent().getStringExtra("title");
        if (title != null) {
            tv_title.setText(title);
        } else {
            tv_title.setText("");
        }
        // The lists are created before the adapters so that each adapter is built around the same
        // list object that the response handler later refills.
        taskList = new ArrayList<>();
        auditorList = new ArrayList<>();
        beforeFiles = new ArrayList<>();
        beforeFilesPreview = new ArrayList<>();
        afterFiles = new ArrayList<>();
        afterFilesPreview = new ArrayList<>();
        beforeImageUrls = new ArrayList<>();
        afterImageUrls = new ArrayList<>();
        // The map view comes from the layout by id rather than through ButterKnife, and it must
        // exist before onResume, onPause and onDestroy forward to it.
        mapView = (TextureMapView) findViewById(R.id.bmap_View);//获取地图控件引用
        //获取百度地图对象
        baiduMap = mapView.getMap();
        // 开启定位图层
        baiduMap.setMyLocationEnabled(true);
        // The listener is registered before start so that the first fix is not missed.
        locationClient = new LocationClient(XiduApplyInfoActivity.this);
        locationClient.registerLocationListener(locationListener);
        // 定位初始化
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        option.setCoorType(""); // 设置坐标类型
        // Requests a fix every 1000 ms; the listener acts only on the first one because of
        // isFirstLocate, and the client keeps running until onDestroy stops it.
        option.setScanSpan(1000);
        locationClient.setLocOption(option);
        locationClient.start();

        // Allows up to ten recycled holders for view type 0, the only type these adapters produce,
        // then sets the same pool back on the list.
        RecyclerView.RecycledViewPool recycledViewPool= approver_list.getRecycledViewPool();  //设置子项ViewHolder的缓存数量
        recycledViewPool.setMaxRecycledViews(0,10);
        approverAdapter = new TaskAdapter(mActivity,taskList);
        approver_list.setLayoutManager(new LinearLayoutManager(mActivity));
        approver_list.setAdapter(approverAdapter);
        approver_list.setRecycledViewPool(recycledViewPool);


        // shenhe_list
        RecyclerView.RecycledViewPool recycledViewPool1= shenhe_list.getRecycledViewPool();  //设置子项ViewHolder的缓存数量
        recycledViewPool1.setMaxRecycledViews(0,10);
        auditorAdapter = new AuditorAdapter(mActivity,auditorList);
        shenhe_list.setLayoutManager(new LinearLayoutManager(mActivity));
        shenhe_list.setAdapter(auditorAdapter);
        shenhe_list.setRecycledViewPool(recycledViewPool1);

        // The preview adapters get the capped preview lists, not the full lists, so each
        // horizontal row shows at most five files.
        beforeFileAdapter = new FileAdapter(mActivity, beforeFilesPreview);
        LinearLayoutManager manager = new LinearLayoutManager(XiduApplyInfoActivity.this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        file_list_before.setLayoutManager(manager);
        file_list_before.setAdapter(beforeFileAdapter);



        afterFileAdapter = new FileAdapter(mActivity, afterFilesPreview);
        LinearLayoutManager manager1 = new LinearLayoutManager(XiduApplyInfoActivity.this);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        file_list_after.setLayoutManager(manager1);
        file_list_after.setAdapter(afterFileAdapter);
        // Runs after both file adapters exist, because it attaches listeners to them.
        setFileClickListeners();

        // The dialog is created before any file can be clicked, since the click handlers pass it
        // to the download helper.
        loadingDialog = DialogUtil.createLoadingDialog(XiduApplyInfoActivity.this);
        // The loading view stays up until the response handler calls restore, shows the empty view
        // or shows the network retry view.
        showLoading();
        loadApplyInfo(appId);
        // 设置mk点击事件
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Bundle bundle = marker.getExtraInfo();
                selectedLocation = (XiduLoacData) bundle.getSerializable("info");
                showInfoWindow(selectedLocation);
                return true;
            }
        });

        // Tapping empty map hides the address bubble; returning false from onMapPoiClick leaves
        // point-of-interest taps to the map's default handling.
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {

            @Override
            public void onMapClick(LatLng latLng) {
                baiduMap.hideInfoWindow();
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
        // Input is routed by its length. With 18 or 19 characters the text goes to
        // XiduSignetApplyInfoActivity as "qRCode" and this screen closes. With 8, 11 or 12
        // characters it is looked up as a card number. Any other length shows a toast and clears
        // the box. For example, a 12-character entry calls queryEnterpriseByCardNo and this screen
        // stays open.
        edit_xidu.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent event) {
                if (edit_xidu.getText().toString().length() == 18 || edit_xidu.getText().toString().length() == 19) {
                    Intent mIntent = new Intent(mActivity, XiduSignetApplyInfoActivity.class);
                    mIntent.putExtra("qRCode", edit_xidu.getText().toString());
                    startActivity(mIntent);
                    XiduApplyInfoActivity.this.finish();
                } else if (edit_xidu.getText().toString().length() == 8 || edit_xidu.getText().toString().length() == 11 || edit_xidu.getText().toString().length() == 12) {
                    String SignetCardNo = edit_xidu.getText().toString();
                    queryEnterpriseByCardNo(SignetCardNo);
                } else {
                    ToastUtil.getInstance().showShort(mActivity, "");
                    edit_xidu.setText("");
                }
                // Returning false lets the default editor action run after this handling.
                return false;
            }
        });
        initImageLoader();
    }

    /**
     * Attaches the open behaviour for taps on the two preview rows; position indexes the preview
     * list, not the full list.
     */
    private void setFileClickListeners() {
        beforeFileAdapter.setItemClickListener(new BaseRecyclerAdapter2.ItemClickListener<XiduApplyInfoData.FlowApplyVoBean.FlowApplyFilesBean>() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder viewHolder, int position) {
                XiduApplyInfoData.FlowApplyVoBean.FlowApplyFilesBean bean = beforeFilesPreview.get(position);
                String name = bean.getFileName();
                String filePath = bean.getFilePath();
                // Image types, and files with no type at all, open in the pager. The start index
                // is the first URL containing the tapped file's path, or 0 if none matches. For
                // example, with previews [a.png, b.pdf, c.jpg], beforeImageUrls holds the URLs for
                // a and c, so tapping c at position 2 opens the pager at index 1.
                if ("bmp".equals(bean.getFileType()) || "jpeg".equals(bean.getFileType())
                        || "jpg".equals(bean.getFileType()) || "png".equals((bean.getFileType()))
                        || bean.getFileType() == null) {
                    int index = 0;
                    for (int i = 0; i < beforeImageUrls.size(); i++) {
                        if (beforeImageUrls.get(i).contains(bean.getFilePath())) {
                            index = i;
                            break;
                        }
                    }
                    openImagePager(index, beforeImageUrls);
                } else if ("pdf".equals(bean.getFileType())) {
                    DownloadPdf.sealFiledown(filePath, name, loadingDialog, XiduApplyInfoActivity.this, "pdf");
                } else if ("doc".equals(bean.getFileType()) || "".equals(bean.getFileType())) {
                    DownloadPdf.sealFiledown(filePath, name, loadingDialog, XiduApplyInfoActivity.this, "doc");
                } else if ("".equals(bean.getFileType()) || "".equals(bean.getFileType())) {
                    DownloadPdf.sealFiledown(filePath, name, loadingDialog, XiduApplyInfoActivity.this, "");
                }
            }
        });
        // Same routing as the before-file handler, but reading afterFilesPreview and
        // afterImageUrls.
        afterFileAdapter.setItemClickListener(new BaseRecyclerAdapter2.ItemClickListener<XiduApplyInfoData.FlowApplyVoBean.FlowApplyFilesBean>() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder viewHolder, int position) {
                XiduApplyInfoData.FlowApplyVoBean.FlowApplyFilesBean bean = afterFilesPreview.get(position);
                String name = bean.getFileName();
                String filePath = bean.getFilePath();
                if ("bmp".equals(bean.getFileType()) || "jpeg".equals(bean.getFileType())
                        || "jpg".equals(bean.getFileType()) || "png".equals((bean.getFileType()))
                        || bean.getFileType() == null) {
                    int index = 0;
                    for (int i = 0; i < afterImageUrls.size(); i++) {
                        if (afterImageUrls.get(i).contains(bean.getFilePath())) {
                            index = i;
                            break;
                        }
                    }
                    openImagePager(index, afterImageUrls);
                } else if ("pdf".equals(bean.getFileType())) {
                    DownloadPdf.sealFiledown(filePath, name, loadingDialog, XiduApplyInfoActivity.this, "pdf");
                } else if ("doc".equals(bean.getFileType()) || "".equals(bean.getFileType())) {
                    DownloadPdf.sealFiledown(filePath, name, loadingDialog, XiduApplyInfoActivity.this, "doc");
                } else if ("".equals(bean.getFileType()) || "".equals(bean.getFileType())) {
                    DownloadPdf.sealFiledown(filePath, name, loadingDialog, XiduApplyInfoActivity.this, "");
                }
            }
        });
    }

    /**
     * Builds the shared display options: a placeholder while loading and on failure, a separate
     * image for an empty URI, and caching in both memory and disk.
     */
    private void initImageLoader() {
        DisplayImageOptions.Builder dbuilder = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.placeholder)        // 設置圖片在下載期間顯示的圖片
                .showImageForEmptyUri(R.mipmap.place_broken)    // 設置圖片Uri爲空或是錯誤的時候顯示的圖片
                .showImageOnFail(R.mipmap.placeholder)            // 設置圖片加載/解碼過程中錯誤時候顯示的圖片
                .cacheInMemory(true)                // 設置下載的圖片是否緩存在内存中
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT);
        imageOptions = dbuilder.build();

        // The loader is a process-wide singleton configured here with the default configuration
        // for this context.
        imageLoader = ImageLoader.getInstance();
        ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(this);
        // 初始化 ImageLoader
        imageLoader.init(config);
    }

    /**
     * The map view has to receive the activity's lifecycle calls to resume and pause its
     * rendering.
     */
    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }
    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }
    /**
     * Stops location updates before the map is destroyed so that no later fix reaches a destroyed
     * map.
     */
    @Override
    protected void onDestroy() {
        locationClient.stop();
        mapView.onDestroy();
        super.onDestroy();
    }
    /**
     * Shows the address as a bubble above the given point. Latitude and longitude are strings here
     * and must parse as numbers for Double.parseDouble.
     */
    private void showInfoWindow(XiduLoacData data) {
        Button button = new Button(getApplicationContext());
        button.setText(data.getUseAddr());
        button.setBackgroundResource(R.drawable.popup);//气泡的图片
        LatLng ll = new LatLng(Double.parseDouble(data.getLatitude()),Double.parseDouble(data.getLongitude()));//气泡中心点的坐标
        //创建InfoWindow , 传入 view， 地理坐标， y 轴偏移量
        InfoWindow mInfoWindow = new InfoWindow(button, ll, -47);
        baiduMap.showInfoWindow(mInfoWindow);
    }
    /**
     * Replaces whatever was on the map with a single marker at the application's location,
     * attaches the data to the marker for the click handler, and opens the bubble straight away.
     */
    private void showLocationMarker(XiduLoacData data) {
        baiduMap.clear();
        // 构建mk图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.ic_xidu_loca);
        // 构造MarkerOption，用于在地图上添加
        LatLng ll = new LatLng(Double.parseDouble(data.getLatitude()),Double.parseDouble(data.getLongitude()));
        MarkerOptions option = new MarkerOptions().icon(bitmap)
                .position(ll);
        baiduMap.addOverlay(option);
        // 在地图上添加
        Marker mMarker = (Marker) baiduMap.addOverlay(option);
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", data);
        mMarker.setExtraInfo(bundle);
        showInfoWindow(data);
    }
    /**
     * Hands the scroll view to the base activity through this override.
     */
    @Override
    public View getReplaceView() {
        return scrollView;
    }

    /**
     * Requests one application's details. The method name, the token and the id go into the
     * parameter map, and the whole map is signed by ApiSignUtils before it is handed to HttpUtil.
     */
    private void loadApplyInfo(String applyCheckId) {
        CommonParams params = new CommonParams("",true);
        params.setAppId("com.shuige.xidu.getApplyCheckInfo");
        params.params.put("method", params.getAppId());
        params.params.put("token", UserPrefs2.getInstance(mActivity).getToken());
        params.params.put("applyCheckId", applyCheckId);

        BaseTask<XiduApplyInfoData> task = new BaseTask<>(mActivity,
                HttpUtil.getmInstance(mActivity).getXiduApplyInfo(ApiSignUtils.signMapParams(params.params)));
        task.handleResponse(new BaseTask.ResponseListener<XiduApplyInfoData>() {
            @Override
            public void onSuccess(XiduApplyInfoData data) {
                showApplyInfo(data);
            }

            // On failure the base class shows a network view whose click shows loading and
            // requests the same appId again.
            @Override
            public void onFail() {
                showNetWork(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading();
                        loadApplyInfo(appId);
                    }
                });
            }

            // Fills the screen from the response. A null response shows an empty view with retry.
            // Otherwise the content is restored and the state decides the layout: "2" shows only
            // the refusal reason, "3" shows the full details, and any other state leaves the
            // restored views unchanged.
            public void showApplyInfo(XiduApplyInfoData data) {
                if (data == null) {
                    showEmptyClick("", new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            showLoading();
                            loadApplyInfo(appId);
                        }
                    });
                } else {
                    restore();
                    // In the refusal case the search bar and the detail scroll view are hidden, so
                    // only the reason block is visible.
                    if (data.getState().equals("2")) {
                        layout_refuse_reason.setVisibility(View.VISIBLE);
                        layout_search.setVisibility(View.GONE);
                        scrollView.setVisibility(View.GONE);
                        if (data.getRemark() != null) {
                            tv_reason.setText(data.getRemark());
                        }
                    } else if (data.getState().equals("3")) {
                        // Starts a fresh location and copies only the non-null fields from the
                        // response; fields the response lacks keep XiduLoacData's defaults and are
                        // tested below before a marker is drawn.
                        selectedLocation = new XiduLoacData();
                        if (data.getFlowApplyVo().getLatitude() != null) {
                            selectedLocation.setLatitude(data.getFlowApplyVo().getLatitude());
                        }
                        if (data.getFlowApplyVo().getLongitude() != null) {
                            selectedLocation.setLongitude(data.getFlowApplyVo().getLongitude());
                        }
                        if (data.getFlowApplyVo().getUseAddr() != null) {
                            selectedLocation.setUseAddr(data.getFlowApplyVo().getUseAddr());
                        }
                        layout_refuse_reason.setVisibility(View.GONE);
                        layout_search.setVisibility(View.VISIBLE);
                        scrollView.setVisibility(View.VISIBLE);
                        // The seal section is hidden when the response has no signet; when
                        // present, each text is set only if the value is non-null, leaving the
                        // layout's own text otherwise.
                        if (data.getTentSignet() != null) {
                            if (data.getTentSignet().getIcon() != null) {
                                ImageLoaderUtil.displayImageWithToken(iv_signet,data.getTentSignet().getIcon(),mActivity);
                            }
                            if(data.getTentSignet().getSignetName()!=null){
                                tv_signet_name.setText(data.getTentSignet().getSignetName());
                            }
                            if(data.getTentSignet().getSerialNo()!=null){
                                tv_SN.setText(data.getTentSignet().getSerialNo());
                            }
                            if(data.getTentSignet().getCardNo()!=null){
                                tv_4g_card.setText(data.getTentSignet().getCardNo());
                            }
                            if(data.getTentSignet().getAddTime()!=null){
                                tv_signet_time.setText(data.getTentSignet().getAddTime());
                            }
                        } else {
                            layout_signet_info.setVisibility(View.GONE);
                        }

                        // The application block is hidden only when all four are absent: no
                        // reason, zero contracts, zero uses and no user name.
                        if (data.getFlowApplyVo().getApplyReason() == null && data.getFlowApplyVo().getContractCount() == 0 &&
                                data.getFlowApplyVo().getUsedCount() == 0 && data.getFlowApplyVo().getUserName() == null) {
                            layout_apply_info.setVisibility(View.GONE);
                        } else {
                            if (data.getFlowApplyVo().getApplyReason() != null) {
                                tv_filename.setText(data.getFlowApplyVo().getApplyReason());
                            }
                            // The counts are ints, so they are concatenated with a string first;
                            // TextView.setText(int) would treat the number as a string resource
                            // id.
                            tv_file_count.setText(data.getFlowApplyVo().getContractCount() + "");
                            tv_seal_count.setText(data.getFlowApplyVo().getUsedCount() + "");
                            if (data.getFlowApplyVo().getUserName() != null) {
                                tv_apply_person.setText(data.getFlowApplyVo().getUserName());
                            }
                            // The period is shown only when both start and end dates are present.
                            if (data.getFlowApplyVo().getStartDate() != null && data.getFlowApplyVo().getEndDate() != null) {
                                tv_seal_time.setText(data.getFlowApplyVo().getStartDate() + "" + data.getFlowApplyVo().getEndDate());
                            }
                            if (data.getFlowApplyVo().getRemark() != null) {
                                tv_apply_reason.setText(data.getFlowApplyVo().getRemark());
                            }
                        }

                        // The approval steps are copied into the list the adapter already holds,
                        // and the section is hidden when the response has none.
                        if (CollectionUtil.isNotEmpty(data.getFlowApplyVo().getTaskList())) {
                            taskList.clear();
                            taskList.addAll(data.getFlowApplyVo().getTaskList());
                            approverAdapter.notifyDataSetChanged();
                        } else {
                            layout_approve_task.setVisibility(View.GONE);
                        }
                        if (CollectionUtil.isNotEmpty(data.getFlowApplyVo().getAuditorList())) {
                            auditorList.clear();
                            auditorList.addAll(data.getFlowApplyVo().getAuditorList());
                            auditorAdapter.notifyDataSetChanged();
                        } else {
                            layout_shenhe_task.setVisibility(View.GONE);
                        }
                        // All six file and URL lists are cleared first, so a retry or reload does
                        // not append to the previous result.
                        if (CollectionUtil.isNotEmpty(data.getFlowApplyVo().getFlowApplyFiles())) {
                            beforeFiles.clear();
                            beforeFilesPreview.clear();
                            afterFiles.clear();
                            afterFilesPreview.clear();
                            beforeImageUrls.clear();
                            afterImageUrls.clear();
                            // Files are split by type: "1" goes to the before lists and "2" to the
                            // after lists, and other types are skipped. Each full list gets every
                            // matching file, while each preview list stops at five.
                            for (XiduApplyInfoData.FlowApplyVoBean.FlowApplyFilesBean bean : data.getFlowApplyVo().getFlowApplyFiles()) {
                                if ("1".equals(bean.getType())) {
                                    beforeFiles.add(bean);
                                    if (beforeFilesPreview.size() < 5) {
                                        beforeFilesPreview.add(bean);
                                        // Image URLs are added only for files that enter the
                                        // preview, so each URL list follows preview order. For
                                        // example, seven type "1" images give beforeFiles 7,
                                        // beforeFilesPreview 5 and beforeImageUrls 5.
                                        if ("bmp".equals(bean.getFileType()) || "jpeg".equals(bean.getFileType())
                                                || "jpg".equals(bean.getFileType()) || "png".equals((bean.getFileType()))
                                                || bean.getFileType() == null) {
                                            beforeImageUrls.add(AppConfig.baseUrl + bean.getFilePath() + "?token=" +
                                                    UserPrefs2.getInstance(XiduApplyInfoActivity.this).getToken());
                                        }
                                    }
                                } else if ("2".equals(bean.getType())) {
                                    afterFiles.add(bean);
                                    if (afterFilesPreview.size() < 5) {
                                        afterFilesPreview.add(bean);
                                        if ("bmp".equals(bean.getFileType()) || "jpeg".equals(bean.getFileType())
                                                || "jpg".equals(bean.getFileType()) || "png".equals((bean.getFileType()))
                                                || bean.getFileType() == null) {
                                            afterImageUrls.add(AppConfig.baseUrl + bean.getFilePath() + "?token=" +
                                                    UserPrefs2.getInstance(XiduApplyInfoActivity.this).getToken());
                                        }
                                    }
                                }
                            }
                            if (CollectionUtil.isNotEmpty(beforeFiles)) {
                                layout_file_before.setVisibility(View.VISIBLE);
                                // The count label shows the full list size, not the preview size,
                                // so with seven files it reads 7 even though only five appear.
                                tv_fileCount_before.setText(beforeFiles.size() + "");
                                beforeFileAdapter.notifyDataSetChanged();
                            } else {
                                layout_file_before.setVisibility(View.GONE);
                            }

                            if (CollectionUtil.isNotEmpty(afterFiles)) {
                                layout_file_after.setVisibility(View.VISIBLE);
                                tv_fileCount_after.setText(afterFiles.size() + "");
                                afterFileAdapter.notifyDataSetChanged();
                            } else {
                                layout_file_after.setVisibility(View.GONE);
                            }
                            // When either side has 150 or more files, a notice explains that only
                            // part of the images are shown on mobile; both dialog buttons just
                            // close it.
                            if (beforeFiles.size() >= 150 || afterFiles.size() >= 150) {
                                ThemeDialogUtils.showDialog2(mActivity, "", "因盖章图片过多，移动端只展示部分图片，须查看全部图片请使用WEB端",
                                        new ThemeDialogUtils.ButtonClickListener() {
                                            @Override
                                            public void positiveButton() {

                                            }

                                            @Override
                                            public void negativeButton() {

                                            }
                                        });
                            }
                        } else {
                            // With no files at all, the whole comparison section is hidden.
                            layout_duibiwendang.setVisibility(View.GONE);
                        }
                        // The marker is drawn only when both coordinates are non-empty, and the
                        // place section is hidden only when both are empty. With just one
                        // coordinate present, for example latitude set and longitude empty,
                        // neither happens and the map stays centred by the location listener.
                        if (!TextUtils.isEmpty(selectedLocation.getLatitude())) {
                            if (!TextUtils.isEmpty(selectedLocation.getLongitude())) {
                                showLocationMarker(selectedLocation);
                            }
                        } else if (TextUtils.isEmpty(selectedLocation.getLongitude())) {
                            layout_seal_place.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }
    /**
     * The pager receives the whole URL list plus a start position, so the user can swipe through
     * every previewed image on that side.
     */
    protected void openImagePager(int index, ArrayList<String> images) {
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urls", images);
        intent.putExtra("image_index", index);
        startActivity(intent);
    }
    /**
     * ButterKnife routes taps on these six views here; the back button and tv_yes both close the
     * screen.
     */
    @OnClick({R.id.img_back, R.id.btn_scan, R.id.tv_more_after, R.id.tv_more_before, R.id.tv_yes, R.id.iv_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                this.finish();
                break;
            case R.id.btn_scan:
                startActivity(new Intent(mActivity, ScanToXiduActivity.class));
                break;
            case R.id.tv_yes:
                this.finish();
                break;
            // An empty box shows a toast; otherwise the text is routed by length exactly as in the
            // keyboard action handler in init.
            case R.id.iv_search:
                if (TextUtils.isEmpty(edit_xidu.getText().toString())) {
                    ToastUtil.getInstance().showShort(mActivity, "");
                } else {
                    if(edit_xidu.getText().toString().length()==18||edit_xidu.getText().toString().length()==19){
                        Intent mIntent = new Intent(mActivity, XiduSignetApplyInfoActivity.class);
                        mIntent.putExtra("qRCode", edit_xidu.getText().toString());
                        startActivity(mIntent);
                        finish();
                    }else if(edit_xidu.getText().toString().length()==8||edit_xidu.getText().toString().length()==11||edit_xidu.getText().toString().length()==12){
                        String SignetCardNo = edit_xidu.getText().toString();
                        queryEnterpriseByCardNo(SignetCardNo);
                    } else{
                        ToastUtil.getInstance().showShort(mActivity, "");
                        edit_xidu.setText("");
                    }
                }
                break;
            // The "more" screens get the full file lists rather than the five-item previews. They
            // go through the Serializable overload of putExtra, which is why beforeFiles and
            // afterFiles are declared as ArrayList.
            case R.id.tv_more_before:
                Intent intent = new Intent(XiduApplyInfoActivity.this, XiduMoreInfoActivity.class);
                intent.putExtra("infos", beforeFiles);
                startActivity(intent);
                break;
            case R.id.tv_more_after:
                Intent i1 = new Intent(XiduApplyInfoActivity.this, XiduMoreInfoActivity.class);
                i1.putExtra("infos", afterFiles);
                startActivity(i1);
                break;
            default:
                break;
        }
    }
    /**
     * Centres the map on the device's first location fix at zoom level 12, with an animation.
     */
    public class MapLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // The flag is cleared on the first usable fix, so the one-second updates that follow
            // return here without moving the map again.
            if (location == null || mapView == null || !isFirstLocate) {
                return;
            }
            isFirstLocate = false;
            LatLng latLng = new LatLng(location.getLatitude(),
                    location.getLongitude());
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(latLng).zoom(12.0f);
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }

        /**
         * Required by the listener interface and left empty, since hotspot messages are not used.
         */
        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }
    }
    // 是否首次定位
    boolean isFirstLocate = true;

    /**
     * Looks up an enterprise by card number. A progress dialog is shown first, and both the
     * success and failure paths dismiss it.
     */
    private void queryEnterpriseByCardNo(final String cardNo) {
        showDialogProgress("");
        CommonParams params = new CommonParams("", true);
        params.params.put("method", "com.shuige.business.Enterprise.getByEntNameCardNo");
        params.params.put("cardNo", cardNo);
        params.params.put("creditCode", "");
        params.params.put("", "");
        params.params.put("token", UserPrefs2
                .getInstance(mActivity).getToken());

        BaseTask<XiduSignetData> task = new BaseTask<>(this,
                HttpUtil.getmInstance(this).getXiduCommonUse(ApiSignUtils.signMapParams(params.params)));
        task.handleResponse(new BaseTask.ResponseListener<XiduSignetData>() {
            @Override
            public void onSuccess(XiduSignetData data) {
                // A successful response with an enterprise name saves the card number and name
                // with CacheDatabase and opens SearchInfoActivity with the name in "entname".
                handleSignetData(data);
            }

            // On a network failure the user is asked to enter a correct number, the same message
            // used when the response has no name.
            @Override
            public void onFail() {
                XiduApplyInfoActivity.this.dismissDialog();
                ToastUtil.getInstance().showShort(mActivity, "请输入正确的玺号");
            }

            public void handleSignetData(XiduSignetData data) {
                // A null response and a response without a name both fall through to the same
                // toast; the dialog is dismissed after either branch.
                boolean availData = data != null;
                if (availData) {
                    if (data.getEntName() != null) {
                        CacheDatabase.saveXidu("1", cardNo, data.getEntName());
                        Intent mIntent = new Intent(mActivity, com.example.yumingoffice.activity.seach.SearchInfoActivity.class);
                        mIntent.putExtra("entname", data.getEntName());
                        startActivity(mIntent);
                    } else {
                        ToastUtil.getInstance().showShort(mActivity, "请输入正确的玺号");
                    }
                } else {
                    ToastUtil.getInstance().showShort(mActivity, "请输入正确的玺号");
                }
                XiduApplyInfoActivity.this.dismissDialog();
            }
        });
    }

    /**
     * Renders one file tile of a preview row, choosing between a thumbnail and a type icon by file
     * type.
     */
    class FileAdapter extends BaseRecyclerAdapter<XiduApplyInfoData.FlowApplyVoBean.FlowApplyFilesBean> {
        private List<XiduApplyInfoData.FlowApplyVoBean.FlowApplyFilesBean> dataList = null;

        public FileAdapter(Context context, List<XiduApplyInfoData.FlowApplyVoBean.FlowApplyFilesBean> items) {
            super(context, R.layout.item_seal_file_new, items);
            this.dataList = items;
        }

        @Override
        protected void convert(ViewHolder holder, XiduApplyInfoData.FlowApplyVoBean.FlowApplyFilesBean item, int pos) {

            // Image types hide the icon, show a thumbnail loaded from the base URL with the token
            // appended as a query parameter, and label the tile with the file size.
            if ("bmp".equals(item.getFileType()) || "jpeg".equals(item.getFileType())
                    || "jpg".equals(item.getFileType()) || "png".equals((item.getFileType()))) {
                holder.setImageResource(R.id.iv_file_type, R.mipmap.icon_picture);
                holder.setVisibility(R.id.iv_file_type, View.GONE);
                holder.setVisibility(R.id.iv_file_pic, View.VISIBLE);
                ImageView pic = (ImageView) holder.getView(R.id.iv_file_pic);
                imageLoader.displayImage(AppConfig.baseUrl + item.getFilePath() + "?token=" + UserPrefs2.getInstance(XiduApplyInfoActivity.this).getToken(),
                        pic, imageOptions);
                holder.setText(R.id.tv_file_type, "" + item.getFileSize());
            } else if (item.getFileType() == null) {
                holder.setVisibility(R.id.iv_file_type, View.VISIBLE);
                holder.setVisibility(R.id.iv_file_pic, View.GONE);
                holder.setImageResource(R.id.iv_file_type, R.mipmap.icon_picture);
                holder.setText(R.id.tv_file_type, "图片-未知大小");
            } else if ("pdf".equals(item.getFileType())) {
                holder.setVisibility(R.id.iv_file_type, View.VISIBLE);
                holder.setVisibility(R.id.iv_file_pic, View.GONE);
                holder.setImageResource(R.id.iv_file_type, R.mipmap.icon_pdf);
                holder.setText(R.id.tv_file_type, "PDF-" + item.getFileSize());
            } else if ("doc".equals(item.getFileType()) || "".equals(item.getFileType())) {
                holder.setVisibility(R.id.iv_file_type, View.VISIBLE);
                holder.setVisibility(R.id.iv_file_pic, View.GONE);
                holder.setImageResource(R.id.iv_file_type, R.mipmap.icon_word);
                holder.setText(R.id.tv_file_type, "word-" + item.getFileSize());
            } else if ("".equals(item.getFileType()) || "".equals(item.getFileType())) {
                holder.setVisibility(R.id.iv_file_type, View.VISIBLE);
                holder.setVisibility(R.id.iv_file_pic, View.GONE);
                holder.setImageResource(R.id.iv_file_type, R.mipmap.icon_excel);
                holder.setText(R.id.tv_file_type, "excel-" + item.getFileSize());
            } else {
                holder.setVisibility(R.id.iv_file_type, View.GONE);
                holder.setVisibility(R.id.iv_file_pic, View.VISIBLE);
                holder.setImageResource(R.id.iv_file_type, R.mipmap.icon_picture);
                ImageView pic = (ImageView) holder.getView(R.id.iv_file_pic);

                imageLoader.displayImage(AppConfig.baseUrl + item.getFilePath() + "?token=" + UserPrefs2.getInstance(XiduApplyInfoActivity.this).getToken(),
                        pic, imageOptions);
                holder.setText(R.id.tv_file_type, "未知-未知大小");
            }
            // The name is always written, as an empty string when missing, so a recycled holder
            // never keeps the previous file's name.
            if (item.getFileName() != null) {
                holder.setText(R.id.tv_file_name, item.getFileName());
            } else {
                holder.setText(R.id.tv_file_name, "");
            }
        }
    }

    /**
     * Renders one approval step: role, avatar, user name and a shortened approval time, with a
     * down arrow linking it to the next step.
     */
    public class TaskAdapter extends BaseRecyclerAdapter<XiduApplyInfoData.FlowApplyVoBean.TaskListBean> {
        /**
         * Holds the same list object the activity refills, so dataList.size() matches the number
         * of rows.
         */
        private List<XiduApplyInfoData.FlowApplyVoBean.TaskListBean> dataList = null;

        public TaskAdapter(Context context, List<XiduApplyInfoData.FlowApplyVoBean.TaskListBean> items) {
            super(context, R.layout.item_approver_xidu_ver, items);
            this.dataList = items;
        }

        @Override
        protected void convert(ViewHolder holder, XiduApplyInfoData.FlowApplyVoBean.TaskListBean task, int pos) {

            holder.setText(R.id.tv_person_post, task.getRoleName());
            holder.setImageResource(R.id.img_arrows, R.mipmap.progress_arrow_down);
            CircleImageView pic = (CircleImageView) holder.getView(R.id.img_person);
            // The arrow is hidden on the last row because no step follows it.
            if (pos == dataList.size() - 1) {
                holder.setVisibility(R.id.img_arrows, View.INVISIBLE);
            }

            // Without a picture URL the default avatar is set directly; with one, it is loaded as
            // a circle with the same default as placeholder.
            if (task.getUserPic() != null) {
                ImageLoaderUtil.displayCircleImage(pic, task.getUserPic(), mActivity, R.mipmap.avatar_personal_default);
            } else {
                pic.setImageResource(R.mipmap.avatar_personal_default);
            }

            if (task.getUserName() != null) {
                holder.setText(R.id.tv_person_name, task.getUserName());
            }

            if (task.getApproveTime() != null) {
                // Keeps characters 5 to 15 of the time string. For a value formatted "yyyy-MM-dd
                // HH:mm:ss" this leaves "MM-dd HH:mm", dropping the year and the seconds, and it
                // needs a string of at least 16 characters.
                String time = task.getApproveTime().substring(5, 16);
                holder.setText(R.id.tv_time, time);
            }
        }
    }

    /**
     * Same row rendering as TaskAdapter, applied to the audit list shown in shenhe_list.
     */
    public class AuditorAdapter extends BaseRecyclerAdapter<XiduApplyInfoData.FlowApplyVoBean.AuditorListBean> {
        private List<XiduApplyInfoData.FlowApplyVoBean.AuditorListBean> dataList = null;

        public AuditorAdapter(Context context, List<XiduApplyInfoData.FlowApplyVoBean.AuditorListBean> items) {
            super(context, R.layout.item_approver_xidu_ver, items);
            this.dataList = items;
        }

        @Override
        protected void convert(ViewHolder holder, XiduApplyInfoData.FlowApplyVoBean.AuditorListBean task, int pos) {

            holder.setText(R.id.tv_person_post, task.getRoleName());
            holder.setImageResource(R.id.img_arrows, R.mipmap.progress_arrow_down);
            CircleImageView pic = (CircleImageView) holder.getView(R.id.img_person);
            // The arrow is hidden on the last audit row because no step follows it.
            if (pos == dataList.size() - 1) {
                holder.setVisibility(R.id.img_arrows, View.INVISIBLE);
            }
            if (task.getUserPic() != null) {
                ImageLoaderUtil.displayCircleImage(pic, task.getUserPic(), mActivity, R.mipmap.avatar_personal_default);
            } else {
                pic.setImageResource(R.mipmap.avatar_personal_default);
            }

            if (task.getUserName() != null) {
                holder.setText(R.id.tv_person_name, task.getUserName());
            }

            if (task.getApproveTime() != null) {

                // Takes the same character range as the approval rows, so audit times show in the
                // same "MM-dd HH:mm" form.
                String time = task.getApproveTime().substring(5, 16);
                holder.setText(R.id.tv_time, time);
            }
        }
    }

}
