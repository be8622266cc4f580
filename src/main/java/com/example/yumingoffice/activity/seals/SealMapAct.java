/*
 * Geocodes an address passed in the "map_adr" extra and marks the result on a Baidu map. init
 * shows a loading dialog and fires the GeoCoder request, and the activity itself receives the
 * callback. That callback closes the dialog and either shows a failure toast or clears the map,
 * drops one marker and animates toward it. mapAddress is shared between the request and the
 * marker-tap popup, and a tap elsewhere on the map hides that popup. Map and analytics lifecycles
 * follow the activity's resume, pause and destroy.
 */
package com.example.yumingoffice.activity.seals;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.uitl.DialogUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class SealMapAct extends BaseActivity implements OnGetGeoCoderResultListener {
    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.bd_map)
    MapView bdMap;
    private GeoCoder geoCoder = null;
    private BaiduMap baiduMap = null;

    Dialog loadingDialog ;
    BitmapDescriptor markerIcon;
    InfoWindow infoWindow;

    String mapAddress;
    @Override
    protected int getLayoutId() {
        // SDK initialization happens only on the branch where isMainProcess() is false. The
        // returned layout carries the bd_map view.
        if(!isMainProcess()) {
            SDKInitializer.initialize(getApplicationContext());
        }
        return R.layout.baidu_map_layout;
    }

    /**
     * Walks the running app processes and matches on both pid and process name. An entry for this
     * pid named differently from the package, for example "package:worker", gives false.
     */
    public boolean isMainProcess() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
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

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Stored in a field so the marker click handler can show the same text later.
        mapAddress = getIntent().getExtras().getString("map_adr");

        icHeadleft.setImageResource(R.mipmap.ic_back);
        tvHeadmiddle.setText("百度地图");
        loadingDialog = DialogUtil.createLoadingDialog(mcontext);
        // Dismissed when the geocoding result arrives, whether it succeeds or fails.
        loadingDialog.show();

        baiduMap = bdMap.getMap();
        // A GeoCoder is created for this activity, and its forward result arrives in this
        // activity's onGetGeoCodeResult.
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
        geoCoder.geocode(new GeoCodeOption().city("").address(mapAddress));

        // Each marker tap inflates a fresh popup showing the address and places it at the marker's
        // position, offset -30 on the y axis. Returning true consumes the tap.
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.show_map_pop, null);
                TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
                tv_name.setText(mapAddress);
                LatLng ll = marker.getPosition();

                infoWindow = new InfoWindow(view, ll, -30);
                baiduMap.showInfoWindow(infoWindow);
                return true;
            }
        });

        // Map taps hide whatever info window is showing. onMapPoiClick returns false, leaving POI
        // taps unhandled.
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

    }



    @Override
    protected void onDestroy() {
        // Forwarding to the MapView here, and in onResume and onPause, keeps the map in step with
        // the activity lifecycle.
        bdMap.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        bdMap.onResume();
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        bdMap.onPause();
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        // Failure covers a null result and every error code other than NO_ERROR. The dialog still
        // closes before the toast and the early return.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            loadingDialog.dismiss();
            Toast.makeText(SealMapAct.this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
            return;
        }else {
            loadingDialog.dismiss();
        }
        // Old overlays are removed so a repeated result replaces the marker rather than stacking a
        // second one.
        baiduMap.clear();
        markerIcon = BitmapDescriptorFactory.fromResource(R.mipmap.ic_mar);
        OverlayOptions options= new MarkerOptions()
                .title(result.getAddress())
                .position(result.getLocation())
                .icon(markerIcon);
        baiduMap.addOverlay(options);
        // Zoom is three levels under the maximum: a map whose maximum is 21 animates to level 18.
        float maxLevel = baiduMap.getMaxZoomLevel();
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLngZoom(result.getLocation(), maxLevel-3);
        baiduMap.animateMapStatus(update);

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // On success the reverse callback only recentres the map; it adds no marker and leaves the
        // dialog alone.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(SealMapAct.this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
            return;
        }
        baiduMap.clear();
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result.getLocation()));

    }


    /**
     * A tap on the return layout just finishes the activity.
     */
    @OnClick(R.id.layout_return)
    public void onClick() {
        finish();
    }
}
