/*
 * Checks InvoiceAmountChecker's tax dialog. checkAmount is called with amount "100.50" and a
 * listener that records each outcome as a string. The dialog and its tax EditText are then taken
 * from the latest shown dialog. Invalid tax values must keep the dialog open and set the error
 * "请输入正确的税额" without calling the listener. A valid tax must close the dialog and report the amount
 * and tax, and the negative button must report a cancel.
 */
package com.example.xixinaccount.widgets;

import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A scanned invoice's amount is confirmed with its tax before AddInvoiceActivity shows the total. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceAmountCheckerTest {

    /**
     * Records callbacks in order: "cancel", or the amount and tax joined by "+", such as
     * "100.50+6.03".
     */
    private final List<String> outcome = new ArrayList<>();
    private AlertDialog dialog;
    private EditText taxInput;

    @Before
    public void setUp() {
        // A bare AppCompatActivity is enough to host the AlertDialog that checkAmount shows.
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        new InvoiceAmountChecker(activity).checkAmount("100.50", new InvoiceAmountChecker.AmountCheckListener() {
            @Override
            public void onCancel() {
                outcome.add("cancel");
            }

            @Override
            public void onAmountConfirmed(String amount, String tax) {
                outcome.add(amount + "+" + tax);
            }
        });
        // The dialog is taken from ShadowDialog because checkAmount does not return it.
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The tax field has no known id here, so it is found by walking the dialog's view tree.
        taxInput = findEditText(dialog.getWindow().getDecorView());
    }

    /**
     * Depth-first search that returns the first EditText it meets, children in index order. It
     * returns null when the tree has none, which the test rejects through assertNotNull.
     */
    private static EditText findEditText(android.view.View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theTaxMustBeAnAmountWithAtMostTwoDecimalsBeforeItIsConfirmed() {
        assertNotNull(taxInput);
        // Four rejected inputs: empty, not a number, three decimals, and a negative value. After
        // each click the dialog must still be showing, with the error set on the field.
        for (String wrong : new String[]{"", "abc", "6.035", "-1"}) {
            taxInput.setText(wrong);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            assertTrue(dialog.isShowing());
            assertEquals("请输入正确的税额", taxInput.getError().toString());
        }
        // No rejected input may reach the listener, so the outcome list must still be empty.
        assertTrue(outcome.isEmpty());

        taxInput.setText("6.03");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // "6.03" has two decimals and is accepted. The dialog closes, and the listener receives
        // the amount unchanged, recorded as "100.50+6.03".
        assertFalse(dialog.isShowing());
        assertEquals("100.50+6.03", outcome.get(0));
    }

    @Test
    public void cancellingTellsTheCaller() {
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The main looper is idled after the click so that work posted to it runs before the
        // outcome is read.
        ShadowLooper.idleMainLooper();
        assertEquals("cancel", outcome.get(0));
    }
}
