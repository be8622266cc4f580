/*
 * Checks ScannerView's decoding of single frames with zxing. The view is put in a bare activity,
 * limited to QR_CODE, and given a listener that collects every Result. A frame decoded before
 * onResume yields nothing. After onResume only one result comes from two frames, until
 * restartPreviewAfterDelay has run on the main looper. A frame with no code is reported as a null
 * Result.
 */
package com.example.xixinaccount.widgets.scanner;

import android.app.Activity;
import android.graphics.Bitmap;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static com.example.yumingoffice.activity.seals.SealJobs.qr;

/** The scanner screens hand frames to ScannerView, which decodes them with zxing. */
@RunWith(RobolectricTestRunner.class)
public class ScannerViewTest {

    /**
     * The text encoded into the test QR frame; the test only compares the decoded text with it
     * verbatim.
     */
    private static final String INVOICE = "01,10,033001800211,12345678,100.50,20230105,12345678901234567890,ABCD";
    /**
     * Collects every callback, including null results, so the count shows how many frames were
     * decoded.
     */
    private final List<Result> results = new ArrayList<>();
    private ScannerView view;

    @Before
    public void setUp() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        view = new ScannerView(activity);
        activity.setContentView(view);
        // Decoding is limited to QR codes, which matches the frames that SealJobs.qr renders.
        view.setScanMode("QR_CODE");
        view.setOnScanResultListener(new ScanResultListener() {
            @Override
            public void onScanResult(Result result, ParsedResult parsedResult, Bitmap barcode) {
                results.add(result);
            }
        });
    }

    @Test
    public void aFrameWithAQrCodeIsDecodedOnceUntilScanningRestarts() throws Exception {
        Bitmap frame = qr(INVOICE);
        // Before onResume the frame is ignored, so no result is reported.
        view.decodeFrame(frame);
        assertEquals(0, results.size());

        view.onResume();
        // Two frames in a row give one result, so after a hit the view stops reporting until
        // scanning restarts.
        view.decodeFrame(frame);
        view.decodeFrame(frame);
        assertEquals(1, results.size());
        assertEquals(INVOICE, results.get(0).getText());

        // A zero delay still goes through the main looper, so the looper is idled before the next
        // frame is decoded.
        view.restartPreviewAfterDelay(0);
        ShadowLooper.idleMainLooper();
        view.decodeFrame(frame);
        assertEquals(2, results.size());
    }

    @Test
    public void aFrameWithoutACodeIsReportedAsNoResult() {
        // An all-white 200x200 bitmap holds no code. Once scanning is on, the listener is still
        // called, with a null Result.
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(0xFFFFFFFF);
        view.onResume();
        view.decodeFrame(blank);
        assertEquals(1, results.size());
        assertNull(results.get(0));
    }
}
