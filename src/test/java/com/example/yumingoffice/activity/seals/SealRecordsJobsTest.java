/*
 * Drives the seal screens end to end under Robolectric against the shared backend. Each test seeds
 * applications or usage logs through SealJobs and SealEndpoints, builds the first activity, then
 * builds each next activity from the Intent the previous one recorded. openSealPage always reaches
 * a seal's page through the seal list. listOf and rows read whichever tab fragment the pager shows
 * at the moment. Loads run asynchronously, so each check waits with waitUntil, usually gated on
 * answered(), before views are drawn and measured.
 */
package com.example.yumingoffice.activity.seals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.makeapply.InvoiceRequestJobTest;
import com.example.yumingoffice.activity.newsealprocess.SealApplyActivity;
import com.example.yumingoffice.backend.Backend;
import com.example.yumingoffice.backend.BackendServer;
import com.example.yumingoffice.backend.SealEndpoints;
import com.example.yumingoffice.fragment.SealAllFragment;
import com.example.yumingoffice.uitl.UserPrefs2;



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

import static com.example.yumingoffice.activity.seals.SealJobs.answered;
import static com.example.yumingoffice.activity.seals.SealJobs.click;
import static com.example.yumingoffice.activity.seals.SealJobs.draw;
import static com.example.yumingoffice.activity.seals.SealJobs.logIn;
import static com.example.yumingoffice.activity.seals.SealJobs.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One seal's page (its applications by state, its statistics) and the seal usage records, through the real screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SealRecordsJobsTest {
    /**
     * Rebuilt before every test by setUp; it supplies the seal, the applicant and the approver
     * that the seeding and logins use.
     */
    private SealJobs company;

    @Before
    public void setUp() throws Exception {
        company = new SealJobs();
    }

    /** The seal list (reached from the seal home's "seals", not from an application) opens the seal's page. */
    private SealApplyActiv openSealPage() throws Exception {
        // Asks for seal type 2 by its display name; the wait below expects exactly one seal of
        // that type in the seeded company.
        Intent byType = new Intent(RuntimeEnvironment.getApplication(), SealsListActiv.class)
                .putExtra("sealType", 2).putExtra("sealTypeName", "合同章");
        SealsListActiv seals = Robolectric.buildActivity(SealsListActiv.class, byType).setup().get();
        ListView list = (ListView) seals.findViewById(R.id.listView);
        // The list fills asynchronously, and clicking position 0 before the single row arrives
        // would open nothing.
        waitUntil(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        // Under Robolectric the click only records the Intent; the page is built from that
        // recorded Intent, so it gets the extras the list really sent.
        Intent page = shadowOf(seals).getNextStartedActivity();
        assertEquals(SealApplyActiv.class.getName(), page.getComponent().getClassName());
        return Robolectric.buildActivity(SealApplyActiv.class, page).setup().get();
    }

    /**
     * Picks the fragment that is both user-visible and has a view. ViewPager keeps neighbouring
     * pages attached, so being attached does not mean being shown. tab is used only in the failure
     * message.
     */
    private static ListView listOf(SealApplyActiv page, int tab) {
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment.getUserVisibleHint() && fragment.getView() != null) {
                return (ListView) fragment.getView().findViewById(R.id.listView);
            }
        }
        throw new AssertionError("tab " + tab + " not shown");
    }

    private static int rows(ListView list) {
        // Counts only data rows: the adapter count minus header and footer views. It gives 0 while
        // no adapter is set, so a wait can poll before the first load.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aSealsPageListsItsApplicationsByStateAndOpensOne() throws Exception {
        // All three start in approval; the next lines move two of them on.
        String inApproval = company.applied();
        String stamping = company.applied();
        String ended = company.applied();
        // State "1" takes an application out of approval. The one that also gets signetState "4"
        // is the one tab 3 must list, and the other stays in tab 2.
        SealEndpoints.apply(stamping).state = "1";
        SealEndpoints.apply(ended).state = "1";
        SealEndpoints.apply(ended).signetState = "4";
        SealAllFragment.needRefresh = true; // as a stamp-photo upload leaves it (UploadSealFilesActiv)
        SealApplyActiv page = openSealPage();
        assertEquals("合同专用章", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());

        ViewPager tabs = (ViewPager) page.findViewById(R.id.viewpager);
        // Indexed by tab. Tab 0 lists all applications and the test opens nothing from it, hence
        // null. Tabs 1 to 3 each hold exactly one application, whose id the opened Intent must
        // carry.
        String[] expected = {null, inApproval, stamping, ended};
        for (int tab = 0; tab < 4; tab++) {
            tabs.setCurrentItem(tab, false);
            ListView list = listOf(page, tab);
            // Tab 0 shows all three applications; every other tab shows one.
            int count = tab == 0 ? 3 : 1;
            // Both conditions are required, so the checks run only after the backend has answered
            // and the list holds the expected rows.
            waitUntil(() -> answered() && rows(list) == count);
            // Lays out and renders the page so getBottom and getHeight return real pixel values.
            draw(page);
            if (tab == 0) { // 全部 shows its first row whole
                // The first data row ends inside the list's height, so it is fully visible on a
                // 360x640 dp screen.
                assertTrue(list.getChildAt(list.getHeaderViewsCount()).getBottom() <= list.getHeight());
            }
            if (tab == 0 || tab == 3) { // the ended one (first row) reads 已完成
                // The same label sits in a different view per tab: tv_seal_type in the all tab and
                // tv_schdule_info in the ended tab.
                assertEquals("已完成", ((TextView) list.getChildAt(list.getHeaderViewsCount())
                        .findViewById(tab == 0 ? R.id.tv_seal_type : R.id.tv_schdule_info)).getText().toString());
            }
            if (tab > 0) {
                // Position equal to the header count is the first data row.
                list.performItemClick(null, list.getHeaderViewsCount(), 0);
                Intent opened = shadowOf(page).getNextStartedActivity();
                assertEquals(SealApplyActivity.class.getName(), opened.getComponent().getClassName());
                assertEquals(expected[tab], opened.getStringExtra("applyId"));
            }
        }
        // back from 已完成, then straight to 已完成, 申请中 and 盖章中 after the pager destroyed each while it waited to be shown:
        // each tab (its view made anew) lists its applications once
        for (int tab : new int[]{0, 2, 0, 3, 1, 0, 2}) {
            tabs.setCurrentItem(tab, false);
            ListView list = listOf(page, tab);
            int count = tab == 0 ? 3 : 1;
            // The wait accepts at least count rows, and the assert below demands exactly count. A
            // tab that appends its load twice therefore fails the assert instead of timing out.
            waitUntil(() -> answered() && rows(list) >= count);
            draw(page);
            assertEquals("tab " + tab, count, rows(list));
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "xxhdpi")
    public void aSealsEmptyTabShowsItsPlaceholderAndAFailedOneRetries() throws Exception {
        // Nothing is seeded for this applicant, so the applying tab comes back empty.
        logIn(company.applicant);
        SealApplyActiv page = openSealPage();
        ViewPager tabs = (ViewPager) page.findViewById(R.id.viewpager);
        tabs.setCurrentItem(1, false);
        // The placeholder is a sibling of the list, so it is looked up in the list's parent.
        android.view.View applying = (android.view.View) listOf(page, 1).getParent();
        TextView text = (TextView) applying.findViewById(R.id.tv_no_content);
        waitUntil(() -> answered() && "暂无内容".equals(text.getText().toString()));
        draw(page);
        android.view.View none = applying.findViewById(R.id.rel_no_content);
        // The empty placeholder must be visible, have height, and end inside its tab's area.
        assertTrue(none.isShown() && none.getHeight() > 0 && none.getBottom() <= applying.getHeight());

        // An unknown token makes the backend reject the stamping tab's load, which shows the retry
        // text.
        UserPrefs2.getInstance(page).setToken("expired-token");
        tabs.setCurrentItem(2, false);
        android.view.View stamping = (android.view.View) listOf(page, 2).getParent();
        TextView failed = (TextView) stamping.findViewById(R.id.tv_no_content);
        waitUntil(() -> answered() && "加载失败，点击屏幕重试".equals(failed.getText().toString()));
        // The valid login must be restored before the retry click, or the retry would fail again.
        logIn(company.applicant);
        click(stamping.findViewById(R.id.rel_no_content)); // the spinner turns, then the list loads again
        // The retry succeeds but finds nothing in stamping for this applicant, so the tab ends on
        // the empty text.
        waitUntil(() -> answered() && "暂无内容".equals(failed.getText().toString()));
    }

    @Test
    @Config(shadows = {InvoiceRequestJobTest.PlainTabHost.class, InvoiceRequestJobTest.PlainTabSpec.class})
    public void theSealsStatisticsCountItsUsesByDepartmentAndThenByUser() throws Exception {
        Backend backend = BackendServer.shared().backend();
        // The two users go into two different departments under parent 0, so the statistics have
        // two groups.
        backend.addEmployee(company.applicant, backend.addDept(0, "法务部"));
        backend.addEmployee(company.approver, backend.addDept(0, "财务部"));
        // Three uses: two by the applicant and one by the approver.
        SealEndpoints.stamped(company.seal, company.applicant, "会议室");
        SealEndpoints.stamped(company.seal, company.applicant, "会议室");
        SealEndpoints.stamped(company.seal, company.approver, "财务室");
        logIn(company.applicant);
        SealApplyActiv page = openSealPage();
        // The title bar's right-hand view opens the statistics screen, which is built from the
        // recorded Intent.
        click(page.findViewById(R.id.tv_right));

        SealDataStatisticAct statistics = Robolectric.buildActivity(SealDataStatisticAct.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        // All three uses were just made, so both the weekly and the monthly count are 3.
        waitUntil(() -> "3".equals(((TextView) statistics.findViewById(R.id.times_by_week)).getText().toString())
                && "3".equals(((TextView) statistics.findViewById(R.id.times_by_month)).getText().toString()));
        assertEquals("合同专用章的使用统计", ((TextView) statistics.findViewById(R.id.tv_headmiddle)).getText().toString());
        ExpandableListView byDept = (ExpandableListView) statistics.findViewById(R.id.list_by_week);
        // One group per department. Each department holds one user, so group 0 has one child
        // whichever department comes first, even though the applicant used the seal twice.
        assertEquals(2, byDept.getExpandableListAdapter().getGroupCount());
        assertEquals(1, byDept.getExpandableListAdapter().getChildrenCount(0));
    }

    @Test
    public void theUsageRecordsOfAChosenSealAndUserAreListed() throws Exception {
        // Two uses on the company seal and one on a second seal, so the seal chooser must list two
        // seals.
        SealEndpoints.stamped(company.seal, company.applicant, "会议室");
        SealEndpoints.stamped(company.seal, company.approver, "财务室");
        SealEndpoints.stamped(SealEndpoints.addSeal("公章", "1", "SN0000000000002", "1"), company.applicant, "前台");
        logIn(company.applicant);
        SealAllActivity home = Robolectric.buildActivity(SealAllActivity.class).setup().get();
        home.findViewById(R.id.ly_records).performClick();
        ActivityController<SealQueryActiv> query = Robolectric.buildActivity(SealQueryActiv.class,
                shadowOf(home).getNextStartedActivity()).setup();
        draw(query.get());
        // Pressing next before a seal is chosen must only show a toast.
        click(query.get().findViewById(R.id.btn_nextstep));
        assertEquals("请选择印章名称", ShadowToast.getTextOfLatestToast());
        click(query.get().findViewById(R.id.rel_seal_choose));

        SealsChooseActiv choose = Robolectric.buildActivity(SealsChooseActiv.class,
                shadowOf(query.get()).getNextStartedActivity()).setup().get();
        ListView seals = (ListView) choose.findViewById(R.id.listView);
        waitUntil(() -> seals.getAdapter() != null && seals.getAdapter().getCount() == 2);
        // Builds the first row through the adapter and clicks its rel_seal view, not the list
        // item.
        seals.getAdapter().getView(0, null, seals).findViewById(R.id.rel_seal).performClick();
        click(choose.findViewById(R.id.tv_right));
        // Cycles the query screen through stop and resume; the chosen seal's name is checked only
        // after it resumes.
        query.pause().stop().restart().start().resume();
        assertEquals("合同专用章", ((TextView) query.get().findViewById(R.id.tv_seal_name)).getText().toString());

        ((TextView) query.get().findViewById(R.id.et_username)).setText("张三");
        click(query.get().findViewById(R.id.btn_nextstep));
        SealUserRecordActiv records = Robolectric.buildActivity(SealUserRecordActiv.class,
                shadowOf(query.get()).getNextStartedActivity()).setup().get();
        ListView list = (ListView) records.findViewById(R.id.listView);
        waitUntil(() -> rows(list) == 1);
        assertTrue(SealJobs.showsWord(records.findViewById(R.id.img_right))); // 查询, back to the query
        // Builds the first data row through the adapter, at the header count, to read its texts.
        android.view.View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("张三", ((TextView) row.findViewById(R.id.tv_username)).getText().toString());
        assertEquals("会议室", ((TextView) row.findViewById(R.id.tv_use_place)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aUsageRecordOpensFromItsMessage() throws Exception {
        // stamped returns the new log's id, and the message Intent carries that id.
        String logId = SealEndpoints.stamped(company.seal, company.approver, "财务室");
        Intent message = new Intent(RuntimeEnvironment.getApplication(), YZSYJLDetailViewController.class)
                .putExtra("method", "com.shuige.signet.logInfo").putExtra("logId", logId);
        YZSYJLDetailViewController detail = Robolectric.buildActivity(YZSYJLDetailViewController.class, message).setup().get();
        // The detail loads asynchronously; the approver's name appearing shows that the load has
        // finished.
        waitUntil(() -> "李四".equals(((TextView) detail.findViewById(R.id.tv_username)).getText().toString()));
        assertEquals("合同专用章", ((TextView) detail.findViewById(R.id.tv_seal_type)).getText().toString());
        assertEquals("财务室", ((TextView) detail.findViewById(R.id.tv_use_place)).getText().toString());
        draw(detail);
        assertTrue(detail.findViewById(R.id.img_right).getBottom() <= detail.findViewById(R.id.img_seal_type).getTop()); // the header heads the page
    }
}
