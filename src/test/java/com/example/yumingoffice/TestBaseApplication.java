package com.example.yumingoffice;

import com.example.yumingoffice.backend.BackendServer;
import com.facebook.soloader.SoLoader;

/**
 * Robolectric runs this in place of BaseApplication (a "Test" + name class in its package): the app's own
 * onCreate, after the back-end replacement is up (AppConfig reads its address at start) and with Fresco's
 * native loader in test mode, as there are no native libraries here.
 */
public class TestBaseApplication extends BaseApplication {
    @Override
    public void onCreate() {
        try {
            BackendServer.shared();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
