/*
 * Drives the passenger fare screens under Robolectric against the test back end. Before each test,
 * one user is logged in and one taxi ticket is created. Each test then builds the activities in
 * the order a passenger meets them, feeding each started Intent into the next screen. The ticket's
 * bszt is read back to see what the back end recorded for the trip. The screens answer through
 * network calls that land later, so checks go through waitUntil, which turns the main looper until
 * a condition holds.
 */
package com.example.yumingoffice.activity.passenger;

import com.example.yumingoffice.activity.seals.SealJobs;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import alipay.ConfirmOrderTaxiActiv;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.finance.InvoiceJobs;
import com.example.yumingoffice.activity.makeapply.InvoiceRequestJobTest;
import com.example.yumingoffice.activity.taxi.InvoicBackActiv2;
import com.example.yumingoffice.activity.taxi.InvoiceInfoActiv2;
import com.example.yumingoffice.backend.AccountEndpoints;
import com.example.yumingoffice.backend.Backend;
import com.example.yumingoffice.backend.BackendServer;
import com.example.yumingoffice.backend.InvoiceEndpoints;
import com.example.yumingoffice.backend.TaxiWalletEndpoints;
import com.example.yumingoffice.baen.FavoriteUrlBean;
import com.example.yumingoffice.baen.QrCodeBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.example.yumingoffice.activity.finance.InvoiceJobs.click;
import static com.example.yumingoffice.activity.finance.InvoiceJobs.pullUp;
import static com.example.yumingoffice.activity.finance.InvoiceJobs.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A passenger pays a fare by QR code (or fails to), keeps the trip in the bill centre, and has it invoiced to a buyer found by phone or among the favourites. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = {InvoiceRequestJobTest.PlainTabHost.class, InvoiceRequestJobTest.PlainTabSpec.class})
public class PassengerInvoiceJobTest {

    // Logged in afresh before every test; the favourites the tests add belong to this user.
    private Backend.User user;
    // The trip every test pays or invoices; scanned() puts its billId in the QR code, so the
    // screens and the back end name the same bill.
    private TaxiWalletEndpoints.Ticket ticket;

    @Before
    public void setUp() throws Exception {
        user = InvoiceJobs.logIn();
        // The price 2.5, mileage 12.0 and total 32.0 match what scanned() encodes, so the fare the
        // screens show agrees with the back end's ticket.
        ticket = TaxiWalletEndpoints.addTicket(user, "2026-12-01 08:10:00", "2026-12-01 08:40:00",
                "2026-12-01 00:03:00", "2.5", "12.0", "32.0");
    }

    @Test
    public void aPaidFareIsActivatedAndKeptInTheBillCentre() throws Exception {
        HavePaidAct paid = Robolectric.buildActivity(HavePaidAct.class, scanned()).setup().get();
        assertEquals("您已付款!", ((TextView) paid.findViewById(R.id.tv_tk)).getText().toString());
        // The screen must be laid out at 1080 x 1920 first, so the window positions compared next
        // come from a real layout.
        SealJobs.draw(paid);
        assertTrue(SealJobs.top(paid.findViewById(R.id.tv_headmiddle)) < SealJobs.top(paid.findViewById(R.id.tv_payment))); // 支付成功 heads the page
        // Activation comes from a call the page makes after setup, so it is waited for rather than
        // checked at once.
        waitUntil(() -> TaxiWalletEndpoints.isActivated(ticket.billId));

        // The save tap both finishes the page and changes the ticket, which is why the toast and
        // bszt are checked only after isFinishing holds.
        click(paid.findViewById(R.id.tv_sava));
        waitUntil(paid::isFinishing);
        assertEquals("已将该行程保存到账单中心,稍后可去账单中心开票", ShadowToast.getTextOfLatestToast());
        // "1" is the state this flow leaves a trip in when it is kept for invoicing later.
        assertEquals("1", ticket.bszt);
    }

    // The buyer is created with a fresh number, because the server's users outlive a test and an
    // old number could match someone else.
    @Test
    public void aPaidTripIsInvoicedToABuyerFoundByPhoneOnce() throws Exception {
        String mobile = SealJobs.newMobile();
        BackendServer.shared().backend().addUser(mobile, "pw123456", "钱七");
        HavePaidAct paid = Robolectric.buildActivity(HavePaidAct.class, scanned()).setup().get();
        click(paid.findViewById(R.id.tv_payment));
        // getNextStartedActivity removes the Intent the tap started; building the next activity
        // from it carries the fare and bill extras across.
        Intent toMake = shadowOf(paid).getNextStartedActivity();
        PassengerMakeActiv make = Robolectric.buildActivity(PassengerMakeActiv.class, toMake).setup().get();
        assertEquals("32.0", ((TextView) make.findViewById(R.id.tv_money)).getText().toString());
        View hint = make.findViewById(R.id.ly_hint); // 说明, the last row, below the fare: the page scrolls to it
        SealJobs.draw(make);
        // reachable scrolls the hint into view and fails if it is cut off or squeezed.
        assertTrue(SealJobs.reachable(hint));
        ((TextView) make.findViewById(R.id.et_name)).setText(mobile);
        click(make.findViewById(R.id.btn_seach));
        Intent toInfo = shadowOf(make).getNextStartedActivity();
        assertEquals(InvoiceInfoActiv2.class.getName(), toInfo.getComponent().getClassName());

        // issue builds a new buyer screen from the same Intent each time: the first submit for the
        // bill gives "0", and the second, for the same bill, gives "1".
        assertEquals("0", issue(toInfo));
        assertEquals("2", ticket.bszt);
        assertEquals("1", issue(toInfo)); // a trip is invoiced once
    }

    // pressKeyboardAction fires the field's editor action with no key event, so this covers the
    // action listener rather than the search button.
    @Test
    public void theKeyboardsSearchKeyOpensTheBuyer() throws Exception {
        PassengerMakeActiv make = Robolectric.buildActivity(PassengerMakeActiv.class, scanned()).setup().get();
        TextView field = make.findViewById(R.id.et_name);
        field.setText(SealJobs.newMobile());
        SealJobs.pressKeyboardAction(field);
        Intent toInfo = shadowOf(make).getNextStartedActivity();
        assertEquals(InvoiceInfoActiv2.class.getName(), toInfo.getComponent().getClassName());
        assertEquals(ticket.billId, toInfo.getStringExtra("billid"));
    }

    @Test
    public void anUnpaidFareEndsOnTheFailurePage() throws Exception {
        // putExtra replaces only the qrcode extra: scanned()'s zfsb "2" stays, and the new code
        // differs by zfqk "1".
        Intent unpaid = scanned().putExtra("qrcode", new com.google.gson.Gson().fromJson(
                "{\"zfqk\":\"1\",\"billId\":\"" + ticket.billId + "\",\"total\":\"32.0\"}", QrCodeBean.class));
        ConfirmOrderTaxiActiv confirm = Robolectric.buildActivity(ConfirmOrderTaxiActiv.class, unpaid).setup().get();
        click(confirm.findViewById(R.id.btn_pay)); // the payment service stand-in answers unpaid
        Intent toResult = shadowOf(confirm).getNextStartedActivity();
        // The confirm page passes zfsb "1" on, and the result page picks the failure text from it
        // and hides the save button.
        assertEquals("1", toResult.getStringExtra("zfsb"));
        HavePaidAct failed = Robolectric.buildActivity(HavePaidAct.class, toResult).setup().get();
        assertEquals("请重新扫描付款!", ((TextView) failed.findViewById(R.id.tv_tk)).getText().toString());
        assertEquals(View.GONE, failed.findViewById(R.id.tv_sava).getVisibility());
    }

    @Test
    public void aFavouriteBuyerIsUncollectedCollectedChosenAndInvoiced() throws Exception {
        long entId = AccountEndpoints.addEnterprise("台州收藏科技有限公司", "91331000MA0000F01X");
        InvoiceEndpoints.addFavourite(user, String.valueOf(entId), "台州收藏科技有限公司", "91331000MA0000F01X", "台州市椒江区");
        ActivityController<PassengerMakeActiv> controller = Robolectric.buildActivity(PassengerMakeActiv.class, scanned()).setup();
        PassengerMakeActiv make = controller.get();
        RecyclerView favourites = make.findViewById(R.id.lv_favorite);
        // The list fills after a network answer, so the test waits for an adapter holding exactly
        // the one favourite added above.
        waitUntil(() -> favourites.getAdapter() != null && favourites.getAdapter().getItemCount() == 1);

        // The first tap on the collect toggle removes the favourite on the server; the second tap
        // adds it back.
        click(row(favourites).findViewById(R.id.layout_collect));
        waitUntil(() -> InvoiceEndpoints.favouritesOf(user).isEmpty());
        // The second tap waits for the first call's dialog to close, so it does not land while
        // that call is still being shown.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(row(favourites).findViewById(R.id.layout_collect));
        waitUntil(() -> InvoiceEndpoints.favouritesOf(user).size() == 1);

        // row() lays the list out again each time, so the holder at position 0 is current after
        // the adapter reloads.
        click(row(favourites).findViewById(R.id.rv_layout));
        Intent toInfo = shadowOf(make).getNextStartedActivity();
        assertEquals(InvoiceInfoActiv2.class.getName(), toInfo.getComponent().getClassName());
        assertEquals(ticket.billId, toInfo.getStringExtra("billid"));
        assertEquals(String.valueOf(entId), ((FavoriteUrlBean) toInfo.getSerializableExtra("FavoriteUrlBean")).getParams().getEntId());

        InvoiceInfoActiv2 info = Robolectric.buildActivity(InvoiceInfoActiv2.class, toInfo).setup().get(); // the company tab
        ((TextView) info.findViewById(R.id.et_gmfmc)).setText("台州收藏科技有限公司");
        ((TextView) info.findViewById(R.id.et_gmfphone)).setText(SealJobs.newMobile());
        TextView next = info.findViewById(R.id.btn_nextstep); // below a phone's screen: the page scrolls to it
        SealJobs.draw(info);
        // Scrolls the button into the 1920-pixel window that draw used, then checks its bottom
        // edge lies inside it.
        next.requestRectangleOnScreen(new Rect(0, 0, next.getWidth(), next.getHeight()), true);
        int[] at = new int[2];
        next.getLocationInWindow(at);
        assertTrue(next.getHeight() > 0 && at[1] + next.getHeight() <= 1920);
        assertTrue(next.getHint() == null && SealJobs.showsButton(next)); // a 48 dp shape, no word where init blanks it
        // touch dispatches from the root view at the button's middle, so a view drawn over the
        // button would take the tap instead.
        SealJobs.touch(next);
        waitUntil(() -> shadowOf(info).peekNextStartedActivity() != null);
        assertEquals("0", shadowOf(info).getNextStartedActivity().getStringExtra("result"));
        // Resuming reloads the favourites; a decoration count of 1 shows the divider is not added
        // again on each load.
        controller.pause().resume(); // back on the fare's page: the favourites load again, one divider each
        waitUntil(SealJobs::answered);
        assertEquals(1, favourites.getItemDecorationCount());
    }

    @Test
    public void aSecondBuyerNameIsLookedUpAfterTheFirstAnswer() throws Exception {
        AccountEndpoints.addEnterprise("黄岩名录戊有限公司", "91331000MA0000H05E");
        AccountEndpoints.addEnterprise("温岭名录己有限公司", "91331000MA0000W06F");
        InvoiceInfoActiv2 info = Robolectric.buildActivity(InvoiceInfoActiv2.class, new Intent().putExtra("billid", ticket.billId)).setup().get();
        AutoCompleteTextView name = info.findViewById(R.id.et_gmfmc);
        name.setText("黄岩名录");
        // The first lookup's answer must land before the name is cleared, so the second lookup is
        // one that starts after it.
        waitUntil(() -> SealJobs.answered() && name.getAdapter() != null);
        name.setText(""); // the user clears the name and types another
        name.setText("温岭名录");
        waitUntil(SealJobs::answered);
        // Item 0 must come from the second name; an answer kept from the first lookup would fail
        // this.
        assertEquals("温岭名录己有限公司", name.getAdapter().getItem(0));
    }

    @Test
    public void theFavouritesListAddsANextPageAndAReturnShowsPageOneOnce() throws Exception {
        // Eleven favourites is one more than the first page of 10, so pulling up must add exactly
        // one row.
        for (int i = 1; i <= 11; i++) {
            InvoiceEndpoints.addFavourite(user, String.valueOf(500 + i), "收藏公司" + i, "QZ2" + i, "台州市");
        }
        Intent toList = new Intent().putExtra("billid", ticket.billId); // as PassengerMakeActiv's 收藏 sends it
        ActivityController<FavoriteActiv2> controller = Robolectric.buildActivity(FavoriteActiv2.class, toList).setup();
        ListView list = controller.get().findViewById(R.id.rv_collect);
        waitUntil(() -> SealJobs.answered() && list.getAdapter().getCount() == 10);
        pullUp(controller.get());
        waitUntil(() -> SealJobs.answered() && list.getAdapter().getCount() == 11);
        controller.pause().resume(); // back from the buyer screen a row opened
        // After the resume the list shows page one's 10 rows again, not 20 and not the 11 from
        // before.
        waitUntil(() -> SealJobs.answered() && list.getAdapter().getCount() == 10);
    }

    private static View row(RecyclerView list) {
        // RecyclerView makes view holders only once it is laid out, so it is measured 1080 wide
        // with unbounded height before position 0 is asked for.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /** What the scanner hands over for a taxi code already paid (zfqk "0"). */
    private Intent scanned() {
        // zfqk "0" marks the code as already paid; zfsb "2" is the scanner's flag that HavePaidAct
        // reads.
        QrCodeBean code = new com.google.gson.Gson().fromJson("{\"zfqk\":\"0\",\"billId\":\"" + ticket.billId
                + "\",\"start\":\"08:10\",\"end\":\"08:40\",\"mileage\":\"12.0\",\"price\":\"2.5\",\"total\":\"32.0\"}", QrCodeBean.class);
        return new Intent().putExtra("zfsb", "2").putExtra("qrcode", code);
    }

    /** Submits the buyer InvoiceInfoActiv2 looked up by phone; the result screen's "result" is returned. */
    private static String issue(Intent toInfo) throws Exception {
        InvoiceInfoActiv2 info = Robolectric.buildActivity(InvoiceInfoActiv2.class, toInfo).setup().get();
        TextView name = info.findViewById(R.id.pape2_et_gmfmc);
        // The buyer's name arrives from the phone lookup after setup, so the test waits until the
        // field is no longer empty.
        waitUntil(() -> name.getText().length() > 0);
        assertEquals("钱七", name.getText().toString());
        assertTrue(SealJobs.showsWord(info.findViewById(R.id.pape2_ic_annul1))); // 清除
        SealJobs.draw(info);
        // The name field of the first tab is hidden, which shows that only the 个人 tab is on
        // screen.
        assertTrue(name.isShown() && !info.findViewById(R.id.et_gmfmc).isShown()); // the 个人 tab only
        click(info.findViewById(R.id.btn_nextstep));
        waitUntil(() -> shadowOf(info).peekNextStartedActivity() != null);
        Intent toResult = shadowOf(info).getNextStartedActivity();
        // The Intent is checked to open InvoicBackActiv2 before its "result" extra is read.
        assertTrue(toResult.getComponent().getClassName().equals(InvoicBackActiv2.class.getName()));
        return toResult.getStringExtra("result");
    }
}
