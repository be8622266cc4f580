/*
 * Drives the issued-invoice search form and its result list under Robolectric against the shared
 * in-process back-end. Each test logs in a fresh user through InvoiceJobs.logIn and seeds invoices
 * through InvoiceEndpoints. It then fills the form and clicks query. The list activity is built by
 * hand from the intent the form recorded, because Robolectric does not start it. Waits poll until
 * the asynchronous answer has reached the views.
 */
package com.example.yumingoffice.activity.finance;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.clecentre.KPXXXQViewController;
import com.example.yumingoffice.activity.seals.SealJobs;
import com.example.yumingoffice.backend.Backend;
import com.example.yumingoffice.backend.BackendServer;
import com.example.yumingoffice.backend.GatewayHandler;
import com.example.yumingoffice.backend.InvoiceEndpoints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import static com.example.yumingoffice.activity.finance.InvoiceJobs.click;
import static com.example.yumingoffice.activity.finance.InvoiceJobs.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The invoices I issued, searched by issue dates and buyer, then opened. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ElectQueryJobTest {

    /**
     * The search must narrow by date range and by buyer keyword at once, and the one row found
     * must open that invoice's detail screen.
     */
    @Test
    public void issuedInvoicesAreFoundByDatesAndBuyerAndOpen() throws Exception {
        Backend.User user = InvoiceJobs.logIn();
        // Of the three seeded invoices only this one passes both filters. The 2026-04-10 invoice
        // falls after 2026-03-31, and the 2026-03-20 invoice's buyer 乙贸易公司 lacks 甲科技. So the
        // expected row count is 1.
        InvoiceEndpoints.Invoice march = InvoiceEndpoints.addInvoice(user, "1", "033001900111", "00000101",
                "2026-03-05", "甲科技有限公司", "我的公司", "办公用品", 120.5);
        InvoiceEndpoints.addInvoice(user, "1", "033001900111", "00000102", "2026-04-10", "甲科技有限公司", "我的公司", "服务费", 80);
        InvoiceEndpoints.addInvoice(user, "1", "033001900111", "00000103", "2026-03-20", "乙贸易公司", "我的公司", "服务费", 60);

        ElectQueryActiv form = Robolectric.buildActivity(ElectQueryActiv.class).setup().get();
        ((EditText) form.findViewById(R.id.et_start_date)).setText("2026-03-01");
        ((EditText) form.findViewById(R.id.et_end_date)).setText("2026-03-31");
        ((EditText) form.findViewById(R.id.et_keyword)).setText("甲科技");
        click(form.findViewById(R.id.btn_query));
        // getNextStartedActivity removes the recorded intent from the queue, so reading it twice
        // would give null the second time.
        Intent search = shadowOf(form).getNextStartedActivity();
        assertEquals(ElectQueryListActiv.class.getName(), search.getComponent().getClassName());

        ElectQueryListActiv list = Robolectric.buildActivity(ElectQueryListActiv.class, search).setup().get();
        ListView listView = (ListView) list.findViewById(R.id.listView);
        // The ListView's adapter is a HeaderViewListAdapter, so the wrapped adapter is counted to
        // exclude header and footer rows.
        waitUntil(() -> ((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter().getCount() == 1);

        // Positions here index the HeaderViewListAdapter, which counts any header rows before the
        // data rows.
        listView.performItemClick(null, 1, 1);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(KPXXXQViewController.class.getName(), detail.getComponent().getClassName());
        // The detail intent must carry the billId the back-end gave the March invoice, which ties
        // the clicked row to that invoice.
        assertEquals(march.billId, detail.getStringExtra("billId"));
    }

    @Test
    public void aListThatFailedToLoadShowsOnRetry() throws Exception {
        Backend.User user = InvoiceJobs.logIn();
        InvoiceEndpoints.addInvoice(user, "1", "033001900111", "00000101", "2026-03-05", "甲科技有限公司", "我的公司", "办公用品", 120.5);
        BackendServer server = BackendServer.shared();
        // The current handler for this route is kept so the finally block can put it back.
        GatewayHandler bills = server.handler("");
        server.on("", request -> "服务器繁忙"); // no list of invoices: the request fails
        ElectQueryListActiv list;
        ListView listView;
        try {
            ElectQueryActiv form = Robolectric.buildActivity(ElectQueryActiv.class).setup().get();
            click(form.findViewById(R.id.btn_query)); // every field left empty: all my invoices
            list = Robolectric.buildActivity(ElectQueryListActiv.class, shadowOf(form).getNextStartedActivity()).setup().get();
            listView = (ListView) list.findViewById(R.id.listView);
            // Both conditions are needed: the answer alone may arrive before the list is hidden,
            // and the hidden list is what makes the retry area the target.
            waitUntil(() -> SealJobs.answered() && listView.getVisibility() == View.GONE);
        } finally {
            // Restoring in finally keeps the shared server's real handler for the retry below and
            // for later tests, even if setup or the wait throws.
            server.on("", bills);
        }
        click(list.findViewById(R.id.rel_no_content)); // the spinner turns, then the list loads again
        waitUntil(() -> ((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter().getCount() == 1);
        assertTrue(listView.isShown());
    }

    /**
     * Only a start date is given, so the form must refuse the search with a toast.
     */
    @Test
    public void aHalfDateRangeIsRefused() throws Exception {
        InvoiceJobs.logIn();
        ElectQueryActiv form = Robolectric.buildActivity(ElectQueryActiv.class).setup().get();
        ((EditText) form.findViewById(R.id.et_start_date)).setText("2026-03-01");
        click(form.findViewById(R.id.btn_query));

        assertEquals("请填写完整的开票日期", ShadowToast.getTextOfLatestToast());
        // No intent is queued, which shows the refusal happens before any navigation.
        assertNull(shadowOf(form).getNextStartedActivity());
    }
}
