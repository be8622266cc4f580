/*
 * Runs the profile, company, news and settings screens end to end under Robolectric against the
 * shared back-end replacement. setUp registers a new user and stores the login as the login screen
 * would. Each test seeds server state through AccountEndpoints, builds the real activities and
 * feeds their started intents and results into the next screen by hand. Because the server is
 * shared, names carry a per-run counter, and tearDown restores the offered app version. Clicks go
 * through click(), which first drains the main looper so ButterKnife accepts them.
 */
package com.example.yumingoffice.activity;

import com.example.sealsignbao.SignScreens;
import com.example.yumingoffice.activity.seals.SealJobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.backend.AccountEndpoints;
import com.example.yumingoffice.backend.Backend;
import com.example.yumingoffice.backend.BackendServer;
import com.example.yumingoffice.baen.LoginBean;
import com.example.yumingoffice.baen.QueryUserBean;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.uitl.CentreStore;
import com.example.yumingoffice.uitl.EntBeanStore;
import com.example.yumingoffice.uitl.UserInfoStore;
import com.example.yumingoffice.uitl.UserPrefs;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.uitl.appUpdateService;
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

import java.util.concurrent.Callable;

import static com.example.yumingoffice.activity.AccountJobsTest.onRow;
import static com.example.yumingoffice.activity.seals.SealJobs.top;
import static com.example.yumingoffice.activity.seals.SealJobs.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The "my" jobs (profile, companies, news, settings) run through the real screens against the back-end replacement. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MyJobsTest {

    /**
     * Counts setUp runs. The value is used as a suffix so companies made by different tests get
     * different names and credit codes on the shared server.
     */
    private static int users;
    private Backend.User user;
    private String mobile;
    /**
     * Captured when JUnit creates the test instance, before any test changes it, so tearDown can
     * put back the version the server offered.
     */
    private final String offered = AccountEndpoints.latestVersion;

    @Before
    public void setUp() throws Exception {
        SoLoader.setInTestMode();
        BackendServer server = BackendServer.shared();
        // Bumped before any test body runs, so every test sees a value unique to it.
        users++;
        mobile = SealJobs.newMobile();
        user = server.backend().addUser(mobile, "pw123456", "赵六");
        logIn();
    }

    /** ButterKnife re-enables clicks from the main loop: let that run before the next test resets the loop. */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        AccountEndpoints.latestVersion = offered; // the server is shared: other tests' main screens ask it too
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void companiesAreListedMadeDefaultAndEdited() throws Exception {
        // Both ids are added to the user's enterprise list next, which makes the user a member of
        // both companies.
        long first = AccountEndpoints.addEnterprise("甲公司" + users, "91330000MA00000" + users + "AA");
        long second = AccountEndpoints.addEnterprise("乙公司" + users, "91330000MB00000" + users + "BB");
        AccountEndpoints.enterprisesOf(user).add(first);
        AccountEndpoints.enterprisesOf(user).add(second);
        StartEntListAct list = Robolectric.buildActivity(StartEntListAct.class).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.listView);
        // Both companies must be listed before any row is used.
        waitUntil(() -> rows.getAdapter().getCount() == 2);
        // Draws the screen so layout positions are real for the atTop check.
        SealJobs.draw(list);
        assertTrue(SignScreens.atTop(list.findViewById(R.id.layout_return))); // the header, not my avatar, stands at the top

        View secondRow = rows.getAdapter().getView(1, null, rows);
        // Ticking the second row's checkbox asks the server to make that company the user's
        // default.
        click(secondRow.findViewById(R.id.checkbox));
        waitUntil(() -> Long.valueOf(second).equals(AccountEndpoints.defaultEnterprise(user)));
        // The phone's current company also follows the switch: its id and name are stored in
        // UserPrefs.
        waitUntil(() -> String.valueOf(second).equals(UserPrefs.getEntId())); // the switch makes it the current company
        assertEquals("乙公司" + users, UserPrefs.getEntName());

        // setSelection scrolls only after a layout pass, hence the idle before reading child
        // views.
        rows.setSelection(1); // the second company, scrolled into view and tapped where its name is
        shadowOf(Looper.getMainLooper()).idle();
        // ListView keeps children only for visible rows, so adapter position 1 maps to child 1 -
        // firstVisible: child 1 when row 0 is first, child 0 when row 1 is first.
        SealJobs.touch(rows.getChildAt(1 - rows.getFirstVisiblePosition()).findViewById(R.id.tv_name));
        // The row starts its screen through the application context, so the started intent is read
        // from the application shadow.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent toShow = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ShowCompanyActivity show = Robolectric.buildActivity(ShowCompanyActivity.class, toShow).setup().get();
        assertEquals("乙公司" + users, ((TextView) show.findViewById(R.id.tv_entname)).getText().toString());
        SealJobs.draw(show); // 保存, below the window, is on the page that scrolls to it
        View saveAll = show.findViewById(R.id.tv_save);
        ((ScrollView) saveAll.getParent().getParent()).scrollTo(0, saveAll.getBottom());
        assertTrue(saveAll.getGlobalVisibleRect(new Rect()));

        // Tapping the taxpayer-number row opens ChangeActivity for that field.
        click(show.findViewById(R.id.layout_taxpayernum));
        Intent toChange = shadowOf(show).getNextStartedActivity();
        ChangeActivity change = Robolectric.buildActivity(ChangeActivity.class, toChange).setup().get();
        ((TextView) change.findViewById(R.id.et_content)).setText("330100999888777");
        SealJobs.draw(change);
        assertTrue(SealJobs.showsButton(change.findViewById(R.id.ic_save)));
        assertTrue(top(change.findViewById(R.id.layout_return)) < top(change.findViewById(R.id.et_content))); // the header stands above the field
        SealJobs.touch(change.findViewById(R.id.ic_save));
        // The new taxpayer number is read back from the server's record of the second company.
        waitUntil(() -> "330100999888777".equals(AccountEndpoints.enterprise(second).get("taxpayerNum")));
        waitUntil(change::isFinishing);
        // Hands ChangeActivity's result back to the company screen, as the system would when it
        // finishes.
        shadowOf(show).receiveResult(toChange, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        assertEquals("赵六", CentreStore.getName(show)); // the home title and my QR card keep my name, not the company's number
    }

    @Test
    public void aCompanyEditTheServerRefusesIsNotKeptOnThePhone() throws Exception {
        long left = AccountEndpoints.addEnterprise("己公司" + users, "91330000MF00000" + users + "FF");
        Activity context = Robolectric.buildActivity(Activity.class).get();
        CommonParams p = new CommonParams();
        // Stores a company fetched by id in the static field the company screen reads. The user
        // was never made a member of this company.
        BaseApplication.queryCompany = HttpUtil.getmInstance(context).getEnterpriseByEntId("com.shuige.business.Enterprise.getByEntId", p.getVersion(),
                p.getTimestamp(), p.getOpenId(), p.getSecret(), "sign", left, UserPrefs2.getInstance(context).getToken()).execute().body();
        ShowCompanyActivity show = Robolectric.buildActivity(ShowCompanyActivity.class).setup().get(); // a company she is no member of
        click(show.findViewById(R.id.layout_taxpayernum));
        ChangeActivity change = Robolectric.buildActivity(ChangeActivity.class, shadowOf(show).getNextStartedActivity()).setup().get();
        ((TextView) change.findViewById(R.id.et_content)).setText("330100999888777");
        click(change.findViewById(R.id.ic_save));
        // The refusal shows as a dialog. Only after it appears is the stored company checked.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null); // the server refuses the edit
        // The phone's stored company still holds the credit code it was created with, not the
        // refused edit.
        assertEquals("91330000MF00000" + users + "FF", EntBeanStore.loadEntBean(change).getData().getTaxpayerNum());
    }

    @Test
    public void aCompanyIsAddedAfterConfirming() throws Exception {
        AddCompanyActivity add = Robolectric.buildActivity(AddCompanyActivity.class).setup().get();
        TextView name = (TextView) add.findViewById(R.id.et_name);
        name.setText("丙");
        SealJobs.draw(add);
        // onRow checks that each clear button lies on the same row as the field it clears.
        assertTrue(onRow(add.findViewById(R.id.ic_annul02), add.findViewById(R.id.et_credit)));
        assertTrue(onRow(add.findViewById(R.id.ic_annul), name)); // the clear button, beside the name, clears it
        SealJobs.touch(add.findViewById(R.id.ic_annul));
        assertEquals("", name.getText().toString());
        ((TextView) add.findViewById(R.id.et_name)).setText("丙公司" + users);
        ((TextView) add.findViewById(R.id.et_credit)).setText("123");
        // The credit code 123 is rejected on the phone, so no confirm dialog opens.
        click(add.findViewById(R.id.tv_save));
        assertNull(ShadowDialog.getLatestDialog());

        ((TextView) add.findViewById(R.id.et_credit)).setText("91330000MC00000" + users + "CC");
        // A full-length code leads to the confirm dialog; only its OK sends the new company.
        click(add.findViewById(R.id.tv_save));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
        waitUntil(() -> AccountEndpoints.enterprisesOf(user).size() == 1);
        // The new company becomes the user's default, and its name is checked on the server.
        assertEquals("丙公司" + users, AccountEndpoints.enterprise(AccountEndpoints.defaultEnterprise(user)).get("entName"));
    }

    @Test
    public void newsAreListedAndOpened() throws Exception {
        NewsListAct list = Robolectric.buildActivity(NewsListAct.class).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.listView_newslist);
        // The news come from the server. At least three must be listed before position 2 is
        // tapped.
        waitUntil(() -> rows.getAdapter().getCount() >= 3);
        SealJobs.draw(list);
        assertTrue(top(list.findViewById(R.id.ic_headleft)) < top(rows)); // the header stands above the news
        assertEquals(list.getWindow().getDecorView().getWidth(), rows.getWidth()); // the news fill the screen's width
        // Position 2 of the list is expected to carry news id 1.
        rows.performItemClick(null, 2, 0);
        Intent toDetail = shadowOf(list).getNextStartedActivity();
        assertEquals("1", toDetail.getStringExtra("newsId"));

        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, toDetail).setup().get();
        TextView title = (TextView) detail.findViewById(R.id.tv_newsTitle);
        // The title arrives asynchronously after the detail request returns.
        waitUntil(() -> "电子印章新规发布".equals(title.getText().toString()));
        SealJobs.draw(detail);
        ImageView back = (ImageView) detail.findViewById(R.id.news_back);
        assertTrue(back.getDrawable() != null && top(back) < top(detail.findViewById(R.id.tv_details))); // the back shows its arrow above the article
        SealJobs.touch(back);
        // Touching back ends the screen.
        assertTrue(detail.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void profileSexIsSavedOnTheServer() throws Exception {
        // ChangeSexAct works from the profile stored on the phone, so it is fetched and stored
        // first.
        storeProfile();
        ChangeSexAct screen = Robolectric.buildActivity(ChangeSexAct.class).setup().get();
        ((CheckBox) screen.findViewById(R.id.rb_female)).setChecked(true);
        SealJobs.draw(screen);
        assertTrue(SealJobs.showsButton(screen.findViewById(R.id.ic_save)));
        assertTrue(SignScreens.atTop(screen.findViewById(R.id.layout_return))); // the header stands at the top, above the choices
        SealJobs.touch(screen.findViewById(R.id.ic_save));
        // The screen finishes once the server accepts the change. After that the stored value can
        // be read.
        waitUntil(screen::isFinishing);
        assertEquals("2", AccountEndpoints.profile(user).get("sex"));
    }

    @Test
    public void theOtherInformationShowsMyCar() throws Exception {
        // The car is stored on the server for this user; the screen loads it on open.
        AccountEndpoints.addCar(user, "浙A12345", "330100000001", "甲公司");
        OtherActivity screen = Robolectric.buildActivity(OtherActivity.class).setup().get();
        TextView plate = (TextView) screen.findViewById(R.id.tv_carnumber);
        waitUntil(() -> "浙A12345".equals(plate.getText().toString()));
        assertEquals("330100000001", ((TextView) screen.findViewById(R.id.tv_cardnumber)).getText().toString());
    }

    @Test
    public void settingsTurnPushOffOfferTheUpdateAndLogOut() throws Exception {
        storeProfile();
        // A server version above the app's own version makes the update check offer a download.
        AccountEndpoints.latestVersion = "9.9.9";
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("1.0.0", ((TextView) settings.findViewById(R.id.now_bbh)).getText().toString()); // the manifest's versionName

        click(settings.findViewById(R.id.ic_pushmessage));
        // Tapping push once makes the server hold isAcceptMsg as "1".
        waitUntil(() -> "1".equals(AccountEndpoints.profile(user).get("isAcceptMsg")));

        click(settings.findViewById(R.id.update_layout));
        // The dialog may exist before its message view does, so the wait checks both.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message) != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("当前版本非最新版本，请将软件更新到最新版本", ((TextView) update.findViewById(R.id.tv_dialog_message)).getText().toString());
        update.findViewById(R.id.btn_dialog_ok).performClick();
        // OK starts the download service; its URL is built from the server's address and the
        // offered version.
        Intent download = shadowOf(settings).getNextStartedService();
        assertEquals(appUpdateService.class.getName(), download.getComponent().getClassName());
        assertEquals(BackendServer.shared().url() + "app/office-9.9.9.apk", download.getStringExtra("downloadUrl"));
        // The service is given a connected Wi-Fi network and mounted external storage before it
        // runs.
        shadowOf(settings.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // startCommand(0, 1) runs one start with no flags and start id 1. The downloaded file is
        // then handed to an ACTION_VIEW intent.
        Robolectric.buildService(appUpdateService.class, download).create().startCommand(0, 1);
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The install intent points at the fixed download path under external storage.
        assertEquals(new java.io.File(android.os.Environment.getExternalStorageDirectory(), "XiXin/玺信.apk").getPath(), install.getData().getPath());

        click(settings.findViewById(R.id.tv_exit));
        // Logging out needs the confirm dialog's OK. It clears the stored user, opens login and
        // finishes settings.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertNull(CentreStore.getUserInfo(settings));
        assertTrue(settings.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theEnterpriseSwitchTurnsOnOnlyForAUserOfTwoCompaniesAndShowsEachUsersOwn() throws Exception {
        storeProfile();
        // With one company the user may not turn the switch on.
        AccountEndpoints.enterprisesOf(user).add(AccountEndpoints.addEnterprise("丁公司" + users, "91330000MD00000" + users + "DD"));
        // Building the main screen makes it fetch the companies and store their count, which
        // settings checks.
        Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> UserPrefs.getEntListCount() == 1);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings.findViewById(R.id.ic_show_all));
        // The refusal shows only as this toast.
        assertEquals("所属2个及以上企业才可开启", ShadowToast.getTextOfLatestToast());

        AccountEndpoints.enterprisesOf(user).add(AccountEndpoints.addEnterprise("戊公司" + users, "91330000ME00000" + users + "EE"));
        // A second main screen fetches again, now finding two companies.
        Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> UserPrefs.getEntListCount() == 2);
        waitUntil(SealJobs::answered); // the main screens' profiles (switch off) have landed
        ImageView toggle = (ImageView) settings.findViewById(R.id.ic_show_all);
        // The pixel at (20, 20) of the toggle's bitmap stands for the off look. The next user's
        // toggle is compared against it.
        int off = ((BitmapDrawable) toggle.getDrawable()).getBitmap().getPixel(20, 20);
        click(toggle);
        // The phone's stored switch and the server's profile both turn to "1".
        waitUntil(() -> "1".equals(UserPrefs.getEntSwitch()));
        assertEquals("1", AccountEndpoints.profile(user).get("enterpriseSwitch"));

        click(settings.findViewById(R.id.tv_exit)); // the next user, whose switch is off, logs in and opens 我 → Settings
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
        String next = SealJobs.newMobile();
        BackendServer.shared().backend().addUser(next, "pw123456", "钱七");
        // Logs the new user in through the login screen started by the logout, giving the main
        // screen.
        MainActivity home = SealJobs.logInThroughTheScreen(shadowOf(settings).getNextStartedActivity(), next);
        ((android.support.v4.view.ViewPager) home.findViewById(R.id.vp_FindFragment_pager)).setCurrentItem(2);
        // The new user's own profile must have been stored before settings is opened, or it could
        // show the previous user's switch.
        waitUntil(() -> UserInfoStore.getUser(home) != null && next.equals(UserInfoStore.getUser(home).getData().getMobile()));
        home.findViewById(R.id.layout_setting).performClick();
        SettingActivity hers = Robolectric.buildActivity(SettingActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        SealJobs.draw(hers);
        // The new user's switch is off, so her toggle must look the same as the first user's did
        // before being turned on.
        assertEquals(off, ((BitmapDrawable) ((ImageView) hers.findViewById(R.id.ic_show_all)).getDrawable()).getBitmap().getPixel(20, 20));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachSettingsSwitchShowsItsWordBesideIt() throws Exception {
        storeProfile();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SealJobs.draw(settings);
        // The four toggles line up by index with the four labels below.
        int[] switches = {R.id.ic_pushmessage, R.id.ic_is_opencv, R.id.ic_face_sign, R.id.ic_show_all};
        String[] words = {"消息推送", "扫描上传照片", "刷脸签章", "显示全部企业数据"};
        for (int i = 0; i < switches.length; i++) {
            View toggle = settings.findViewById(switches[i]);
            ViewGroup row = (ViewGroup) toggle.getParent();
            Rect word = new Rect(), at = new Rect();
            // Looks for the label among the toggle's siblings. If none matches, word stays empty
            // and the assertion fails for that label.
            for (int c = 0; c < row.getChildCount(); c++) {
                if (row.getChildAt(c) instanceof TextView && words[i].equals(((TextView) row.getChildAt(c)).getText().toString())) {
                    row.getChildAt(c).getGlobalVisibleRect(word);
                }
            }
            // The label must end at or left of the toggle, and the toggle's vertical centre must
            // fall strictly inside the label's height. A label from y 100 to 140 passes with a
            // centre of 120 and fails with 140.
            assertTrue(words[i], toggle.getGlobalVisibleRect(at) && !word.isEmpty() && word.right <= at.left
                    && word.top < at.centerY() && at.centerY() < word.bottom);
        }
        ImageView scan = (ImageView) settings.findViewById(R.id.ic_is_opencv);
        int off = ((BitmapDrawable) scan.getDrawable()).getBitmap().getPixel(20, 20);
        // Turning the scan switch on must change the sampled pixel.
        click(scan);
        assertNotEquals(off, ((BitmapDrawable) scan.getDrawable()).getBitmap().getPixel(20, 20)); // on looks unlike off
    }

    /** What PersonalActivity keeps of the profile it loads (UserInfoStore), read from the server. */
    private void storeProfile() throws Exception {
        // A bare activity serves only as a context for the HTTP client and the stores.
        Activity context = Robolectric.buildActivity(Activity.class).get();
        CommonParams p = new CommonParams("1.0.9", true);
        // Reads the logged-in user's profile with the stored token; a failed call leaves body()
        // null.
        QueryUserBean profile = HttpUtil.getmInstance(context).getByUserId("com.shuige.user.getByUserId", p.getVersion(),
                p.getTimestamp(), p.getOpenId(), p.getSecret(), "sign", UserPrefs2.getInstance(context).getToken()).execute().body();
        UserInfoStore.saveUser(context, profile);
    }

    /** Logs the user in through the server and stores the session the way LoginActivity does. */
    private void logIn() throws Exception {
        Activity context = Robolectric.buildActivity(Activity.class).get();
        CommonParams p = new CommonParams("1.0.9", true);
        // Same login call as the screens make, run synchronously. Its token, name and password are
        // stored for later screens.
        LoginBean login = HttpUtil.getmInstance(context).login("com.shuige.user.login", p.getVersion(), p.getTimestamp(),
                p.getSecret(), mobile, "pw123456", p.getOpenId(), "sign", "client-id", "model").execute().body();
        UserPrefs2.getInstance(context).setLoginName(mobile);
        UserPrefs2.getInstance(context).setPassword("pw123456");
        UserPrefs2.getInstance(context).setToken(login.getData().getToken());
        CentreStore.saveUserInfo(context, login);
        // The name stored here is what the company test expects to survive a company edit.
        CentreStore.setName(context, login.getData().getUserName());
    }

    /** ButterKnife takes one click per main-loop turn. */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }
}
