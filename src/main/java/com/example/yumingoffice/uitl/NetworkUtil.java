/*
 * Boolean shortcuts over NetworkType.getNetworkType; each call queries the connection state
 * afresh.
 */
package com.example.yumingoffice.uitl;

import android.content.Context;

public class NetworkUtil {

    public static boolean isNetworkAvailable(Context context) {
        return NetworkType.getNetworkType(context) != -1;
    }

    /**
     * Both mobile and absent networks give false.
     */
    public static boolean isWifi(Context context) {
        return NetworkType.getNetworkType(context) == 1;
    }
}
