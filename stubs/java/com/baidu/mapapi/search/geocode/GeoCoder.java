// Stand-in for the Baidu geocoder: looks nothing up; places every address at the location set by the
// system properties baidu.location.latitude / baidu.location.longitude (the location stand-in's setting).
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

public class GeoCoder {

    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** Answers on the main thread, as the search service does. */
    public void geocode(GeoCodeOption option) {
        // The result's error always stays NO_ERROR, while the SDK geocoder can report that an
        // address was not found.
        final GeoCodeResult result = new GeoCodeResult(option.address, new LatLng(
                Double.parseDouble(System.getProperty("baidu.location.latitude", "30.317835")),
                Double.parseDouble(System.getProperty("baidu.location.longitude", "120.260981"))));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetGeoCodeResult(result);
                }
            }
        });
    }
}
