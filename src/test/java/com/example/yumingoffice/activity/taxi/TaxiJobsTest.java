/*
 * Runs the taxi driver's screens under Robolectric against the test backend: issuing a fare
 * invoice and finding it counted, the buyer form reached from the taxi menu, querying a day's
 * invoices and downloading one as a PDF, refusing a reversed date range, and the statistics entry.
 * setUp registers a user under a new mobile number and logs it in straight through the HTTP
 * client, storing the token and user info the app keeps, so each test starts logged in. Clicks go
 * through a local click that first runs the main looper's pending tasks, and tearDown drains the
 * looper again after each test.
 */
package com.example.yumingoffice.activity.taxi;

import com.example.yumingoffice.activity.seals.SealJobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.makeapply.InvoiceRequestJobTest;
import com.example.yumingoffice.backend.Backend;
import com.example.yumingoffice.backend.BackendServer;
import com.example.yumingoffice.backend.InvoiceEndpoints;
import com.example.yumingoffice.baen.LoginBean;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.uitl.CentreStore;
import com.example.yumingoffice.uitl.StorageUtil;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.Callable;

import static com.example.yumingoffice.activity.seals.SealJobs.top;
import static com.example.yumingoffice.activity.seals.SealJobs.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The taxi driver's jobs: issue a fare invoice, look up and count the issued invoices, statistics. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TaxiJobsTest {

    /**
     * Unique per test; it is the login name and also the phone the buyer form looks the user up
     * by.
     */
    private String mobile;
    /**
     * The backend user that setUp creates, whom the invoices in the query test are added for.
     */
    private Backend.User user;

    @Before
    public void setUp() throws Exception {
        // Puts SoLoader in its test mode before any screen starts.
        SoLoader.setInTestMode();
        BackendServer server = BackendServer.shared();
        mobile = SealJobs.newMobile();
        user = server.backend().addUser(mobile, "pw123456", "王师傅");
        logIn();
    }

    @After
    public void tearDown() {
        // Runs whatever the test left posted on the main looper before the next test begins.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void driverIssuesAFareInvoiceAndFindsItCounted() throws Exception {
        // Buyer details under the extra names the buyer form passes on, as the buyer-form test
        // checks.
        Intent toInvoicing = new Intent().putExtra("ghfmc", "杭州某某科技有限公司").putExtra("ghfdh", "0571-88888888")
                .putExtra("ghfdz", "杭州市西湖区").putExtra("ghfsbh", "91330100MA2XXXXX1K");
        InvoicingActiv invoicing = Robolectric.buildActivity(InvoicingActiv.class, toInvoicing).setup().get();
        SealJobs.draw(invoicing);
        assertTrue(top(invoicing.findViewById(R.id.img_back)) < top(invoicing.findViewById(R.id.tv_scsj))); // the header heads the form
        ((TextView) invoicing.findViewById(R.id.edit_kphjje)).setText("36.50");
        click(invoicing.findViewById(R.id.btn_tj));
        // The submission is answered asynchronously, so the test waits for the result screen's
        // Intent.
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
        // The typed 36.50 shows as 36.5, so the row is matched by its start up to the amount.
        assertEquals(true, rows.getAdapter().getItem(0).toString().startsWith("杭州某某科技有限公司  ¥36.5"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = {InvoiceRequestJobTest.PlainTabHost.class, InvoiceRequestJobTest.PlainTabSpec.class})
    public void theTaxiMenusBuyerFormShowsOneTabAndFindsAPersonByPhone() throws Exception {
        TaxiActivity menu = Robolectric.buildActivity(TaxiActivity.class).setup().get();
        click(menu.findViewById(R.id.czckp_layout));
        InvoiceInfoActiv info = Robolectric.buildActivity(InvoiceInfoActiv.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        TextView phone = info.findViewById(R.id.edit_spfdh2);
        SealJobs.draw(info);
        assertEquals(true, info.findViewById(R.id.edit_spfmc1).isShown() && !phone.isShown()); // the company tab only
        ImageView back = info.findViewById(R.id.img_back);
        assertTrue(top(back) < top(info.findViewById(R.id.tabhost))); // the header heads the form, not mid-screen
        assertTrue(SealJobs.showsBackArrow(back)); // ic_back's dark arrow, not a grey square
        // 1920 px is the 640 dp window at xxhdpi's factor of 3.
        assertTrue(top(info.findViewById(R.id.btn_nextstep)) + info.findViewById(R.id.btn_nextstep).getHeight() <= 1920); // 下一步 still in the window
        ((TabHost) info.findViewById(R.id.tabhost)).getTabWidget().getChildTabViewAt(1).performClick();
        SealJobs.draw(info);
        assertEquals(true, phone.isShown() && !info.findViewById(R.id.edit_spfmc1).isShown());
        phone.setText(mobile);
        // Typing the mobile registered in setUp makes the form look the user up and fill in the
        // name given there.
        waitUntil(() -> "王师傅".equals(((TextView) info.findViewById(R.id.edit_spfmc2)).getText().toString()));
        View clear = info.findViewById(R.id.ic_annul5);
        SealJobs.draw(info);
        assertTrue(SealJobs.showsWord(clear) && top(phone) < top(clear) && top(clear) < top(info.findViewById(R.id.edit_spfmc2))); // 清除, below the phone it clears
        ((TextView) info.findViewById(R.id.edit_spfdz2)).setText("杭州市西湖区");
        click(info.findViewById(R.id.btn_nextstep));
        Intent toInvoicing = shadowOf(info).getNextStartedActivity();
        assertEquals(InvoicingActiv.class.getName(), toInvoicing.getComponent().getClassName());
        assertEquals("王师傅", toInvoicing.getStringExtra("ghfmc")); // under the names InvoicingActiv reads
        assertEquals("杭州市西湖区", toInvoicing.getStringExtra("ghfdz"));
        // After the address is cleared the next Intent carries no address extra at all.
        click(info.findViewById(R.id.ic_annul7)); // back on the form, the address cleared and on again
        click(info.findViewById(R.id.btn_nextstep));
        assertEquals(null, shadowOf(info).getNextStartedActivity().getStringExtra("ghfdz"));
    }

    @Test
    public void invoicingWithoutTheMeterAmountAsksForIt() throws Exception {
        Intent toInvoicing = new Intent().putExtra("ghfmc", "某公司");
        InvoicingActiv invoicing = Robolectric.buildActivity(InvoicingActiv.class, toInvoicing).setup().get();
        click(invoicing.findViewById(R.id.btn_tj));
        assertEquals("请输入计价器金额", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(invoicing).peekNextStartedActivity());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void driverQueriesTheDaysInvoicesFromTheTaxiMenuAndDownloadsOne() throws Exception {
        // Today in the same yyyy-MM-dd form the query screen passes on, as the checks on start and
        // end show.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        InvoiceEndpoints.addInvoice(user, "1", "033001800211", "00000901", today, "今天的乘客公司", "王师傅", "客运服务", 22);
        // The second invoice is dated long before today, so a query limited to today counts only
        // the first.
        InvoiceEndpoints.addInvoice(user, "1", "033001800211", "00000902", "2020-01-02", "旧乘客公司", "王师傅", "客运服务", 18);

        TaxiActivity menu = Robolectric.buildActivity(TaxiActivity.class).setup().get();
        click(menu.findViewById(R.id.kpxxcx_layout));
        Intent toQuery = shadowOf(menu).getNextStartedActivity();
        assertEquals(InfoQueryActiv.class.getName(), toQuery.getComponent().getClassName());
        InfoQueryActiv query = Robolectric.buildActivity(InfoQueryActiv.class, toQuery).setup().get();
        assertEquals(null, ((TextView) query.findViewById(R.id.tv_title)).getHint()); // no word where the code blanks the title
        click(query.findViewById(R.id.btn_query));
        Intent toList = shadowOf(query).getNextStartedActivity();
        assertEquals(today, toList.getStringExtra("start"));
        assertEquals(today, toList.getStringExtra("end"));

        InfoQueryListActiv list = Robolectric.buildActivity(InfoQueryListActiv.class, toList).setup().get();
        TextView count = list.findViewById(R.id.tv_count);
        waitUntil(() -> count.getText().length() > 0);
        assertEquals("共1张", count.getText().toString());

        ((ListView) list.findViewById(R.id.listView)).performItemClick(null, 0, 0);
        InfoQueryDetailActiv detail = Robolectric.buildActivity(InfoQueryDetailActiv.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        TextView number = detail.findViewById(R.id.text_bill_numb);
        // The detail loads asynchronously; the test waits for the invoice number.
        waitUntil(() -> "00000901".equals(number.getText().toString()));
        assertEquals("今天的乘客公司", ((TextView) detail.findViewById(R.id.text_taker_name)).getText().toString());
        assertEquals("蓝色正常发票", ((TextView) detail.findViewById(R.id.text_bill_type1)).getText().toString());
        View download = detail.findViewById(R.id.img_right);
        SealJobs.draw(detail);
        assertTrue(top(detail.findViewById(R.id.tv_title)) < top(detail.findViewById(R.id.text_taxi_company))); // the header heads the rows
        assertTrue(SealJobs.showsWord(download)); // 下载, not a blue square
        assertTrue(download.getHeight() > 0 && top(download) + download.getHeight() <= 1920); // inside the 640 dp window
        SealJobs.touch(download);
        // The download is confirmed in the dialog it opens.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok));
        // The file name joins the invoice code and number given to addInvoice with an underscore.
        File pdf = new File(new StorageUtil().getDirPath() + "electronicCentre/033001800211_00000901.pdf");
        // The file is written in the background, so the test waits for it to exist.
        waitUntil(pdf::exists);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aQueryEndingBeforeItStartsIsRefused() throws Exception {
        InfoQueryActiv query = Robolectric.buildActivity(InfoQueryActiv.class).setup().get();
        SealJobs.draw(query);
        SealJobs.touch(query.findViewById(R.id.layout_stop_time));
        Dialog picker = ShadowDialog.getLatestDialog();
        // One day before today; the test expects this end date to fall before the start the screen
        // holds.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        DatePicker date = findDatePicker(picker.getWindow().getDecorView());
        // Calendar.MONTH and DatePicker.updateDate both count months from 0, so the month passes
        // through unchanged.
        date.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        SealJobs.touch(SealJobs.find(picker.getWindow().getDecorView(), "完成")); // the word 完成, touched where it is drawn
        // The chosen end date shows in yyyy-MM-dd.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(yesterday.getTime()),
                ((TextView) query.findViewById(R.id.tv_stop_time)).getText().toString());

        click(query.findViewById(R.id.btn_query));
        assertEquals("截止日期应大于开始日期", ShadowToast.getTextOfLatestToast());
        // The reversed range is refused with a toast, and no screen is started.
        assertEquals(null, shadowOf(query).peekNextStartedActivity());
    }

    @Test
    public void statisticsFromTheTaxiMenuAreNotYetOpen() throws Exception {
        TaxiActivity menu = Robolectric.buildActivity(TaxiActivity.class).setup().get();
        click(menu.findViewById(R.id.kpxxtj_layout));
        Intent toStatis = shadowOf(menu).getNextStartedActivity();
        assertEquals(StatisActiv.class.getName(), toStatis.getComponent().getClassName());
        StatisActiv statis = Robolectric.buildActivity(StatisActiv.class, toStatis).setup().get();
        // The statistics screen opens, but its query answers only with the not-yet-open toast.
        click(statis.findViewById(R.id.btn_query));
        assertEquals("统计查询暂未开通", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Depth-first search of the dialog's views; returns the first DatePicker found, or null if
     * there is none.
     */
    private static DatePicker findDatePicker(View view) {
        if (view instanceof DatePicker) {
            return (DatePicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                DatePicker found = findDatePicker(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Logs in synchronously through the app's HTTP client with execute(), then saves the login
     * name, password, token and LoginBean, so the screens built afterwards see a logged-in user.
     * The Activity is built but never set up; it serves only as a Context.
     */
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

    /**
     * Running the main looper's pending tasks first lets posted work from earlier steps, such as
     * text-change handlers, finish before the tap.
     */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }
}
