/*
 * Drives the approver's task list under Robolectric. Two applications are submitted, and the
 * payment is agreed with the head's token. The session is then switched to the head, and the list
 * is opened from the account home screen. The pending tab must hold only the unanswered travel
 * claim, once, with the "没有更多了" footer, and a tap on it opens AccountDetailActivity with the
 * claim's id. The second tab must list the agreed payment with status "已同意". Waits poll because
 * both lists load asynchronously.
 */
package com.example.xixinaccount.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.example.yumingoffice.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static com.example.xixinaccount.activity.FinanceScreens.click;
import static com.example.xixinaccount.activity.FinanceScreens.idle;
import static com.example.xixinaccount.activity.FinanceScreens.logIn;
import static com.example.xixinaccount.activity.FinanceScreens.next;
import static com.example.xixinaccount.activity.FinanceScreens.row;
import static com.example.xixinaccount.activity.FinanceScreens.rowShowing;
import static com.example.xixinaccount.activity.FinanceScreens.start;
import static com.example.xixinaccount.activity.FinanceScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** An approver's pending tasks, and what the approver already did. */
@RunWith(RobolectricTestRunner.class)
public class MyTaskActivityTest {

    /**
     * Recreated before each test; its headToken is used both to act on an application and to log
     * in as the approver.
     */
    private FinanceScreens screens;

    @Before
    public void setUp() throws Exception {
        screens = new FinanceScreens();
    }

    @Test
    public void pendingTasksOpenTheirDetailAndHandledOnesShowWhatWasDone() throws Exception {
        // The id is kept so that the applyId extra of the detail screen can be compared with it.
        String trip = screens.submit("5", "出差报销", "120.50");
        String payment = screens.submit("6", "办公用品款", "880");
        // Agreeing before the approver's session starts moves the payment from the pending tab to
        // the handled tab, which the two tab checks rely on.
        screens.act("agree", payment, screens.headToken);
        // Logging in with the head's token makes the task screens load the approver's own tasks
        // rather than the submitter's.
        logIn(screens.headToken);

        AccountHomeActivity home = start(AccountHomeActivity.class);
        click(home.findViewById(R.id.ly_mytask));
        final MyTaskActivity tasks = next(home, MyTaskActivity.class);
        // The pending rows load asynchronously, so the test waits for the claim before it checks
        // that the agreed payment is absent.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return rowShowing(tasks.recyclerView, "出差报销") != null;
            }
        });
        assertNull(rowShowing(tasks.recyclerView, "办公用品款"));
        // Same settling wait as on the applications list: it passes once the footer text is last
        // or the count exceeds two, so the exact-count assertion after it is meaningful.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                int count = tasks.recyclerView.getAdapter().getItemCount();
                View footer = row(tasks.recyclerView, count - 1);
                return count > 2 || footer instanceof TextView && "没有更多了".equals(((TextView) footer).getText().toString());
            }
        });
        assertEquals(2, tasks.recyclerView.getAdapter().getItemCount()); // the task once, then the footer
        click(rowShowing(tasks.recyclerView, "出差报销"));
        // The row tap starts AccountDetailActivity, and its applyId extra must match the id
        // returned by submit.
        assertEquals(trip, next(tasks, AccountDetailActivity.class).getIntent().getStringExtra("applyId"));

        ((TabLayout) tasks.findViewById(R.id.tablayout)).getTabAt(1).select();
        // Lets the tab selection handler run its reload on the main looper before the test polls
        // for the handled row.
        idle();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return rowShowing(tasks.recyclerView, "办公用品款") != null;
            }
        });
        // The handled tab shows what the approver did, read from the row's tv_status view.
        assertEquals("已同意", ((TextView) rowShowing(tasks.recyclerView, "办公用品款").findViewById(R.id.tv_status)).getText().toString());
    }
}
