/*
 * Drives the holder's side of a check request under Robolectric, against the shared in-process
 * BackendServer. setUp adds a user, logs in, stores the token in UserPrefs2 and registers a check
 * request whose id the tests pass to the screen as "appid". open() builds the approve screen and
 * waits for its loaded detail. check() reads the stored request back from XiduMapEndpoints, so the
 * asserts see the state and fields the screen's answer left there. Each test relies on setUp
 * having run first, so it gets a fresh request.
 */
package com.example.yumingoffice.activity.xidu;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.backend.BackendServer;
import com.example.yumingoffice.backend.XiduMapEndpoints;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.facebook.soloader.SoLoader;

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

import static com.example.yumingoffice.activity.seals.SealJobs.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The holder views a check request from "my tasks" and agrees to some items or refuses it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class XiduApproveInfoActivityTest {

    /**
     * Id returned by addCheck in setUp, new for each test; check() looks the stored request up by
     * it.
     */
    private String applyCheckId;

    @Before
    public void setUp() throws Exception {
        // SoLoader is switched to test mode before any activity is built.
        SoLoader.setInTestMode();
        BackendServer server = BackendServer.shared();
        server.backend().addUser("13300000001", "pw123456", "周九");
        // The token from the backend's own login is stored before any screen starts, so the
        // screens open as this logged-in user.
        UserPrefs2.getInstance(RuntimeEnvironment.getApplication()).setToken(server.backend().login("13300000001", "pw123456"));
        // Arguments run code, applicant, mobile, company, remark; the first test expects
        // tv_company and tv_beizhu to show the last two.
        applyCheckId = XiduMapEndpoints.addCheck("110101202612140002", "吴十", "13300000002", "温州查验有限公司", "核对用印");
    }

    @Test
    public void theHolderAgreesToTheTickedItems() throws Exception {
        XiduApproveInfoActivity task = open();
        assertEquals("温州查验有限公司", ((TextView) task.findViewById(R.id.tv_company)).getText().toString());
        assertEquals("核对用印", ((TextView) task.findViewById(R.id.tv_beizhu)).getText().toString());
        // Two items are ticked before agreeing; the stored checkItems lists them in the same
        // order, "sqxx,qzxx".
        task.findViewById(R.id.cb_apply_info).performClick();
        task.findViewById(R.id.cb_seal_info).performClick();
        task.findViewById(R.id.tv_yes).performClick();
        // The screen finishes only after its answer has gone through, so the reads below see the
        // stored result and not the old one.
        waitUntil(task::isFinishing);
        // State "3" is what an agreed check holds; the refusal test below expects "2".
        assertEquals("3", check().get("state"));
        assertEquals("sqxx,qzxx", check().get("checkItems"));
    }

    @Test
    public void aRefusalNeedsAReason() throws Exception {
        XiduApproveInfoActivity task = open();
        // Nothing is ticked yet, so agreeing only raises the prompt toast.
        task.findViewById(R.id.tv_yes).performClick();
        assertEquals("请选择同意项目", ShadowToast.getTextOfLatestToast());

        task.findViewById(R.id.tv_refuse).performClick();
        // Robolectric records the started intent without opening the screen, so the refuse screen
        // is built from that intent by hand.
        Intent refuse = shadowOf(task).getNextStartedActivity();
        assertEquals(XiduRefuseActivity.class.getName(), refuse.getComponent().getClassName());
        XiduRefuseActivity screen = Robolectric.buildActivity(XiduRefuseActivity.class, refuse).setup().get();
        // An empty reason is turned down with a toast.
        screen.findViewById(R.id.tv_commit).performClick();
        assertEquals("请输入驳回理由", ShadowToast.getTextOfLatestToast());
        ((TextView) screen.findViewById(R.id.edit_reason)).setText("用途不明");
        screen.findViewById(R.id.tv_commit).performClick();
        waitUntil(screen::isFinishing);
        // A sent refusal closes the refuse screen with RESULT_OK and leaves state "2" and the
        // reason in remark.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("2", check().get("state"));
        assertEquals("用途不明", check().get("remark"));
    }

    private XiduApproveInfoActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XiduApproveInfoActivity.class).putExtra("appid", applyCheckId);
        XiduApproveInfoActivity task = Robolectric.buildActivity(XiduApproveInfoActivity.class, intent).setup().get();
        // The detail loads asynchronously, and tv_apply_name stays empty until it arrives;
        // asserting earlier would read blank fields.
        waitUntil(() -> ((TextView) task.findViewById(R.id.tv_apply_name)).getText().length() > 0);
        return task;
    }

    /**
     * Linear search over every stored check; it returns null when no entry carries this id, so the
     * asserts then fail on a NullPointerException.
     */
    private Map<String, String> check() {
        for (Map<String, String> check : XiduMapEndpoints.checks()) {
            if (check.get("applyCheckId").equals(applyCheckId)) {
                return check;
            }
        }
        return null;
    }
}
