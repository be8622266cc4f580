/*
 * A service with no work of its own: onBind returns null, so clients can start it but get no
 * interface when they bind.
 */
package com.example.yumingoffice.server;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service that Getui's PushManager delivers the client id and push messages to.
 */
public class DemoIntentService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
