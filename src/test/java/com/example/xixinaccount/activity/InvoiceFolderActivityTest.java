/*
 * Adds an invoice through the folder. The add button opens the invoice form, where the test types
 * the code, number, date and amount, supplies a JPEG as the picker's result and saves. It then
 * checks that the server kept one invoice for the applicant, with the typed number and type 10. It
 * also checks that the folder, still open behind the form, lists the invoice with its type name
 * and date.
 */
package com.example.xixinaccount.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.seals.SealJobs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static com.example.xixinaccount.activity.FinanceScreens.next;
import static com.example.xixinaccount.activity.FinanceScreens.row;
import static com.example.xixinaccount.activity.FinanceScreens.start;
import static com.example.xixinaccount.activity.FinanceScreens.tap;
import static com.example.xixinaccount.activity.FinanceScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An invoice added with its photo is kept in the folder and listed there. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InvoiceFolderActivityTest {

    private FinanceScreens screens;

    @Before
    public void setUp() throws Exception {
        screens = new FinanceScreens();
        // Granted up front, so the form's photo step runs with all three permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Writes a 64 by 64 JPEG of one solid colour as fapiao.jpg in the cache; only a readable image
     * file is needed, not its content.
     */
    private static String photo() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF88AACC);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "fapiao.jpg");
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return file.getPath();
    }

    @Test
    public void anInvoiceSavedWithItsPhotoIsListedInTheFolder() throws Exception {
        final InvoiceFolderActivity folder = start(InvoiceFolderActivity.class);
        SealJobs.draw(folder);
        assertTrue(SealJobs.showsWord(folder.findViewById(R.id.img_right))); // the add button shows its word, and a tap there opens the form
        SealJobs.touch(folder.findViewById(R.id.img_right));
        final AddInvoiceActivity form = next(folder, AddInvoiceActivity.class);

        ((EditText) form.findViewById(R.id.edit_fapiao_daima)).setText("033001800211");
        ((EditText) form.findViewById(R.id.edit_fapiao_number)).setText("12345678");
        ((TextView) form.findViewById(R.id.edit_fapiao_datetime)).setText("2023-01-05");
        ((EditText) form.findViewById(R.id.edit_fapiao_money)).setText("106.53");
        // tap waits out the throttle window before pressing the add-photo area, which starts the
        // picker for a result.
        tap(form.findViewById(R.id.layout_add));
        Intent picked = new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Arrays.asList(photo())));
        // Answers that request with a one-path list, as the photo picker would.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // isShown also requires every parent to be visible, so this waits until the photo
                // row really appears in the form.
                return form.findViewById(R.id.layout_pic).isShown();
            }
        });
        SealJobs.draw(form);
        assertTrue(SealJobs.showsWord(form.findViewById(R.id.iv_close))); // the photo's delete button shows its word
        assertTrue(SealJobs.showsButton(form.findViewById(R.id.tv_right)));

        tap(form.findViewById(R.id.tv_right));
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return form.isFinishing();
            }
        });
        // Read from the server's store through FinanceEndpoints instead of the app, so it reflects
        // what was saved.
        List<Map<String, Object>> kept = screens.finance.invoicesOf(screens.applicant);
        assertEquals(1, kept.size());
        assertEquals("12345678", kept.get(0).get("einvoiceNumber"));
        // No type was entered, so 10 is the value the form sends on its own; the folder shows it
        // below as 增值税电子普通发票.
        assertEquals("10", kept.get(0).get("einvoiceType"));

        // The folder activity started at the top is still in use, and its list must grow to one
        // row once the form has finished.
        final RecyclerView list = folder.recyclerView;
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getItemCount() == 1;
            }
        });
        assertEquals("增值税电子普通发票", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
        // The date appears exactly as typed, behind the 开于： prefix.
        assertEquals("开于：2023-01-05", ((TextView) row(list, 0).findViewById(R.id.tv_time)).getText().toString());
    }
}
