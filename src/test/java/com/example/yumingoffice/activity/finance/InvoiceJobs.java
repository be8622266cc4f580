/*
 * Test helpers for the invoice screens. logIn registers a fresh user on the shared in-process back
 * end, stores that user's login token in UserPrefs2 and grants the runtime permissions the screens
 * ask for. click and waitUntil drive the Robolectric main looper. Call logIn before building any
 * screen that needs a logged-in user.
 */
package com.example.yumingoffice.activity.finance;

import com.example.yumingoffice.activity.seals.SealJobs;
import android.Manifest;
import android.os.Looper;
import android.view.View;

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
        // A new mobile on every call keeps users from clashing on the server that all tests share.
        String mobile = SealJobs.newMobile();
        Backend.User user = server.backend().addUser(mobile, "pw123456", "赵六");
        CentreStore.initPrefs(RuntimeEnvironment.getApplication()); // as BaseApplication does at start
        // The token comes from a real login on the back end, so later requests from the screens
        // are accepted.
        UserPrefs2.getInstance(RuntimeEnvironment.getApplication()).setToken(server.backend().login(mobile, "pw123456"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        return user;
    }

    /** ButterKnife takes one click per main-loop turn. */
    public static void click(View view) {
        // Idling before the click lets earlier posts settle. Idling after it runs whatever the
        // click posted, so its effects are visible when click returns.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        // Uses the seal tests' wait, so both suites poll in the same way.
        SealJobs.waitUntil(condition);
    }
}
