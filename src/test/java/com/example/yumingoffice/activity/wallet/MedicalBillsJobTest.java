/*
 * Walks the medical-bill screens on a 360dp phone: a logged-in user gets one receiver and three
 * bills, dated today, in 2019 and in 2017. The hub's bills row starts WalletCzAct, whose first
 * list must show only today's bill. The test then opens that bill's detail, checks its fields and
 * QR code, and downloads its PDF. Finally it switches the date dropdown to 2017 and then to 2019,
 * and waits each time for the list to reload with the single matching bill. Robolectric only
 * records started screens, so each one is built from the Intent the previous screen recorded, and
 * asynchronous loads are awaited by polling with waitUntil.
 */
package com.example.yumingoffice.activity.wallet;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.finance.InvoiceJobs;
import com.example.yumingoffice.backend.WalletEndpoints;
import com.example.yumingoffice.baen.wallet.WalletListInfo;
import com.example.yumingoffice.uitl.StorageUtil;
import com.example.yumingoffice.uitl.UserPrefs2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import static com.example.yumingoffice.activity.finance.InvoiceJobs.click;
import static com.example.yumingoffice.activity.finance.InvoiceJobs.waitUntil;
import static com.example.yumingoffice.activity.seals.SealJobs.reachable;
import static com.example.yumingoffice.activity.seals.SealJobs.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** On a phone's screen: the receiver's medical bills of the last half year, from the wallet hub, one bill's detail and PDF, and the bills of a year chosen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MedicalBillsJobTest {

    /**
     * Runs any main-looper tasks the test left pending, so they run before the next test starts.
     */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The fixed phone qualifiers and native graphics give the screens a set size, which the
     * reachable and touch checks below are run against.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theHalfYearsBillsAreListedAndOneOpens() throws Exception {
        String mobile = InvoiceJobs.logIn().mobile;
        // The wallet screens are driven by this login name, the same mobile the receivers and
        // bills below are stored under.
        UserPrefs2.getInstance(RuntimeEnvironment.getApplication()).setLoginName(mobile);
        Map<String, Object> me = new LinkedHashMap<>();
        // The receiver id is F plus the mobile, the same id every addMedicalBill call passes,
        // which ties the three bills to this receiver.
        me.put("familyUserId", "F" + mobile);
        me.put("familyUserName", "赵六");
        me.put("familyUserIdCard", "330102199001011234");
        WalletEndpoints.receivers(mobile).add(me);
        // Only the first bill is dated today and so falls in the half-year view; the 2019 and 2017
        // bills fall outside it, so the first list must hold exactly one row.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        WalletEndpoints.addMedicalBill(mobile, "F" + mobile, "台州医院", "赵六", "门诊收费", "86.40", today);
        WalletEndpoints.addMedicalBill(mobile, "F" + mobile, "台州医院", "赵六", "住院收费", "1200.00", "2019-03-05");
        WalletEndpoints.addMedicalBill(mobile, "F" + mobile, "台州医院", "赵六", "体检收费", "55.00", "2017-05-05");

        WalletHomeAct hub = Robolectric.buildActivity(WalletHomeAct.class).setup().get();
        click(hub.findViewById(R.id.ly_bills));
        // getNextStartedActivity removes and returns the Intent the click recorded; the bills
        // screen is then built from it by hand.
        Intent toBills = shadowOf(hub).getNextStartedActivity();
        WalletCzAct bills = Robolectric.buildActivity(WalletCzAct.class, toBills).setup().get();
        ListView list = bills.findViewById(R.id.listView);
        // The list fills asynchronously, so the count is polled before it is asserted; reading it
        // at once could see zero rows.
        waitUntil(() -> rows(list).getCount() > 0);
        assertEquals(1, rows(list).getCount());

        // Child index getHeaderViewsCount() skips the header views and lands on the first bill
        // row.
        touch(list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.text_money)); // the bill, tapped where its words are
        Intent toDetail = shadowOf(bills).getNextStartedActivity();
        WalletCzDetailAct detail = Robolectric.buildActivity(WalletCzDetailAct.class, toDetail).setup().get();
        assertEquals("台州医院", ((TextView) detail.findViewById(R.id.tv_kpfmc)).getText().toString());
        assertEquals("门诊收费", ((TextView) detail.findViewById(R.id.tv_xmmc)).getText().toString());
        assertEquals("¥86.40", ((TextView) detail.findViewById(R.id.tv_fpje)).getText().toString());
        assertTrue(reachable(detail.findViewById(R.id.ECoder_image))); // the bill's QR code, below the fields

        // The bill number is read before the download because it is part of the PDF's file name.
        String number = ((TextView) detail.findViewById(R.id.tv_billnumber)).getText().toString();
        click(detail.findViewById(R.id.tv_download));
        // Expected path: the storage directory, then electronicCentre, then 33060121_ plus the
        // bill number plus .pdf.
        File pdf = new File(new StorageUtil().getDirPath() + "electronicCentre/33060121_" + number + ".pdf");
        waitUntil(pdf::exists);

        // The date choice starts on the half-year entry, which is why only today's bill was
        // listed.
        assertEquals("半年内的票据", ((TextView) bills.findViewById(R.id.chooseType)).getText().toString());
        touch(bills.findViewById(R.id.chooseLanguage)); // the member choices open inside the window
        assertTrue(reachable(((ViewGroup) ((ViewGroup) bills.findViewById(R.id.dropdownLanguage)).getChildAt(0)).getChildAt(0)));
        touch(bills.findViewById(R.id.chooseType)); // and so do the date choices: one is tapped where it is drawn
        ViewGroup years = (ViewGroup) ((ViewGroup) bills.findViewById(R.id.dropdownType)).getChildAt(0);
        // Each child is a year label; only the 2017 entry is asserted and tapped, and if it is
        // missing the wait below never sees the 2017 bill.
        for (int i = 0; i < years.getChildCount(); i++) {
            if ("2017年的票据".equals(((TextView) years.getChildAt(i)).getText().toString())) {
                assertTrue(reachable(years.getChildAt(i)));
                touch(years.getChildAt(i));
            }
        }
        // 55.00 is the 2017 bill's amount, so a single row with it shows that the year filter
        // reached the list.
        waitUntil(() -> rows(list).getCount() == 1 && "55.00".equals(((WalletListInfo.ElementsBean) rows(list).getItem(0)).totalAmount));

        // years still refers to the same choice group, so it is searched again, this time for the
        // 2019 entry.
        touch(bills.findViewById(R.id.chooseType)); // a later year is offered too
        View year2019 = null;
        for (int i = 0; i < years.getChildCount(); i++) {
            if ("2019年的票据".equals(((TextView) years.getChildAt(i)).getText().toString())) {
                year2019 = years.getChildAt(i);
            }
        }
        // Unlike the 2017 loop, a missing 2019 entry fails here at once through the null check.
        assertTrue(year2019 != null && reachable(year2019));
        touch(year2019);
        waitUntil(() -> rows(list).getCount() == 1 && "1200.00".equals(((WalletListInfo.ElementsBean) rows(list).getItem(0)).totalAmount));
    }


    /**
     * A ListView with header views wraps its adapter in HeaderViewListAdapter, whose count
     * includes the headers; the wrapped adapter is returned so that counts and items are bills
     * only, and any other adapter is returned as is.
     */
    private static ListAdapter rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }
}
