/*
 * Fills a payment request with its title, amount and payee details, picks its cost type and
 * department, then submits to the head and the accountant. It checks that the server received flow
 * type 6, the two approvers in order, the payee's name and card number, and the amount. The same
 * drawing checks on the save button and the flow choice run before anything is typed.
 */
package com.example.xixinaccount.activity;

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
import static com.example.xixinaccount.activity.FinanceScreens.row;
import static com.example.xixinaccount.activity.FinanceScreens.start;
import static com.example.xixinaccount.activity.FinanceScreens.tap;
import static com.example.xixinaccount.activity.FinanceScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A payment request names its payee and goes to its approvers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddPayProcessActivityTest {

    private FinanceScreens screens;

    @Before
    public void setUp() throws Exception {
        screens = new FinanceScreens();
    }

    @Test
    public void aPaymentRequestIsSubmittedWithItsPayee() throws Exception {
        // start runs setup and idles the looper once; the approver rows can arrive later than
        // that, hence the wait.
        final AddPayProcessActivity form = start(AddPayProcessActivity.class);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return form.approverList.getAdapter().getItemCount() == 2;
            }
        });
        SealJobs.draw(form);
        assertTrue(SealJobs.showsButton(form.findViewById(R.id.text_right))); // the save button shows where it is, as does the flow choice's word
        assertTrue(SealJobs.showsWord(form.findViewById(R.id.iv_taskchange)));
        ((EditText) form.findViewById(R.id.edit_process_pay)).setText("办公用品款");
        ((EditText) form.findViewById(R.id.edit_pay_money)).setText("880");
        ((EditText) form.findViewById(R.id.edit_pay_shoukuanfang)).setText("某某文具店");
        ((EditText) form.findViewById(R.id.edit_pay_shoukuanfang_bank)).setText("工商银行");
        ((EditText) form.findViewById(R.id.edit_pay_shoukuanfang_card)).setText("6222000011112222");
        // Each click starts a picker for a result. pick must follow at once so that it takes this
        // picker's request and not a later one.
        click(form.findViewById(R.id.layout_pay_money_type));
        pick(form, SelectAccountTypeActivity.class, "办公用品");
        click(form.findViewById(R.id.layout_department_type));
        pick(form, SelectDepartmentActivity.class, "行政部");
        FinanceEndpoints.Apply sent = screens.submitToHeadAndAccountant(form, form.approverList);
        assertEquals("6", sent.flowType);
        assertEquals(Arrays.asList(screens.head, screens.accountant), sent.approvers);
        assertEquals("某某文具店", sent.form.get("receiverName").getAsString());
        assertEquals("6222000011112222", sent.form.get("receiverBankCardNumber").getAsString());
        // Typed as 880 and compared as a number with a small tolerance, so a formatted 880.00
        // still passes.
        assertEquals(880, Double.parseDouble(sent.form.get("totalMoney").getAsString()), 0.001);
    }
}
