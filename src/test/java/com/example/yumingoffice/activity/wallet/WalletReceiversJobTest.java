/*
 * Tests the bill-receiver screens against the per-mobile receiver lists held by WalletEndpoints.
 * Tests fill those lists with maps built by receiver(), then read the same maps back to see what
 * the screens changed. Each test stores the user's mobile as the login name in UserPrefs2 and
 * builds activities from the intents earlier screens started. It then polls until a list size or a
 * text shows the server's answer. shownRow and openRow work on RecyclerViews: the first idles the
 * main looper and returns the laid-out row at a position, and the second lays the list out 1080
 * pixels wide and clicks row 0. Tests that check layout positions run on a 360x640 dp phone with
 * native graphics.
 */
package com.example.yumingoffice.activity.wallet;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.os.Looper;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.seals.SealJobs;
import com.example.yumingoffice.activity.finance.InvoiceJobs;
import com.example.yumingoffice.backend.BackendServer;
import com.example.yumingoffice.backend.WalletEndpoints;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.facebook.soloader.SoLoader;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.example.yumingoffice.activity.seals.SealJobs.reachable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** My bill receivers: a user with none is entered as the first one (a failed load enters no one), and the screen counts the places left; a receiver is edited, given a hospital record and deleted. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WalletReceiversJobTest {

    @After
    public void tearDown() {
        // Drains the main looper so work the screens posted runs before the next test begins.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstVisitAddsTheUserAsReceiver() throws Exception {
        // SoLoader is put in test mode before any screen that loads native libraries through it is
        // built.
        SoLoader.setInTestMode();
        BackendServer.shared();
        // This Activity is never set up and serves only as the Context that UserPrefs2 needs.
        Activity context = Robolectric.buildActivity(Activity.class).get();
        String mobile = SealJobs.newMobile();
        // The test adds no receivers for this mobile itself, so any receiver found afterwards was
        // created by the screen.
        UserPrefs2.getInstance(context).setLoginName(mobile);

        WalletMyTakerAct screen = Robolectric.buildActivity(WalletMyTakerAct.class).setup().get();
        TextView left = screen.findViewById(R.id.tv_msg);
        // Polls for up to 60 seconds. Each round idles the main looper by 100 ms of scheduled time
        // and sleeps 20 ms of real time so network threads can deliver, and a timeout failure
        // quotes the last text shown.
        long end = System.currentTimeMillis() + 60000;
        // 还可添加4人 means four more can be added. With the user entered as the only receiver, that is
        // 1 taken plus 4 left.
        while (!"还可添加4人".equals(left.getText().toString())) {
            if (System.currentTimeMillis() > end) {
                fail("timed out: " + left.getText());
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // Exactly one receiver on the server, created by the user's own mobile, shows that the
        // screen added the user once.
        assertEquals(1, WalletEndpoints.receivers(mobile).size());
        assertEquals(mobile, WalletEndpoints.receivers(mobile).get(0).get("createdBy"));
    }

    @Test
    public void aFailedLoadAddsNoSecondSelf() throws Exception {
        String mobile = InvoiceJobs.logIn().mobile;
        UserPrefs2.getInstance(RuntimeEnvironment.getApplication()).setLoginName(mobile);
        // One receiver already exists before the screen loads, so it must not enter the user as
        // the first test's screen does.
        WalletEndpoints.receivers(mobile).add(receiver("S" + mobile, "赵小六", "330102201001011234", 1));
        // HttpUtil's static client field is read by reflection to reach the OkHttp dispatcher that
        // the screen's requests run on.
        Field client = HttpUtil.class.getDeclaredField("client");
        client.setAccessible(true);
        // The screen is set up inside this block, and cancelAll then cancels every queued and
        // running call of that client, which includes the screen's receiver load.
        synchronized (WalletEndpoints.class) { // the server is slow to answer, and the network drops the load
            Robolectric.buildActivity(WalletMyTakerAct.class).setup();
            ((OkHttpClient) client.get(null)).dispatcher().cancelAll();
        }
        InvoiceJobs.waitUntil(() -> SealJobs.answered() && SealJobs.answered()); // nothing the failure started is left
        // The list still holds only the seeded receiver, so the failed load did not lead the
        // screen to add the user.
        assertEquals(1, WalletEndpoints.receivers(mobile).size());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aReceiverIsEditedGivenAHospitalRecordAndDeleted() throws Exception {
        String mobile = InvoiceJobs.logIn().mobile;
        UserPrefs2.getInstance(RuntimeEnvironment.getApplication()).setLoginName(mobile);
        // son is the very map the server holds, so edits made through the screens can be read
        // straight from it.
        Map<String, Object> son = receiver("S" + mobile, "赵小六", "330102201001011234", 1);
        WalletEndpoints.receivers(mobile).add(son);

        WalletMyTakerAct takers = Robolectric.buildActivity(WalletMyTakerAct.class).setup().get();
        RecyclerView list = takers.findViewById(R.id.ry_pj);
        InvoiceJobs.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        Intent toEdit = openRow(list, takers);
        WalletAddTakerAct edit = Robolectric.buildActivity(WalletAddTakerAct.class, toEdit).setup().get();
        RecyclerView records = edit.findViewById(R.id.ry_pj);
        // The edit screen shows the receiver's single hospital record before the name is changed.
        InvoiceJobs.waitUntil(() -> records.getAdapter().getItemCount() == 1);
        ((TextView) edit.findViewById(R.id.edit_name)).setText("赵小七");
        InvoiceJobs.click(edit.findViewById(R.id.tv_bind));
        // The edit screen finishing is the signal that the save's answer arrived.
        InvoiceJobs.waitUntil(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("赵小七", son.get("familyUserName"));
        // Renaming leaves the hospital records alone: the list still has its one record.
        assertEquals(1, ((List<?>) son.get("familyHospitalInfoList")).size());

        // a hospital record is bound to the receiver: its dossier, with a hospital chosen from the list
        WalletAddTakerAct binding = Robolectric.buildActivity(WalletAddTakerAct.class, toEdit).setup().get();
        InvoiceJobs.click(binding.findViewById(R.id.ly_add));
        // The dossier is started for a result, so its intent is taken from
        // getNextStartedActivityForResult.
        Intent toDossier = shadowOf(binding).getNextStartedActivityForResult().intent;
        WalletAddDossierAct dossier = Robolectric.buildActivity(WalletAddDossierAct.class, toDossier).setup().get();
        InvoiceJobs.click(dossier.findViewById(R.id.tv_hospital));
        Intent toHospitals = shadowOf(dossier).getNextStartedActivityForResult().intent;
        WalletHospitalAct hospitals = Robolectric.buildActivity(WalletHospitalAct.class, toHospitals).setup().get();
        RecyclerView hospitalRows = hospitals.findViewById(R.id.ry_pj);
        InvoiceJobs.waitUntil(() -> hospitalRows.getAdapter().getItemCount() == 2);
        View second = shownRow(hospitalRows, 1); // each hospital row is as tall as its name, the second beneath the first
        assertTrue(second != null && reachable(second));
        openRow(hospitalRows, hospitals);
        // The hospital screen's result intent is handed to the dossier by hand, matched by the
        // request intent, because activities built separately pass no results to each other on
        // their own.
        shadowOf(dossier).receiveResult(toHospitals, 0, shadowOf(hospitals).getResultIntent());
        assertEquals("台州医院", ((TextView) dossier.findViewById(R.id.tv_hospital)).getText().toString());
        ((TextView) dossier.findViewById(R.id.edit_medical_no)).setText("MZ0002");
        InvoiceJobs.click(dossier.findViewById(R.id.tv_sava));
        InvoiceJobs.waitUntil(dossier::isFinishing);
        // Saving the dossier adds a record to the receiver, taking the list from 1 to 2.
        assertEquals(2, ((List<?>) son.get("familyHospitalInfoList")).size());

        WalletAddTakerAct delete = Robolectric.buildActivity(WalletAddTakerAct.class, toEdit).setup().get();
        View bin = delete.findViewById(R.id.ic_headright);
        // The screen is drawn before showsWord inspects the header button.
        SealJobs.draw(delete);
        assertTrue(SealJobs.showsWord(bin)); // 删除, not a red square
        SealJobs.touch(bin);
        InvoiceJobs.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok));
        InvoiceJobs.waitUntil(delete::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Deleting the only receiver leaves the server's list empty.
        assertEquals(0, WalletEndpoints.receivers(mobile).size());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theAddRowAndTheSaveStayInTheWindowBelowFourReceiversOfFourRecords() throws Exception {
        String mobile = InvoiceJobs.logIn().mobile;
        UserPrefs2.getInstance(RuntimeEnvironment.getApplication()).setLoginName(mobile);
        // Four receivers with four records each. Their ids (S0 to S3 before the mobile) and the
        // last digit of each id card (0 to 3) keep them apart.
        for (int i = 0; i < 4; i++) {
            WalletEndpoints.receivers(mobile).add(receiver("S" + i + mobile, "赵小" + i, "33010220100101123" + i, 4));
        }

        WalletMyTakerAct takers = Robolectric.buildActivity(WalletMyTakerAct.class).setup().get();
        RecyclerView list = takers.findViewById(R.id.ry_pj);
        InvoiceJobs.waitUntil(() -> list.getAdapter().getItemCount() == 4);
        View second = shownRow(list, 1); // the rows scroll between the header and 添加
        assertTrue(second != null && reachable(second));
        assertTrue(reachable(takers.findViewById(R.id.rv_add)));
        SealJobs.touch(takers.findViewById(R.id.rv_add));
        // Touching 添加 starts WalletAddTakerAct, and getNextStartedActivity takes that intent off
        // the queue.
        assertEquals(WalletAddTakerAct.class.getName(), shadowOf(takers).getNextStartedActivity().getComponent().getClassName());

        // Because the add intent was already taken, openRow's getNextStartedActivity returns the
        // intent the first row started.
        WalletAddTakerAct edit = Robolectric.buildActivity(WalletAddTakerAct.class, openRow(list, takers)).setup().get();
        RecyclerView records = edit.findViewById(R.id.ry_pj);
        InvoiceJobs.waitUntil(() -> records.getAdapter().getItemCount() == 4);
        View secondRecord = shownRow(records, 1);
        assertTrue(secondRecord != null && reachable(secondRecord));
        assertTrue(reachable(edit.findViewById(R.id.tv_bind)));
        assertTrue(reachable(edit.findViewById(R.id.ly_add)));
    }

    /** A receiver as the server keeps one, with that many records of 台州医院. */
    private static Map<String, Object> receiver(String id, String name, String idCard, int records) {
        // One record map serves every copy: nCopies repeats the same reference and the ArrayList
        // copies the references, so the tests only add to or count these lists.
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("medailcNo", "MZ0001");
        record.put("organizationId", "H01");
        record.put("organizationName", "台州医院");
        Map<String, Object> member = new LinkedHashMap<>();
        member.put("familyUserId", id);
        member.put("familyUserName", name);
        member.put("familyUserIdCard", idCard);
        // nCopies gives a fixed-size list, and the ArrayList wrapper lets it grow when a record is
        // added, as the dossier save does.
        member.put("familyHospitalInfoList", new ArrayList<>(Collections.nCopies(records, record)));
        return member;
    }

    /** The row at that place as the screen lays it out, or null when it isn't laid out. */
    private static View shownRow(RecyclerView list, int position) {
        // Pending layout runs first; findViewHolderForAdapterPosition gives null for a position
        // that has no laid-out holder.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return row == null ? null : row.itemView;
    }

    /** Taps the first row; the screen it starts, if any, is returned. */
    private static Intent openRow(RecyclerView list, Activity screen) {
        // The list is measured at exactly 1080 pixels wide with an unbounded height and laid out
        // at that height, so row 0 gets a holder to click whatever layout the activity itself gave
        // the list.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Returns null when the click started nothing.
        return shadowOf(screen).getNextStartedActivity();
    }
}
