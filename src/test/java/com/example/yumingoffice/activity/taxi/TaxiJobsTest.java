package com.example.yumingoffice.activity.taxi;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.backend.Backend;
import com.example.yumingoffice.backend.BackendServer;
import com.example.yumingoffice.baen.LoginBean;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.uitl.CentreStore;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.facebook.soloader.SoLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The taxi driver's jobs: issue a fare invoice, then look up and count the issued invoices. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TaxiJobsTest {

    private static int users;
    private String mobile;

    @Before
    public void setUp() throws Exception {
        SoLoader.setInTestMode();
        BackendServer server = BackendServer.shared();
        mobile = String.valueOf(13700000000L + ++users);
        Backend.User user = server.backend().addUser(mobile, "pw123456", "王师傅");
        logIn();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void driverIssuesAFareInvoiceAndFindsItCounted() throws Exception {
        Intent toInvoicing = new Intent().putExtra("ghfmc", "杭州某某科技有限公司").putExtra("ghfdh", "0571-88888888")
                .putExtra("ghfdz", "杭州市西湖区").putExtra("ghfsbh", "91330100MA2XXXXX1K");
        InvoicingActiv invoicing = Robolectric.buildActivity(InvoicingActiv.class, toInvoicing).setup().get();
        ((TextView) invoicing.findViewById(R.id.edit_kphjje)).setText("36.50");
        click(invoicing.findViewById(R.id.btn_tj));
        waitUntil(() -> shadowOf(invoicing).peekNextStartedActivity() != null);
        Intent toResult = shadowOf(invoicing).getNextStartedActivity();
        assertEquals(InvoicBackActiv.class.getName(), toResult.getComponent().getClassName());
        InvoicBackActiv result = Robolectric.buildActivity(InvoicBackActiv.class, toResult).setup().get();
        assertEquals("开票成功", ((TextView) result.findViewById(R.id.tv_02)).getText().toString());

        // InfoQueryActiv's query with no dates: all issued invoices.
        Intent toList = new Intent().putExtra("start", "").putExtra("end", "");
        InfoQueryListActiv list = Robolectric.buildActivity(InfoQueryListActiv.class, toList).setup().get();
        TextView count = list.findViewById(R.id.tv_count);
        waitUntil(() -> count.getText().length() > 0);
        assertEquals("共1张", count.getText().toString());
        ListView rows = list.findViewById(R.id.listView);
        assertEquals(true, rows.getAdapter().getItem(0).toString().startsWith("杭州某某科技有限公司  ¥36.5"));
    }

    @Test
    public void invoicingWithoutTheMeterAmountAsksForIt() throws Exception {
        Intent toInvoicing = new Intent().putExtra("ghfmc", "某公司");
        InvoicingActiv invoicing = Robolectric.buildActivity(InvoicingActiv.class, toInvoicing).setup().get();
        click(invoicing.findViewById(R.id.btn_tj));
        assertEquals("请输入计价器金额", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(invoicing).peekNextStartedActivity());
    }

    private void logIn() throws Exception {
        Activity context = Robolectric.buildActivity(Activity.class).get();
        CommonParams p = new CommonParams("1.0.9", true);
        LoginBean login = HttpUtil.getmInstance(context).login("com.shuige.user.login", p.getVersion(), p.getTimestamp(),
                p.getSecret(), mobile, "pw123456", p.getOpenId(), "sign", "client-id", "model").execute().body();
        UserPrefs2.getInstance(context).setLoginName(mobile);
        UserPrefs2.getInstance(context).setPassword("pw123456");
        UserPrefs2.getInstance(context).setToken(login.getData().getToken());
        CentreStore.saveUserInfo(context, login);
    }

    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    private static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
