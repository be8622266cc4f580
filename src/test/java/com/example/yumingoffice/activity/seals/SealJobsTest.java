/*
 * Drives the seal screens end to end under Robolectric against the test backend reached through
 * BackendServer and SealEndpoints. Each test logs a user in, builds a screen from the Intent the
 * previous screen started, acts on its views, then checks the next Intent, a toast or what the
 * backend recorded. A new SealJobs made before each test supplies the applicant, the approver and
 * the seal, and its applied() gives a submitted application. Work finished off the main thread is
 * awaited with waitUntil rather than assumed done. Tests that check positions or pixels first call
 * draw under a fixed xxhdpi phone configuration.
 */
package com.example.yumingoffice.activity.seals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.apply.ApplyClassifyAct;
import com.example.yumingoffice.activity.apply.SealListActivity;
import com.example.yumingoffice.activity.newsealprocess.SealApplyActivity;
import com.example.yumingoffice.activity.uploadfile.FlowDialogAct2;
import com.example.yumingoffice.backend.Backend;
import com.example.yumingoffice.backend.BackendServer;
import com.example.yumingoffice.backend.SealEndpoints;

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

import static com.example.yumingoffice.activity.seals.SealJobs.click;
import static com.example.yumingoffice.activity.seals.SealJobs.draw;
import static com.example.yumingoffice.activity.seals.SealJobs.logIn;
import static com.example.yumingoffice.activity.seals.SealJobs.pickedPhoto;
import static com.example.yumingoffice.activity.seals.SealJobs.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Picking a seal, applying to use it and tracking the applications, through the real screens. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SealJobsTest {
    /**
     * Made anew before each test; its applicant, approver and seal are who the tests log in as and
     * what they apply for.
     */
    private SealJobs company;

    @Before
    public void setUp() throws Exception {
        company = new SealJobs();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void choosingSealUseThenATypeThenASealOpensTheFormForThatSeal() throws Exception {
        logIn(company.applicant);
        ApplyClassifyAct kinds = Robolectric.buildActivity(ApplyClassifyAct.class).setup().get();
        // The first entry is not open yet and answers only with a toast; the test then taps the
        // seal entry.
        click(kinds.findViewById(R.id.ly_xd));
        assertEquals("功能未开放", ShadowToast.getTextOfLatestToast());
        click(kinds.findViewById(R.id.ly_yz));
        Intent byType = shadowOf(kinds).getNextStartedActivity();
        // The list learns from the state extra which entry opened it; the search test below builds
        // it with the same value 1.
        assertEquals(1, byType.getIntExtra("state", 0));
        SealListActivity types = Robolectric.buildActivity(SealListActivity.class, byType).setup().get();
        RecyclerView grid = (RecyclerView) types.findViewById(R.id.home_gridlist);
        // The types load asynchronously, so the test waits for all three. RecyclerView creates
        // view holders only during layout, so the list is measured and laid out by hand; otherwise
        // findViewHolderForAdapterPosition would return null for position 1.
        waitUntil(() -> grid.getAdapter().getItemCount() == 3);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 2000);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent typeChosen = shadowOf(types).getNextStartedActivity();
        // The second type, at adapter position 1, is passed on as sealType 2.
        assertEquals(2, typeChosen.getIntExtra("sealType", 0));

        SealsListActiv seals = Robolectric.buildActivity(SealsListActiv.class, typeChosen).setup().get();
        ListView list = (ListView) seals.findViewById(R.id.listView);
        // The seals also load asynchronously; the single row is the company's seal.
        waitUntil(() -> list.getAdapter().getCount() == 1);
        draw(seals);
        assertTrue(seals.findViewById(R.id.img_right).getBottom() <= list.getTop()); // the header's right button stands in the header
        list.performItemClick(null, 0, 0);
        Intent form = shadowOf(seals).getNextStartedActivity();
        assertEquals(FillInSealsAct.class.getName(), form.getComponent().getClassName());
        // The form gets the seal's id under the same extra the form tests below fill in by hand.
        assertEquals(company.seal.signetId, form.getIntExtra("", 0));
    }

    @Test
    public void aKindsScreenLeftIsLetGoOnceTheNextOneOpens() throws Exception {
        logIn(company.applicant);
        ActivityController<ApplyClassifyAct> kinds = Robolectric.buildActivity(ApplyClassifyAct.class).setup();
        // A weak reference lets the test see whether the first screen can be garbage collected
        // without the test itself keeping it alive.
        java.lang.ref.WeakReference<ApplyClassifyAct> left = new java.lang.ref.WeakReference<>(kinds.get());
        kinds.pause().stop().destroy();
        // Dropping the controller removes the test's own strong path to the activity; without this
        // the wait below could never end.
        kinds = null;
        Robolectric.buildActivity(ApplyClassifyAct.class).setup(); // the application keeps the screens it may finish all at once
        // System.gc only requests a collection, so it is repeated inside waitUntil until the
        // reference clears.
        waitUntil(() -> {
            System.gc();
            return left.get() == null;
        });
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void searchingTheSealsByNameFindsTheMatchingOneAndOpensItsPage() throws Exception {
        // A second seal whose name lacks the searched word, so finding exactly one row shows the
        // search filters rather than listing every seal.
        SealEndpoints.addSeal("法人名章", "2", "SN0000000000002", "1");
        logIn(company.applicant);
        // The Intent carries what the type list passes on: the type number and its name.
        Intent byType = new Intent(RuntimeEnvironment.getApplication(), SealsListActiv.class)
                .putExtra("sealType", 2).putExtra("sealTypeName", "合同章");
        SealsListActiv seals = Robolectric.buildActivity(SealsListActiv.class, byType).setup().get();
        click(seals.findViewById(R.id.layout_search));
        SignetSearchActivity search = Robolectric.buildActivity(SignetSearchActivity.class, shadowOf(seals).getNextStartedActivity()).setup().get();
        assertTrue(SealJobs.showsBackArrow(search.findViewById(R.id.img_back)));
        ((TextView) search.findViewById(R.id.edit_title)).setText("合同");
        draw(search);
        View clear = search.findViewById(R.id.img_right), field = search.findViewById(R.id.edit_title); // 清除, beside the field
        // The clear control must show its text and start above the bottom of the field, that is,
        // level with it.
        assertTrue(SealJobs.showsWord(clear) && SealJobs.top(clear) < SealJobs.top(field) + field.getHeight());
        ListView found = (ListView) search.findViewById(R.id.listView);
        waitUntil(() -> found.getAdapter().getCount() == 1);
        found.performItemClick(null, 0, 0);
        Intent page = shadowOf(search).getNextStartedActivity();
        // From the type's seal list the found seal opens SealApplyActiv, while the same search
        // reached from seal use opens FillInSealsAct, as the next test checks.
        assertEquals(SealApplyActiv.class.getName(), page.getComponent().getClassName());
        assertEquals("合同专用章", page.getStringExtra("signetName"));
    }

    @Test
    public void inSealUseTheSearchOpensTheFormForTheFoundSeal() throws Exception {
        logIn(company.applicant);
        // State 1 is given directly, as the kinds screen passes it.
        SealListActivity types = Robolectric.buildActivity(SealListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SealListActivity.class).putExtra("state", 1)).setup().get(); // as ApplyClassifyAct opens it
        click(types.findViewById(R.id.layout_search));
        SignetSearchActivity search = Robolectric.buildActivity(SignetSearchActivity.class, shadowOf(types).getNextStartedActivity()).setup().get();
        ((TextView) search.findViewById(R.id.edit_title)).setText("合同");
        ListView found = (ListView) search.findViewById(R.id.listView);
        waitUntil(() -> found.getAdapter().getCount() == 1);
        found.performItemClick(null, 0, 0);
        Intent form = shadowOf(search).getNextStartedActivity();
        assertEquals(FillInSealsAct.class.getName(), form.getComponent().getClassName());
        assertEquals(company.seal.signetId, form.getIntExtra("", 0));
    }

    @Test
    public void typingOnBeforeTheAnswersComeShowsOnlyTheLastWordsSeals() throws Exception {
        logIn(company.applicant);
        SignetSearchActivity search = Robolectric.buildActivity(SignetSearchActivity.class).setup().get();
        TextView field = (TextView) search.findViewById(R.id.edit_title);
        field.setText("合");
        field.setText("合同"); // both searches are on their way
        // The test waits until the backend has answered; one row means the results for the earlier
        // word were not left on screen.
        waitUntil(SealJobs::answered);
        assertEquals(1, ((ListView) search.findViewById(R.id.listView)).getAdapter().getCount());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // draw's 1080 x 1920 picture is then a phone's 360 x 640 dp screen
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void applyingSendsTheFormToTheApproverOfTheChosenFlow() throws Exception {
        // An employee added to the backend as the approver of the second flow.
        Backend.User other = BackendServer.shared().backend().addEmployee(0, "王五", "13655550001", "", "1");
        SealEndpoints.addFlow("合同用章审批", other);
        logIn(company.applicant);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FillInSealsAct.class);
        intent.putExtra("", company.seal.signetId);
        intent.putExtra("signetName", company.seal.signetName);
        ActivityController<FillInSealsAct> opened = Robolectric.buildActivity(FillInSealsAct.class, intent).setup();
        FillInSealsAct form = opened.get();
        // The default flow's name shows once the flows have loaded.
        waitUntil(() -> "用章审批".equals(((TextView) form.findViewById(R.id.tv_approver)).getText().toString()));
        draw(form); // the form scrolls to its approver row
        assertEquals(1, ((RecyclerView) form.findViewById(R.id.approver_list)).getChildCount());
        ((TextView) form.findViewById(R.id.ed_agreement_name)).setText("采购合同");
        ((TextView) form.findViewById(R.id.ed_used_count)).setText("3");
        ((TextView) form.findViewById(R.id.ed_agreement_count)).setText("2");
        ((TextView) form.findViewById(R.id.tv_used_time)).setText("30");
        View change = form.findViewById(R.id.iv_taskchange); // 流程, beside the flow's name
        // 48 dp at xxhdpi's factor of 3 is 144 px, so the flow control must start less than 144 px
        // below the top of the approver name.
        assertTrue(SealJobs.showsWord(change) && SealJobs.top(change) < SealJobs.top(form.findViewById(R.id.tv_approver)) + 48 * 3);
        click(change);
        // The form asks for a result, so the picker's Intent is taken from the for-result queue.
        Intent flowsIntent = shadowOf(form).getNextStartedActivityForResult().intent;
        FlowDialogAct2 flows = Robolectric.buildActivity(FlowDialogAct2.class, flowsIntent).setup().get();
        draw(flows);
        assertTrue(SealJobs.showsWord(flows.findViewById(R.id.iv_close))); // 关闭
        RecyclerView rows = (RecyclerView) flows.findViewById(R.id.rv_task);
        // Two rows: the default flow and the one added above.
        assertEquals(2, rows.getChildCount());
        click(rows.getChildAt(1).findViewById(R.id.iv_test));
        // Robolectric does not carry a result between separately built activities, so the picker's
        // result code and Intent are handed to the form by hand.
        shadowOf(form).receiveResult(flowsIntent, shadowOf(flows).getResultCode(), shadowOf(flows).getResultIntent());
        assertEquals("合同用章审批", ((TextView) form.findViewById(R.id.tv_approver)).getText().toString());

        // With no file attached the first tap is refused with a toast; the test expects the second
        // tap to send the application.
        click(form.findViewById(R.id.tv_save));
        assertEquals("请上传所需盖章文件", ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.tv_save));
        waitUntil(() -> !SealEndpoints.applies().isEmpty());
        SealEndpoints.Apply apply = SealEndpoints.applies().get(0);
        assertEquals("采购合同", apply.fields.get("applyReason"));
        assertEquals("1800", apply.fields.get("surplusTimes"));
        // The chosen flow routes the application to the employee added at the start.
        assertEquals(other, apply.currentApprover());
        // The form finishes on its own once the save is answered.
        waitUntil(form::isFinishing);
        opened.pause().stop().destroy(); // the finished form closes
    }

    @Test
    public void savingWhileThePhotoIsStillUploadingClosesTheSpinnerAndSavingAgainSendsIt() throws Exception {
        logIn(company.applicant);
        // The extras prefill the form, so only the photo is left to add.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FillInSealsAct.class).putExtra("", company.seal.signetId)
                .putExtra("applyReason", "采购合同").putExtra("useCount", 3).putExtra("contractCount", 2).putExtra("surplusTimes", 1800);
        FillInSealsAct form = Robolectric.buildActivity(FillInSealsAct.class, intent).setup().get();
        waitUntil(() -> "用章审批".equals(((TextView) form.findViewById(R.id.tv_approver)).getText().toString()));
        synchronized (SealEndpoints.Upload.class) { // the file server holds the upload: the photo is still on the way
            shadowOf(form).callOnActivityResult(233, Activity.RESULT_OK, pickedPhoto());
            waitUntil(() -> form.imageBeans.size() == 1 && !form.loadingDialog.isShowing()); // compressed
            // The tap comes while the upload is still held, so the save meets a photo that has not
            // reached the server.
            click(form.findViewById(R.id.tv_save));
        }
        // Leaving the synchronized block releases the upload; the test then waits for the backend
        // to answer.
        waitUntil(SealJobs::answered);
        assertFalse(form.loadingDialog.isShowing()); // the spinner closed, for a save once it is uploaded
        Thread.sleep(3001); // a save takes one tap in three seconds (ThrottleTimer, on the real clock)
        click(form.findViewById(R.id.tv_save));
        waitUntil(() -> !SealEndpoints.applies().isEmpty());
        // The second save carries the uploaded photo's file name.
        assertTrue(SealEndpoints.applies().get(0).fields.get("applyFiles").endsWith("盖章页.jpg"));
    }

    @Test
    public void whereTheApplicantChoosesTheApproverSavingWithNoApprovalFlowAsksForAnApprover() throws Exception {
        // Under this setting the applicant picks the approver, as the test's name says.
        SealEndpoints.setApproverChoose("2");
        SealEndpoints.setApprovers(); // the company has no approval flow
        logIn(company.applicant);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FillInSealsAct.class).putExtra("", company.seal.signetId)
                .putExtra("applyReason", "采购合同").putExtra("useCount", 3).putExtra("contractCount", 2).putExtra("surplusTimes", 1800);
        FillInSealsAct form = Robolectric.buildActivity(FillInSealsAct.class, intent).setup().get();
        // With no flows the approver row shows the no-flow text instead of a flow name.
        waitUntil(() -> "暂无审批流程".equals(((TextView) form.findViewById(R.id.tv_approver)).getText().toString()));
        click(form.findViewById(R.id.tv_save));
        assertEquals("请选择审批人", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theApproverRefusesTheSealUseWithAReason() throws Exception {
        // A submitted application whose id the refusal screen is opened with.
        String applyId = company.applied();
        logIn(company.approver);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SealConfuseActiv.class).putExtra("applyId", applyId);
        SealConfuseActiv refusal = Robolectric.buildActivity(SealConfuseActiv.class, intent).setup().get();
        ((TextView) refusal.findViewById(R.id.edit_confuse_reason)).setText("用途不明");
        draw(refusal);
        // Touched where it is drawn, which is why draw comes first.
        SealJobs.touch(refusal.findViewById(R.id.img_right)); // 拒绝
        waitUntil(refusal::isFinishing);
        // The typed reason is stored as the flowComment of the application's first comment.
        assertEquals("用途不明", SealEndpoints.apply(applyId).comments.get(0).get("flowComment"));
    }

    @Test
    public void theApproverFindsTheApplicationAmongHisTasks() throws Exception {
        String applyId = company.applied();
        logIn(company.approver);
        Intent tasks = new Intent(RuntimeEnvironment.getApplication(), MyApplyActiv.class).putExtra("roadNumb", "1");
        MyApplyActiv screen = Robolectric.buildActivity(MyApplyActiv.class, tasks).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.listView);
        // The adapter can be null until the first answer, and getCount includes header and footer
        // rows, so the test waits for at least one real row.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        // ListView positions count the header rows first, so this position is the first
        // application.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(SealApplyActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(applyId, opened.getStringExtra("applyId"));
    }
}
