/*
 * Checks an NB seal session from scan to end. An application for a newly added NB seal is put
 * straight into state "1". The applicant submits the seal's serial in ScanToSealActivity, and the
 * NBSignetActivity it starts must show the seal's name, remaining uses, limits and battery. The
 * session must also fit its close button on screen and end the use through the more menu and a
 * confirm dialog. Animator durations are scaled to zero for the test and put back afterwards.
 */
package com.example.yumingoffice.activity.nbSeal;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.ScanToSealActivity;
import com.example.yumingoffice.activity.seals.SealJobs;
import com.example.yumingoffice.backend.SealEndpoints;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;

import static com.example.yumingoffice.activity.seals.SealJobs.click;
import static com.example.yumingoffice.activity.seals.SealJobs.logIn;
import static com.example.yumingoffice.activity.seals.SealJobs.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Stamping with an NB-IoT seal: the scan opens the session page, which shows what is left and ends the use. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NBSignetActivityTest {
    /**
     * Per-test company fixture, made fresh in setUp. It creates applications and holds the
     * applicant.
     */
    private SealJobs company;

    @Before
    public void setUp() throws Exception {
        company = new SealJobs();
        // Robolectric runs the progress ring's animation (as long as the session) to its end at once, and the clock with it.
        animations(0f);
    }

    @After
    public void tearDown() {
        // The duration scale is static on ValueAnimator, so it is put back to 1 for later tests in
        // the same process.
        animations(1f);
    }

    private static void animations(float scale) {
        // setDurationScale is not public API, so it is reached by reflection with a single float
        // parameter.
        ReflectionHelpers.callStaticMethod(ValueAnimator.class, "setDurationScale", ReflectionHelpers.ClassParameter.from(float.class, scale));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // draw's 1080 x 1920 picture is then a phone's 360 x 640 dp screen
    public void scanningAnNbSealOpensItsSessionWhichShowsWhatIsLeftAndEndsTheUse() throws Exception {
        SealEndpoints.Seal nbSeal = SealEndpoints.addSeal("NB合同章", "2", "SN0000000000009", "2");
        String applyId = company.applied();
        SealEndpoints.Apply apply = SealEndpoints.apply(applyId);
        // The application is pointed at the NB seal and set to state "1" directly on the back
        // end's record, so scanning that serial is accepted.
        apply.seal = nbSeal;
        apply.state = "1";
        logIn(company.applicant);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanToSealActivity.class)
                .putExtra("applyid", applyId).putExtra("sealname", "NB合同章");
        ScanToSealActivity scan = Robolectric.buildActivity(ScanToSealActivity.class, intent).setup().get();
        scan.submitQrCode("SN0000000000009");
        // Waits until the scan has started the next screen. One stamping is then recorded, and the
        // session shows 2 uses left of the 3 allowed.
        waitUntil(() -> shadowOf(scan).peekNextStartedActivity() != null);
        SealEndpoints.stamped(nbSeal, company.applicant, "会议室");

        NBSignetActivity session = Robolectric.buildActivity(NBSignetActivity.class, shadowOf(scan).getNextStartedActivity()).setup().get();
        waitUntil(() -> "NB合同章".equals(((TextView) session.findViewById(R.id.tv_signet_name)).getText().toString()));
        assertEquals("2", ((TextView) session.findViewById(R.id.tv_residueCount)).getText().toString());
        assertEquals("可用次数：3次", ((TextView) session.findViewById(R.id.tv_allCount)).getText().toString());
        assertEquals("可用时间：30分钟", ((TextView) session.findViewById(R.id.tv_allTimer)).getText().toString());
        assertEquals("15% 需要充电", ((TextView) session.findViewById(R.id.tv_battery)).getText().toString());
        SealJobs.draw(session); // 关闭 lies inside the window, below the two rings, on a page that doesn't scroll
        View close = session.findViewById(R.id.btn_close);
        // 1920 is the picture's height in pixels; the button's bottom edge must not pass it.
        assertTrue(close.getHeight() > 0 && SealJobs.top(close) + close.getHeight() <= 1920);

        assertTrue(SealJobs.showsWord(session.findViewById(R.id.btn_more))); // 操作: pause or end
        SealJobs.touch(session.findViewById(R.id.btn_more));
        // morePopup is private, so reflection is used to fetch the popup opened by the touch and
        // press its ly_end view.
        Field popup = NBSignetActivity.class.getDeclaredField("morePopup");
        popup.setAccessible(true);
        ((PopupWindow) popup.get(session)).getContentView().findViewById(R.id.ly_end).performClick();
        // Confirms the end in the dialog that the popup's end item opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.neadpay).performClick();
        waitUntil(session::isFinishing);
        // Ending the use leaves the application's stamping state at "4".
        assertEquals("4", apply.signetState);
    }
}
