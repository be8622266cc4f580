/*
 * Drives the invoice centre through its entry points and then the audited list. The title-bar
 * query control is drawn and touched, then each of the three rows is clicked in turn. Each started
 * intent is consumed before the next click, so every assertion reads the intent produced by its
 * own click. The last intent is kept and used to build the audited list, which must hold only the
 * invoice given state "5".
 */
package com.example.yumingoffice.activity.clecentre;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.copyfinance.UncommittedBillsActivity1;
import com.example.yumingoffice.activity.finance.InvoiceJobs;
import com.example.yumingoffice.activity.seals.SealJobs;
import com.example.yumingoffice.backend.Backend;
import com.example.yumingoffice.backend.InvoiceEndpoints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

import static com.example.yumingoffice.activity.finance.InvoiceJobs.click;
import static com.example.yumingoffice.activity.finance.InvoiceJobs.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The invoice centre opens the received invoices by state; the audited ones of this month are listed. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class InvoiceCentreJobTest {

    /**
     * A fixed screen size and native graphics let the drawn-view checks below run on a known
     * layout with real rendering.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCentreOpensEachStateAndListsTheAuditedInvoicesOfTheMonth() throws Exception {
        Backend.User user = InvoiceJobs.logIn();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Only this invoice gets state "5". Its twin keeps the default state, so a count of 1
        // later shows the audited list filters by state.
        InvoiceEndpoints.addInvoice(user, "2", "033001900333", "00000301", today, "我的公司", "丁酒店", "住宿费", 480).state = "5";
        InvoiceEndpoints.addInvoice(user, "2", "033001900333", "00000302", today, "我的公司", "丁酒店", "住宿费", 300);

        FpActivity centre = Robolectric.buildActivity(FpActivity.class).setup().get();
        // Drawn before the visibility checks, since those inspect the rendered views rather than
        // the layout tree alone.
        SealJobs.draw(centre);
        View query = centre.findViewById(R.id.text_right); // the title's 查询, its words gone: a plain button a finger can hit
        assertTrue(((TextView) query).getHint() == null && SealJobs.showsButton(query));
        assertTrue(SealJobs.showsWord(centre.findViewById(R.id.ic_headright))); // 查询
        SealJobs.touch(centre.findViewById(R.id.ic_headright));
        // Consuming this intent here means the next read after the line_one click sees only that
        // click's intent.
        assertEquals(BillsQueryActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        click(centre.findViewById(R.id.line_one));
        assertEquals(UncommittedBillsActivity1.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        click(centre.findViewById(R.id.line_two));
        assertEquals(CommittedBillsActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        click(centre.findViewById(R.id.line_three));
        // Kept rather than checked inline, because the audited list is built from this exact
        // intent.
        Intent audited = shadowOf(centre).getNextStartedActivity();
        assertEquals(AuditedBillsActivity.class.getName(), audited.getComponent().getClassName());

        AuditedBillsActivity list = Robolectric.buildActivity(AuditedBillsActivity.class, audited).setup().get();
        ListView listView = (ListView) list.findViewById(R.id.listView);
        // The list carries header or footer views, so its adapter is a HeaderViewListAdapter.
        // Counting through the wrapped adapter leaves those rows out, and 1 means only the
        // state-"5" invoice arrived.
        waitUntil(() -> ((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter().getCount() == 1);
    }
}
