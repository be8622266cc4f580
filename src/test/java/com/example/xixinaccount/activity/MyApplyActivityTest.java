/*
 * Drives the "my applications" list end to end under Robolectric. Two applications are submitted
 * through the shared FinanceScreens helper, and one of them is refused with the head's token. The
 * list is then opened from the account home screen. The first tab must list only the application
 * still running, once, followed by the "没有更多了" footer, and a tap on it starts PayDetailActivity.
 * The second tab must list the refused one with status "已拒绝", and a tap starts
 * DrawMoneyDetailActivity with the same applyId. Every check on rows is preceded by a polling
 * wait, because the rows arrive asynchronously.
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
import static com.example.xixinaccount.activity.FinanceScreens.next;
import static com.example.xixinaccount.activity.FinanceScreens.row;
import static com.example.xixinaccount.activity.FinanceScreens.rowShowing;
import static com.example.xixinaccount.activity.FinanceScreens.start;
import static com.example.xixinaccount.activity.FinanceScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** My running and finished applications, each opening its own detail screen. */
@RunWith(RobolectricTestRunner.class)
public class MyApplyActivityTest {

    /**
     * Built anew before each test, and every submit, act and apply call in the test goes through
     * this instance.
     */
    private FinanceScreens screens;

    @Before
    public void setUp() throws Exception {
        screens = new FinanceScreens();
    }

    @Test
    public void runningAndFinishedApplicationsAreListedApartAndOpenTheirDetail() throws Exception {
        screens.submit("6", "办公用品款", "880");
        // The returned id is kept because the detail screen reached from the second tab must carry
        // it as its applyId extra.
        String advance = screens.submit("7", "备用金", "500");
        // Refusing this application is what moves it off the first tab, so the absence check and
        // the "已拒绝" status on the second tab both depend on this call.
        screens.act("refuse", advance, screens.headToken);

        AccountHomeActivity home = start(AccountHomeActivity.class);
        click(home.findViewById(R.id.ly_myapply));
        final MyApplyActivity mine = next(home, MyApplyActivity.class);
        // The rows load asynchronously, so the test polls until the running application shows
        // before it checks that the refused one is missing.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return rowShowing(mine.recyclerView, "办公用品款") != null;
            }
        });
        assertNull(rowShowing(mine.recyclerView, "备用金"));
        // Waits until paging has settled: either more than two items are present, which the next
        // assertion then rejects, or the last item is a TextView reading "没有更多了". Reading the
        // count earlier could catch the list before the footer is added.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                int count = mine.recyclerView.getAdapter().getItemCount();
                View footer = row(mine.recyclerView, count - 1);
                return count > 2 || footer instanceof TextView && "没有更多了".equals(((TextView) footer).getText().toString());
            }
        });
        assertEquals(2, mine.recyclerView.getAdapter().getItemCount()); // the application once, then the footer
        // The status text is read from the row's own tv_status view.
        assertEquals("审批中", ((TextView) rowShowing(mine.recyclerView, "办公用品款").findViewById(R.id.tv_status)).getText().toString());
        click(rowShowing(mine.recyclerView, "办公用品款"));
        next(mine, PayDetailActivity.class);

        // The tablayout is looked up on the same activity because both tabs reuse the one
        // recyclerView field.
        TabLayout tabs = (TabLayout) mine.findViewById(R.id.tablayout);
        tabs.getTabAt(1).select();
        // Idling the main looper lets the tab selection handler run before polling starts, so the
        // poll does not match rows left over from the first tab.
        idle();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return rowShowing(mine.recyclerView, "备用金") != null;
            }
        });
        assertEquals("已拒绝", ((TextView) rowShowing(mine.recyclerView, "备用金").findViewById(R.id.tv_status)).getText().toString());
        click(rowShowing(mine.recyclerView, "备用金"));
        // The refused application opens DrawMoneyDetailActivity, not PayDetailActivity, and the
        // assertion that follows ties that screen to the kept id.
        DrawMoneyDetailActivity detail = next(mine, DrawMoneyDetailActivity.class);
        assertEquals(advance, detail.getIntent().getStringExtra("applyId"));
    }
}
