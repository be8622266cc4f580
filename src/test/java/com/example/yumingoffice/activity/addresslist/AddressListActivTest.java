/*
 * Checks the address-book screen against the shared in-process backend, which setUp fills with one
 * logged-in user and three employees in two departments. Each test builds the activity, then polls
 * with waitUntil until the list's adapter shows the loaded data. The tests then drive the letter
 * index, the search box, a row click and the organisation link, and read the started intents. The
 * backend is a singleton shared by every test class, so setUp empties the company before adding
 * rows and the @After method empties it again.
 */
package com.example.yumingoffice.activity.addresslist;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.backend.Backend;
import com.example.yumingoffice.backend.BackendServer;
import com.example.yumingoffice.baen.QueryEmpListBean;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.view.SideBar;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import com.example.yumingoffice.activity.seals.SealJobs;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The company address book: employees from the server, in letter order, searchable, with the letter index. */
@RunWith(RobolectricTestRunner.class)
public class AddressListActivTest {

    /** Runs what clicks left queued (ButterKnife re-enables clicks from the main looper); empties the address book. */
    @After
    public void idleMainLooper() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        BackendServer.shared().backend().clearCompany();
    }


    /**
     * The shared backend singleton, kept so tests can add employees or log in again after setUp.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared();
        server.backend().addUser("13911110000", "pw111111", "管理员");
        Application app = RuntimeEnvironment.getApplication();
        // The login token is stored in UserPrefs2 before any activity is built, so the first load
        // already uses it; the retry test overwrites it to make that load fail.
        UserPrefs2.getInstance(app).setToken(server.backend().login("13911110000", "pw111111"));
        Backend book = server.backend();
        // Clears departments and employees left by another test class, so the list holds exactly
        // the three employees added below.
        book.clearCompany();
        // addDept returns the new department's id, which the employees below are filed under; both
        // departments sit under parent 0.
        long dev = book.addDept(0, "研发部");
        book.addEmployee(dev, "张三", "13800000003", "zhangsan@corp.test", "1");
        book.addEmployee(dev, "王五", "13800000005", "wangwu@corp.test", "1");
        book.addEmployee(book.addDept(0, "财务部"), "李四", "13800000004", "lisi@corp.test", "2");
    }

    /**
     * Polls a condition for up to 60 seconds and fails with "timed out" after that. Each round
     * runs the main looper's queued callbacks, so results posted back to the UI thread land, then
     * sleeps 20 ms. A condition that is already true returns at once, without idling.
     */
    static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Reads every adapter item as a DataBean and collects its user name, so a test can compare the
     * whole list as one string.
     */
    private static List<String> rows(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((QueryEmpListBean.DataBean) list.getAdapter().getItem(i)).getUserName());
        }
        return names;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void contactsLoadInLetterOrderFilterByTheSearchAndOpenTheColleagueCard() throws Exception {
        // setup() runs create, start and resume, which starts the load; the adapter is null until
        // the data arrives.
        final AddressListActiv activity = Robolectric.buildActivity(AddressListActiv.class).setup().get();
        final ListView list = activity.findViewById(R.id.lv_contact);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null;
            }
        });
        // The rows come back sorted by the names' initials, L (李), W (王), Z (张), not in the order
        // they were added.
        assertEquals("[李四, 王五, 张三]", rows(list).toString());

        // the letter index holds the letters present; touching its top shows "L"
        SideBar bar = activity.findViewById(R.id.sidrbar);
        // The bar is given an explicit 40 x 300 px frame so the touch's y coordinate maps onto a
        // known height.
        bar.layout(0, 0, 40, 300);
        // A touch at y = 10, near the top of the 300 px bar, selects the first letter that has a
        // contact, here "L".
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 10, 0));
        assertEquals("L", ((TextView) activity.findViewById(R.id.dialog)).getText().toString());

        ((TextView) activity.findViewById(R.id.add_etSearch)).setText("王");
        // Setting the search text filters the list; the wait ends when only one row is left.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getCount() == 1;
            }
        });
        assertEquals("[王五]", rows(list).toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ic_annul).getVisibility());
        // The screen is drawn before showsWord checks the clear button's pixels.
        SealJobs.draw(activity);
        assertTrue(SealJobs.showsWord(activity.findViewById(R.id.ic_annul))); // the search's clear button shows its word

        // A null convertView makes the adapter inflate a fresh row for index 0, the only row left
        // after filtering, 王五.
        View row = list.getAdapter().getView(0, null, list);
        assertTrue(SealJobs.showsWord(row.findViewById(R.id.address_mobile))); // the row's phone button shows its word
        row.findViewById(R.id.ly_mate).performClick();
        Intent card = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonalInfoActivity.class.getName(), card.getComponent().getClassName());
        // The card receives the row's bean as the serializable "bean" extra, so the mobile checked
        // is 王五's.
        assertEquals("13800000005", ((QueryEmpListBean.DataBean) card.getSerializableExtra("bean")).getMobile());

        activity.findViewById(R.id.rel_to_organiz).performClick();
        assertEquals(OrganizActiv.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aColleagueWithoutANameIsListed() throws Exception {
        // An employee under parent 0 with an empty name and email, added after setUp, so the list
        // should hold four rows.
        server.backend().addEmployee(0, "", "13800000006", "", "1");
        final AddressListActiv activity = Robolectric.buildActivity(AddressListActiv.class).setup().get();
        final ListView list = activity.findViewById(R.id.lv_contact);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null;
            }
        });
        assertEquals(4, list.getAdapter().getCount());
    }

    @Test
    public void aRefusedLoadOffersARetryThatLoadsAgain() throws Exception {
        // A token the backend never issued makes the first load fail and shows the retry message.
        UserPrefs2.getInstance(RuntimeEnvironment.getApplication()).setToken("expired-token");
        final AddressListActiv activity = Robolectric.buildActivity(AddressListActiv.class).setup().get();
        final TextView message = activity.findViewById(R.id.tv_no_content);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return message.getText().toString().equals("加载失败，点击屏幕重试");
            }
        });
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rel_no_content).getVisibility());

        // A fresh login restores a valid token before the retry, so the second load succeeds.
        UserPrefs2.getInstance(activity).setToken(server.backend().login("13911110000", "pw111111"));
        activity.findViewById(R.id.rel_no_content).performClick();
        final ListView list = activity.findViewById(R.id.lv_contact);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // idleFor moves the looper's clock ahead three seconds on each poll, so callbacks
                // posted with a delay also run, not just the ones already due.
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
                return list.getAdapter() != null;
            }
        });
        assertEquals(3, list.getAdapter().getCount());
    }
}
