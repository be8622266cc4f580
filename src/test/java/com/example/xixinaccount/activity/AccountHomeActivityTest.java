/*
 * Drives the finance home into the scanner, and feeds the scanner a picture from the photo picker
 * instead of the camera. It then checks that the scanner opens the invoice form carrying the same
 * text the picture was made from. setUp builds the shared fixture and grants the camera permission
 * the scanner screen starts under. qrPicture writes the image file that the picker result points
 * at.
 */
package com.example.xixinaccount.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.example.yumingoffice.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import static com.example.xixinaccount.activity.FinanceScreens.click;
import static com.example.xixinaccount.activity.FinanceScreens.next;
import static com.example.xixinaccount.activity.FinanceScreens.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import com.example.yumingoffice.activity.seals.SealJobs;

/** The finance home opens its screens, and its scanner reads an invoice's QR code. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountHomeActivityTest {

    private static final String INVOICE = "01,10,033001800211,12345678,100.50,20230105,12345678901234567890,ABCD";

    @Before
    public void setUp() throws Exception {
        // The instance is not kept, because the constructor's work is what matters here: it resets
        // the backend and leaves the applicant logged in for the home screen.
        new FinanceScreens();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /**
     * Always writes to the same cache file name, so a second call overwrites the first picture.
     */
    private static File qrPicture(String text) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "invoice.png");
        FileOutputStream out = new FileOutputStream(file);
        // Compresses the bitmap that SealJobs.qr returns for the text as a lossless PNG, so the
        // image holds exactly that text.
        SealJobs.qr(text).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    @Test
    public void scanningAnInvoicePictureOpensItsFormFilledIn() throws Exception {
        AccountHomeActivity home = start(AccountHomeActivity.class);
        click(home.findViewById(R.id.ly_sys));
        ScannerActivity scanner = next(home, ScannerActivity.class);

        click(scanner.findViewById(R.id.tv_right));
        Intent picked = new Intent().putStringArrayListExtra("SELECTED_PHOTOS",
                new ArrayList<>(Arrays.asList(qrPicture(INVOICE).getPath())));
        // Answers the request the right-hand button started with RESULT_OK and a one-path list
        // under SELECTED_PHOTOS, as the picker would.
        shadowOf(scanner).receiveResult(shadowOf(scanner).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);

        Intent form = shadowOf(scanner).getNextStartedActivity();
        assertEquals(AddInvoiceActivity.class.getName(), form.getComponent().getClassName());
        // Equality with INVOICE shows the text reaches the form unchanged, with nothing trimmed or
        // reformatted.
        assertEquals(INVOICE, form.getStringExtra("invoice_str"));
    }
}
