/*
 * Resets the static state that earlier tests leave in the app's classes, then runs the real
 * application start.
 */
package com.example.yumingoffice;

import com.example.sealsignbao.util.ThrottleTimer;
import com.example.yumingoffice.backend.BackendServer;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.facebook.soloader.SoLoader;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

/**
 * Robolectric runs this in place of BaseApplication (a "Test" + name class in its package): the app's own
 * onCreate, after the back-end replacement is up (AppConfig reads its address at start) and with Fresco's
 * native loader in test mode, as there are no native libraries here. Each test gets a new application but
 * keeps the classes of the tests before it: what a new process starts without is cleared here (ButterKnife's
 * click flag, which a test ending mid-click leaves shut, ThrottleTimer's last taps, and UserPrefs2's instance,
 * which would keep the preferences of the first test's application).
 */
public class TestBaseApplication extends BaseApplication {
    @Override
    public void onCreate() {
        try {
            BackendServer.shared();
            // Each reset writes the named static field by reflection, so a renamed or removed
            // field fails here.
            open(DebouncingOnClickListener.class, "enabled", true);
            open(ThrottleTimer.class, "lastShortTick", 0L);
            open(ThrottleTimer.class, "lastLongTick", 0L);
            open(UserPrefs2.class, "instance", null);
        } catch (Exception e) {
            // Any reflection failure stops the application from starting instead of letting the
            // test run on stale state.
            throw new IllegalStateException(e);
        }
        SoLoader.setInTestMode();
        // The real start runs last, after the resets and the test-mode loader are in place.
        super.onCreate();
    }

    /**
     * Sets a static field by name whatever its access; the null target only suits static fields.
     */
    private static void open(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
