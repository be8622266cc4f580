/*
 * Another empty service: it does nothing beyond returning null from onBind, so a bind request gets
 * no interface back.
 */
package com.example.yumingoffice.server;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The push service that the application hands to Getui's PushManager; the push SDK runs in it.
 */
public class DemoPushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
