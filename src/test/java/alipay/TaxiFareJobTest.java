/*
 * Robolectric test of paying a taxi fare. Each test gets a fresh user logged in through the app's
 * HTTP client against the shared back-end replacement, then opens the fare confirmation screen
 * from a scanned code, taps pay and checks the result screen. The first payment, left as it is,
 * comes back unpaid; after PayTask.payNextForTest the next one succeeds, and the bill must then
 * show as activated in the taxi wallet.
 */
package alipay;

import com.example.yumingoffice.activity.seals.SealJobs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.passenger.HavePaidAct;
import com.example.yumingoffice.backend.BackendServer;
import com.example.yumingoffice.backend.TaxiWalletEndpoints;
import com.example.yumingoffice.baen.LoginBean;
import com.example.yumingoffice.baen.QrCodeBean;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.facebook.soloader.SoLoader;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A passenger pays a scanned unpaid taxi fare: the payment service answers unpaid unless this test marks it paid. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TaxiFareJobTest {

    /**
     * Counts setUp calls so each test builds bill ids not used before, for example T1001 and T2001
     * in the first test.
     */
    private static int users;

    @Before
    public void setUp() throws Exception {
        SoLoader.setInTestMode();
        BackendServer server = BackendServer.shared();
        users++;
        String mobile = SealJobs.newMobile();
        server.backend().addUser(mobile, "pw123456", "乘客");
        Activity context = Robolectric.buildActivity(Activity.class).get();
        CommonParams p = new CommonParams("1.0.9", true);
        // A real login request run synchronously; its token is saved so the later screens make
        // their requests as this user.
        LoginBean login = HttpUtil.getmInstance(context).login("com.shuige.user.login", p.getVersion(), p.getTimestamp(),
                p.getSecret(), mobile, "pw123456", p.getOpenId(), "sign", "client-id", "model").execute().body();
        UserPrefs2.getInstance(context).setToken(login.getData().getToken());
    }

    @After
    public void tearDown() {
        // Runs any work still posted to the main loop so it does not spill into the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void unpaidFareStaysUnpaidUntilThePaymentGoesThrough() throws Exception {
        HavePaidAct unpaid = pay("T100" + users);
        assertEquals("请重新扫描付款!", ((TextView) unpaid.findViewById(R.id.tv_tk)).getText().toString());

        PayTask.payNextForTest();
        String billId = "T200" + users;
        HavePaidAct paid = pay(billId);
        assertEquals("支付成功!", ((TextView) paid.findViewById(R.id.tv_tk)).getText().toString());
        // Activation comes after the paid screen shows, so the test polls for up to 60 s of wall
        // time, each turn advancing the main loop's clock by 100 ms and sleeping 20 ms so
        // background work can answer.
        long end = System.currentTimeMillis() + 60000;
        while (!TaxiWalletEndpoints.isActivated(billId) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(TaxiWalletEndpoints.isActivated(billId));
    }

    /** Opens the fare screen the way CaptureActivity does for a code with zfqk "1", taps pay, opens the result page. */
    private HavePaidAct pay(String billId) {
        QrCodeBean code = new Gson().fromJson("{\"zfqk\":\"1\",\"start\":\"2026-12-14 08:00\",\"end\":\"2026-12-14 08:30\","
                + "\"mileage\":\"12.5\",\"total\":\"36.50\",\"billId\":\"" + billId + "\"}", QrCodeBean.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("qrcode", code);
        ConfirmOrderTaxiActiv confirm = Robolectric.buildActivity(ConfirmOrderTaxiActiv.class, new Intent().putExtras(bundle)).setup().get();
        // The amount shown comes from the code's total field, 36.50.
        assertEquals("应付金额：¥36.50", ((TextView) confirm.findViewById(R.id.text_price)).getText().toString());
        confirm.findViewById(R.id.btn_pay).performClick();
        // Taking the next started activity checks that pay opened the result page and also removes
        // it from the queue.
        Intent toResult = shadowOf(confirm).getNextStartedActivity();
        assertEquals(HavePaidAct.class.getName(), toResult.getComponent().getClassName());
        assertFalse(toResult.getStringExtra("zfsb") == null);
        return Robolectric.buildActivity(HavePaidAct.class, toResult).setup().get();
    }
}
