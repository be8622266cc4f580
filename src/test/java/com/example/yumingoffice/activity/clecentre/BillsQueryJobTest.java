/*
 * Checks that the invoice lookup screen finds an invoice by code, number and issue date and opens
 * the result screen with it. The test adds two invoices that differ only in number and amount, one
 * of them already audited, then fills the three fields and submits. The result intent must carry
 * exactly the wanted invoice in its "RtnstrBean" extra, and the result screen is built from that
 * intent.
 */
package com.example.yumingoffice.activity.clecentre;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.finance.InvoiceJobs;
import com.example.yumingoffice.activity.seals.SealJobs;
import com.example.yumingoffice.backend.Backend;
import com.example.yumingoffice.backend.InvoiceEndpoints;
import com.example.yumingoffice.baen.BillsDetailQueryInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import static com.example.yumingoffice.activity.finance.InvoiceJobs.click;
import static com.example.yumingoffice.activity.finance.InvoiceJobs.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An invoice looked up by its code, number and issue date opens the result list with it, whatever its state. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BillsQueryJobTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anInvoiceIsFoundByCodeNumberAndDate() throws Exception {
        // Logs in and returns the user the invoices are filed under.
        Backend.User user = InvoiceJobs.logIn();
        InvoiceEndpoints.Invoice wanted = InvoiceEndpoints.addInvoice(user, "2", "033001900444", "00000401",
                "2026-02-02", "我的公司", "戊书店", "图书", 88);
        wanted.state = "5"; // audited: a lookup from the invoice hub finds it all the same
        // A second invoice with the same code and date but number 00000402, so a match on code and
        // date alone would return two rows.
        InvoiceEndpoints.addInvoice(user, "2", "033001900444", "00000402", "2026-02-02", "我的公司", "戊书店", "图书", 66);

        BillsQueryActivity query = Robolectric.buildActivity(BillsQueryActivity.class).setup().get();
        SealJobs.draw(query);
        assertTrue(query.findViewById(R.id.img_back).getTop() < query.findViewById(R.id.edit_bill_code).getTop()); // the header heads the form
        assertTrue(SealJobs.showsWord(query.findViewById(R.id.ic_annul))); // 清除
        ((EditText) query.findViewById(R.id.edit_bill_code)).setText("033001900444");
        ((EditText) query.findViewById(R.id.edit_bill_numb)).setText("00000401");
        ((TextView) query.findViewById(R.id.text_kaiPiao_time)).setText("2026-02-02");
        click(query.findViewById(R.id.btn_query));
        // The lookup runs in the background; the wait ends once the result screen has been
        // started, without consuming its intent.
        waitUntil(() -> shadowOf(query).peekNextStartedActivity() != null);

        Intent results = shadowOf(query).getNextStartedActivity();
        assertEquals(BillsQueryActivity1.class.getName(), results.getComponent().getClassName());
        BillsDetailQueryInfo found = (BillsDetailQueryInfo) results.getSerializableExtra("RtnstrBean");
        // One row: the number 00000401 excludes the other invoice.
        assertEquals(1, found.getData().size());
        assertEquals(wanted.billId, found.getData().get(0).getBillId());
        // The result screen is built from the same intent to check that it opens with this extra.
        Robolectric.buildActivity(BillsQueryActivity1.class, results).setup();
    }
}
