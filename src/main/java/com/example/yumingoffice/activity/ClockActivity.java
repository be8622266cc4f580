/*
 * Clock-in screen. A LocationClient is started in init with address lookup on. Its listener stores
 * and shows the address and stops the client once one arrives. Each tap on the clock button adds a
 * line of local time and address to the on-screen record. If no address has arrived yet, the tap
 * asks for a new location instead. Records exist only in the TextView for this screen's lifetime.
 */
package com.example.yumingoffice.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.example.yumingoffice.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Clock-in for the company in the "entname" extra (SearchActivity): locates the phone and, on
 * "打卡", notes the time and place of the clock-in.
 */
public class ClockActivity extends BaseActivity {

    private LocationClient locationClient;
    /**
     * Null until the listener receives a location with an address; clocking in is refused until
     * then.
     */
    private String address;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clock;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        ((TextView) findViewById(R.id.tv_headmiddle)).setText("打卡");
        ((TextView) findViewById(R.id.tv_company)).setText(getIntent().getStringExtra("entname"));
        findViewById(R.id.layout_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_clock).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (address == null) {
                    // Asks for a location again without recording, because the client may have
                    // given no address so far.
                    locationClient.requestLocation();
                    showToast("正在定位，请稍后");
                    return;
                }
                TextView records = (TextView) findViewById(R.id.tv_records);
                // Appends a line such as "09:15:02  <address>" using the device's local time.
                records.append(new SimpleDateFormat("HH:mm:ss").format(new Date()) + "  " + address + "\n");
            }
        });
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // getAddrStr can be null, in which case the client stays started and later
                // locations may still fill it in.
                address = location.getAddrStr();
                ((TextView) findViewById(R.id.tv_address)).setText(address);
                if (address != null) {
                    locationClient.stop();
                }
            }

            @Override
            public void onConnectHotSpotMessage(String s, int i) {
            }
        });
        LocationClientOption option = new LocationClientOption();
        // Without this option locations carry no address string, and address would stay null.
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    @Override
    protected void onDestroy() {
        // Stops the client even if no address ever arrived, so updates do not continue after the
        // screen is gone.
        locationClient.stop();
        super.onDestroy();
    }
}
