/*
 * Drives the e-signature toolbox screen under Robolectric against the in-process backend. setUp
 * registers a user and stores its login token, so the screen's requests act for that user. The
 * test waits for the seal list to load and clicks the user's only seal. It then checks that the
 * verification page is launched and what URL that page's web view loads. After that it clicks the
 * waiting-for-me entry and the local-file entry, checking each launch in turn, since each
 * getNextStartedActivity call takes one started intent off the queue.
 */
package com.example.sealsignbao;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.example.sealsignbao.config.AppConstants;
import com.example.yumingoffice.R;
import com.example.yumingoffice.backend.Backend;
import com.example.yumingoffice.net.AppConfig;
import com.example.yumingoffice.backend.BackendServer;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.facebook.soloader.SoLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import static com.example.sealsignbao.SignScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The e-signature toolbox: my personal seals from the server, and its entries into the signing folders and file sources. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ElectronicPerActivityTest {

    /**
     * Kept so the expected seal id can be built from this user's userId.
     */
    private Backend.User user;

    @Before
    public void setUp() throws Exception {
        // Put into test mode before any screen is built, as every test class here does.
        SoLoader.setInTestMode();
        SignScreens.allowClicks();
        BackendServer backend = BackendServer.shared();
        user = backend.backend().addUser("13900000081", "pw123456", "卫四");
        // The token must come from logging in the user just added; without it the seal list would
        // be requested for no one.
        UserPrefs2.getInstance(RuntimeEnvironment.getApplication()).setToken(backend.backend().login("13900000081", "pw123456"));
    }

    @Test
    public void mySealOpensItsVerificationAndTheEntriesOpenFoldersAndSources() throws Exception {
        ElectronicPerActivity toolbox = Robolectric.buildActivity(ElectronicPerActivity.class).setup().get();
        waitFor(() -> toolbox.findViewById(R.id.list_signet) != null); // the loading view stands in for it until the answer
        final RecyclerView seals = toolbox.findViewById(R.id.list_signet);
        // Exactly one row is expected: the new user's own seal.
        waitFor(() -> seals.isShown() && seals.getChildCount() == 1);
        seals.getChildAt(0).performClick();
        Intent verify = shadowOf(toolbox).getNextStartedActivity();
        assertEquals(WebViewTestActivity.class.getName(), verify.getComponent().getClassName());
        // The seal id is "S" followed by the userId, so userId 42 gives "S42".
        assertEquals("S" + user.userId, verify.getStringExtra("signetId"));
        // The verification page is built from the very intent the click produced, so the URL
        // checked is the one that intent leads to.
        WebViewTestActivity page = Robolectric.buildActivity(WebViewTestActivity.class, verify).setup().get();
        assertEquals(AppConfig.signetMobileUrl + "?i=S" + user.userId + "&projectId=YOUR_PROJECT_ID&sourceType=2",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        toolbox.findViewById(R.id.layout_wait_me).performClick();
        Intent folder = shadowOf(toolbox).getNextStartedActivity();
        assertEquals(SignFolderListActivity.class.getName(), folder.getComponent().getClassName());
        assertEquals(AppConstants.signWaitMe, folder.getStringExtra(AppConstants.fromSignFileListKey));
        // Runs the work posted to the main thread before the next entry is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        toolbox.findViewById(R.id.layout_local).performClick();
        assertEquals(LocalFileSelectActivity.class.getName(), shadowOf(toolbox).getNextStartedActivity().getComponent().getClassName());
    }
}
