/*
 * Tests the paper invoice screen's photo flow and the manual invoice check. The photo tests walk
 * the choose dialog, the gallery or camera intent and the crop intent, feeding each result back
 * through Robolectric's receiveResult. They then read imageData to see whether a cropped bitmap
 * was kept, and a crop that comes back only as a URI leaves it null. The check test adds an
 * invoice to the backend and searches for it by code and number, with and without a date, and then
 * for a number no invoice has.
 */
package com.example.yumingoffice.activity.clecentre;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.MainActivityocr;
import com.example.yumingoffice.activity.finance.InvoiceJobs;
import com.example.yumingoffice.backend.Backend;
import com.example.yumingoffice.backend.InvoiceEndpoints;
import com.example.yumingoffice.baen.BillsDetailQueryInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.example.yumingoffice.activity.finance.InvoiceJobs.click;
import static com.example.yumingoffice.activity.finance.InvoiceJobs.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A paper invoice's photo, picked from the gallery and cropped, is kept as Base64; an invoice checked by hand. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PaperBillJobTest {

    @Test
    public void aPickedAndCroppedPhotoIsKeptWithTheBill() throws Exception {
        InvoiceJobs.logIn();
        // Opening the OCR entry screen is expected to start AddPaperBillActivity at once, so that
        // intent is reused to build the screen under test.
        MainActivityocr entry = Robolectric.buildActivity(MainActivityocr.class).setup().get();
        Intent add = shadowOf(entry).getNextStartedActivity();
        assertEquals(AddPaperBillActivity.class.getName(), add.getComponent().getClassName());

        AddPaperBillActivity screen = Robolectric.buildActivity(AddPaperBillActivity.class, add).setup().get();
        click(screen.findViewById(R.id.img_choose_pic));
        Dialog choose = ShadowDialog.getLatestDialog();
        click(choose.findViewById(R.id.openPhones));
        // The gallery is started for a result, so its request is taken from the for-result queue,
        // not the plain started-activity queue.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        // A gallery answer naming an image under the external images URI must lead straight into a
        // crop request.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/7")));
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());

        // The crop returns its image inline as the data extra, here a 150 by 150 ARGB_8888 bitmap,
        // and that bitmap is what ends up in imageData.
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888)));
        assertNotNull(screen.imageData);
    }

    @Test
    public void aPhotoCroppedIntoAFileInsteadOfInlineLeavesTheBillWithoutOne() throws Exception {
        InvoiceJobs.logIn();
        // Built without the OCR screen's intent, the activity must still offer the same
        // choose-picture dialog.
        AddPaperBillActivity screen = Robolectric.buildActivity(AddPaperBillActivity.class).setup().get();
        click(screen.findViewById(R.id.img_choose_pic));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.openCamera));
        ShadowActivity.IntentForResult take = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, take.intent.getAction());

        // The camera result carries no intent at all, yet the screen must still go on to a crop
        // request.
        shadowOf(screen).receiveResult(take.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        Uri cropped = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/8");
        // This crop answers with a URI, both as its data and as EXTRA_OUTPUT, and with no data
        // bitmap, so nothing is kept.
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().setData(cropped).putExtra(MediaStore.EXTRA_OUTPUT, cropped));
        assertNull(screen.imageData);
    }

    @Test
    public void anInvoiceCheckedByHandIsFoundByCodeNumberAndDate() throws Exception {
        Backend.User user = InvoiceJobs.logIn();
        InvoiceEndpoints.Invoice wanted = InvoiceEndpoints.addInvoice(user, "2", "033001900555", "00000501",
                "2026-03-03", "我的公司", "己商店", "文具", 42);
        // The date is passed in compact form, 20260303, while the invoice was stored as
        // 2026-03-03; the search must still find it.
        Intent extras = new Intent().putExtra("code", "033001900555").putExtra("number", "00000501").putExtra("date", "20260303");
        BillCheckAct check = Robolectric.buildActivity(BillCheckAct.class, extras).setup().get();
        click(check.findViewById(R.id.tv_bill_btn));
        // The search runs in the background, so success shows up as the next queued activity, and
        // by then the progress dialog must be closed.
        waitUntil(() -> shadowOf(check).peekNextStartedActivity() != null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Intent results = shadowOf(check).getNextStartedActivity();
        assertEquals(BillsQueryActivity1.class.getName(), results.getComponent().getClassName());
        // The results screen gets the whole query answer as the RtnstrBean serializable extra, and
        // its first row must be the invoice added above.
        assertEquals(wanted.billId, ((BillsDetailQueryInfo) results.getSerializableExtra("RtnstrBean")).getData().get(0).getBillId());

        // Without any date extra, the same code and number must still match the invoice.
        BillCheckAct undated = Robolectric.buildActivity(BillCheckAct.class,
                new Intent().putExtra("code", "033001900555").putExtra("number", "00000501")).setup().get();
        click(undated.findViewById(R.id.tv_bill_btn));
        waitUntil(() -> shadowOf(undated).peekNextStartedActivity() != null);
        assertEquals(wanted.billId, ((BillsDetailQueryInfo) shadowOf(undated).getNextStartedActivity()
                .getSerializableExtra("RtnstrBean")).getData().get(0).getBillId());

        ((EditText) check.findViewById(R.id.bill_number)).setText("00000502");
        // The number on the first screen has been changed to 00000502, which no invoice has, and
        // the search reruns on that same activity.
        click(check.findViewById(R.id.tv_bill_btn));
        // An empty answer shows as the progress dialog closing, followed by the 没有数据 toast.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("没有数据", ShadowToast.getTextOfLatestToast());
    }
}
