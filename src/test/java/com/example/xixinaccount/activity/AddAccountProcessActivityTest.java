/*
 * Fills a reimbursement form's title and first expense line, and picks the line's expense type and
 * department through the picker screens. It attaches the folder invoice, then hands the form to
 * FinanceScreens to choose the two approvers and submit. The layout checks run at a fixed screen
 * size with native graphics. The apply the server received is then checked field by field.
 */
package com.example.xixinaccount.activity;

import android.view.View;
import android.widget.EditText;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.seals.SealJobs;
import com.example.yumingoffice.backend.FinanceEndpoints;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.concurrent.Callable;

import static com.example.xixinaccount.activity.FinanceScreens.click;
import static com.example.xixinaccount.activity.FinanceScreens.pick;
import static com.example.xixinaccount.activity.FinanceScreens.pickFolderInvoice;
import static com.example.xixinaccount.activity.FinanceScreens.row;
import static com.example.xixinaccount.activity.FinanceScreens.start;
import static com.example.xixinaccount.activity.FinanceScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A reimbursement with one expense line, its invoice from the folder and two approvers is submitted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddAccountProcessActivityTest {

    /**
     * Made anew per test, with fresh users and the applicant logged in.
     */
    private FinanceScreens screens;

    @Before
    public void setUp() throws Exception {
        screens = new FinanceScreens();
        // An invoice of 120.50; the line's amount is typed as 120.5, and the server is expected to
        // get "120.50".
        screens.addFolderInvoice("120.50");
    }

    @Test
    public void aFilledInReimbursementIsSubmittedToTheChosenApprovers() throws Exception {
        final AddAccountProcessActivity form = start(AddAccountProcessActivity.class);
        // Two approver rows must be loaded before submitToHeadAndAccountant can fill them.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return form.approverList.getAdapter().getItemCount() == 2;
            }
        });
        // The form is drawn before the checks of what its buttons show.
        SealJobs.draw(form);
        assertTrue(SealJobs.showsButton(form.findViewById(R.id.text_right))); // the save button shows where it is, as does the flow choice's word
        assertTrue(SealJobs.showsWord(form.findViewById(R.id.iv_taskchange)));
        ((EditText) form.findViewById(R.id.edit_process_baoxiao)).setText("出差报销");
        View line = row(form.recyclerView, 0);
        ((EditText) line.findViewById(R.id.edit_baoxiao_content)).setText("高铁票");
        ((EditText) line.findViewById(R.id.edit_baoxiao_money)).setText("120.5");
        click(line.findViewById(R.id.layout_money_type));
        pick(form, SelectAccountTypeActivity.class, "交通费");
        // The row is fetched anew after the picker returns rather than reusing line, since row
        // lays the list out again.
        click(row(form.recyclerView, 0).findViewById(R.id.tv_baoxiao_department_type));
        pick(form, SelectDepartmentActivity.class, "财务部");

        pickFolderInvoice(form, row(form.recyclerView, 0).findViewById(R.id.add_pic_baoxiao));
        assertTrue(SealJobs.showsWord(row(form.recyclerView, 0).findViewById(R.id.iv_close))); // the line's invoice shows its 删除 button

        FinanceEndpoints.Apply sent = screens.submitToHeadAndAccountant(form, form.approverList);
        assertEquals(screens.applicant, sent.applicant);
        // Flow type "5" is the one FinanceScreens.submit sends as a reimbursement.
        assertEquals("5", sent.flowType);
        assertEquals("9", sent.status);
        assertEquals(Arrays.asList(screens.head, screens.accountant), sent.approvers);
        assertEquals("出差报销", sent.form.get("title").getAsString());
        // The typed 120.5 reaches the server as "120.50", with two decimal places.
        assertEquals("120.50", sent.form.get("totalMoney").getAsString());
        assertEquals("交通费", sent.form.getAsJsonArray("reimbrurseList").get(0).getAsJsonObject().get("costName").getAsString());
        assertEquals("财务部", sent.form.getAsJsonArray("reimbrurseList").get(0).getAsJsonObject().get("deptName").getAsString());
    }
}
