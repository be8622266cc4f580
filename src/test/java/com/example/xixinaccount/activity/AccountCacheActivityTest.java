/*
 * Stages a payment form, then finds it in the staged list from the finance home screen and opens
 * it again. The first part leaves through the form's right-hand title button and the dialog's
 * neadpay button, after which the form must be finishing; the second part waits for the row to
 * appear before clicking it, and the reopened form must hold both typed values. FinanceScreens
 * helpers start the screens, click, and follow started intents.
 */
package com.example.xixinaccount.activity;

import android.widget.EditText;

import com.example.yumingoffice.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static com.example.xixinaccount.activity.FinanceScreens.click;
import static com.example.xixinaccount.activity.FinanceScreens.next;
import static com.example.xixinaccount.activity.FinanceScreens.rowShowing;
import static com.example.xixinaccount.activity.FinanceScreens.start;
import static com.example.xixinaccount.activity.FinanceScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A staged payment request is listed under 暂存 and reopens in the payment form. */
@RunWith(RobolectricTestRunner.class)
public class AccountCacheActivityTest {

    @Before
    public void setUp() throws Exception {
        // Constructed only for what its constructor does; the instance is not kept.
        new FinanceScreens();
    }

    @Test
    public void aStagedPaymentReopensInThePaymentForm() throws Exception {
        AddPayProcessActivity form = start(AddPayProcessActivity.class);
        ((EditText) form.findViewById(R.id.edit_process_pay)).setText("办公用品款");
        ((EditText) form.findViewById(R.id.edit_pay_shoukuanfang)).setText("某某文具店");
        click(form.findViewById(R.id.text_right));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.neadpay));
        assertTrue(form.isFinishing());

        AccountHomeActivity home = start(AccountHomeActivity.class);
        click(home.findViewById(R.id.ly_cache));
        final AccountCacheActivity staged = next(home, AccountCacheActivity.class);
        // Polls until the staged row is showing before clicking it, because the row may not be
        // there yet when the screen opens.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return rowShowing(staged.recyclerView, "办公用品款") != null;
            }
        });
        click(rowShowing(staged.recyclerView, "办公用品款"));

        // The reopened form comes from the intent the staged list starts when its row is clicked.
        AddPayProcessActivity reopened = next(staged, AddPayProcessActivity.class);
        assertEquals("办公用品款", ((EditText) reopened.findViewById(R.id.edit_process_pay)).getText().toString());
        assertEquals("某某文具店", ((EditText) reopened.findViewById(R.id.edit_pay_shoukuanfang)).getText().toString());
    }
}
