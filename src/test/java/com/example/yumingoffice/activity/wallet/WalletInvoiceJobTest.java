/*
 * Drives the wallet invoice screens under Robolectric on a 360x640 dp phone and checks them
 * against the invoice records that InvoiceEndpoints keeps. Each test logs a user in and, where it
 * needs them, seeds invoices for that user. It then builds each activity from the intent the
 * previous screen started and polls with waitUntil until the backend's asynchronous answer shows,
 * either in views or in the seeded Invoice objects. redFlush holds the whole detail-to-result
 * path. The red-flush test calls it three times on one invoice, so the refused, accepted and
 * repeated attempts are seen in that order against the same record.
 */
package com.example.yumingoffice.activity.wallet;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.finance.ChongHongResultActiv;
import com.example.yumingoffice.activity.finance.InvoiceJobs;
import com.example.yumingoffice.activity.seals.SealJobs;
import com.example.yumingoffice.backend.Backend;
import com.example.yumingoffice.backend.BackendServer;
import com.example.yumingoffice.backend.InvoiceEndpoints;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static com.example.yumingoffice.activity.finance.InvoiceJobs.click;
import static com.example.yumingoffice.activity.finance.InvoiceJobs.waitUntil;
import static com.example.yumingoffice.activity.seals.SealJobs.touch;
import static com.example.yumingoffice.activity.seals.SealJobs.reachable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** On a phone's screen: unbilled medical items are applied for from the wallet hub; an invoice's detail is red-flushed, once. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalletInvoiceJobTest {

    @After
    public void tearDown() {
        // Runs every task still posted to the main looper, so callbacks the test set off finish
        // inside this test instead of being left queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void unbilledItemsAreAppliedFor() throws Exception {
        Backend.User user = InvoiceJobs.logIn();
        // Both invoices are dated today in yyyy-MM-dd form, and the list is then expected to show
        // both of them.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The two invoices share buyer, seller and date and differ in number, item and amount
        // (86.4 and 13.6); a single application must move both to state "1".
        InvoiceEndpoints.Invoice visit = InvoiceEndpoints.addInvoice(user, "2", "33060121", "00000701", today, "赵六", "台州医院", "门诊收费", 86.4);
        InvoiceEndpoints.Invoice drugs = InvoiceEndpoints.addInvoice(user, "2", "33060121", "00000702", today, "赵六", "台州医院", "西药费", 13.6);

        WalletHomeAct hub = Robolectric.buildActivity(WalletHomeAct.class).setup().get();
        click(hub.findViewById(R.id.ly_invoice));
        // The item list is built from the intent the hub started when its invoice entry was
        // clicked, so the test follows the screen's own navigation rather than a hand-made intent.
        WalletFpAct items = Robolectric.buildActivity(WalletFpAct.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        ListView list = items.findViewById(R.id.listView);
        // The ListView hands back a HeaderViewListAdapter, and the count of its wrapped adapter
        // counts only the data rows, so 2 means both seeded invoices arrived.
        waitUntil(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 2);
        touch(items.findViewById(R.id.checkbox_all)); // 全选, 合计 and 报销 stand inside the window, below the list
        assertTrue(reachable(items.findViewById(R.id.hj)));
        touch(items.findViewById(R.id.btn_commit1));
        // The application dialog may not exist yet when the touch returns, so the test polls until
        // the newest dialog is the one holding the commit button.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_invoice_commit) != null);
        Dialog apply = ShadowDialog.getLatestDialog();
        // Each picker (branch, then type) opens its own dialog on top; tv_finish on the newest
        // dialog confirms the choice, while apply still refers to the application dialog
        // underneath.
        click(apply.findViewById(R.id.tv_invoice_branch));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        click(apply.findViewById(R.id.tv_invoice_type));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        click(apply.findViewById(R.id.btn_invoice_commit));

        // visit and drugs are the backend's own records, so their state fields turning "1" show
        // that the application reached the server.
        waitUntil(() -> "1".equals(visit.state) && "1".equals(drugs.state));
    }

    @Test
    public void theDateFilterOffersEveryYearFrom2018() throws Exception {
        InvoiceJobs.logIn();
        WalletFpAct items = Robolectric.buildActivity(WalletFpAct.class).setup().get();
        waitUntil(SealJobs::answered);
        // The first child of dropdownType is taken as the container of the option rows, and its
        // children are the options counted next.
        ViewGroup rows = (ViewGroup) ((ViewGroup) items.findViewById(R.id.dropdownType)).getChildAt(0);
        assertEquals(8, rows.getChildCount()); // a month, half a year, 2018, 2019, 2020 and three more
    }

    @Test
    public void anInvoiceIsRedFlushedOnce() throws Exception {
        Backend.User user = InvoiceJobs.logIn();
        InvoiceEndpoints.Invoice invoice = InvoiceEndpoints.addInvoice(user, "2", "33060121", "00000703", "2026-12-01", "赵六", "台州医院", "门诊收费", 86.4);
        // The detail screen is opened straight from this intent, with no list in between.
        Intent toDetail = new Intent().putExtra("billId", invoice.billId); // as WalletFpAdapter's rows send it

        // The order matters: the refused attempt leaves reversed false, the second attempt returns
        // "0" and sets reversed, and the third, on an invoice that is already reversed, returns
        // "1" again.
        assertEquals("1", redFlush(toDetail, true)); // the server answers with an HTTP error: the flush failed
        assertEquals(false, invoice.reversed);
        assertEquals("0", redFlush(toDetail, false));
        assertEquals(true, invoice.reversed);
        assertEquals("1", redFlush(toDetail, false));
    }

    @Test
    public void downloadAfterAFailedDetailLoadDoesNotCrash() throws Exception {
        InvoiceJobs.logIn();
        // A billId the backend does not hold makes the detail load fail, leaving the page with no
        // invoice behind it.
        WalletFpDetailAct detail = Robolectric.buildActivity(WalletFpDetailAct.class,
                new Intent().putExtra("billId", "no-such-bill")).setup().get();
        waitUntil(() -> "发票不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(reachable(detail.findViewById(R.id.tv_download)));
        touch(detail.findViewById(R.id.tv_download)); // threw a NullPointerException: no invoice was loaded
        // The screen stays open after the tap on 下载.
        assertEquals(false, detail.isFinishing());
    }

    /** Opens the detail, confirms the red flush (answered with an HTTP error if refused), and returns the result page's "result". */
    private static String redFlush(Intent toDetail, boolean refused) throws Exception {
        // A new detail activity is built on every call, so each attempt starts from what the
        // server holds for the invoice at that moment.
        WalletFpDetailAct detail = Robolectric.buildActivity(WalletFpDetailAct.class, toDetail).setup().get();
        TextView buyer = detail.findViewById(R.id.tv_spfmc);
        // The buyer field reading 赵六 is the sign that the detail has loaded; the seller is checked
        // only after that.
        waitUntil(() -> "赵六".equals(buyer.getText().toString()));
        assertEquals("台州医院", ((TextView) detail.findViewById(R.id.tv_kpfmc)).getText().toString());
        assertTrue(reachable(detail.findViewById(R.id.tv_download))); // 下载 and 冲红 lie below the fields: the page scrolls to them
        assertTrue(reachable(detail.findViewById(R.id.tv_ch)));
        touch(detail.findViewById(R.id.tv_ch));
        if (refused) {
            // The refusal is armed after 冲红 is touched and before the dialog is confirmed, so it
            // is the confirmation's request that gets the HTTP error.
            BackendServer.shared().refuseNext(""); // the red flush's method name is blank
        }
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok));
        // peekNextStartedActivity leaves the intent queued, so the wait does not consume it and
        // getNextStartedActivity can take it on the next line.
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent toResult = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChongHongResultActiv.class.getName(), toResult.getComponent().getClassName());
        ChongHongResultActiv result = Robolectric.buildActivity(ChongHongResultActiv.class, toResult).setup().get();
        // The result page is drawn before the tops of its views are compared.
        SealJobs.draw(result);
        assertTrue(result.findViewById(R.id.tv_title).getTop() < result.findViewById(R.id.img_chongh_result).getTop()); // 冲红反馈 heads the page
        // The result is read from the intent the detail sent, not from anything the result page
        // shows.
        return toResult.getStringExtra("result");
    }
}
