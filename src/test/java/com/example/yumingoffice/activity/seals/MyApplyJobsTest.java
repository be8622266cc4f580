/*
 * Drives the "my applications" and "my tasks" lists through Robolectric against the back-end
 * replacement that SealJobs seeds. Each test files applications and opens MyApplyActiv, or
 * MyApplyNewActivity, with a roadNumb of "0" for the user's own applications or "1" for tasks. It
 * then waits for the asynchronous load to settle before checking rows, labels and drawn icons. The
 * helpers search and filter play a start-for-result round trip: tap the button, build the child
 * screen from the captured intent, fill and confirm it, then pause the list screen, deliver the
 * result and resume it. rows counts only data rows and gives -1 before an adapter exists, so a
 * wait never mistakes a missing adapter, a header or a footer for data.
 */
package com.example.yumingoffice.activity.seals;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.apply.MyApplyFiltrateAct;
import com.example.yumingoffice.activity.apply.MyApplySearchAct;
import com.example.yumingoffice.activity.apply.MyApproveFiltrateActivity;
import com.example.yumingoffice.activity.xidu.XiduApproveInfoActivity;
import com.example.yumingoffice.baen.SealApplyListInfo.DataBean.ListBean;
import com.example.yumingoffice.backend.SealEndpoints;
import com.example.yumingoffice.backend.XiduMapEndpoints;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Consumer;

import static com.example.yumingoffice.activity.seals.SealJobs.click;
import static com.example.yumingoffice.activity.seals.SealJobs.draw;
import static com.example.yumingoffice.activity.seals.SealJobs.logIn;
import static com.example.yumingoffice.activity.seals.SealJobs.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: track my applications and tasks from the seal home: keyword search, filter, and the check requests among them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MyApplyJobsTest {
    /**
     * Rebuilt before every test; its constructor clears the shared back end and the static click
     * and tap state that leak between tests.
     */
    private SealJobs company;

    @Before
    public void setUp() throws Exception {
        company = new SealJobs();
        // These static fields on BaseApplication survive from one test to the next in the same
        // process; clearing them keeps an earlier keyword from narrowing this test's first list.
        BaseApplication.searchKeyFirstTab = null;
        BaseApplication.searchTextFirstTab = null;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // draw's 1080 x 1920 picture is then a phone's 360 x 640 dp screen
    public void theSealHomeOpensMyApplicationsAndAKeywordNarrowsThem() throws Exception {
        // Two applications by the applicant: the first keeps the default reason 采购合同, and only the
        // second gets a reason containing 劳动 and state "1", so the keyword and the state filter
        // each pick it out alone.
        company.applied();
        String other = company.applied();
        // The stored application on the back end is changed in place; the screen sees the change
        // on its next load.
        SealEndpoints.apply(other).fields.put("applyReason", "劳动合同");
        SealEndpoints.apply(other).state = "1";
        logIn(company.applicant);
        SealAllActivity home = Robolectric.buildActivity(SealAllActivity.class).setup().get();
        // The home's tile must start MyApplyActiv with roadNumb "0"; the captured intent is then
        // used to build that screen, as the platform would.
        home.findViewById(R.id.ly_my_apply).performClick();
        Intent mine = shadowOf(home).getNextStartedActivity();
        assertEquals("0", mine.getStringExtra("roadNumb"));

        ActivityController<MyApplyActiv> controller = Robolectric.buildActivity(MyApplyActiv.class, mine).setup();
        MyApplyActiv screen = controller.get();
        ListView list = (ListView) screen.findViewById(R.id.listView);
        // The two seeded applications, no more, must come back as rows; waitUntil keeps running
        // the main loop until the answer lands.
        waitUntil(() -> rows(list) == 2);
        draw(screen);
        // After draw lays the list out at phone size, the first data row (the first position past
        // the headers) must have a real height, not merely be counted by the adapter.
        assertTrue(list.getChildAt(list.getHeaderViewsCount()).getHeight() > 0);
        // showsWord reads pixels, so it relies on the NATIVE graphics mode above and on draw
        // having run.
        assertTrue(SealJobs.showsWord(screen.findViewById(R.id.img_seach)) && SealJobs.showsWord(screen.findViewById(R.id.img_sx))
                && SealJobs.showsWord(screen.findViewById(R.id.img_add))); // 搜索, 筛选, 添加

        // Of the two rows, only the renamed application's reason contains 劳动, so the count drops
        // from 2 to 1 and the banner echoes the keyword.
        search(controller, "劳动");
        waitUntil(() -> rows(list) == 1);
        assertEquals("搜索条件:劳动", ((TextView) screen.findViewById(R.id.tv_sx)).getText().toString());
        draw(screen);
        assertTrue(SealJobs.showsWord(screen.findViewById(R.id.iv_close))); // 清除

        // Closing the banner drops the search, and the list reloads both applications.
        click(screen.findViewById(R.id.iv_close));
        waitUntil(() -> rows(list) == 2);
        // The second state chip (index 1), the keyword 合同 and a start date together leave only the
        // application in state "1". Its row reads 待处理, and the banner lists the three conditions
        // in the order state, keyword, date.
        filter(controller, R.id.img_sx, MyApplyFiltrateAct.class, filter -> {
            // The state chips sit in an inner rv_list inside rv_ratestate's first child; filter()
            // has drawn the screen, so both RecyclerViews have laid-out children to reach.
            RecyclerView states = ((RecyclerView) filter.findViewById(R.id.rv_ratestate)).getChildAt(0).findViewById(R.id.rv_list);
            click(states.getChildAt(1));
            ((TextView) filter.findViewById(R.id.et_seach)).setText("合同");
            ((TextView) filter.findViewById(R.id.tv_starting_time)).setText("2020-01-01");
        });
        waitUntil(() -> rows(list) == 1);
        draw(screen);
        assertEquals("待处理", ((TextView) list.findViewById(R.id.tv_schdule_info)).getText().toString());
        assertEquals("筛选条件:待处理,合同,2020-01-01", ((TextView) screen.findViewById(R.id.tv_sx)).getText().toString());

        click(screen.findViewById(R.id.iv_close));
        waitUntil(() -> rows(list) == 2);
        // The test expects no application to fall in this January 2018 window, so the filtered
        // list comes back empty.
        filter(controller, R.id.img_sx, MyApplyFiltrateAct.class, filter -> {
            ((TextView) filter.findViewById(R.id.tv_starting_time)).setText("2018-01-01");
            ((TextView) filter.findViewById(R.id.tv_end_time)).setText("2018-01-31");
        });
        // Waiting on the empty-state text, rather than on a row count, marks the moment the
        // filtered reload has landed; only then is zero checked.
        waitUntil(() -> "暂无内容".equals(((TextView) screen.findViewById(R.id.tv_no_content)).getText().toString()));
        assertEquals(0, rows(list));

        // the approved one's stamping ends, a third is revoked: the ended tab's filter 已完成 keeps the ended one, read 已完成
        SealEndpoints.apply(other).signetState = "4";
        SealEndpoints.apply(company.applied()).state = "4";
        click(screen.findViewById(R.id.iv_close));
        // With the filter cleared, the first tab is expected to hold one of the three
        // applications.
        waitUntil(() -> rows(list) == 1);
        ((TabLayout) screen.findViewById(R.id.tab_layou)).getTabAt(1).select();
        waitUntil(() -> rows(list) == 2);
        // The third chip (index 2) is picked inside the filter screen; the answer reaches the list
        // only after filter() confirms and delivers it.
        filter(controller, R.id.img_sx, MyApplyFiltrateAct.class, filter -> click(((RecyclerView)
                ((RecyclerView) filter.findViewById(R.id.rv_ratestate)).getChildAt(0).findViewById(R.id.rv_list)).getChildAt(2)));
        waitUntil(() -> rows(list) == 1);
        draw(screen);
        assertEquals("已完成", ((TextView) list.findViewById(R.id.tv_schdule_info)).getText().toString());
        click(screen.findViewById(R.id.iv_close));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aCheckRequestOnMySealUseIsMyTaskAndWaitsInTheAskersApplications() throws Exception {
        // The application's xidu code is what ties the check request below to this seal use.
        SealEndpoints.Apply apply = SealEndpoints.apply(company.applied());
        String checkId = XiduMapEndpoints.addCheck(XiduMapEndpoints.xiduCode(apply), "李四", company.approver.mobile, "温州查验有限公司", "核对");
        // checks() ends with the check just added, so size() - 1 picks it; its userId is set to
        // the approver's, which makes him the one who asked.
        XiduMapEndpoints.checks().get(XiduMapEndpoints.checks().size() - 1).put("userId", company.approver.userId);

        // applied() left the applicant logged in, so this opens his tasks. The single row is the
        // check, and tapping it opens the check's detail with appid set to the check's id.
        Intent opened = tapFirst("1");
        assertEquals(XiduApproveInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(checkId, opened.getStringExtra("appid"));

        // As the asker, the approver sees the check among his own applications. While it is
        // pending, a tap starts nothing and only shows a toast, so tapFirst returns null.
        logIn(company.approver);
        assertNull(tapFirst("0"));
        assertEquals("审批中，请稍后", ShadowToast.getTextOfLatestToast());

        // a seal application (智能印章, by the applicant, who logs in again) waits on him too: the tasks filter's 玺度 keeps the check alone, a past month empties the list
        SealEndpoints.apply(company.applied()).approvers.set(0, company.applicant);
        ActivityController<MyApplyActiv> controller = Robolectric.buildActivity(MyApplyActiv.class,
                new Intent(RuntimeEnvironment.getApplication(), MyApplyActiv.class).putExtra("roadNumb", "1")).setup();
        ListView list = (ListView) controller.get().findViewById(R.id.listView);
        waitUntil(() -> rows(list) == 2);
        draw(controller.get());
        View taskFilter = controller.get().findViewById(R.id.img_sx_approve); // 筛选 heads the tasks
        // The tasks' filter button must be drawn and must end at or above the list's top, both
        // measured in window coordinates.
        assertTrue(SealJobs.showsWord(taskFilter) && SealJobs.top(taskFilter) + taskFilter.getHeight() <= SealJobs.top(list));
        // Tasks use their own button, img_sx_approve, and their own filter screen. The fourth chip
        // (index 3) must leave the check alone, which the remaining row's apply id then proves.
        filter(controller, R.id.img_sx_approve, MyApproveFiltrateActivity.class, filter -> click(((RecyclerView)
                ((RecyclerView) filter.findViewById(R.id.rv_ratestate)).getChildAt(0).findViewById(R.id.rv_list)).getChildAt(3)));
        waitUntil(() -> rows(list) == 1);
        draw(controller.get());
        // Past the headers, the adapter's item is a ListBean; for a check, its applyId is the
        // check's id.
        assertEquals(checkId, ((ListBean) list.getItemAtPosition(list.getHeaderViewsCount())).getApplyId());
        click(controller.get().findViewById(R.id.iv_close));
        waitUntil(() -> rows(list) == 2);
        // The same past-month window used for applications must also empty the tasks list.
        filter(controller, R.id.img_sx_approve, MyApproveFiltrateActivity.class, filter -> {
            ((TextView) filter.findViewById(R.id.tv_starting_time)).setText("2018-01-01");
            ((TextView) filter.findViewById(R.id.tv_end_time)).setText("2018-01-31");
        });
        waitUntil(() -> "暂无内容".equals(((TextView) controller.get().findViewById(R.id.tv_no_content)).getText().toString()));
        assertEquals(0, rows(list));
        click(controller.get().findViewById(R.id.iv_close));
    }

    @Test
    public void aSearchedListPagedOnceStartsAgainFromItsFirstPageOnReturn() throws Exception {
        // Twelve applications, all with the default reason 采购合同: a ten-row page leaves two for a
        // second page, and the keyword 采购 matches all twelve.
        for (int i = 0; i < 12; i++) {
            company.applied();
        }
        ActivityController<MyApplyActiv> controller = Robolectric.buildActivity(MyApplyActiv.class,
                new Intent(RuntimeEnvironment.getApplication(), MyApplyActiv.class).putExtra("roadNumb", "0")).setup();
        MyApplyActiv screen = controller.get();
        ListView list = (ListView) screen.findViewById(R.id.listView);
        // The first load brings one page of ten rows.
        waitUntil(() -> rows(list) == 10);
        search(controller, "采购");
        waitUntil(() -> rows(list) == 10);
        // Tapping the footer loads page two, which adds the remaining two rows for 12.
        click(footer(list));
        waitUntil(() -> rows(list) == 12);

        // Coming back must reload page one alone, giving 10 rows. If the page counter were kept,
        // page two would be appended again, 12 + 2 = 14. Waiting for either count lets that
        // outcome fail the assert instead of timing out.
        controller.pause(); // back from a detail screen
        controller.resume();
        waitUntil(() -> rows(list) == 10 || rows(list) == 14);
        assertEquals(10, rows(list));
        assertTrue(footer(list).getVisibility() == View.VISIBLE); // pull-up is on again
        // A second footer tap reaching 12 again shows that the next page asked for is page two.
        click(footer(list));
        waitUntil(() -> rows(list) == 12);
    }

    @Test
    public void theNewerApplicationsScreenDrawsMyApplications() throws Exception {
        company.applied();
        company.applied();
        // Built without extras; applied() left the applicant logged in, so the screen loads his
        // applications.
        MyApplyNewActivity screen = Robolectric.buildActivity(MyApplyNewActivity.class).setup().get();
        // The wait needs the adapter to report more than two items for the two seeded applications
        // before drawing.
        waitUntil(() -> ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 2);
        draw(screen);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The first row must carry the applicant's user name as the back end stored it.
        assertEquals("张三", ((TextView) list.getChildAt(0).findViewById(R.id.tv_user_name)).getText().toString());
        // After draw, every adapter item has a laid-out child, so no row is left unbound at phone
        // size.
        assertEquals(list.getAdapter().getItemCount(), list.getChildCount());
        // The back button must end at or above the tab bar's top.
        assertTrue(screen.findViewById(R.id.img_back).getBottom() <= screen.findViewById(R.id.tablayout).getTop()); // the header heads the page
        assertTrue(SealJobs.showsWord(screen.findViewById(R.id.img_seach)) && SealJobs.showsWord(screen.findViewById(R.id.img_sx))); // 搜索, 筛选
    }

    @Test
    public void theNewerApplicationsScreenClearsItsSearch() throws Exception {
        company.applied();
        SealEndpoints.apply(company.applied()).fields.put("applyReason", "劳动合同");
        ActivityController<MyApplyNewActivity> controller = Robolectric.buildActivity(MyApplyNewActivity.class).setup();
        MyApplyNewActivity screen = controller.get();
        // The screen's applyList field counts applications directly, with no header or footer to
        // subtract.
        waitUntil(() -> screen.applyList.size() == 2);
        search(controller, "劳动");
        waitUntil(() -> screen.applyList.size() == 1);
        // rv_sx is the condition banner, shown while a search holds.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rv_sx).getVisibility());

        click(screen.findViewById(R.id.iv_close));
        // The banner hides at once on close, before the reload brings both applications back.
        assertEquals(View.GONE, screen.findViewById(R.id.rv_sx).getVisibility());
        waitUntil(() -> screen.applyList.size() == 2);
    }

    @Test
    public void anEmptyKeywordIsRefused() {
        // applytype "0" opens the search as the applications screens open it.
        MyApplySearchAct search = Robolectric.buildActivity(MyApplySearchAct.class,
                new Intent(RuntimeEnvironment.getApplication(), MyApplySearchAct.class).putExtra("applytype", "0")).setup().get();
        // With the field left empty, the tap must only show a toast and keep the screen open,
        // returning no result.
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertFalse(search.isFinishing());
    }

    /** Searches my applications (either screen) for a keyword: the search screen answers OK and the screen gets it back. */
    private static void search(ActivityController<? extends Activity> controller, String keyword) {
        // The list screen starts MyApplySearchAct for a result; its intent is taken from the
        // shadow and built into the real search screen.
        click(controller.get().findViewById(R.id.img_seach));
        Intent searchIntent = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        MyApplySearchAct search = Robolectric.buildActivity(MyApplySearchAct.class, searchIntent).setup().get();
        ((TextView) search.findViewById(R.id.et_seach)).setText(keyword);
        search.findViewById(R.id.tv_search).performClick();
        // RESULT_OK shows the keyword was accepted. The result below is delivered with null data,
        // so the list screen does not take the keyword from the result intent.
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        // Pausing before receiveResult and resuming after follows the platform's order:
        // onActivityResult arrives while the screen is paused, then onResume runs. Any reload in
        // either callback therefore happens as it would on a phone.
        controller.pause();
        shadowOf(controller.get()).receiveResult(searchIntent, Activity.RESULT_OK, null);
        controller.resume();
    }

    /** Opens a filter (button and screen) from my applications or tasks, fills it in, confirms it and hands its answer back to the screen. */
    private static <T extends Activity> void filter(ActivityController<MyApplyActiv> controller, int button, Class<T> screen, Consumer<T> fill) {
        click(controller.get().findViewById(button));
        Intent filterIntent = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        // draw lays out the filter's RecyclerViews so that fill can reach their rows through
        // getChildAt.
        T filter = Robolectric.buildActivity(screen, filterIntent).setup().get();
        draw(filter);
        fill.accept(filter);
        click(filter.findViewById(R.id.tv_confirm));
        // Filter screens answer with result code 1, not RESULT_OK, and the answer's intent carries
        // the chosen conditions back to the list.
        assertEquals(1, shadowOf(filter).getResultCode());
        controller.pause();
        shadowOf(controller.get()).receiveResult(filterIntent, 1, shadowOf(filter).getResultIntent());
        controller.resume();
    }

    /** Opens my applications ("0") or tasks ("1") as the logged-in user and taps the first row. */
    private static Intent tapFirst(String roadNumb) throws Exception {
        MyApplyActiv screen = Robolectric.buildActivity(MyApplyActiv.class,
                new Intent(RuntimeEnvironment.getApplication(), MyApplyActiv.class).putExtra("roadNumb", roadNumb)).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.listView);
        // Exactly one row is expected for the logged-in user in either list.
        waitUntil(() -> rows(list) == 1);
        draw(screen);
        // the list takes one tap a second (ThrottleTimer, on the real clock)
        Thread.sleep(1000);
        // Taps the first data position past the headers; the started intent is read from the
        // shadow, and it is null when the tap only shows a toast.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        return shadowOf(screen).getNextStartedActivity();
    }

    /** The list's "加载更多" row, which a tap or a pull-up past the end loads the next page with. */
    private static View footer(ListView list) {
        // The adapter's last position is the footer; getView returns its container, and that
        // container's first child is the row that takes the tap.
        return ((ViewGroup) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list)).getChildAt(0);
    }

    private static int rows(ListView list) {
        // Ten data items with one header and one footer give a count of 12, so 12 - 1 - 1 = 10.
        // The -1 without an adapter keeps a wait for 0 from passing before the first load.
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }
}
