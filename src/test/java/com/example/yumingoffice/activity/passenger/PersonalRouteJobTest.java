/*
 * Tests the passenger's trip list in PersonageRouteAct against tickets that each test adds to the
 * backend. setUp logs in and resets the static MsgListAct.msgType, which otherwise keeps its value
 * between tests in the same JVM. The main test walks from the invoice centre to the list and then
 * pins, deletes, filters and invoices rows, polling after each step until the adapter reflects the
 * backend. The other tests check that the detail page scrolls to its pay button at phone size, and
 * that a date range is validated before FiltrateAct starts.
 */
package com.example.yumingoffice.activity.passenger;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.MsgListAct;
import com.example.yumingoffice.activity.copyfinance.FpActivity1;
import com.example.yumingoffice.activity.finance.InvoiceJobs;
import com.example.yumingoffice.activity.seals.SealJobs;
import com.example.yumingoffice.backend.Backend;
import com.example.yumingoffice.backend.TaxiWalletEndpoints;
import com.example.yumingoffice.baen.QrCodeBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import static com.example.yumingoffice.activity.finance.InvoiceJobs.click;
import static com.example.yumingoffice.activity.finance.InvoiceJobs.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A passenger's trips, reached from the invoice centre: filter, pin, delete, invoice one. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PersonalRouteJobTest {

    private Backend.User user;

    @Before
    public void setUp() throws Exception {
        user = InvoiceJobs.logIn();
        // A static field keeps its value across tests, so it is cleared here to stop a value set
        // elsewhere from carrying over.
        MsgListAct.msgType = "";
    }

    @Test
    public void tripsArePinnedDeletedFilteredAndInvoiced() throws Exception {
        TaxiWalletEndpoints.Ticket morning = TaxiWalletEndpoints.addTicket(user, "2026-12-01 08:10:00", "2026-12-01 08:40:00",
                "2026-12-01 00:03:00", "2.5", "12.0", "32.0");
        TaxiWalletEndpoints.Ticket evening = TaxiWalletEndpoints.addTicket(user, "2026-12-01 19:00:00", "2026-12-01 19:20:00",
                "2026-12-01 00:01:00", "2.5", "6.0", "18.0");
        // A third, older trip is set to bszt "2" so that one row shows as already invoiced.
        TaxiWalletEndpoints.addTicket(user, "2026-11-20 09:00:00", "2026-11-20 09:30:00", "2026-11-20 00:00:00", "2.5", "10.0", "27.0")
                .bszt = "2";

        FpActivity1 centre = Robolectric.buildActivity(FpActivity1.class).setup().get();
        click(centre.findViewById(R.id.linear_add_paperBills));
        Intent toTrips = shadowOf(centre).getNextStartedActivity();
        assertEquals(PersonageRouteAct.class.getName(), toTrips.getComponent().getClassName());
        PersonageRouteAct trips = Robolectric.buildActivity(PersonageRouteAct.class, toTrips).setup().get();
        RecyclerView list = trips.findViewById(R.id.lv_list);
        // All three tickets have arrived once the asynchronously filled list holds three rows.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        // Row 2 is the invoiced trip: it shows 已开发票 and its invoice button is hidden.
        assertEquals("已开发票", ((TextView) row(list, 2).findViewById(R.id.tv_state)).getText().toString());
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.btnkp).getVisibility());

        // Pinning row 1 moves the 18.0 trip to the top. The count stays 3, but position 0 now
        // shows 18.0.
        click(row(list, 1).findViewById(R.id.btnTop));
        waitUntil(() -> list.getAdapter().getItemCount() == 3 && "18.0".equals(money(list, 0)));
        // After the pin, row 1 holds the morning trip. Deleting it drops the count to 2 and sets
        // the ticket's deleted flag on the backend.
        click(row(list, 1).findViewById(R.id.btndelete));
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(true, morning.deleted);

        click(trips.findViewById(R.id.ly_all));
        // ly_all opens a popup, and its content is taken from the latest popup window the
        // application shadow recorded.
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // 未开票 leaves a single row, the evening trip: the older trip is invoiced and the morning
        // one is deleted.
        click(filter.findViewById(R.id.not_layout));
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("未开票", ((TextView) trips.findViewById(R.id.tv_all)).getText().toString());

        // The invoice button hands the trip to PassengerMakeActiv as a QrCodeBean that carries its
        // billId.
        click(row(list, 0).findViewById(R.id.btnkp));
        Intent toInvoice = shadowOf(trips).getNextStartedActivity();
        assertEquals(PassengerMakeActiv.class.getName(), toInvoice.getComponent().getClassName());
        assertEquals(evening.billId, ((QrCodeBean) toInvoice.getSerializableExtra("qrcode")).getBillId());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aTripsDetailScrollsToItsPayButton() throws Exception {
        TaxiWalletEndpoints.Ticket trip = TaxiWalletEndpoints.addTicket(user, "2026-12-01 08:10:00", "2026-12-01 08:40:00",
                "2026-12-01 00:03:00", "2.5", "12.0", "32.0");
        PersonageRouteAct trips = Robolectric.buildActivity(PersonageRouteAct.class).setup().get();
        RecyclerView list = trips.findViewById(R.id.lv_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // Tapping the row content opens PassengerDetail, whose Intent is replayed on the next
        // line.
        click(row(list, 0).findViewById(R.id.ly_content));
        PassengerDetail detail = Robolectric.buildActivity(PassengerDetail.class, shadowOf(trips).getNextStartedActivity()).setup().get();
        // Polls SealJobs.answered, so the page is drawn only after it returns true.
        waitUntil(SealJobs::answered);
        View pay = detail.findViewById(R.id.btn_confirm_pay); // 支付, below the detail's 20 rows: the page scrolls to it
        SealJobs.draw(detail);
        assertTrue(SealJobs.reachable(pay));
        click(pay);
        // Pay passes the same billId on in the qrcode extra.
        assertEquals(trip.billId, ((QrCodeBean) shadowOf(detail).getNextStartedActivity().getSerializableExtra("qrcode")).getBillId());
    }

    @Test
    public void aDateRangeEndingBeforeItStartsIsRefused() throws Exception {
        PersonageRouteAct trips = Robolectric.buildActivity(PersonageRouteAct.class).setup().get();
        ((TextView) trips.findViewById(R.id.tv_starting_time)).setText("2026-12-02");
        ((TextView) trips.findViewById(R.id.tv_end_time)).setText("2026-12-01");
        // With the end before the start, tv_check shows a toast and starts nothing.
        click(trips.findViewById(R.id.tv_check));
        assertEquals("结束时间需大于起始时间", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(trips).getNextStartedActivity());

        ((TextView) trips.findViewById(R.id.tv_end_time)).setText("2026-12-02");
        click(trips.findViewById(R.id.tv_check));
        Intent toFiltered = shadowOf(trips).getNextStartedActivity();
        assertEquals(FiltrateAct.class.getName(), toFiltered.getComponent().getClassName());
        assertEquals("2026-12-02", toFiltered.getStringExtra("end"));
    }

    /**
     * Lays the list out at 1080 px wide with an unspecified height so that a holder exists at
     * position, then returns that row's view.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Lays the list out again on every call, so the fare it reads follows the adapter's current
     * order.
     */
    private static String money(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_money)).getText().toString();
    }
}
