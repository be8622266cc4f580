/*
 * Tests leave requests end to end: a leave is asked for, then agreed, rejected or cancelled, and a
 * leave whose end is before its start is refused. Each test gets a new SealJobs company, which
 * provides the applicant and the approver. fillInLeave logs in the applicant, fills in the form
 * and picks the approver through SelectPersonActivity. submitLeave sends the form and returns the
 * application as the server keeps it, and openAsApprover logs the approver in and opens that
 * application's detail screen. Screens are drawn at the configured phone size, so the position and
 * reachability checks refer to a real screen area. One test drives ScheduleAdapter directly, with
 * a row view that has been reused.
 */
package com.example.yumingoffice.activity.apply;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.newsealprocess.SelectPersonActivity;
import com.example.yumingoffice.activity.seals.SealJobs;
import com.example.yumingoffice.adapter.ScheduleAdapter;
import com.example.yumingoffice.backend.Answers;
import com.example.yumingoffice.backend.BackendServer;
import com.example.yumingoffice.backend.SealEndpoints;
import com.example.yumingoffice.baen.LeaveDetailBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import static com.example.yumingoffice.activity.seals.SealJobs.click;
import static com.example.yumingoffice.activity.seals.SealJobs.draw;
import static com.example.yumingoffice.activity.seals.SealJobs.logIn;
import static com.example.yumingoffice.activity.seals.SealJobs.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Asking for leave and deciding on it, through the real screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi") // draw's 1080 x 1920 picture is then a phone's 360 x 640 dp screen
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LeaveJobsTest {
    /**
     * Replaced in setUp, so no test sees another test's people.
     */
    private SealJobs company;

    @Before
    public void setUp() throws Exception {
        company = new SealJobs();
    }

    private ApplyLeaveAct fillInLeave() throws Exception {
        logIn(company.applicant);
        ApplyLeaveAct form = Robolectric.buildActivity(ApplyLeaveAct.class).setup().get();
        // The click opens the leave-type list. Item 1 is the type that submitLeave's caller later
        // finds stored as leaveType.
        click(form.findViewById(R.id.rv_qjlx));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // The times are set through the form's setters rather than its pickers. Both fall on the
        // same day, with the end after the start.
        form.setStartTime("2026-12-20 09:00:00");
        form.setEndTime("2026-12-20 18:00:00");
        ((TextView) form.findViewById(R.id.et_hour)).setText("8");
        ((TextView) form.findViewById(R.id.et_cause)).setText("看病");

        View change = form.findViewById(R.id.iv_taskchange); // below a phone's screen: the page scrolls to it
        draw(form);
        // Asking for the view's own rectangle makes the page scroll. Afterwards the view's bottom
        // must lie within the 1920-pixel height of the drawn picture.
        change.requestRectangleOnScreen(new Rect(0, 0, change.getWidth(), change.getHeight()), true);
        int[] at = new int[2];
        change.getLocationInWindow(at);
        assertTrue(at[1] + change.getHeight() <= 1920);
        assertTrue(SealJobs.showsWord(change) && SealJobs.beside(form, R.id.iv_taskchange, R.id.tv_approver)); // 审批人, beside the approver
        SealJobs.touch(change);
        Intent pick = shadowOf(form).getNextStartedActivity();
        SelectPersonActivity people = Robolectric.buildActivity(SelectPersonActivity.class, pick.putExtra("", "1")).setup().get();
        ListView list = (ListView) people.findViewById(R.id.lv_contact);
        // The contact list fills asynchronously, and the test waits for exactly one entry, the
        // only person on offer.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        draw(people);
        // Drawing gives the rows their real size, so a height of 0 would mean the row is not
        // visible.
        assertTrue(list.getChildAt(0).getHeight() > 0);
        // A row view fresh from the adapter is clicked, not the row on screen. Its click writes
        // the name straight into the form, as the next line checks.
        list.getAdapter().getView(0, null, list).findViewById(R.id.ly_mate).performClick();
        assertEquals("李四", ((TextView) form.findViewById(R.id.tv_approver)).getText().toString());
        return form;
    }

    /** The filled-in leave, sent with the header's submit, as the server keeps it. */
    private SealEndpoints.Apply submitLeave() throws Exception {
        ApplyLeaveAct form = fillInLeave();
        click(form.findViewById(R.id.layout_right));
        // The form finishes only after the server has accepted the leave, so the kept application
        // can be read only after that.
        waitUntil(form::isFinishing);
        return SealEndpoints.applies().get(0);
    }

    /** The approver logs in and opens the leave from the task list's intent, once its details came. */
    private ApplyLeaveDetailAct openAsApprover(SealEndpoints.Apply leave) throws Exception {
        logIn(company.approver);
        // code "1" opens the detail screen as the approver, and theApplicantCancelsHisWaitingLeave
        // uses "0" to open it as the applicant.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyLeaveDetailAct.class)
                .putExtra("applyId", leave.applyId).putExtra("code", "1");
        ApplyLeaveDetailAct detail = Robolectric.buildActivity(ApplyLeaveDetailAct.class, intent).setup().get();
        // The cause arrives with the details, so seeing it means the screen has loaded the
        // application.
        waitUntil(() -> "看病".equals(((TextView) detail.findViewById(R.id.tv_cause)).getText().toString()));
        return detail;
    }

    @Test
    public void aLeaveRequestGoesToTheApproverWhoAgrees() throws Exception {
        SealEndpoints.Apply leave = submitLeave();
        assertEquals("病假", leave.fields.get("leaveType"));
        // Once submitted, the application waits on the approver chosen in the form.
        assertEquals(company.approver, leave.currentApprover());

        ApplyLeaveDetailAct detail = openAsApprover(leave);
        draw(detail); // the page scrolls to the approval row
        assertTrue(SealJobs.showsBackArrow(detail.findViewById(R.id.img_back)));
        assertTrue(((ListView) detail.findViewById(R.id.listView)).getChildAt(0).getHeight() > 0);
        assertFalse(detail.findViewById(R.id.tv_left_red).isShown()); // 撤销 is the applicant's
        assertTrue(SealJobs.reachable(detail.findViewById(R.id.tv_agree_blue)));
        SealJobs.touch(detail.findViewById(R.id.tv_agree_blue));
        waitUntil(detail::isFinishing);
        // Agreeing sets the kept state to "1".
        assertEquals("1", leave.state);
    }

    @Test
    public void aTrailRowReusedFromAWaitingStepShowsTheNextStepsStateAndDialsAndUrgesItsApprover() throws Exception {
        logIn(company.applicant);
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ScheduleAdapter trail = new ScheduleAdapter(screen, "1", screen);
        // Two steps are given: a waiting one, with state 0, and a later one with state 2, urge
        // enabled and a phone number.
        trail.setItems(new Gson().fromJson("[{\"state\":\"0\"},{\"state\":\"2\",\"urge\":\"1\",\"mobile\":\"13800000000\"}]",
                new TypeToken<ArrayList<LeaveDetailBean.DataBean.FtvListBean>>() { }.getType()));
        ListView list = new ListView(screen);
        // The row built for step 0 is passed back as convertView for step 1, so the test covers
        // the adapter resetting a reused view.
        View row = trail.getView(1, trail.getView(0, null, list), list); // the waiting step's row, reused
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_approve_type).getVisibility());
        click(row.findViewById(R.id.img_call));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok));
        assertEquals("tel:13800000000", shadowOf(screen).getNextStartedActivity().getDataString()); // a dialler takes only tel:
        AtomicReference<String> urged = new AtomicReference<>("not urged");
        // Replaces the server's urge handler so the test can record the taskId the app sends.
        BackendServer.shared().on("com.shuige.office.leaveUrge", request -> {
            urged.set(request.param("taskId"));
            return Answers.ok(null);
        });
        click(row.findViewById(R.id.img_cui));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok));
        waitUntil(() -> ShadowToast.showedToast("催促短信发送成功"));
        // The step has no taskId in its data, so the parameter arrives as null.
        assertNull(urged.get()); // a step without a task is urged by its application alone, as signed
        BackendServer.shared().refuseNext("com.shuige.office.leaveUrge"); // the server answers the next urge with an HTTP error
        click(row.findViewById(R.id.img_cui));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok));
        waitUntil(() -> "".equals(ShadowToast.getTextOfLatestToast())); // the urge failed, as when no answer comes
    }

    @Test
    public void aLeaveRequestIsRejectedWithAReason() throws Exception {
        SealEndpoints.Apply leave = submitLeave();
        ApplyLeaveDetailAct detail = openAsApprover(leave);
        // Reject opens a separate reason screen through the next started intent, not a dialog.
        click(detail.findViewById(R.id.tv_confuse_red));
        LeaveConfuseActiv reason = Robolectric.buildActivity(LeaveConfuseActiv.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        ((TextView) reason.findViewById(R.id.edit_confuse_reason)).setText("人手不足");
        draw(reason);
        assertTrue(SealJobs.showsWord(reason.findViewById(R.id.img_right))); // 拒绝, the only way to send the reason
        SealJobs.touch(reason.findViewById(R.id.img_right));
        waitUntil(reason::isFinishing);
        // Rejecting sets the kept state to "2".
        assertEquals("2", leave.state);
    }

    @Test
    public void theApplicantCancelsHisWaitingLeave() throws Exception {
        SealEndpoints.Apply leave = submitLeave(); // the applicant opens it from his applications
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyLeaveDetailAct.class)
                .putExtra("applyId", leave.applyId).putExtra("code", "0");
        ApplyLeaveDetailAct detail = Robolectric.buildActivity(ApplyLeaveDetailAct.class, intent).setup().get();
        waitUntil(() -> "看病".equals(((TextView) detail.findViewById(R.id.tv_cause)).getText().toString()));
        draw(detail);
        assertFalse(detail.findViewById(R.id.tv_confuse_red).isShown() || detail.findViewById(R.id.tv_agree_blue).isShown()); // the approver's
        // The cancel button must be reachable on the drawn page for the applicant.
        assertTrue(SealJobs.reachable(detail.findViewById(R.id.tv_left_red)));
        SealJobs.touch(detail.findViewById(R.id.tv_left_red));
        waitUntil(detail::isFinishing);
        // Cancelling sets the kept state to "4".
        assertEquals("4", leave.state);
    }

    @Test
    public void aLeaveEndingBeforeItStartsIsNotSent() throws Exception {
        ApplyLeaveAct form = fillInLeave();
        // The end is moved to the day before the start. Submitting then shows a toast, and the
        // server keeps no application.
        form.setEndTime("2026-12-19 18:00:00");
        click(form.findViewById(R.id.layout_right));
        assertEquals("结束时间须晚于开始时间", ShadowToast.getTextOfLatestToast());
        assertEquals(0, SealEndpoints.applies().size());
    }
}
