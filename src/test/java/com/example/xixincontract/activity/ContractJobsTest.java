package com.example.xixincontract.activity;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.support.v7.widget.RecyclerView;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.backend.Backend;
import com.example.yumingoffice.backend.BackendServer;
import com.example.yumingoffice.backend.ContractEndpoints;
import com.example.yumingoffice.backend.XiduMapEndpoints;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The contract jobs run through the real screens against the back-end replacement. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ContractJobsTest {

    private static int users;
    private Backend.User user;
    private String mobile;

    @Before
    public void setUp() throws Exception {
        SoLoader.setInTestMode();
        BackendServer server = BackendServer.shared();
        mobile = String.valueOf(13700000000L + ++users);
        user = server.backend().addUser(mobile, "pw123456", "王五");
        logIn();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void handwrittenSignatureIsUploadedAsASignetOnlyWhenDrawn() throws Exception {
        HandWriteActivity screen = Robolectric.buildActivity(HandWriteActivity.class).setup().get();
        click(screen.findViewById(R.id.ic_cy));
        assertEquals("您没有签名~", ShadowToast.getTextOfLatestToast());

        click(screen.findViewById(R.id.red));
        View pad = screen.findViewById(R.id.view);
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 120, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, 120, 60, 0));
        click(screen.findViewById(R.id.ic_cy));
        waitUntil(screen::isFinishing);
        assertEquals(1, ContractEndpoints.signetsOf(user).size());
        Map<String, Object> signet = ContractEndpoints.signetsOf(user).get(0);
        assertTrue(Integer.parseInt((String) signet.get("signetWidth")) >= Integer.parseInt((String) signet.get("signetHeight")));
    }

    @Test
    public void personalSignetsAreListedAndTheDefaultIsChanged() throws Exception {
        Map<String, Object> system = ContractEndpoints.addSignet(user, "1", true);
        Map<String, Object> handwritten = ContractEndpoints.addSignet(user, "9", false);
        ElectronicPersonalActivity screen = Robolectric.buildActivity(ElectronicPersonalActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        layOut(list);
        View row = list.getChildAt(1);
        assertEquals("手写签章", ((TextView) row.findViewById(R.id.tv_signet_name)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_del).getVisibility());
        assertEquals("系统章-楷体", ((TextView) list.getChildAt(0).findViewById(R.id.tv_signet_name)).getText().toString());

        click(row.findViewById(R.id.iv_is_check));
        waitUntil(() -> "1".equals(handwritten.get("signetStatus")));
        assertEquals("0", system.get("signetStatus"));
    }

    @Test
    public void systemSignetStyleIsChosen() throws Exception {
        Map<String, Object> system = ContractEndpoints.addSignet(user, "0", true);
        ChoiceSignetActivity screen = Robolectric.buildActivity(ChoiceSignetActivity.class).setup().get();
        ListView styles = screen.findViewById(R.id.lv_signet_style);
        styles.performItemClick(null, 3, 3);
        waitUntil(screen::isFinishing);
        assertEquals("3", system.get("isSystem"));
    }

    @Test
    public void contractVerificationIsGrantedForTheTickedItems() throws Exception {
        String id = XiduMapEndpoints.addCheck("", "赵六", "13911112222", "某某公司", "核对合同");
        Map<String, String> check = XiduMapEndpoints.checks().get(XiduMapEndpoints.checks().size() - 1);
        check.put("contractName", "采购合同");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContractXiduTaskActivity.class).putExtra("appid", id);
        ContractXiduTaskActivity screen = Robolectric.buildActivity(ContractXiduTaskActivity.class, intent).setup().get();
        waitUntil(() -> "采购合同".equals(((TextView) screen.findViewById(R.id.tv_contract_name)).getText().toString()));

        click(screen.findViewById(R.id.tv_yes));
        assertEquals("请选择同意项目", ShadowToast.getTextOfLatestToast());
        assertEquals("0", check.get("state"));

        ((CheckBox) screen.findViewById(R.id.cb_contract_info)).setChecked(true);
        ((CheckBox) screen.findViewById(R.id.cb_seal_info)).setChecked(true);
        click(screen.findViewById(R.id.tv_yes));
        waitUntil(screen::isFinishing);
        assertEquals("1", check.get("state"));
        assertEquals("htxx,qzxx", check.get("checkItems"));
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Logs the user in through the server and stores the session the way LoginActivity does. */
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

    /** ButterKnife takes one click per main-loop turn. */
    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    static void waitUntil(Callable<Boolean> condition) throws Exception {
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
