package com.example.yumingoffice.activity.finance;

import com.example.yumingoffice.activity.seals.SealJobs;
import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.example.yumingoffice.R;
import com.example.yumingoffice.backend.Backend;
import com.example.yumingoffice.backend.BackendServer;
import com.example.yumingoffice.uitl.CentreStore;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.facebook.soloader.SoLoader;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What the invoice job tests share: a logged-in user of the back-end replacement, waiting, clicking. */
public class InvoiceJobs {

    /** A new user, logged in: the token is stored where the screens read it. */
    public static Backend.User logIn() throws Exception {
        SoLoader.setInTestMode();
        BackendServer server = BackendServer.shared();
        String mobile = SealJobs.newMobile();
        Backend.User user = server.backend().addUser(mobile, "pw123456", "赵六");
        CentreStore.initPrefs(RuntimeEnvironment.getApplication()); // as BaseApplication does at start
        UserPrefs2.getInstance(RuntimeEnvironment.getApplication()).setToken(server.backend().login(mobile, "pw123456"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        return user;
    }

    /** Scrolls a favourites list to its end and pulls it up by 600 px, as a finger does. */
    public static void pullUp(Activity screen) {
        SealJobs.draw(screen);
        ViewGroup scroll = screen.findViewById(R.id.test);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        View pull = screen.findViewById(R.id.sfly);
        int bottom = pull.getHeight() - 20;
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 50}, {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 600}}) {
            pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, step[0], 540, bottom - step[1], 0));
        }
    }

    /** ButterKnife takes one click per main-loop turn. */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        SealJobs.waitUntil(condition);
    }
}
