/*
 * Checks the submitted-invoices list end to end: two invoices are stored for the logged-in user,
 * only the one given state "1" may appear, and tapping its row must start the bill detail screen.
 * The detail activity is then built from the captured intent, so whatever identifies the invoice
 * has to travel in that intent. The detail must show the same invoice's number and seller and
 * exactly one item line.
 */
package com.example.yumingoffice.activity.clecentre;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.finance.BillsDetailAct;
import com.example.yumingoffice.activity.finance.InvoiceJobs;
import com.example.yumingoffice.backend.Backend;
import com.example.yumingoffice.backend.InvoiceEndpoints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

import static com.example.yumingoffice.activity.finance.InvoiceJobs.click;
import static com.example.yumingoffice.activity.finance.InvoiceJobs.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A submitted invoice is listed under review; its row opens the bill detail with its item line. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CommittedBillsJobTest {

    @Test
    public void aSubmittedInvoiceIsUnderReviewAndOpensItsDetail() throws Exception {
        Backend.User user = InvoiceJobs.logIn();
        // Dated today rather than on a fixed day, so the stored invoices stay current whenever the
        // test runs.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The state is set on the returned invoice object itself. The second invoice keeps its
        // default state and is the one the list must leave out.
        InvoiceEndpoints.addInvoice(user, "2", "033001900777", "00000701", today, "我的公司", "庚文具店", "办公用品", 88).state = "1";
        InvoiceEndpoints.addInvoice(user, "2", "033001900777", "00000702", today, "我的公司", "庚文具店", "办公用品", 12);

        CommittedBillsActivity committed = Robolectric.buildActivity(CommittedBillsActivity.class).setup().get();
        ListView list = (ListView) committed.findViewById(R.id.listView);
        // A count of 1 is the proof that the default-state invoice is filtered out. It is waited
        // for because the rows arrive after setup returns.
        waitUntil(() -> list.getAdapter().getCount() == 1);
        // Passing a null convertView makes the adapter inflate a fresh row, so its fields can be
        // read without laying out the list.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("审核中", ((TextView) row.findViewById(R.id.text_bill_type)).getText().toString());
        click(row.findViewById(R.id.ly_blls));
        // Robolectric records the started intent, and this call consumes it.
        Intent toDetail = shadowOf(committed).getNextStartedActivity();
        assertEquals(BillsDetailAct.class.getName(), toDetail.getComponent().getClassName());

        BillsDetailAct detail = Robolectric.buildActivity(BillsDetailAct.class, toDetail).setup().get();
        TextView number = (TextView) detail.findViewById(R.id.tv_billnumber);
        // Waiting on the number "00000701" both lets the detail finish loading and proves the row
        // opened the state-"1" invoice, not the other one.
        waitUntil(() -> "00000701".equals(number.getText().toString()));
        assertEquals("庚文具店", ((TextView) detail.findViewById(R.id.tv_kpfmc)).getText().toString());
        ListView lines = (ListView) detail.findViewById(R.id.listView);
        // One line, matching the single item the invoice was stored with.
        assertEquals(1, lines.getAdapter().getCount());
    }
}
