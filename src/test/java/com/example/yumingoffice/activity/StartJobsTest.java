/*
 * Drives the start, login, main, settings and guide screens under Robolectric against the shared
 * in-process back-end, with a new user created for each test in setUp. launchStart builds the
 * start screen and returns the intent it goes on with. saveLogin writes the login name, password,
 * token, user info and a login time shifted back by some hours into the stores the start and main
 * screens read, fetching the user info with a direct login call. Replies from the server come
 * asynchronously, so the tests poll with SealJobs.waitUntil, and tearDown waits for outstanding
 * answers before the next test starts. One test swaps the static AccountEndpoints.latestVersion
 * and restores it in a finally block.
 */
package com.example.yumingoffice.activity;

import com.example.yumingoffice.activity.seals.SealJobs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.backend.AccountEndpoints;
import com.example.yumingoffice.backend.Backend;
import com.example.yumingoffice.backend.BackendServer;
import com.example.yumingoffice.baen.LoginBean;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.activity.edithomepage.EditHomePageActivity;
import com.example.yumingoffice.uitl.CentreStore;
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
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;

import static com.example.yumingoffice.activity.seals.SealJobs.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The start jobs run through the real screens against the back-end replacement. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartJobsTest {

    /**
     * A new number for each test, used as the login name by saveLogin and by every login in this
     * class.
     */
    private String mobile;
    /**
     * The back-end's record of that user, whose userId is compared with the id the app stores
     * after a login.
     */
    private Backend.User account;

    /**
     * Runs before every test, so each test starts with a user that has no saved login yet.
     */
    @Before
    public void setUp() throws Exception {
        // Puts SoLoader into test mode before any screen is built.
        SoLoader.setInTestMode();
        BackendServer server = BackendServer.shared();
        mobile = SealJobs.newMobile();
        account = server.backend().addUser(mobile, "pw123456", "王五");
        // The permissions are granted to the application's shadow before any activity is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
    }

    /**
     * ButterKnife re-enables clicks from the main loop, and a main screen left at once still has its answers on the way:
     * let both run before the next test resets the loop, or an answer lays out this test's screen in the next one's start.
     */
    @After
    public void tearDown() throws Exception {
        waitUntil(SealJobs::answered);
    }

    @Test
    public void startSendsTheUserOnByTheSavedLogin() throws Exception {
        // With nothing saved yet, the start screen goes to the login screen.
        assertEquals(LoginActivity.class.getName(), launchStart().getComponent().getClassName());

        // A token fresh from the server, saved 0 hours ago, takes the user straight to the main
        // screen.
        saveLogin(login(mobile, "pw123456").getData().getToken(), 0);
        assertEquals(MainActivity.class.getName(), launchStart().getComponent().getClassName());

        // An unknown token with a login time 8 hours back still ends on the main screen, and the
        // saved token is replaced.
        saveLogin("a-token-the-server-forgot", 8);
        assertEquals(MainActivity.class.getName(), launchStart().getComponent().getClassName());
        assertNotEquals("a-token-the-server-forgot", UserPrefs2.getInstance(RuntimeEnvironment.getApplication()).getToken());
        assertEquals(account.userId, UserPrefs2.getInstance(RuntimeEnvironment.getApplication()).getUserId()); // the silent login keeps the user's id
    }

    @Test
    public void logInChecksTheFieldsThenAsksTheServer() throws Exception {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView user = (TextView) screen.findViewById(R.id.et_user);
        TextView pwd = (TextView) screen.findViewById(R.id.et_pwd);
        // faceTokenMissing clears once the face service's token has come, so a toast about that
        // token can't end up as the one these checks read.
        waitUntil(() -> !screen.faceTokenMissing); // the face service's token comes at start, with a toast if it fails
        // With the toasts reset, the assertNull below sees only what the empty-field click shows:
        // the field check reports inline and shows no toast.
        ShadowToast.reset();

        user.setText("");
        click(screen.findViewById(R.id.tv_login));
        assertEquals("手机号不能为空", ((TextView) screen.findViewById(R.id.tv_tishi_phone)).getText().toString());
        assertNull(ShadowToast.getLatestToast());

        user.setText(mobile);
        pwd.setText("wrong999");
        click(screen.findViewById(R.id.tv_login));
        // The wrong-password answer comes back asynchronously, so the test polls for a toast
        // before it reads one.
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("登录失败，用户名或密码错误", ShadowToast.getTextOfLatestToast());

        pwd.setText("pw123456");
        click(screen.findViewById(R.id.tv_login));
        // The main screen is started only after the server accepts the login, so the test waits
        // until an activity has been started.
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(account.userId, UserPrefs2.getInstance(screen).getUserId()); // read by the "not yourself" signer checks
    }

    @Test
    public void theFaceLoginButtonRunsTheFaceCheckAndLandsOnMain() throws Exception {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitUntil(() -> !screen.faceTokenMissing);
        click(screen.findViewById(R.id.tv_login_face));
        // The face check is started for a result, so it is read from the for-result queue.
        Intent check = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("com.example.sealsignbao.realname.FacePublicVerifyActivity", check.getComponent().getClassName());
        // The default passed here is true, so the assertion holds only if the screen puts the
        // extra explicitly as false.
        assertEquals(false, check.getBooleanExtra("verify", true));
        // The main screen is read without waiting, so handling an OK result with result_intent
        // true starts it on the spot.
        shadowOf(screen).receiveResult(check, Activity.RESULT_OK, new Intent().putExtra("result_intent", true));
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theHomeTabOpensAFunctionsScreen() throws Exception {
        saveLogin(login(mobile, "pw123456").getData().getToken(), 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView functions = (GridView) main.findViewById(R.id.gv_functions);
        // The functions grid fills asynchronously, so the test waits for its 19 items before it
        // reads item 0.
        waitUntil(() -> functions.getAdapter().getCount() == 19);
        assertEquals("申请", functions.getAdapter().getItem(0));

        // A click on position 0 opens EditHomePageActivity, with ApplyClassifyAct as its
        // androidUrl extra.
        functions.performItemClick(null, 0, 0);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals("com.example.yumingoffice.activity.edithomepage.EditHomePageActivity", opened.getComponent().getClassName());
        assertEquals("ApplyClassifyAct", opened.getStringExtra("androidUrl"));
    }

    @Test
    public void theMainScreenOffersANewVersionUntilTheUserIgnoresIt() throws Exception {
        saveLogin(login(mobile, "pw123456").getData().getToken(), 0);
        // The reset keeps getLatestDialog from returning a dialog left over from an earlier test.
        ShadowDialog.reset();
        MainActivity installed = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> versionAnswered(installed)); // the server offers the installed version (the manifest's)
        assertNull(ShadowDialog.getLatestDialog());

        // The old value is kept so that the finally block can restore it for the other tests.
        String version = AccountEndpoints.latestVersion;
        AccountEndpoints.latestVersion = "9.9.9";
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitUntil(() -> versionAnswered(main));
            Dialog update = ShadowDialog.getLatestDialog();
            assertEquals("软件更新提示", ((TextView) update.findViewById(R.id.tv_dialog_title)).getText().toString());
            update.findViewById(R.id.btn_dialog_cancel).performClick();
            // Cancelling stores the offered version with its dots removed: "9.9.9" is saved as
            // "999".
            assertEquals("999", CentreStore.getVersions(RuntimeEnvironment.getApplication()));

            ShadowDialog.reset();
            // A third main screen, with the same newer version on offer, shows no dialog once that
            // version has been stored.
            MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitUntil(() -> versionAnswered(again));
            assertNull(ShadowDialog.getLatestDialog());
        } finally {
            AccountEndpoints.latestVersion = version;
        }
    }

    /** The main screen's version answer came (it is looked at in the same turn of the main loop). */
    private static boolean versionAnswered(MainActivity main) throws Exception {
        // versionChecked is private, so reflection reads it, and getDeclaredField throws if the
        // field is renamed. The value 1 means the answer has arrived.
        Field checked = MainActivity.class.getDeclaredField("versionChecked");
        checked.setAccessible(true);
        return checked.getInt(main) == 1;
    }

    @Test
    public void backOnceWarnsAndTwiceGoesToTheLauncher() throws Exception {
        saveLogin(login(mobile, "pw123456").getData().getToken(), 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        android.view.KeyEvent back = new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK);
        // The first back press only shows the toast and starts nothing.
        main.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        // The second back press starts an intent with the home category and does not finish the
        // main screen.
        main.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, back);
        assertEquals(true, shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertEquals(false, main.isFinishing());
    }

    @Test
    public void theMyTabLeadsToSettingsWhereTheUserLogsOutLeavingNoCompanyToTheNext() throws Exception {
        // Both the company name and the code end with the test's mobile number, so every test adds
        // a company that no earlier test has added.
        AccountEndpoints.join(account, AccountEndpoints.addEnterprise("甲科技" + mobile, "91330000MA" + mobile));
        saveLogin(login(mobile, "pw123456").getData().getToken(), 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((android.support.v4.view.ViewPager) main.findViewById(R.id.vp_FindFragment_pager)).setCurrentItem(2);
        // Switching to page 2 loads the user and the company list asynchronously. The wait needs
        // both, with exactly one company, before the company name is read.
        waitUntil(() -> com.example.yumingoffice.uitl.UserInfoStore.getUser(main) != null && UserPrefs.getEntListCount() == 1);
        assertEquals("甲科技" + mobile, UserPrefs.getEntName());
        main.findViewById(R.id.layout_setting).performClick();
        Intent toSettings = shadowOf(main).getNextStartedActivity();

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, toSettings).setup().get();
        // Exit goes through a confirmation dialog, and only its OK starts the login screen.
        click(settings.findViewById(R.id.tv_exit));
        android.app.Dialog sure = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        sure.findViewById(R.id.btn_dialog_ok).performClick();
        Intent toLogin = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        String next = SealJobs.newMobile(); // a user of no company logs in
        BackendServer.shared().backend().addUser(next, "pw123456", "赵六");
        // The second user logs in through the login screen reached by logging out, so any company
        // data left by the first user would still be stored.
        MainActivity home = SealJobs.logInThroughTheScreen(toLogin, next);
        GridView functions = (GridView) home.findViewById(R.id.gv_functions);
        // The test waits until both the grid and a company count of 0 have arrived, so the empty
        // company name is read after the new user's own answer.
        waitUntil(() -> functions.getAdapter().getCount() == 19 && UserPrefs.getEntListCount() == 0);
        assertEquals("", UserPrefs.getEntName()); // what a check request is sent with
        // Item 5 goes through the menu screen, which then starts a screen whose addr extra must be
        // empty rather than the first user's company.
        functions.performItemClick(null, 5, 0);
        EditHomePageActivity menu = Robolectric.buildActivity(EditHomePageActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        waitUntil(() -> shadowOf(menu).peekNextStartedActivity() != null);
        assertEquals("", shadowOf(menu).getNextStartedActivity().getStringExtra("addr")); // the Xidu portal's company
    }

    @Test
    public void theGuidesLastPageLeadsToLogin() throws Exception {
        LoadActivity guide = Robolectric.buildActivity(LoadActivity.class).setup().get();
        android.support.v4.view.ViewPager pages = (android.support.v4.view.ViewPager) guide.findViewById(R.id.vp1);
        // The guide has 3 pages, so index 2 is the last one.
        assertEquals(3, pages.getAdapter().getCount());
        pages.setCurrentItem(2);
        // Idling the main looper runs the pending work after the page change, before child 2's
        // image is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        pages.getChildAt(2).findViewById(R.id.vImg).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    /** ButterKnife takes one click per main-loop turn. */
    private static void click(View view) {
        // Idling first lets ButterKnife re-enable clicks, so two clicks in a row within one test
        // both take effect.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /**
     * Builds a fresh start screen, waits until it has started its next screen, and returns that
     * intent, taking it off the shadow's queue.
     */
    private Intent launchStart() throws Exception {
        StartAct start = Robolectric.buildActivity(StartAct.class).setup().get();
        waitUntil(() -> shadowOf(start).peekNextStartedActivity() != null);
        return shadowOf(start).getNextStartedActivity();
    }

    private void saveLogin(String token, int hoursAgo) throws Exception {
        // The activity is only built, never set up, and serves just as a Context for the stores.
        Activity context = Robolectric.buildActivity(Activity.class).get();
        UserPrefs2.getInstance(context).setLoginName(mobile);
        UserPrefs2.getInstance(context).setPassword("pw123456");
        UserPrefs2.getInstance(context).setToken(token);
        // The user info comes from a new login each time saveLogin runs.
        CentreStore.saveUserInfo(context, login(mobile, "pw123456"));
        // The login time is written as text in this pattern. hoursAgo is multiplied by a long
        // literal, so for example 8 hours is 28,800,000 ms earlier, and the product can't overflow
        // an int.
        CentreStore.setLoginTime(context, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis() - hoursAgo * 3600_000L)));
    }

    /**
     * Calls the login endpoint synchronously through the app's HttpUtil, with no screen involved,
     * and returns the parsed reply.
     */
    private static LoginBean login(String mobile, String password) throws Exception {
        // CommonParams supplies the version, timestamp, secret and openId. The remaining arguments
        // are fixed strings.
        CommonParams p = new CommonParams("1.0.9", true);
        return HttpUtil.getmInstance(RuntimeEnvironment.getApplication()).login("com.shuige.user.login", p.getVersion(),
                p.getTimestamp(), p.getSecret(), mobile, password, p.getOpenId(), "sign", "client-id", "model").execute().body();
    }
}
