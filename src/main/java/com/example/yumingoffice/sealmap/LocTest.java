/*
 * Runs a location test screen: a location client is started in onCreate and reports a fix every
 * 5000 ms to a receiver, which builds a text report, computes the great-circle distance from a
 * fixed reference point and shows both in a scrolling text view. The receiver leaves the latest
 * fix kind and distance text in fields. The save button joins those fields with the spinner's
 * chosen radius into a record ending in a comma, appends it to an in-memory string and persists
 * that string through CentreStore.setLocTest. LocTestList reads the same string, so the
 * "type/radius/distance," format is shared by both screens. onDestroy removes the listener and
 * stops the client.
 */
package com.example.yumingoffice.sealmap;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.example.yumingoffice.R;
import com.example.yumingoffice.uitl.CentreStore;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class LocTest extends AppCompatActivity {
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    @BindView(R.id.ic_headpic)
    CircleImageView icHeadpic;
    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.ic_down)
    ImageView icDown;
    @BindView(R.id.rv_title)
    RelativeLayout rvTitle;
    @BindView(R.id.ic_headright)
    ImageView icHeadright;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.layout_right)
    LinearLayout layoutRight;
    @BindView(R.id.bt_sdk)
    Button btSdk;
    @BindView(R.id.bt_gps)
    Button btGps;
    @BindView(R.id.spinner2)
    Spinner spinner2;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.bt_ref)
    Button btRef;
    @BindView(R.id.bt_look)
    Button btLook;
    @BindView(R.id.bt_save)
    Button btSave;
    /**
     * Created in startLocation and released in onDestroy; stays null until onCreate reaches
     * startLocation.
     */
    public LocationClient locationClient = null;
    /**
     * The same instance must be passed to both registerLocationListener and
     * unRegisterLocationListener, so it is created once with the activity.
     */
    public BDLocationListener locationListener = new LocationReceiver();
    private List<String> distanceOptions = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    /**
     * Reference point for every distance; assigned before startLocation so it is set before the
     * client is started.
     */
    LatLng center;
    /**
     * Radius chosen in the spinner, kept as the option string; starts as "100", matching the
     * option at position 0.
     */
    private String distance;
    /**
     * Assigned only for GPS and network fixes, so it is null until one arrives and keeps the last
     * such value through offline or error results.
     */
    private String locType;
    private String distanceText;
    /**
     * Records saved during this activity's lifetime, each ending in a comma; it begins empty and
     * is not read back from storage.
     */
    private String records = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loc_test);
        ButterKnife.bind(this);
        // Lets the multi-line report scroll inside the text view instead of being cut off.
        tvMsg.setMovementMethod(ScrollingMovementMethod.getInstance());
        distance = "100";
        tvHeadmiddle.setText("定位测试");
        icHeadleft.setImageResource(R.mipmap.ic_back);
        distanceOptions.add("100");
        distanceOptions.add("200");
        distanceOptions.add("300");
        distanceOptions.add("400");
        distanceOptions.add("500");
        distanceOptions.add("600");
        distanceOptions.add("700");
        distanceOptions.add("800");
        distanceOptions.add("900");
        distanceOptions.add("1000");
        // Backs the spinner with the ten radius strings, using the platform's simple item and
        // drop-down layouts.
        adapter = new ArrayAdapter<>(LocTest.this, android.R.layout.simple_spinner_item, distanceOptions);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner2.setAdapter(adapter);
        // The spinner normally reports its initial selection once laid out, which sets distance
        // from position 0 again.
        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                distance = adapter.getItem(position);
                parent.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                parent.setVisibility(View.VISIBLE);
            }
        });
        center = new LatLng(30.317835, 120.260981);
        // Called after center is set.
        startLocation();
    }


    /**
     * The background thread only posts a runnable to tvMsg, so setText itself runs on the UI
     * thread; each call replaces the whole text, showing only the latest report.
     */
    public void showMessage(final String msg) {
        try {
            if (tvMsg != null) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        tvMsg.post(new Runnable() {
                            @Override
                            public void run() {
                                tvMsg.setText(msg);
                            }
                        });
                    }
                }).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Null only if startLocation never ran; the listener is removed before stop so the client
        // holds no reference to this activity's receiver.
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
        }
        super.onDestroy();
    }

    /**
     * 启动定位
     */
    private void startLocation() {
//声明LocationClient类
        locationClient = new LocationClient(getApplicationContext());
// 注册监听函数
        locationClient.registerLocationListener(locationListener);

//配置定位参数
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//定位模式：高精度
        option.setCoorType("bd09ll");//返回百度经纬度坐标
        option.setScanSpan(5000);//定位请求的间隔，单位ms
        option.setIsNeedAddress(true);//需要地址信息
        option.setOpenGps(true);//打开GPS
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);//需要地址描述
        option.setIsNeedLocationPoiList(true);//需要POI列表
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);//不使用模拟GPS结果

//给定位客户端对象设置定位参数
        locationClient.setLocOption(option);
//开始定位
        locationClient.start();
    }

    /**
     * bt_sdk is bound to this handler but has no case, so its clicks reach default and do nothing;
     * bt_gps only shows a hint toast.
     */
    @OnClick({R.id.bt_sdk, R.id.bt_gps, R.id.bt_ref, R.id.bt_look, R.id.bt_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_gps:
                Toast.makeText(this, "请手动开启GPS", Toast.LENGTH_SHORT).show();
                break;
            case R.id.bt_ref:
                // Clears the stored records and the in-memory records field.
                records = "";
                CentreStore.setLocTest(this, "");
                break;
            case R.id.bt_look:
                startActivity(new Intent(this, LocTestList.class));
                break;
            case R.id.bt_save:
                // Appends one record, e.g. locType "GPS", distance "300" and distanceText "85.2m"
                // give "GPS/300/85.2m,"; the trailing comma is the separator LocTestList splits
                // on. Before any fix, locType and distanceText are null and concatenate as the
                // text "null".
                records = records + locType + "/" + distance + "/" + distanceText + ",";
                // Stores the whole accumulated string, not only the new record.
                CentreStore.setLocTest(this, records);
                Toast.makeText(this, "记录成功", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }


    /**
     * Builds one report per fix: speed, satellites, height, direction and address only for GPS
     * results, address and operator only for network results, and a describe line for the offline
     * and failure kinds; every kind gets the location description and distance lines.
     */
    private class LocationReceiver implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            //Receive Location
            StringBuffer sb = new StringBuffer(256);
            sb.append("time : ");
            sb.append(location.getTime());
            sb.append("\nerror code : ");
            sb.append(location.getLocType());
            sb.append("\nlatitude : ");
            sb.append(location.getLatitude());
            sb.append("\nlontitude : ");
            sb.append(location.getLongitude());
            sb.append("\nradius : ");
            sb.append(location.getRadius());
            if (location.getLocType() == BDLocation.TypeGpsLocation) {// GPS定位结果
                sb.append("\nspeed : ");
                sb.append(location.getSpeed());
                sb.append("\nsatellite : ");
                sb.append(location.getSatelliteNumber());
                sb.append("\nheight : ");
                sb.append(location.getAltitude());
                sb.append("\ndirection : ");
                sb.append(location.getDirection());
                sb.append("\naddr : ");
                sb.append(location.getAddrStr());
                sb.append("\ndescribe : ");
                sb.append("gps定位成功");
                locType = "GPS";
            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {// 网络定位结果
                sb.append("\naddr : ");
                sb.append(location.getAddrStr());
                //运营商信息
                sb.append("\noperationers : ");
                sb.append(location.getOperators());
                sb.append("\ndescribe : ");
                sb.append("网络定位成功");

                locType = "网络定位";
            } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {// 离线定位结果
                sb.append("\ndescribe : ");
                sb.append("离线定位成功，离线定位结果也是有效的");
            } else if (location.getLocType() == BDLocation.TypeServerError) {
                sb.append("\ndescribe : ");
                sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                sb.append("\ndescribe : ");
                sb.append("网络不同导致定位失败，请检查网络是否通畅");
            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                sb.append("\ndescribe : ");
                sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
            }

            sb.append("\nlocationdescribe : ");
            sb.append(location.getLocationDescribe());// 位置语义化信息

            //与设定位置的距离；
            distanceText = distanceBetween(center, new LatLng(location.getLatitude(), location.getLongitude()));
            sb.append("\n距离设定位置: ");
            sb.append(distanceText);

            showMessage(sb.toString());
        }

        @Override
        public void onConnectHotSpotMessage(String message, int state) {

        }
    }

    /**
     * Spherical law of cosines: degrees become radians, acos of sin·sin + cos·cos·cos(Δlng) gives
     * the central angle, and that times a 6371.004 km radius gives the distance. Swapping the two
     * points gives the same result. Below 1 km it formats meters with at most one decimal,
     * otherwise km with at most two: 0.0852 km gives "85.2m", 1.23456 km gives "1.23km", and
     * exactly 1 km gives "1km". NumberFormat uses the default locale, so digit grouping and
     * decimal marks follow the device.
     */
    public String distanceBetween(LatLng point1, LatLng center) {
        double lat1 = (Math.PI / 180) * point1.latitude;
        double lat2 = (Math.PI / 180) * center.latitude;
        double lng1 = (Math.PI / 180) * point1.longitude;
        double lng2 = (Math.PI / 180) * center.longitude;
        // 地球半径km
        double r = 6371.004;
        // 两点间距离，单位km
        double distanceTemp = Math.acos(Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(lng2 - lng1)) * r;
        String distance;
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        if (distanceTemp < 1) {
            numberFormat.setMaximumFractionDigits(1);
            distance = numberFormat.format(distanceTemp * 1000);
            distance = distance + "m";
        } else {
            numberFormat.setMaximumFractionDigits(2);
            distance = numberFormat.format(distanceTemp);
            distance = distance + "km";
        }
        return distance;
    }
}
