/*
 * Checks the QR card on the avatar screen, the avatar upload after a photo is picked and cropped,
 * and the statistics web page, all through real activities under Robolectric and the shared
 * BackendServer. setUp registers a fresh user named "钱七" and logs in over HTTP with execute(). It
 * then stores the token and login info, fetches the profile and saves it with UserInfoStore, so
 * each screen opens as that logged-in user. The avatar tests start from
 * openMyAvatarWithAPickedPhoto, return the crop result with receiveResult and check the profile on
 * the backend. One test replaces the upload handler and restores it in finally, because the server
 * is shared.
 */
package com.example.yumingoffice.activity;

import com.example.yumingoffice.activity.seals.SealJobs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.finance.IssueActivity;
import com.example.yumingoffice.backend.Backend;
import com.example.yumingoffice.backend.BackendServer;
import com.example.yumingoffice.backend.GatewayHandler;
import com.example.yumingoffice.baen.LoginBean;
import com.example.yumingoffice.baen.QueryUserBean;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.net.AppConfig;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.uitl.CentreStore;
import com.example.yumingoffice.uitl.UserInfoStore;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.facebook.soloader.SoLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.concurrent.Callable;

import static com.example.yumingoffice.activity.seals.SealJobs.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The QR card and the web pages, through the real screens against the back-end replacement. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CardAndPagesJobsTest {

    /**
     * Both are set afresh by setUp for every test.
     */
    private Backend.User user;
    private String token;

    @Before
    public void setUp() throws Exception {
        SoLoader.setInTestMode();
        BackendServer server = BackendServer.shared();
        String mobile = SealJobs.newMobile();
        user = server.backend().addUser(mobile, "pw123456", "钱七");
        Activity context = Robolectric.buildActivity(Activity.class).get();
        CommonParams p = new CommonParams("1.0.9", true);
        LoginBean login = HttpUtil.getmInstance(context).login("com.shuige.user.login", p.getVersion(), p.getTimestamp(),
                p.getSecret(), mobile, "pw123456", p.getOpenId(), "sign", "client-id", "model").execute().body();
        // Kept for the charts page, whose URL must carry it.
        token = login.getData().getToken();
        UserPrefs2.getInstance(context).setLoginName(mobile);
        UserPrefs2.getInstance(context).setToken(token);
        CentreStore.saveUserInfo(context, login);
        p = new CommonParams("1.0.9", true);
        QueryUserBean profile = HttpUtil.getmInstance(context).getByUserId("com.shuige.user.getByUserId", p.getVersion(),
                p.getTimestamp(), p.getOpenId(), p.getSecret(), "sign", token).execute().body();
        // The stored profile supplies the name the avatar screen shows.
        UserInfoStore.saveUser(context, profile);
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theAvatarScreenShowsMyQrCardThatFindsMeWhenScanned() throws Exception {
        ChangeHeadPic head = Robolectric.buildActivity(ChangeHeadPic.class).setup().get();
        assertEquals("钱七", ((TextView) head.findViewById(R.id.tv_user)).getText().toString());
        // Drawing is needed before the pixel checks that follow.
        SealJobs.draw(head);
        assertTrue(SealJobs.showsWord(head.findViewById(R.id.ic_qrcode))); // the QR-card button shows its word
        SealJobs.touch(head.findViewById(R.id.ic_qrcode));
        Intent toCard = shadowOf(head).getNextStartedActivity();

        ShowMyCodeAct card = Robolectric.buildActivity(ShowMyCodeAct.class, toCard).setup().get();
        // The card's personal_phone field holds the user's userId, not the mobile.
        assertEquals(user.userId, ((TextView) card.findViewById(R.id.personal_phone)).getText().toString());
        SealJobs.draw(card);
        assertTrue(SealJobs.showsBackArrow(card.findViewById(R.id.ic_headleft))); // ic_back is dark: seen on white headers and on blue tiles
        // At xxhdpi 150dp is 450 px, the lower bound checked here.
        assertTrue(card.findViewById(R.id.ECoder_image).getWidth() >= 150 * 3); // 150dp of a phone's 360dp: a camera reads it
        // SealJobs.scanned reads the code from the drawn bitmap and returns the intent a scan
        // leads to; its "content" extra carries the mobile.
        Intent issue = SealJobs.scanned(((BitmapDrawable) ((ImageView) card.findViewById(R.id.ECoder_image)).getDrawable()).getBitmap());
        assertEquals(IssueActivity.class.getName(), issue.getComponent().getClassName()); // a seller invoices me
        assertEquals(user.mobile, issue.getStringExtra("content"));
    }

    @Test
    public void aPickedAndCroppedPhotoBecomesMyAvatar() throws Exception {
        ChangeHeadPic head = openMyAvatarWithAPickedPhoto();
        // The picked photo makes the screen start a crop for result.
        Intent crop = shadowOf(head).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop comes back inline: a 150x150 bitmap in the "data" extra.
        shadowOf(head).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data",
                android.graphics.Bitmap.createBitmap(150, 150, android.graphics.Bitmap.Config.ARGB_8888)));
        // Wait until the backend profile records the upload and until SealJobs reports the call
        // answered, then read the stored path.
        waitUntil(() -> com.example.yumingoffice.backend.AccountEndpoints.profile(user).get("userPic") != null);
        waitUntil(SealJobs::answered);
        String path = com.example.yumingoffice.backend.AccountEndpoints.profile(user).get("userPic");
        // The uploaded path also ends up in BaseApplication.phoneNumber.
        assertEquals(path, com.example.yumingoffice.BaseApplication.phoneNumber); // the QR card and the sign screens fetch my avatar by it
        assertEquals(path, UserPrefs2.getInstance(head).getUserPic()); // and the login screen
    }

    @Test
    public void aPhotoCroppedIntoAFileInsteadOfInlineLeavesMyAvatarAsItWas() throws Exception {
        ChangeHeadPic head = openMyAvatarWithAPickedPhoto();
        Intent crop = shadowOf(head).getNextStartedActivityForResult().intent;
        android.net.Uri cropped = android.net.Uri.parse("content://media/external/images/media/8");
        // The result carries only a Uri and no "data" bitmap.
        shadowOf(head).receiveResult(crop, Activity.RESULT_OK,
                new Intent().setData(cropped).putExtra(android.provider.MediaStore.EXTRA_OUTPUT, cropped));
        // Checked at once, without waiting: no upload may have reached the backend.
        assertNull(com.example.yumingoffice.backend.AccountEndpoints.profile(user).get("userPic"));
    }

    @Test
    public void anEmptyAnswerToMyNewAvatarTakesTheLoadingDialogAway() throws Exception {
        BackendServer server = BackendServer.shared();
        // The current handler is kept so the finally block can put it back.
        GatewayHandler upHead = server.handler("com.shuige.user.uphead");
        java.util.concurrent.atomic.AtomicBoolean asked = new java.util.concurrent.atomic.AtomicBoolean();
        // Returning null makes the server answer this call with an empty body.
        server.on("com.shuige.user.uphead", request -> { // the answer comes with an empty body
            asked.set(true);
            return null;
        });
        try {
            ChangeHeadPic head = openMyAvatarWithAPickedPhoto();
            Intent crop = shadowOf(head).getNextStartedActivityForResult().intent;
            shadowOf(head).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data",
                    android.graphics.Bitmap.createBitmap(150, 150, android.graphics.Bitmap.Config.ARGB_8888)));
            // Waiting for both the request and its answer ensures the dialog check runs after the
            // empty answer is handled.
            waitUntil(() -> asked.get() && SealJobs.answered());
            assertFalse(head.loadingDialog.isShowing());
        } finally {
            // Restored even on failure, because later tests on the shared server need the real
            // upload handler.
            server.on("com.shuige.user.uphead", upHead);
        }
    }

    /** Opens my avatar screen and picks /sdcard/me.jpg there; the screen then asks for its crop. */
    private ChangeHeadPic openMyAvatarWithAPickedPhoto() {
        ChangeHeadPic head = Robolectric.buildActivity(ChangeHeadPic.class).setup().get();
        // Pending main-loop tasks run before the first click, as in the click helper of
        // AccountJobsTest.
        shadowOf(Looper.getMainLooper()).idle();
        head.findViewById(R.id.layout_head).performClick();
        // Tapping layout_head opens a dialog, and its openCamera button starts the photo picker
        // for result.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.openCamera).performClick();
        Intent picker = shadowOf(head).getNextStartedActivityForResult().intent;
        // The picker answers with a one-element list of paths under "SELECTED_PHOTOS".
        shadowOf(head).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS",
                new java.util.ArrayList<>(java.util.Collections.singletonList("/sdcard/me.jpg"))));
        return head;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theChartsPageOpensWithTheToken() throws Exception {
        StatisticsWebView page = Robolectric.buildActivity(StatisticsWebView.class).setup().get();
        WebView web = (WebView) page.findViewById(R.id.webView);
        // The page must load mapChartsUrl with the session token appended as its only query
        // parameter.
        assertEquals(AppConfig.mapChartsUrl + "?token=" + token, shadowOf(web).getLastLoadedUrl());
        assertTrue(com.example.sealsignbao.SignScreens.atTop(page.findViewById(R.id.layout_return))); // the header, not an empty avatar, heads the page
    }
}
