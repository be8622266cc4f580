/*
 * Drives the invoice detail screen under Robolectric. A logged-in user gets an invoice added on
 * the backend, and the screen is opened with only its billId. It must then show the invoice's
 * code, number and company, and dial either party with a tel: URI. Last, it must save the
 * invoice's PDF under the app's storage directory. Background loads are awaited with waitUntil
 * rather than assumed finished after setup.
 */
package com.example.yumingoffice.activity.clecentre;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.finance.InvoiceJobs;
import com.example.yumingoffice.activity.seals.SealJobs;
import com.example.yumingoffice.backend.Backend;
import com.example.yumingoffice.backend.InvoiceEndpoints;
import com.example.yumingoffice.uitl.StorageUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static com.example.yumingoffice.activity.finance.InvoiceJobs.click;
import static com.example.yumingoffice.activity.finance.InvoiceJobs.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An invoice's header from the server, then its PDF downloaded into electronicCentre/. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class InvoiceDetailJobTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theDetailShowsTheInvoiceDialsItsPartiesAndDownloadsItsPdf() throws Exception {
        // Logging in first gives the backend a user to own the invoice; the intent below carries
        // only billId, so the screen has to fetch everything else itself.
        Backend.User user = InvoiceJobs.logIn();
        InvoiceEndpoints.Invoice invoice = InvoiceEndpoints.addInvoice(user, "2", "033001900222", "00000201",
                "2026-05-06", "我的公司", "丙餐饮公司", "餐费", 256.0);

        Intent open = new Intent(RuntimeEnvironment.getApplication(), KPXXXQViewController.class).putExtra("billId", invoice.billId);
        KPXXXQViewController detail = Robolectric.buildActivity(KPXXXQViewController.class, open).setup().get();
        TextView number = (TextView) detail.findViewById(R.id.text_bill_numb);
        // The fields fill only after the detail request returns, so the number is polled; once it
        // matches, the code and company read next come from the same answer.
        waitUntil(() -> "00000201".equals(number.getText().toString()));
        assertEquals("033001900222", ((TextView) detail.findViewById(R.id.text_bill_code)).getText().toString());
        assertEquals("丙餐饮公司", ((TextView) detail.findViewById(R.id.text_kaiPiao_company)).getText().toString());
        // Both call icons must render their word, as SealJobs.showsWord judges it, before they are
        // tapped.
        assertTrue(SealJobs.showsWord(detail.findViewById(R.id.img_call)) && SealJobs.showsWord(detail.findViewById(R.id.img_call_))); // 呼叫
        ((TextView) detail.findViewById(R.id.text_kaiPiao_phone)).setText("0571-88880000"); // the stand-in's detail has no phones
        ((TextView) detail.findViewById(R.id.text_shouPiao_phone)).setText("13800000000");
        // Each icon builds its URI from its own party's phone text, so 0571-88880000 must come
        // back as tel:0571-88880000.
        click(detail.findViewById(R.id.img_call));
        assertEquals("tel:0571-88880000", shadowOf(detail).getNextStartedActivity().getDataString()); // a dialler takes only tel:
        click(detail.findViewById(R.id.img_call_));
        assertEquals("tel:13800000000", shadowOf(detail).getNextStartedActivity().getDataString());

        // The right-hand icon asks for confirmation first; nothing is downloaded until that
        // dialog's OK is clicked.
        click(detail.findViewById(R.id.img_right));
        Dialog ask = ShadowDialog.getLatestDialog();
        click(ask.findViewById(R.id.btn_dialog_ok));
        // The file name joins the invoice code and number with an underscore, here
        // 033001900222_00000201.pdf.
        File pdf = new File(new StorageUtil().getDirPath() + "electronicCentre/033001900222_00000201.pdf");
        waitUntil(pdf::exists);
        // Waiting for a dialog other than the confirmation keeps the byte check from running
        // before the screen has moved past the download.
        waitUntil(() -> ShadowDialog.getLatestDialog() != ask);
        // Only the header is checked: the file's leading bytes, read as ASCII, must start with
        // %PDF-1.4.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "US-ASCII").startsWith("%PDF-1.4"));
    }
}
