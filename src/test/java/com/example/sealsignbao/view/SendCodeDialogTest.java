/*
 * Shows the code dialog over a bare activity, sets the expected code directly, and presses OK once
 * with a wrong code and once with the right one while counting callbacks. The listener given
 * through setData must fire only when the typed code matches.
 */
package com.example.sealsignbao.view;

import android.app.Activity;
import android.widget.EditText;

import com.example.yumingoffice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Signing goes on only when the code typed in is the one that was sent. */
@RunWith(RobolectricTestRunner.class)
public class SendCodeDialogTest {

    @Test
    public void onlyTheSentCodeLetsTheSigningGoOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // An array, so the anonymous listener can increment the count.
        final int[] successes = {0};
        SendCodeDialog dialog = new SendCodeDialog(activity);
        dialog.setData("13800000000", new SendCodeDialog.OnSuccessResult() {
            @Override
            public void onHandlerSuccess() {
                successes[0]++;
            }
        });
        dialog.setCode("4321");
        dialog.show();
        EditText input = (EditText) dialog.findViewById(R.id.et_send_code);

        input.setText("1234");
        dialog.findViewById(R.id.btn_send_code_ok).performClick();
        // A wrong code leaves the count at zero; the matching code then raises it to exactly one.
        assertEquals(0, successes[0]);

        input.setText("4321");
        dialog.findViewById(R.id.btn_send_code_ok).performClick();
        assertEquals(1, successes[0]);
    }
}
