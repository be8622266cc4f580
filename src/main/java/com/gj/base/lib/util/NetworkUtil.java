/*
 * Each getInstance call builds a new object around the application context's ConnectivityManager.
 * Both checks read the active network and report false when there is none.
 */
package com.gj.base.lib.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a usable network connection.
 */
public class NetworkUtil {

    private ConnectivityManager manager;

    public static NetworkUtil getInstance(Context context) {
        NetworkUtil util = new NetworkUtil();
        util.manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return util;
    }

    public boolean isConnected() {
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * isConnected asks whether the active network can pass data now; this method asks only whether
     * connecting is possible.
     */
    public boolean isNetworkAvailable() {
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isAvailable();
    }
}
