/*
 * Drives the message screens under Robolectric against the shared back-end replacement. In setUp
 * each test registers a fresh user, logs in over HTTP and stores the token and login data on the
 * phone the way the screens expect. Each test then seeds messages on the server through
 * StartEndpoints, builds the real activities and blocks in waitUntil until their asynchronous
 * loads land. tearDown flushes the main looper so queued work from one test does not run in the
 * next.
 */
package com.example.yumingoffice.activity;

import com.example.yumingoffice.activity.seals.SealJobs;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.newsealprocess.SealApplyActivity;
import com.example.yumingoffice.backend.Backend;
import com.example.yumingoffice.backend.BackendServer;
import com.example.yumingoffice.backend.StartEndpoints;
import com.example.yumingoffice.baen.LoginBean;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.uitl.CentreStore;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.facebook.soloader.SoLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static com.example.yumingoffice.activity.seals.SealJobs.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The message list, opened from the message tab: pages of ten, and a message that links to an item opens that item and is marked read. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MessagesJobsTest {

    /**
     * The user registered for the current test. Messages are seeded against this user and read
     * back from the server through it.
     */
    private Backend.User user;

    @Before
    public void setUp() throws Exception {
        // Lets SoLoader run without loading native libraries, so screens that touch it can be
        // built in the JVM.
        SoLoader.setInTestMode();
        // A new mobile for every test gives a user with no messages, so the counts asserted below
        // are exactly what each test seeded.
        String mobile = SealJobs.newMobile();
        user = BackendServer.shared().backend().addUser(mobile, "pw123456", "孙八");
        Activity context = Robolectric.buildActivity(Activity.class).get();
        CommonParams p = new CommonParams("1.0.9", true);
        // Synchronous Retrofit call; a failed login leaves body() null and setUp then throws at
        // getData().
        LoginBean login = HttpUtil.getmInstance(context).login("com.shuige.user.login", p.getVersion(), p.getTimestamp(),
                p.getSecret(), mobile, "pw123456", p.getOpenId(), "sign", "client-id", "model").execute().body();
        UserPrefs2.getInstance(context).setLoginName(mobile);
        // The screens send this stored token with their requests, so it must be saved before any
        // activity is built.
        UserPrefs2.getInstance(context).setToken(login.getData().getToken());
        CentreStore.saveUserInfo(context, login);
    }

    @After
    public void tearDown() {
        // Runs work still posted on the main looper, such as late list callbacks, before the next
        // test resets it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void messagesArePagedAndOneOpensTheApplicationItLinksTo() throws Exception {
        // Twelve messages make one full page of ten plus a second page of two, which the
        // onLoadMore step below needs.
        for (int i = 1; i <= 12; i++) {
            // The minute is i % 10: i = 10 gives 10:00, i = 11 gives 10:01 and i = 12 gives 10:02.
            // This is why the top row, the message titled 通知12, shows 10:02:00.
            StartEndpoints.addMessage(user, "通知" + i, "内容" + i, "2024-01-02 10:0" + (i % 10) + ":00");
        }
        List<Map<String, Object>> messages = StartEndpoints.messagesOf(user);
        // The test gives this entry a link to an application with id 88 and later expects the top
        // row to open that application and this same entry to become read.
        messages.get(0).put("msgUrl", "{\"className\":\"SealApplyViewController\",\"params\":{\"applyId\":\"88\"}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView tab = (ListView) main.findViewById(R.id.lv_msg);
        // The message tab on the main screen is expected to show exactly one page of ten before
        // its row is tapped.
        waitUntil(() -> tab.getAdapter() != null && tab.getAdapter().getCount() == 10);
        tab.performItemClick(null, 0, 0);
        // The tap starts the message list; its intent is replayed into a real MsgListAct so the
        // list gets what the tab passed.
        Intent list = shadowOf(main).getNextStartedActivity();
        MsgListAct screen = Robolectric.buildActivity(MsgListAct.class, list).setup().get();
        ListView rows = (ListView) screen.findViewById(R.id.listView);
        // The adapter count includes header and footer views because ListView wraps the adapter
        // when they exist, so ten rows means 10 plus those extras.
        waitUntil(() -> rows.getAdapter().getCount() == 10 + rows.getHeaderViewsCount() + rows.getFooterViewsCount());

        screen.onLoadMore();
        // The second page adds the remaining two rows, giving 12 plus headers and footers.
        waitUntil(() -> rows.getAdapter().getCount() == 12 + rows.getHeaderViewsCount() + rows.getFooterViewsCount());

        // Adapter position getHeaderViewsCount() is the first data row, skipping any header.
        View first = rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows);
        assertEquals("通知12", ((TextView) first.findViewById(R.id.tv_msgtitle)).getText().toString());
        // The server time 2024-01-02 10:02:00 is expected in the list's own date format.
        assertEquals("2024年01月02日10:02:00", ((TextView) first.findViewById(R.id.tv_msgtime)).getText().toString());
        // Tapping the row's layout, not the list item, is what follows the message's link.
        first.findViewById(R.id.layout_bm).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(SealApplyActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("88", opened.getStringExtra("applyId"));
        // The read state is set on the server after the tap, so the test waits for it rather than
        // asserting at once.
        waitUntil(() -> "1".equals(messages.get(0).get("state")));
    }

    @Test
    public void backFromAScreenItOpenedTheFirstPageShowsOnce() throws Exception {
        for (int i = 1; i <= 3; i++) {
            StartEndpoints.addMessage(user, "通知" + i, "内容" + i, "2024-01-02 10:0" + i + ":00");
        }
        // msgType is static, so the test sets it before building the screen instead of relying on
        // a value left from elsewhere.
        MsgListAct.msgType = "";
        org.robolectric.android.controller.ActivityController<MsgListAct> controller = Robolectric.buildActivity(MsgListAct.class).setup();
        ListView rows = (ListView) controller.get().findViewById(R.id.listView);
        // Header and footer views are counted once here so the same total can be checked before
        // and after the reload.
        int around = rows.getHeaderViewsCount() + rows.getFooterViewsCount();
        waitUntil(() -> SealJobs.answered() && rows.getAdapter().getCount() == 3 + around);
        // Pause, result, resume is the order the list sees when a screen it started returns. The
        // resume must not append a second copy of the first page.
        controller.pause(); // a screen it opened hands back its result, then the list resumes
        controller.get().onActivityResult(1, Activity.RESULT_OK, null);
        controller.resume();
        // Waits for the request that resuming sends to be answered, so the count below sees its
        // effect.
        waitUntil(SealJobs::answered);
        assertEquals(3 + around, rows.getAdapter().getCount());
    }

    @Test
    public void aMessageOpenedOnItsDetailScreenShowsItsContent() throws Exception {
        StartEndpoints.addMessage(user, "通知", "明天放假", "2024-01-02 10:00:00");
        // The detail screen gets the message's server id, read back from the seeded entry, along
        // with its title.
        Intent intent = new Intent().putExtra("title", "通知").putExtra("id", (String) StartEndpoints.messagesOf(user).get(0).get("msgId"));
        MsgDetailAct detail = Robolectric.buildActivity(MsgDetailAct.class, intent).setup().get();
        waitUntil(SealJobs::answered);
        assertEquals("明天放假", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void noMessagesShowTheEmptyHint() throws Exception {
        // Set before building because msgType is static and may still hold the value another test
        // left.
        MsgListAct.msgType = "";
        Robolectric.buildActivity(MsgListAct.class).setup();
        // A fresh user has no messages, so the only visible sign of the empty first page is this
        // toast.
        waitUntil(() -> ShadowToast.showedToast("暂无消息"));
    }
}
