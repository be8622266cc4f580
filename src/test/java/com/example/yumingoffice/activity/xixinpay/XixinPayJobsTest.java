/*
 * Runs the XiXin Pay screens at phone size against the shared BackendServer. Before each test a
 * new user is registered and logged in through the app's own login request, and the token and
 * login name go into UserPrefs2 before UserPrefs.init. The static users counter and newMobile make
 * the order ids, signature numbers and mobiles differ from one test to the next. click() and
 * tearDown idle the main looper so queued callbacks run before the next tap or test.
 * assertHeaderAbove checks that a screen's back and title views are visible and sit above its
 * content, and pickFirstCompany reaches the pay screen's company chooser by reflection.
 */
package com.example.yumingoffice.activity.xixinpay;

import com.example.yumingoffice.activity.seals.SealJobs;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.backend.BackendServer;
import com.example.yumingoffice.backend.XixinPayEndpoints;
import com.example.yumingoffice.baen.LoginBean;
import com.example.yumingoffice.baen.XixinPayOrderData;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.uitl.UserPrefs;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.facebook.soloader.SoLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

import static com.example.yumingoffice.activity.seals.SealJobs.waitUntil;
import static com.example.yumingoffice.activity.seals.SealJobs.reachable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** XiXin Pay, on a phone's screen, each with its back and title at its top: set the pay password, then pay a merchant order from a company account; pick an order from the list; show the payment code of the first account, then of the one chosen in My accounts. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class XixinPayJobsTest {

    /**
     * Incremented once per test and appended to order ids and signature numbers, so values from
     * earlier tests are not reused.
     */
    private static int users;
    private String mobile;

    @Before
    public void setUp() throws Exception {
        SoLoader.setInTestMode();
        BackendServer server = BackendServer.shared();
        users++;
        mobile = SealJobs.newMobile();
        server.backend().addUser(mobile, "pw123456", "赵会计");
        Activity context = Robolectric.buildActivity(Activity.class).get();
        // Supplies the version, timestamp, secret and openId that the login call takes as
        // arguments.
        CommonParams p = new CommonParams("1.0.9", true);
        // A synchronous call, so the token is in hand before any screen is built.
        LoginBean login = HttpUtil.getmInstance(context).login("com.shuige.user.login", p.getVersion(), p.getTimestamp(),
                p.getSecret(), mobile, "pw123456", p.getOpenId(), "sign", "client-id", "model").execute().body();
        UserPrefs2.getInstance(context).setLoginName(mobile);
        UserPrefs2.getInstance(context).setToken(login.getData().getToken());
        // UserPrefs is set up only after UserPrefs2 holds the login name and token.
        UserPrefs.init(context);
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void payMerchantOrderWithThePasswordSetFirst() throws Exception {
        XixinPayEndpoints.addCompany(mobile, "杭州某某科技有限公司", "6222020200112233", "SIG" + users);
        String orderId = "ORD" + users;
        XixinPayEndpoints.addOrder(orderId, mobile, "某某商城", "128.00");

        XixinPayActivity home = Robolectric.buildActivity(XixinPayActivity.class).setup().get();
        // BaseApplication.payCompanies is filled by the home screen's asynchronous fetch, so the
        // test waits before tapping pay.
        waitUntil(() -> !BaseApplication.payCompanies.isEmpty());
        assertHeaderAbove(home, R.id.btn_pay, R.id.img_back, R.id.tv_title);
        click(home.findViewById(R.id.btn_pay));
        // No pay password is set yet, so the home screen reports none; the test then opens the
        // set-password screen itself.
        assertEquals(false, UserPrefs.isShowPassword());

        PaySetPsdActivity setPsd = Robolectric.buildActivity(PaySetPsdActivity.class).setup().get();
        ((TextView) setPsd.findViewById(R.id.edittext_psd)).setText("123456");
        ((TextView) setPsd.findViewById(R.id.edittext_psd2)).setText("123456");
        // Both fields match, so confirming stores the password and closes the screen.
        click(setPsd.findViewById(R.id.btn_confirm));
        waitUntil(setPsd::isFinishing);
        assertEquals("123456", XixinPayEndpoints.password(mobile));

        // The pay screen takes the amount and order from these two extras.
        Intent toPay = new Intent().putExtra("total_amount", "128.00").putExtra("order_id", orderId);
        XixinPayPayActivity pay = Robolectric.buildActivity(XixinPayPayActivity.class, toPay).setup().get();
        assertHeaderAbove(pay, R.id.tv_amount, R.id.btn_close);
        // A company must be chosen before the password is entered; its signature number is what
        // the paid order records.
        pickFirstCompany(pay);
        ((TextView) pay.findViewById(R.id.edittext_psd)).setText("654321");
        // A wrong password clears the field and leaves orderStatus at 1 (unpaid).
        waitUntil(() -> ((TextView) pay.findViewById(R.id.edittext_psd)).getText().length() == 0);
        assertEquals(1, XixinPayEndpoints.order(orderId).get("orderStatus"));

        ((TextView) pay.findViewById(R.id.edittext_psd)).setText("123456");
        // The right password pays the order: PaySuccessActivity starts, orderStatus becomes 3 and
        // the chosen company's signature number is stored.
        waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals(PaySuccessActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        assertEquals(3, XixinPayEndpoints.order(orderId).get("orderStatus"));
        assertEquals("SIG" + users, XixinPayEndpoints.order(orderId).get("signatureNo"));
    }

    @Test
    public void anOrderPickedFromTheListOpensItsDetailAndThePayScreen() throws Exception {
        String orderId = "LST" + users;
        XixinPayEndpoints.addOrder(orderId, mobile, "某某书店", "45.50");

        XixinPayActivity home = Robolectric.buildActivity(XixinPayActivity.class).setup().get();
        click(home.findViewById(R.id.iv_scan)); // the scanner fills the screen below its header
        XixinPayScanActivity scan = Robolectric.buildActivity(XixinPayScanActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertHeaderAbove(scan, R.id.scanner_view, R.id.img_back, R.id.tv_title);
        Thread.sleep(1100); // the pay home takes one tap a second
        click(home.findViewById(R.id.layout_order_manager));
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        waitUntil(() -> list.findViewById(R.id.recyclerView) != null); // the loading view stands in for it until the answer
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The rows arrive asynchronously; the header check needs the list laid out with content.
        waitUntil(() -> rows.getAdapter().getItemCount() > 0);
        assertHeaderAbove(list, R.id.recyclerView, R.id.img_back, R.id.tv_title);
        // Null until the adapter has bound position 0, which firstRow's forced layout brings
        // about.
        waitUntil(() -> firstRow(rows) != null);
        firstRow(rows).performClick();
        Intent toInfo = shadowOf(list).getNextStartedActivity();
        // The detail screen gets the tapped order's id in "order_id".
        assertEquals(orderId, toInfo.getStringExtra("order_id"));

        OrderInfoActivity info = Robolectric.buildActivity(OrderInfoActivity.class, toInfo).setup().get();
        waitUntil(() -> info.findViewById(R.id.tv_status) != null); // the loading view stands in for it until the answer
        TextView status = info.findViewById(R.id.tv_status);
        waitUntil(() -> "待支付".equals(status.getText().toString()));
        // The amount is shown with a unit suffix, and the payee with a label before its name.
        assertEquals("45.50元", ((TextView) info.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("销售方企业：某某书店", ((TextView) info.findViewById(R.id.tv_sales_entname)).getText().toString());
        assertHeaderAbove(info, R.id.recyclerView, R.id.img_back, R.id.tv_title);
        click(info.findViewById(R.id.btn_pay));
        Intent toPay = shadowOf(info).getNextStartedActivity();
        assertEquals(XixinPayPayActivity.class.getName(), toPay.getComponent().getClassName());
        // The detail screen passes the amount as the plain string stored with the order, "45.50".
        assertEquals("45.50", toPay.getStringExtra("total_amount"));
    }

    private static View firstRow(RecyclerView rows) {
        // An explicit 1080x1920 measure and layout makes the RecyclerView bind and lay out its
        // visible rows; without it no view holder exists yet.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(0);
        // Null when position 0 has no view holder, e.g. while the adapter is still empty.
        return row == null ? null : row.itemView;
    }

    @Test
    public void theOrderListsSecondPageFollowsTheFirst() throws Exception {
        // 25 orders exceed the first page, which the wait below expects to hold 20.
        for (int i = 1; i <= 25; i++) {
            XixinPayEndpoints.addOrder("PG" + users + "-" + i, mobile, "某某书店", i + ".00");
        }
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        waitUntil(() -> list.getListDatas().size() == 20);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Position 20 is just past the first page; laying out again (firstRow) brings it into view
        // so the next page is fetched.
        rows.scrollToPosition(20); // the footer comes into view and asks for page 2
        firstRow(rows);
        // Waits for any change in size, so a wrong count still reaches the asserts below and is
        // not hidden by a timeout.
        waitUntil(() -> list.getListDatas().size() != 20);
        Set<String> ids = new HashSet<>();
        for (Object order : list.getListDatas()) {
            ids.add(((XixinPayOrderData.ElementsBean) order).getId());
        }
        assertEquals(25, list.getListDatas().size());
        // 20 + 5 = 25 rows with 25 distinct ids: the second page adds the remaining five and
        // repeats none from the first.
        assertEquals(25, ids.size());
    }

    @Test
    public void paymentCodeShowsTheFirstAccountUntilAnotherIsChosenInMyAccounts() throws Exception {
        XixinPayEndpoints.addCompany(mobile, "杭州甲公司", "6222020200110001", "SIGA" + users);
        XixinPayEndpoints.addCompany(mobile, "杭州乙公司", "6222020200119876", "SIGB" + users);
        // With a password set directly in the backend, the home screen treats the password as
        // present and tapping pay opens the payment code.
        XixinPayEndpoints.setPassword(mobile, "123456");

        XixinPayActivity home = Robolectric.buildActivity(XixinPayActivity.class).setup().get();
        // Both accounts and the password flag come from asynchronous loads, so the test waits for
        // both.
        waitUntil(() -> BaseApplication.payCompanies.size() == 2 && UserPrefs.isShowPassword());
        Thread.sleep(1100); // the pay home takes one tap a second
        click(home.findViewById(R.id.btn_pay));
        PayEcodeActivity first = Robolectric.buildActivity(PayEcodeActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Until another account is chosen, the payment code uses the first one added.
        assertEquals("SIGA" + users, ((TextView) first.findViewById(R.id.tv_xixin_num)).getText().toString());
        assertHeaderAbove(first, R.id.ECoder_image, R.id.img_back, R.id.tv_title);

        Thread.sleep(1100);
        click(home.findViewById(R.id.layout_my_account));
        PayMyAccountActivity accounts = Robolectric.buildActivity(PayMyAccountActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ListView rows = accounts.findViewById(R.id.listView);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        // Position 1 is the second account; choosing it closes the account list at once.
        rows.performItemClick(null, 1, 1);
        assertEquals(true, accounts.isFinishing());

        Thread.sleep(1100);
        click(home.findViewById(R.id.btn_pay));
        Intent toCode = shadowOf(home).getNextStartedActivity();
        assertEquals(PayEcodeActivity.class.getName(), toCode.getComponent().getClassName());
        PayEcodeActivity code = Robolectric.buildActivity(PayEcodeActivity.class, toCode).setup().get();
        assertEquals("SIGB" + users, ((TextView) code.findViewById(R.id.tv_xixin_num)).getText().toString());
        assertEquals("对公账户-杭州乙公司", ((TextView) code.findViewById(R.id.tv_company_name)).getText().toString());
        // Only the account's last four digits stay visible.
        assertEquals("账号：***********9876", ((TextView) code.findViewById(R.id.tv_account)).getText().toString());
        // The payment code image has been drawn into ECoder_image.
        assertNotNull(((ImageView) code.findViewById(R.id.ECoder_image)).getDrawable());
    }

    /** The screen's header views are drawn whole, above its content view. */
    private static void assertHeaderAbove(Activity screen, int content, int... header) {
        // Each header view must be reachable (SealJobs.reachable) and end, in window coordinates
        // from SealJobs.top, at or above the content view's top.
        for (int id : header) {
            View view = screen.findViewById(id);
            assertTrue(reachable(view));
            assertTrue(SealJobs.top(view) + view.getHeight() <= SealJobs.top(screen.findViewById(content)));
        }
    }

    /** Taps the first account row of the screen's company chooser. */
    private static void pickFirstCompany(XixinPayPayActivity pay) throws Exception {
        // companyList is a private field of the pay screen, so it is read by reflection.
        Field f = XixinPayPayActivity.class.getDeclaredField("companyList");
        f.setAccessible(true);
        RecyclerView list = (RecyclerView) f.get(pay);
        // The same forced 1080x1920 layout as firstRow, so child 0 exists to be tapped.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
    }

    private static void click(View view) {
        // Runs pending main-looper work first, so the tap reaches a screen that has handled its
        // earlier posts.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }
}
