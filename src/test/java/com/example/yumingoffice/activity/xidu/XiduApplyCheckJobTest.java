/*
 * Tests the apply-check form for a seal use. Before each test, logIn creates a fresh user joined
 * to one company, stores the token, login name and display name, and opens MainActivity, then
 * waits until one company is counted. open starts XiduApplyCheckActivity with a flow type and a
 * code. The first test requests an SMS code, enters it with a reason, submits, and reads the
 * newest check recorded by XiduMapEndpoints. The second test submits without a reason and then
 * with a wrong code, and checks that no check was recorded.
 */
package com.example.yumingoffice.activity.xidu;

import com.example.yumingoffice.activity.seals.SealJobs;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.MainActivity;
import com.example.yumingoffice.backend.BackendServer;
import com.example.yumingoffice.backend.AccountEndpoints;
import com.example.yumingoffice.backend.XiduMapEndpoints;
import com.example.yumingoffice.uitl.CentreStore;
import com.example.yumingoffice.uitl.UserPrefs;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.facebook.soloader.SoLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.Callable;

import static com.example.yumingoffice.activity.seals.SealJobs.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Job: apply to verify a seal use by its Xidu code (XiduSignetApplyInfoActivity's "apply check"). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class XiduApplyCheckJobTest {

    /**
     * Set by logIn before each test; the sent SMS code is looked up under this mobile.
     */
    private String mobile;

    @Before
    public void logIn() throws Exception {
        SoLoader.setInTestMode();
        BackendServer server = BackendServer.shared();
        mobile = SealJobs.newMobile();
        // The user is joined to exactly one enterprise, so the wait below expects a company count
        // of 1.
        AccountEndpoints.join(server.backend().addUser(mobile, "pw123456", "钱七"),
                AccountEndpoints.addEnterprise("杭州测试有限公司", "91330100MA27TEST0X"));
        UserPrefs2 prefs = UserPrefs2.getInstance(RuntimeEnvironment.getApplication());
        // The token comes from logging in to the test backend with the same password the user was
        // created with.
        prefs.setToken(server.backend().login(mobile, "pw123456"));
        prefs.setLoginName(mobile);
        CentreStore.setName(RuntimeEnvironment.getApplication(), "钱七");
        Robolectric.buildActivity(MainActivity.class).setup(); // the home tab loads the user's companies
        // The form shows the user's company, so the test waits until MainActivity has loaded it.
        waitUntil(() -> UserPrefs.getEntListCount() == 1);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theSmsVerifiedCallerSendsACheckRequest() throws Exception {
        XiduApplyCheckActivity form = open();
        SealJobs.draw(form); // the form shows the user's company
        // Requesting a code makes the backend record one for this mobile, and the wait below polls
        // for it.
        click(form.findViewById(R.id.btn_msg));
        waitUntil(() -> AccountEndpoints.sentCode(mobile) != null);
        ((TextView) form.findViewById(R.id.edit_code)).setText(AccountEndpoints.sentCode(mobile));
        ((TextView) form.findViewById(R.id.edit_beizhu)).setText("核对合同用印");
        click(form.findViewById(R.id.btn_submit));
        waitUntil(form::isFinishing);

        // The newest recorded check is taken as the one this submit sent.
        Map<String, String> check = XiduMapEndpoints.checks().get(XiduMapEndpoints.checks().size() - 1);
        // queryApplyId must equal the qRCode extra that open passed.
        assertEquals("110101202612140001", check.get("queryApplyId"));
        assertEquals("钱七", check.get("searcher"));
        assertEquals("杭州测试有限公司", check.get("entName"));
        assertEquals("核对合同用印", check.get("applyReason"));
    }

    @Test
    public void aMissingReasonOrAWrongCodeSendsNothing() throws Exception {
        XiduApplyCheckActivity form = open();
        // The count taken before submitting is compared at the end to show that neither submit
        // recorded a check.
        int before = XiduMapEndpoints.checks().size();
        ((TextView) form.findViewById(R.id.edit_code)).setText("000000");
        click(form.findViewById(R.id.btn_submit));
        // With a code entered but no reason, the submit stops at the reason.
        assertEquals("请输入申请理由", ShadowToast.getTextOfLatestToast());

        ((TextView) form.findViewById(R.id.edit_beizhu)).setText("核对");
        // Clearing earlier toasts means showedToast can match only one raised by this submit.
        ShadowToast.reset();
        click(form.findViewById(R.id.btn_submit));
        // No code was requested in this test, so 000000 is refused; the toast comes after a round
        // trip to the backend, so it is polled for.
        waitUntil(() -> ShadowToast.showedToast("手机验证码错误，请重新输入"));
        assertFalse(form.isFinishing());
        assertEquals(before, XiduMapEndpoints.checks().size());
    }

    private static XiduApplyCheckActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XiduApplyCheckActivity.class);
        intent.putExtra("flowType", "2");
        intent.putExtra("qRCode", "110101202612140001");
        XiduApplyCheckActivity form = Robolectric.buildActivity(XiduApplyCheckActivity.class, intent).setup().get();
        // Every open asserts that flow type 2 hides layout_shouquan.
        assertTrue(form.findViewById(R.id.layout_shouquan).getVisibility() == View.GONE);
        return form;
    }

    /** ButterKnife takes one click per main-loop turn. */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }
}
