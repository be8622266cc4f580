/*
 * Tests the unsubmitted-invoices screen. Two invoices dated today are added so they fall into the
 * current month's list, then all are selected and their total is checked. The submit dialog must
 * refuse to commit until a category is chosen. Once a department and a category are picked, both
 * invoices must be marked submitted on the backend. A second test submits with nothing selected.
 */
package com.example.yumingoffice.activity.copyfinance;

import android.app.Dialog;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.finance.InvoiceJobs;
import com.example.yumingoffice.activity.seals.SealJobs;
import com.example.yumingoffice.backend.Backend;
import com.example.yumingoffice.backend.InvoiceEndpoints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static com.example.yumingoffice.activity.finance.InvoiceJobs.click;
import static com.example.yumingoffice.activity.finance.InvoiceJobs.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** This month's unsubmitted invoices, all selected, submitted under a department and category. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ReimbursementJobTest {

    @Test
    public void selectedInvoicesAreSubmittedUnderADepartmentAndCategory() throws Exception {
        Backend.User user = InvoiceJobs.logIn();
        // Today's date, in the yyyy-MM-dd form the invoices are stored with, keeps them inside
        // this month's list whenever the test runs.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        InvoiceEndpoints.Invoice taxi = InvoiceEndpoints.addInvoice(user, "2", "033001900555", "00000501", today, "我的公司", "出租车公司", "客运服务", 35.5);
        InvoiceEndpoints.Invoice meal = InvoiceEndpoints.addInvoice(user, "2", "033001900555", "00000502", today, "我的公司", "己饭店", "餐费", 64.6);

        UncommittedBillsActivity1 screen = Robolectric.buildActivity(UncommittedBillsActivity1.class).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.listView);
        // The list carries header views, so rows are counted on the wrapped adapter; 2 means both
        // invoices have arrived.
        waitUntil(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 2);
        // Drawing the screen first gives the views the positions compared below.
        SealJobs.draw(screen);
        assertTrue(screen.findViewById(R.id.img_return).getTop() < list.getTop()); // the header (back, 查询) heads the page
        assertTrue(SealJobs.find(list, "64.6") != null); // the amount as money, not its binary expansion
        click(screen.findViewById(R.id.checkbox_all));
        // Selecting all sums the two amounts, 35.5 + 64.6 = 100.1, which must show without
        // floating-point noise.
        assertEquals("100.1", ((TextView) screen.findViewById(R.id.tv_hj)).getText().toString());

        click(screen.findViewById(R.id.btn_commit1));
        // The dialog is polled for until one holding the commit button appears, since it opens
        // after the click returns.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_invoice_commit) != null);
        Dialog submit = ShadowDialog.getLatestDialog();
        click(submit.findViewById(R.id.btn_invoice_commit));
        // Committing before any choice is refused with the category prompt, and the dialog stays
        // open.
        assertEquals("请选择发票类别", ShadowToast.getTextOfLatestToast());

        // Each picker opens as its own dialog and is closed with its finish button; submit keeps
        // the first dialog so it can be committed again.
        click(submit.findViewById(R.id.tv_invoice_branch));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        click(submit.findViewById(R.id.tv_invoice_type));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        click(submit.findViewById(R.id.btn_invoice_commit));

        // The backend's invoice objects are polled; state 1 on both means the submission reached
        // them, carrying the picked department and category.
        waitUntil(() -> "1".equals(taxi.state) && "1".equals(meal.state));
        assertEquals("D02", taxi.department);
        assertEquals("C03", meal.category);
    }

    @Test
    public void submittingWithNoInvoiceChosenAsksForOne() throws Exception {
        InvoiceJobs.logIn();
        UncommittedBillsActivity1 screen = Robolectric.buildActivity(UncommittedBillsActivity1.class).setup().get();
        click(screen.findViewById(R.id.btn_commit1));
        assertEquals("请先选择发票", ShadowToast.getTextOfLatestToast());
        Dialog latest = ShadowDialog.getLatestDialog();
        // Either no dialog has been shown at all, or the latest one is not the submit dialog.
        assertTrue(latest == null || latest.findViewById(R.id.btn_invoice_commit) == null);
    }
}
