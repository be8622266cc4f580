// Stand-in for the Baidu location SDK: no positioning; reports the place set by the system properties
// baidu.location.latitude, baidu.location.longitude and baidu.location.address, once on start() and
// then every scan span (when it is 1000 ms or more) until stop(), and once more on requestLocation().
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int scanSpan;
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            BDLocation location = new BDLocation(
                    Double.parseDouble(System.getProperty("baidu.location.latitude", "30.317835")),
                    Double.parseDouble(System.getProperty("baidu.location.longitude", "120.260981")),
                    System.getProperty("baidu.location.address", "定位地址"));
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && scanSpan >= 1000) {
                handler.postDelayed(this, scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        scanSpan = option.scanSpan;
    }

    public void start() {
        started = true;
        handler.removeCallbacks(report);
        handler.post(report);
    }

    /**
     * Gives 1 before start() and 0 otherwise. Baidu's client also returns other codes, such as for
     * a missing listener or for requests sent too often.
     */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        handler.post(report);
        return 0;
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }
}
