/*
 * Two tests of the advance (draw-money) form. The first fills the form from empty and opens the
 * flow dialog and the department picker to check how they draw. It then chooses a cost type and a
 * department and submits to the head and the accountant. The second starts the form from a staged
 * draft passed in the intent and checks that the draft's files value reaches the server unchanged.
 * Both tests wait for two approver rows before submitting.
 */
package com.example.xixinaccount.activity;

import android.content.Intent;
import android.widget.EditText;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.seals.SealJobs;
import com.example.yumingoffice.backend.FinanceEndpoints;

import me.itangqi.greendao.AccountCacheBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.concurrent.Callable;

import static com.example.xixinaccount.activity.FinanceScreens.click;
import static com.example.xixinaccount.activity.FinanceScreens.pick;
import static com.example.xixinaccount.activity.FinanceScreens.row;
import static com.example.xixinaccount.activity.FinanceScreens.start;
import static com.example.xixinaccount.activity.FinanceScreens.tap;
import static com.example.xixinaccount.activity.FinanceScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A draw-money (advance) request is submitted to its approvers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddDrawMoneyActivityTest {

    private FinanceScreens screens;

    @Before
    public void setUp() throws Exception {
        // Rebuilt before each test, so each test starts from a reset company with the applicant
        // logged in.
        screens = new FinanceScreens();
    }

    @Test
    public void anAdvanceRequestIsSubmitted() throws Exception {
        final AddDrawMoneyActivity form = start(AddDrawMoneyActivity.class);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return form.approverList.getAdapter().getItemCount() == 2;
            }
        });
        SealJobs.draw(form); // the save button and the flow choice show where they are; the flow dialog closes by its word
        assertTrue(SealJobs.showsButton(form.findViewById(R.id.text_right)));
        assertTrue(SealJobs.showsWord(form.findViewById(R.id.iv_taskchange)));
        SealJobs.touch(form.findViewById(R.id.iv_taskchange));
        // Starts the dialog by hand from the intent the form started for a result; that result is
        // never delivered back to the form.
        FlowDialogActivity flows = start(FlowDialogActivity.class, shadowOf(form).getNextStartedActivityForResult().intent);
        SealJobs.draw(flows);
        assertTrue(SealJobs.showsWord(flows.findViewById(R.id.iv_close)));
        SealJobs.touch(flows.findViewById(R.id.iv_close));
        // isFinishing shows the touch reached the close button and the dialog closed itself.
        assertTrue(flows.isFinishing());
        ((EditText) form.findViewById(R.id.edit_process_getmoney)).setText("备用金");
        ((EditText) form.findViewById(R.id.edit_lingkuan_money)).setText("500");
        ((EditText) form.findViewById(R.id.edit_lingkuan_reason)).setText("出差");
        click(form.findViewById(R.id.layout_lingkuan_feiyong));
        pick(form, SelectAccountTypeActivity.class, "住宿费");
        click(form.findViewById(R.id.layout_select_dept));
        // peek instead of get leaves the request queued, so the pick below can still take it and
        // start its own copy of the picker.
        SelectDepartmentActivity departments = start(SelectDepartmentActivity.class, shadowOf(form).peekNextStartedActivityForResult().intent);
        SealJobs.draw(departments);
        // Only this copy is drawn and checked; the choice itself is made in the second instance
        // that pick starts.
        assertTrue(SealJobs.showsWord(departments.findViewById(R.id.ic_annul))); // the search's clear button shows its word
        pick(form, SelectDepartmentActivity.class, "行政部");
        FinanceEndpoints.Apply sent = screens.submitToHeadAndAccountant(form, form.approverList);
        assertEquals(screens.applicant, sent.applicant);
        assertEquals("7", sent.flowType);
        assertEquals(Arrays.asList(screens.head, screens.accountant), sent.approvers);
        assertEquals("备用金", sent.form.get("title").getAsString());
        // Compared as a number with a small tolerance, so 500, 500.0 and 500.00 all pass.
        assertEquals(500, Double.parseDouble(sent.form.get("totalMoney").getAsString()), 0.001);
        assertEquals("行政部", sent.form.get("deptName").getAsString());
    }

    @Test
    public void aStagedAdvanceIsSentWithItsPicture() throws Exception {
        AccountCacheBean staged = new AccountCacheBean(); // a draft as the 暂存 list hands it on, the picture by its uploaded url
        staged.setId(1L);
        staged.setTitle("备用金");
        staged.setCostType("1");
        staged.setCostName("住宿费");
        staged.setTotalMoney("500.00");
        staged.setDeptId("1");
        staged.setDeptName("行政部");
        // The draft's files value; the test checks the server receives exactly this string.
        staged.setFiles("F1");
        // The flag and the draft travel as intent extras. Nothing is typed in this test, so
        // whatever is submitted comes from the draft.
        final AddDrawMoneyActivity form = start(AddDrawMoneyActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddDrawMoneyActivity.class)
                .putExtra("FromCache", true).putExtra("CacheBean", staged));
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return form.approverList.getAdapter().getItemCount() == 2;
            }
        });
        // Only the approvers are chosen here; everything else in the submission comes from the
        // draft.
        FinanceEndpoints.Apply sent = screens.submitToHeadAndAccountant(form, form.approverList);
        assertEquals("F1", sent.form.get("files").getAsString());
    }
}
