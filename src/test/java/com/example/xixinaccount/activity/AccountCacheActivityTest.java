/*
 * Fills in the payment form with a folder invoice and two approvers, then leaves it through the
 * header button and the dialog's neadpay choice, which finishes the form. The home screen's 暂存
 * entry then lists the saved request by its title. Tapping it reopens the form, and the test
 * checks that the title, payee and first approver's role came back before submitting. The
 * FinanceScreens constructor prepares the server, the users and the login, and setUp adds the 880
 * invoice the form picks.
 */
package com.example.xixinaccount.activity;

import android.widget.EditText;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.backend.FinanceEndpoints;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.concurrent.Callable;

import static com.example.xixinaccount.activity.FinanceScreens.click;
import static com.example.xixinaccount.activity.FinanceScreens.next;
import static com.example.xixinaccount.activity.FinanceScreens.pick;
import static com.example.xixinaccount.activity.FinanceScreens.pickFolderInvoice;
import static com.example.xixinaccount.activity.FinanceScreens.row;
import static com.example.xixinaccount.activity.FinanceScreens.rowShowing;
import static com.example.xixinaccount.activity.FinanceScreens.start;
import static com.example.xixinaccount.activity.FinanceScreens.tap;
import static com.example.xixinaccount.activity.FinanceScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A staged payment request is listed under 暂存 and reopens in the payment form. */
@RunWith(RobolectricTestRunner.class)
public class AccountCacheActivityTest {

    /**
     * Made anew for each test, so each test gets its own fresh users.
     */
    private FinanceScreens screens;

    @Before
    public void setUp() throws Exception {
        screens = new FinanceScreens();
        // One invoice of 880 to match the amount typed below, so the folder holds exactly one to
        // pick.
        screens.addFolderInvoice("880");
    }

    @Test
    public void aStagedPaymentReopensInThePaymentFormAndIsSubmittedWithItsInvoiceAndApprovers() throws Exception {
        final AddPayProcessActivity form = start(AddPayProcessActivity.class);
        // The form loads its flow from the server; both approver rows must exist before they can
        // be filled.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return form.approverList.getAdapter().getItemCount() == 2;
            }
        });
        ((EditText) form.findViewById(R.id.edit_process_pay)).setText("办公用品款");
        ((EditText) form.findViewById(R.id.edit_pay_money)).setText("880");
        ((EditText) form.findViewById(R.id.edit_pay_shoukuanfang)).setText("某某文具店");
        click(form.findViewById(R.id.layout_pay_money_type));
        pick(form, SelectAccountTypeActivity.class, "办公用品");
        click(form.findViewById(R.id.layout_department_type));
        pick(form, SelectDepartmentActivity.class, "行政部");
        // Row 0 gets the head and row 1 the accountant, the order the server's approver list is
        // checked in.
        click(row(form.approverList, 0).findViewById(R.id.img_person));
        pick(form, SelectApproverActivity.class, screens.head.userName);
        click(row(form.approverList, 1).findViewById(R.id.img_person));
        pick(form, SelectApproverActivity.class, screens.accountant.userName);
        pickFolderInvoice(form, form.findViewById(R.id.add_pic_pay));
        // The role label of the first approver row is kept to compare with the reopened form.
        String role = ((TextView) row(form.approverList, 0).findViewById(R.id.tv_person_post)).getText().toString();
        click(form.findViewById(R.id.text_right));
        // The dialog's neadpay choice ends the form without the tv_submit path used later.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.neadpay));
        assertTrue(form.isFinishing());

        AccountHomeActivity home = start(AccountHomeActivity.class);
        click(home.findViewById(R.id.ly_cache));
        final AccountCacheActivity staged = next(home, AccountCacheActivity.class);
        // The staged list loads from the server; the test waits for a row showing the title.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return rowShowing(staged.recyclerView, "办公用品款") != null;
            }
        });
        click(rowShowing(staged.recyclerView, "办公用品款"));

        final AddPayProcessActivity reopened = next(staged, AddPayProcessActivity.class);
        assertEquals("办公用品款", ((EditText) reopened.findViewById(R.id.edit_process_pay)).getText().toString());
        assertEquals("某某文具店", ((EditText) reopened.findViewById(R.id.edit_pay_shoukuanfang)).getText().toString());
        // The flow name ends with the full-width colon once the flow has loaded, and only then are
        // the approver rows compared.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ((TextView) reopened.findViewById(R.id.tv_flow_name)).getText().toString().endsWith("：");
            }
        });
        assertEquals(role, ((TextView) row(reopened.approverList, 0).findViewById(R.id.tv_person_post)).getText().toString());
        // tap waits over a second first, because the submit button ignores taps too close
        // together.
        tap(reopened.findViewById(R.id.tv_submit));
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return reopened.isFinishing();
            }
        });
        // The newest apply on the server is the one just submitted.
        FinanceEndpoints.Apply sent = screens.finance.applies().get(screens.finance.applies().size() - 1);
        assertEquals(Arrays.asList(screens.head, screens.accountant), sent.approvers);
        // billIds holds the id of the applicant's first folder invoice, so the invoice picked
        // before staging was kept.
        assertEquals(screens.finance.invoicesOf(screens.applicant).get(0).get("id"), sent.form.getAsJsonArray("billIds").get(0).getAsString());
    }
}
