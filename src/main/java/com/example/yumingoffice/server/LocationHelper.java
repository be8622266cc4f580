/*
 * Wraps a single location client, created from the context passed to the constructor and held for
 * the lifetime of the helper.
 */
package com.example.yumingoffice.server;

import android.content.Context;

import com.baidu.location.LocationClient;

/**
 * The application's Baidu location client.
 */
public class LocationHelper {

    private LocationClient client;

    public LocationHelper(Context context) {
        client = new LocationClient(context);
    }
}
