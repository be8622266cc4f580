/*
 * Stores two receipts for the logged-in user, opens the receipts menu and follows its forfeiture
 * entry. The receipts list is then built from the intent that entry started. Counts and items are
 * read through the wrapped adapter, because the list adds header or footer views. The first item
 * must be the receipt added first.
 */
package com.example.yumingoffice.activity.copyfinance;

import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.finance.InvoiceJobs;
import com.example.yumingoffice.backend.Backend;
import com.example.yumingoffice.backend.InvoiceEndpoints;
import com.example.yumingoffice.baen.FeitureListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static com.example.yumingoffice.activity.finance.InvoiceJobs.click;
import static com.example.yumingoffice.activity.finance.InvoiceJobs.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The receipts menu opens the fine receipts, which lists the user's receipts from the server. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ReceiptsJobTest {

    @Test
    public void theFineReceiptsListTheUsersReceipts() throws Exception {
        Backend.User user = InvoiceJobs.logIn();
        // The second argument is the document number that getCfjdshm returns later. The order of
        // these two calls is what makes item 0 the first one.
        InvoiceEndpoints.addReceipt(user, "赵六", "杭公交罚决字[2026]001号", 200.0, "2026-06-01");
        InvoiceEndpoints.addReceipt(user, "赵六", "杭公交罚决字[2026]002号", 50.0, "2026-06-03");

        PjActivity menu = Robolectric.buildActivity(PjActivity.class).setup().get();
        click(menu.findViewById(R.id.line_forfeiture));
        Intent opened = shadowOf(menu).getNextStartedActivity();
        assertEquals(ForfeitureActivity.class.getName(), opened.getComponent().getClassName());

        ForfeitureActivity receipts = Robolectric.buildActivity(ForfeitureActivity.class, opened).setup().get();
        ListView list = (ListView) receipts.findViewById(R.id.listView);
        // Two means both receipts arrived, with header and footer rows excluded by reading the
        // wrapped adapter.
        waitUntil(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 2);
        // The wrapped adapter returns the receipt bean itself, so its fields can be checked
        // directly.
        FeitureListBean.DataBean first = (FeitureListBean.DataBean) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getItem(0);
        assertEquals("杭公交罚决字[2026]001号", first.getCfjdshm());
    }
}
