/*
 * Runs the personal-information, feedback, face-setting and home-menu screens, and the portal web
 * page, under Robolectric against the shared back-end replacement. setUp registers a fresh user,
 * logs in and stores the token and name. Each test builds the real activities, replays their
 * started intents and results by hand, and waits on server or screen state with waitUntil. Some
 * tests change static or shared-preference state, such as ImageSelection.selectedImages and the
 * isReal preference, before building a screen. tearDown drains the main looper so late callbacks
 * stay inside their test.
 */
package com.example.yumingoffice.activity;

import com.example.yumingoffice.activity.seals.SealJobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.sealsignbao.realname.FacePublicVerifyActivity;
import com.example.sealsignbao.realname.RealNameOCRPicActivity;
import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.apply.ApplyClassifyAct;
import com.example.yumingoffice.activity.edithomepage.EditHomePageActivity;
import com.example.yumingoffice.backend.AccountEndpoints;
import com.example.yumingoffice.backend.Backend;
import com.example.yumingoffice.backend.BackendServer;
import com.example.yumingoffice.backend.SealSignEndpoints;
import com.example.yumingoffice.baen.LoginBean;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.uitl.CentreStore;
import com.example.yumingoffice.uitl.ImageSelection;
import com.example.yumingoffice.uitl.UserPrefs;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.facebook.soloader.SoLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

import static com.example.yumingoffice.activity.seals.SealJobs.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Personal information, feedback with a picture, the face setting, the home menu and the Xidu portal, through the real screens. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ProfileJobsTest {

    /**
     * The user registered for the current test, whose server profile the assertions read.
     */
    private Backend.User user;

    @Before
    public void setUp() throws Exception {
        // Lets SoLoader run without native libraries in the JVM.
        SoLoader.setInTestMode();
        String mobile = SealJobs.newMobile();
        user = BackendServer.shared().backend().addUser(mobile, "pw123456", "周九");
        Activity context = Robolectric.buildActivity(Activity.class).get();
        CommonParams p = new CommonParams("1.0.9", true);
        LoginBean login = HttpUtil.getmInstance(context).login("com.shuige.user.login", p.getVersion(), p.getTimestamp(),
                p.getSecret(), mobile, "pw123456", p.getOpenId(), "sign", "client-id", "model").execute().body();
        UserPrefs2.getInstance(context).setLoginName(mobile);
        // Screens send this token with each request; one test later overwrites it to force a
        // failure.
        UserPrefs2.getInstance(context).setToken(login.getData().getToken());
        CentreStore.saveUserInfo(context, login);
        // Stores the name shown on screens before any profile request returns.
        CentreStore.setName(context, login.getData().getUserName());
    }

    @After
    public void tearDown() {
        // Runs posted main-looper work so it does not leak into the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theNameIsEditedAndSavedOnTheServer() throws Exception {
        // The server's ID-card number is set here. It must survive the name save unchanged even
        // though the screen shows it masked.
        AccountEndpoints.profile(user).put("idCard", "330106199203151234");
        PersonalActivity screen = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        TextView name = (TextView) screen.findViewById(R.id.tv_user);
        waitUntil(() -> "周九".equals(name.getText().toString()));

        // Tapping the name row opens ChangeActivity with the current name. Its result is then
        // injected directly instead of running that screen.
        click(screen.findViewById(R.id.layout_user));
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChangeActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("周九", edit.getStringExtra("content"));
        shadowOf(screen).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("result", "周十"));
        assertEquals("周十", name.getText().toString());

        click(screen.findViewById(R.id.tv_save));
        View ok = ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok); // its word blanked, its shape shows where to touch
        // The dialog's button has no size until its first layout, so touching it earlier would
        // miss.
        waitUntil(ok::isLaidOut); // at the dialog's first frame
        assertTrue(SealJobs.showsButton(ok));
        SealJobs.touch(ok);
        // The save is confirmed by the user record on the server taking the new name.
        waitUntil(() -> "周十".equals(user.userName));
        assertEquals("330106199203151234", AccountEndpoints.profile(user).get("idCard")); // shown masked, sent whole

        // Once saved, the save button is hidden, so a second edit must bring it back.
        waitUntil(() -> screen.findViewById(R.id.tv_save).getVisibility() == View.GONE); // saved: the button goes until the next edit
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick(); // the notice that it was saved
        click(screen.findViewById(R.id.layout_user));
        // A second edit through the same injected-result path. The following save must again reach
        // the server.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("result", "周八"));
        SealJobs.touch(screen.findViewById(R.id.tv_save));
        View again = ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok);
        waitUntil(again::isLaidOut);
        SealJobs.touch(again);
        waitUntil(() -> "周八".equals(user.userName));
    }

    @Test
    public void aRealNamedUsersNameSexAndIdCardAreLocked() throws Exception {
        // Marks the user as real-named on the server. The screen then locks the name, sex and
        // ID-card rows.
        SealSignEndpoints.of(BackendServer.shared()).setRealName(user, "周九");
        PersonalActivity screen = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        View realName = screen.findViewById(R.id.iv_realname);
        // The real-name badge appears only after the profile loads, so the enabled checks wait for
        // it.
        waitUntil(() -> realName.getVisibility() == View.VISIBLE);
        assertFalse(screen.findViewById(R.id.layout_user).isEnabled());
        assertFalse(screen.findViewById(R.id.layout_sex).isEnabled());
        assertFalse(screen.findViewById(R.id.layout_idcard).isEnabled());
    }

    @Test
    public void whenTheServerRefusesTheProfileTheKeptOneShowsAndTheSpinnerCloses() throws Exception {
        PersonalActivity first = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        // The first screen's load stores the profile on the phone, which the second screen falls
        // back to.
        waitUntil(() -> "周九".equals(((TextView) first.findViewById(R.id.tv_user)).getText().toString())); // the profile is kept
        // A token the server does not accept makes the profile request fail without data.
        UserPrefs2.getInstance(first).setToken("expired"); // the server answers a failure without data
        PersonalActivity screen = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        waitUntil(SealJobs::answered);
        // The failure path must still close the loading dialog and keep the stored name on screen.
        assertFalse(screen.progressDialog.isShowing());
        assertEquals("周九", ((TextView) screen.findViewById(R.id.tv_user)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void feedbackIsSentWithPictures() throws Exception {
        ArrayList<String> photos = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            // Two small PNGs, 40 and 41 pixels wide, are written to the cache directory so there
            // are real files to upload.
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "feedback" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(40 + i, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            photos.add(photo.getPath());
        }
        CoupleBackAct screen = Robolectric.buildActivity(CoupleBackAct.class).setup().get();
        click(screen.findViewById(R.id.tv_upload));
        // An empty feedback text is refused with this toast before any upload.
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());

        android.support.v7.widget.RecyclerView grid = (android.support.v7.widget.RecyclerView) screen.findViewById(R.id.noScrollgridview);
        // The grid is measured and laid out by hand at 600 by 400 so RecyclerView creates its
        // child tiles.
        grid.measure(0, 0);
        grid.layout(0, 0, 600, 400);
        assertTrue(SealJobs.showsWord(grid.getChildAt(0).findViewById(R.id.item_grida_image))); // the add tile shows its word
        grid.getChildAt(0).findViewById(R.id.item_grida_image).performClick();
        // The add tile opens a popup whose photo option starts the picker.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.item_popupwindows_Photo).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        // The picker's result is injected with the two file paths under the key the screen reads.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", photos));
        // The chosen pictures land in the static ImageSelection list; two entries means both were
        // taken.
        waitUntil(() -> ImageSelection.selectedImages.size() == 2);

        ((EditText) screen.findViewById(R.id.add_content)).setText("盖章记录希望能导出");
        click(screen.findViewById(R.id.tv_upload));
        waitUntil(screen::isFinishing);
        // The newest suggestion on the server is the one this test sent.
        Map<String, String> sent = AccountEndpoints.suggestions().get(AccountEndpoints.suggestions().size() - 1);
        assertEquals("盖章记录希望能导出", sent.get("sContent"));
        // The files are sent as one comma-separated string, so two pictures give two parts.
        assertEquals(2, sent.get("sFiles").split(",").length);
    }

    @Test
    public void aPictureThatFailsToUploadIsTriedAgainThenReportedAndTheScreenCanBeLeft() throws Exception {
        CoupleBackAct screen = Robolectric.buildActivity(CoupleBackAct.class).setup().get();
        com.example.sealsignbao.bean.ImageBean picture = new com.example.sealsignbao.bean.ImageBean();
        // The picture is added straight to the static selection, with a path to a file that does
        // not exist.
        picture.setPath(new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.jpeg").getPath()); // no file: each upload fails
        ImageSelection.selectedImages.add(picture);
        ((EditText) screen.findViewById(R.id.add_content)).setText("盖章记录希望能导出");
        click(screen.findViewById(R.id.tv_upload));
        // The retries end in this dialog type, whose title reports the failure.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof com.example.yumingoffice.view.IosDialog);
        assertEquals("上传失败", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_title)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
        // After the failure the back key must still finish the screen.
        screen.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void faceLoginIsTurnedOnAfterTheFaceCheck() throws Exception {
        // What a real-named user's preferences hold (UserPrefs.getIsReal reads "isReal" of user_prefs).
        RuntimeEnvironment.getApplication().getSharedPreferences("user_prefs", Context.MODE_PRIVATE).edit().putString("isReal", "1").commit();
        SettingFaceActivity screen = Robolectric.buildActivity(SettingFaceActivity.class).setup().get();
        // tokenFailed turns false once the screen's token request has been answered.
        waitUntil(() -> !screen.tokenFailed);

        Thread.sleep(1001); // ThrottleTimer drops a tap within a second of the last one
        click(screen.findViewById(R.id.ic_face_login));
        waitUntil(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        Intent check = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(FacePublicVerifyActivity.class.getName(), check.getComponent().getClassName());
        // Injects a passed face check into the screen that started it for a result.
        shadowOf(screen).receiveResult(check, Activity.RESULT_OK, new Intent().putExtra("result_intent", true));
        waitUntil(() -> "1".equals(AccountEndpoints.faceStatus(BackendServer.shared(), user).get("loginStatus")));
        // Only face login is switched on; the face-sign status stays "0".
        assertEquals("0", AccountEndpoints.faceStatus(BackendServer.shared(), user).get("switchStatus"));
        // The phone also stores face login as 1.
        assertEquals(1, UserPrefs2.getInstance(screen).getFaceLogin());
    }

    @Test
    public void withoutARealNameTheFaceSettingLeadsToTheRealNameCheck() throws Exception {
        // Marks the user as not real-named, which turns the face-sign tap into a prompt.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_prefs", Context.MODE_PRIVATE).edit().putString("isReal", "0").commit();
        SettingFaceActivity screen = Robolectric.buildActivity(SettingFaceActivity.class).setup().get();
        waitUntil(() -> !screen.tokenFailed);
        // Same one-second wait as above, so the tap is not dropped.
        Thread.sleep(1001);
        click(screen.findViewById(R.id.ic_face_sign));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Accepting the prompt opens the real-name photo check instead of changing the setting.
        dialog.findViewById(R.id.neadpay).performClick();
        assertEquals(RealNameOCRPicActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The server's face-sign status is left at "0".
        assertEquals("0", AccountEndpoints.faceStatus(BackendServer.shared(), user).get("switchStatus"));
    }

    @Test
    public void theHomeMenuOpensTheFunctionTheHomeTabPasses() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        android.widget.GridView functions = (android.widget.GridView) main.findViewById(R.id.gv_functions);
        waitUntil(() -> functions.getAdapter().getCount() > 0);
        // The first home function starts the menu screen; its intent is replayed so the menu sees
        // what the home tab passed.
        functions.performItemClick(null, 0, 0);
        Intent menu = shadowOf(main).getNextStartedActivity();

        EditHomePageActivity screen = Robolectric.buildActivity(EditHomePageActivity.class, menu).setup().get();
        // The menu starts the function on its own as soon as it opens, without a tap.
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(ApplyClassifyAct.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aFunctionUntickedInTheMenuLeavesTheHomeTab() throws Exception {
        EditHomePageActivity menu = Robolectric.buildActivity(EditHomePageActivity.class).setup().get();
        android.widget.GridView seals = (android.widget.GridView) menu.findViewById(R.id.gridView);
        // The menu's seal group is expected to hold six functions, the first being 申请.
        waitUntil(() -> seals.getAdapter() != null && seals.getAdapter().getCount() == 6);
        assertEquals("申请", ((TextView) seals.getAdapter().getView(0, null, seals).findViewById(R.id.tv_menu_name)).getText().toString());
        SealJobs.draw(menu);
        assertTrue(SealJobs.showsButton(menu.findViewById(R.id.text_right))); // the edit button, its word blanked, still shows where it is
        // The first tap on text_right enters edit mode; tapping item 0 there unticks it.
        SealJobs.touch(menu.findViewById(R.id.text_right));
        seals.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The second tap on text_right saves the menu and returns to the main screen.
        click(menu.findViewById(R.id.text_right));
        waitUntil(() -> shadowOf(menu).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        android.widget.GridView functions = (android.widget.GridView) main.findViewById(R.id.gv_functions);
        // With one function removed, the home grid holds 18 items and a different one comes first.
        waitUntil(() -> functions.getAdapter().getCount() == 18);
        assertEquals("智能印章", functions.getAdapter().getItem(0));
    }

    @Test
    public void theMenuLeftByTheBackKeyInEditModeOpensFunctionsWhenOpenedAgain() throws Exception {
        EditHomePageActivity menu = Robolectric.buildActivity(EditHomePageActivity.class).setup().get();
        android.widget.GridView seals = (android.widget.GridView) menu.findViewById(R.id.gridView);
        waitUntil(() -> seals.getAdapter() != null && seals.getAdapter().getCount() == 6);
        // Enters edit mode. The back key then leaves for the main screen without saving.
        click(menu.findViewById(R.id.text_right));
        menu.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        assertEquals(MainActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        EditHomePageActivity again = Robolectric.buildActivity(EditHomePageActivity.class).setup().get();
        android.widget.GridView sealsAgain = (android.widget.GridView) again.findViewById(R.id.gridView);
        waitUntil(() -> sealsAgain.getAdapter() != null && sealsAgain.getAdapter().getCount() == 6);
        // A newly opened menu is out of edit mode, so tapping a function opens it instead of
        // toggling it.
        sealsAgain.performItemClick(null, 0, 0);
        assertEquals(ApplyClassifyAct.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theIpServicesPageOpensOnceTheUserAuthorisesIt() throws Exception {
        EditHomePageActivity menu = Robolectric.buildActivity(EditHomePageActivity.class,
                new Intent().putExtra("androidUrl", "activityShibeiH5")).setup().get();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.neadpay) != null);
        // Accepting in the dialog records the authorisation on the server and opens the web page.
        ShadowDialog.getLatestDialog().findViewById(R.id.neadpay).performClick();
        waitUntil(() -> shadowOf(menu).peekNextStartedActivity() != null);
        assertEquals(XixinCommonWebViewActiviy.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", AccountEndpoints.profile(user).get("isAuthorize"));
    }

    @Test
    public void theXiduPortalLoadsAndItsPageOpensTheScanner() throws Exception {
        // Camera permission is granted up front so the scanner can be started at the end.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // The company name includes the mobile, so it is unique on the shared server and can be
        // checked in the page call below.
        AccountEndpoints.join(user, AccountEndpoints.addEnterprise("玺度科技" + user.mobile, "91330000MX" + user.mobile));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        android.widget.GridView functions = (android.widget.GridView) main.findViewById(R.id.gv_functions);
        // With the company joined, the home grid holds 19 functions and position 5 is the portal.
        waitUntil(() -> functions.getAdapter().getCount() == 19 && UserPrefs.getEntListCount() == 1); // the home tab's companies came
        assertEquals("玺度", functions.getAdapter().getItem(5));
        functions.performItemClick(null, 5, 0);
        // The portal opens through the menu screen, which starts it on its own.
        EditHomePageActivity menu = Robolectric.buildActivity(EditHomePageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitUntil(() -> shadowOf(menu).peekNextStartedActivity() != null);
        XiduHomeAct portal = Robolectric.buildActivity(XiduHomeAct.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        android.webkit.WebView web = (android.webkit.WebView) portal.findViewById(R.id.webView);
        assertEquals(com.example.yumingoffice.net.AppConfig.xiduWithoutHeaderUrl, shadowOf(web).getLastLoadedUrl());
        // Advances the main looper by 1.5 seconds; the user details are pushed to the page only
        // after that delay.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500)); // the page is told the user once it shows
        // The page receives the name, mobile and company as arguments of a JavaScript userInfo
        // call.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:userInfo('周九','" + user.mobile + "','玺度科技" + user.mobile + "','"));

        ((XiduHomeAct.XiduJsInterface) shadowOf(web).getJavascriptInterface("JSInterface")).openScanQRcode();
        assertEquals(obrino.library.zxing.android.CaptureActivity.class.getName(),
                shadowOf(portal).getNextStartedActivity().getComponent().getClassName());
    }

    /** ButterKnife takes one click per main-loop turn. */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }
}
