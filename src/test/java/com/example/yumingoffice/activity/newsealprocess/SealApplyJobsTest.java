/*
 * Drives the seal-application screens under Robolectric against the in-process backend, playing
 * the approver, the applicant and a colleague in turn. Each test starts from a fresh SealJobs
 * company with one application, logs a role in, builds activities from intents carrying the extras
 * they read, and taps views. It then polls with waitUntil until the backend's record from
 * SealEndpoints.apply (state, signetState, comments, stampFiles) or the screen shows the step.
 * Helpers chain together: openApplication waits for the details to load, decide submits a comment
 * screen, and pickColleague builds on tapColleague and colleague. tearDown waits for all answers
 * so none leaks into the next test.
 */
package com.example.yumingoffice.activity.newsealprocess;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.xixinaccount.widgets.scanner.ScannerView;
import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.ScanToSealActivity;
import com.example.yumingoffice.activity.print.BluetoothDeviceListActiviy;
import com.example.yumingoffice.activity.seals.MyApplyActiv;
import com.example.yumingoffice.activity.seals.SealJobs;
import com.example.yumingoffice.activity.seals.UploadSealFilesActiv;
import com.example.yumingoffice.backend.Backend;
import com.example.yumingoffice.backend.BackendServer;
import com.example.yumingoffice.backend.SealEndpoints;
import com.example.yumingoffice.backend.SealSignEndpoints;
import com.example.yumingoffice.baen.YuminSignetPicData;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.uitl.ImageSelection;
import com.example.yumingoffice.uitl.UserInfoStore;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.gprinter.service.GpPrintService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;

import static com.example.yumingoffice.activity.seals.SealJobs.answered;
import static com.example.yumingoffice.activity.seals.SealJobs.click;
import static com.example.yumingoffice.activity.seals.SealJobs.draw;
import static com.example.yumingoffice.activity.seals.SealJobs.logIn;
import static com.example.yumingoffice.activity.seals.SealJobs.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Seeing, deciding, handing on and stamping an application, and printing its QR label, through the real screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi") // draw's 1080 x 1920 picture is then a phone's 360 x 640 dp screen
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SealApplyJobsTest {
    /**
     * A new company for each test; its approver, applicant and seal are the people and seal every
     * test acts with.
     */
    private SealJobs company;
    /**
     * The id company.applied() returns: sent as the "applyId" extra and used as the key into
     * SealEndpoints.apply to read or preset the server's record.
     */
    private String applyId;

    /**
     * Runs before each test, so no test sees another test's application or its state, signetState
     * or comments.
     */
    @Before
    public void setUp() throws Exception {
        company = new SealJobs();
        applyId = company.applied();
    }

    /** An answer still on its way would land in the next test's main loop, on a screen that is gone. */
    @After
    public void tearDown() throws Exception {
        waitUntil(SealJobs::answered);
    }

    /**
     * Opens the application as a screen from its details would be opened, with "applyId" and
     * "code" set to "1".
     */
    private SealApplyActivity openApplication() throws Exception {
        return openApplication(new Intent(RuntimeEnvironment.getApplication(), SealApplyActivity.class)
                .putExtra("applyId", applyId).putExtra("code", "1"));
    }

    /**
     * setup() takes the activity through create, start and resume, but the details arrive
     * asynchronously. Waiting for the contract name "采购合同" means the answer has been bound to the
     * views, so callers can assert on the other fields and buttons straight away.
     */
    private static SealApplyActivity openApplication(Intent intent) throws Exception {
        SealApplyActivity screen = Robolectric.buildActivity(SealApplyActivity.class, intent).setup().get();
        waitUntil(() -> "采购合同".equals(((TextView) screen.findViewById(R.id.tv_contract_name)).getText().toString()));
        return screen;
    }

    /**
     * taskId is "<applyId>-0" while the server's record names a current approver, and null
     * otherwise. It is recomputed on every call, so a second decision sent after a return is built
     * from the record as it stands then.
     */
    private ApplyCommentActivity decide(int commentType, String opinion) throws Exception {
        return decide(new Intent(RuntimeEnvironment.getApplication(), ApplyCommentActivity.class)
                .putExtra("commentType", commentType).putExtra("applyId", applyId)
                .putExtra("taskId", SealEndpoints.apply(applyId).currentApprover() == null ? null : applyId + "-0"), opinion);
    }

    /**
     * Toasts are reset first so that showedToast checks in the caller only see what this decision
     * produced.
     */
    private ApplyCommentActivity decide(Intent intent, String opinion) throws Exception {
        ShadowToast.reset();
        ApplyCommentActivity screen = Robolectric.buildActivity(ApplyCommentActivity.class, intent).setup().get();
        // The loading dialog is private, so it is read by reflection; renaming the field in
        // ApplyCommentActivity makes this throw NoSuchFieldException.
        Field loadingField = ApplyCommentActivity.class.getDeclaredField("loadingDialog");
        loadingField.setAccessible(true);
        Dialog loading = (Dialog) loadingField.get(screen);
        waitUntil(() -> !loading.isShowing()); // an agreement first asks who approves next
        // Lays the screen out before typing and tapping, so the click lands on a measured view.
        draw(screen);
        ((TextView) screen.findViewById(R.id.edit_content)).setText(opinion);
        click(screen.findViewById(R.id.tv_right));
        waitUntil(() -> !loading.isShowing()); // the decision's answer closes it, whether it went through or not
        // Returned unfinished or finished as the server's answer left it, so callers can check
        // isFinishing or the toast.
        return screen;
    }

    /** The approver's comment screen (commentType 3) on the application. */
    private ApplyCommentActivity openComment() {
        // Unlike decide, it neither waits for loading nor submits; callers draw, fill in and tap
        // themselves.
        return Robolectric.buildActivity(ApplyCommentActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ApplyCommentActivity.class).putExtra("commentType", 3).putExtra("applyId", applyId).putExtra("", "1")).setup().get();
    }

    /**
     * Comments pile up in submission order: the agreement's opinion is comments[0] and the later
     * commentType 3 note is comments[1].
     */
    @Test
    public void theApproverSeesTheApplicationAndAgrees() throws Exception {
        logIn(company.approver);
        SealApplyActivity screen = openApplication();
        assertEquals("合同专用章", ((TextView) screen.findViewById(R.id.tv_seal_name)).getText().toString());
        assertEquals("3", ((TextView) screen.findViewById(R.id.tv_use_count)).getText().toString());
        assertTrue(SealJobs.showsBackArrow(screen.findViewById(R.id.img_back)));
        assertTrue(SealJobs.showsWord(screen.findViewById(R.id.img_right))); // 操作, the menu of the other operations

        ApplyCommentActivity agreeing = decide(1, "同意用章");
        assertTrue(SealJobs.showsBackArrow(agreeing.findViewById(R.id.img_back)));
        assertTrue(SealJobs.showsWord(agreeing.findViewById(R.id.img_voice))); // 录音, held to record a voice note
        View send = agreeing.findViewById(R.id.tv_right); // its word is left empty by the code: a tile a finger finds
        assertTrue(SealJobs.showsButton(send));
        // Agreeing moves the record's state to "1", the approved state the stamping tests preset
        // directly.
        waitUntil(() -> "1".equals(SealEndpoints.apply(applyId).state));
        assertEquals("同意用章", SealEndpoints.apply(applyId).comments.get(0).get("flowComment"));

        // A plain comment (type 3) closes the screen once the server accepts it.
        assertTrue(decide(3, "盖章后请归还").isFinishing());
        assertEquals("盖章后请归还", SealEndpoints.apply(applyId).comments.get(1).get("flowComment"));
    }

    /**
     * Returning sets state "2". A second agreement on the same task is then refused: the toast
     * appears, the screen stays open and state stays "2".
     */
    @Test
    public void theApproverReturnsTheApplicationWithAReason() throws Exception {
        logIn(company.approver);
        decide(2, "合同未附");
        waitUntil(() -> "2".equals(SealEndpoints.apply(applyId).state));

        assertEquals("合同未附", SealEndpoints.apply(applyId).comments.get(0).get("flowComment"));

        ApplyCommentActivity again = decide(1, "再次同意");
        assertTrue(ShadowToast.showedToast("该任务已处理"));
        assertFalse(again.isFinishing());
        assertEquals("2", SealEndpoints.apply(applyId).state);
    }

    /** Picks the new colleague 王五 in the person picker and confirms. */
    private static SelectPersonActivity pickColleague(Intent intent) throws Exception {
        // Tapping a row is expected to raise a confirm dialog; its OK is pressed, and the pick
        // goes through only on that OK.
        SelectPersonActivity screen = tapColleague(intent);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_dialog_ok).performClick();
        return screen;
    }

    /** Taps the new colleague 王五 in the person picker. */
    private static SelectPersonActivity tapColleague(Intent intent) throws Exception {
        // Waits for exactly two rows, the count the list has once colleague() has added 王五. Then
        // it scans both rows by name and taps the matching row's ly_mate. getView with a null
        // convertView inflates a fresh row bound to the adapter's listener. If neither row is
        // named 王五, nothing is tapped.
        SelectPersonActivity screen = Robolectric.buildActivity(SelectPersonActivity.class, intent).setup().get();
        ListView people = (ListView) screen.findViewById(R.id.lv_contact);
        waitUntil(() -> people.getAdapter() != null && people.getAdapter().getCount() == 2);
        for (int i = 0; i < 2; i++) {
            if (((TextView) people.getAdapter().getView(i, null, people).findViewById(R.id.tv_city_name)).getText().toString().equals("王五")) {
                people.getAdapter().getView(i, null, people).findViewById(R.id.ly_mate).performClick();
            }
        }
        return screen;
    }

    /**
     * Each call makes a new user under a fresh mobile number and adds him as an employee of the
     * company, so he shows up in the pickers.
     */
    private static Backend.User colleague() throws Exception {
        Backend.User colleague = BackendServer.shared().backend().addUser(SealJobs.newMobile(), "pw123456", "王五");
        BackendServer.shared().backend().addEmployee(colleague, 0);
        return colleague;
    }

    /**
     * Picker type 1 with a taskId hands the approval task over. The screen closes on success, and
     * the record's current approver becomes the colleague.
     */
    @Test
    public void theApproverHandsTheTaskToAColleague() throws Exception {
        Backend.User colleague = colleague();
        logIn(company.approver);
        SelectPersonActivity screen = pickColleague(new Intent(RuntimeEnvironment.getApplication(), SelectPersonActivity.class)
                .putExtra("type", 1).putExtra("taskId", applyId + "-0").putExtra("", "1"));
        waitUntil(() -> screen.isFinishing());
        assertEquals(colleague, SealEndpoints.apply(applyId).currentApprover());
        View clear = screen.findViewById(R.id.ic_annul); // 清除: shown once a name is typed, in the search field's row
        assertTrue(clear.getVisibility() == View.GONE && SealJobs.showsWord(clear) && clear.getParent() == screen.findViewById(R.id.add_etSearch).getParent());
    }

    /**
     * The first copy row's tv_chaosong opens the picker. Tapping 王五 without confirming adds him as
     * a second copy row, and that row's pic_delete takes him off again before the comment is sent.
     */
    @Test
    public void theApproverCommentsAfterTakingOffACopyRecipientHeAdded() throws Exception {
        colleague();
        logIn(company.approver);
        ApplyCommentActivity screen = openComment();
        RecyclerView copies = (RecyclerView) screen.findViewById(R.id.recyclerView);
        draw(screen);
        click(copies.getChildAt(0).findViewById(R.id.tv_chaosong));
        // The picker intent the tap started is the one built here, so it carries whatever extras
        // the comment screen gave it.
        tapColleague(shadowOf(screen).getNextStartedActivity());
        draw(screen);
        click(copies.getChildAt(1).findViewById(R.id.pic_delete));
        ((TextView) screen.findViewById(R.id.edit_content)).setText("盖章后请归还");
        click(screen.findViewById(R.id.tv_right));
        waitUntil(screen::isFinishing);
        assertEquals("盖章后请归还", SealEndpoints.apply(applyId).comments.get(0).get("flowComment"));
    }

    /**
     * The camera or album choice comes from a popup window, and its result is fed back as if a
     * photo had been picked. refuseNextUpload makes the server reject the first upload, so the
     * screen finishes only if it sends the photo again.
     */
    @Test
    public void aCommentsPhotoLostOnItsFirstUploadIsSentAgain() throws Exception {
        logIn(company.approver);
        ApplyCommentActivity screen = openComment();
        click(screen.findViewById(R.id.btn_pic));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.item_popupwindows_Photo).performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), android.app.Activity.RESULT_OK, SealJobs.pickedPhoto());
        // selectedImages is a static list, so the count of 1 shows the picked photo has been added
        // to the comment's selection.
        waitUntil(() -> ImageSelection.selectedImages.size() == 1);
        SealSignEndpoints.of(BackendServer.shared()).refuseNextUpload();
        ((TextView) screen.findViewById(R.id.edit_content)).setText("盖章页见附图");
        click(screen.findViewById(R.id.tv_right));
        waitUntil(screen::isFinishing);
        assertEquals("盖章页见附图", SealEndpoints.apply(applyId).comments.get(0).get("flowComment"));
    }

    /**
     * Both pickers, SelectPersonActivity and ContractSPActivity, are run through the same failure
     * and retry.
     */
    @Test
    public void aColleagueListThatFailedToLoadShowsOnRetry() throws Exception {
        colleague();
        logIn(company.approver);
        android.app.Application app = RuntimeEnvironment.getApplication();
        for (Class<? extends android.app.Activity> picker : Arrays.asList(SelectPersonActivity.class, ContractSPActivity.class)) {
            // Set on every pass, because the logIn further down in the loop replaces the token
            // with a valid one.
            UserPrefs2.getInstance(app).setToken("expired-token");
            android.app.Activity screen = Robolectric.buildActivity(picker, new Intent(app, picker)
                    .putExtra("type", 1).putExtra("taskId", applyId + "-0").putExtra("", "1")).setup().get();
            ListView people = (ListView) screen.findViewById(R.id.lv_contact);
            // With the token refused, the list stays hidden and the empty-content row takes its
            // place.
            waitUntil(() -> answered() && people.getVisibility() == View.GONE);
            ((TextView) screen.findViewById(R.id.add_etSearch)).setText("王五"); // a search with no list to look in
            click(screen.findViewById(R.id.ic_annul));
            // A valid token again, so that the retry tap below can load the list.
            logIn(company.approver);
            click(screen.findViewById(R.id.rel_no_content)); // the spinner turns, then the list loads again
            waitUntil(() -> answered() && people.getAdapter() != null && people.getAdapter().getCount() == 2);
            draw(screen);
            // Both shown and given height, so the list is really on screen after the retry and not
            // laid out at zero size.
            assertTrue(people.isShown() && people.getHeight() > 0);
        }
    }

    /**
     * state is preset to "1" so the application counts as approved without going through the
     * approver.
     */
    @Test
    public void theApplicantHandsTheStampingToAColleagueWithAReason() throws Exception {
        Backend.User colleague = colleague();
        SealEndpoints.apply(applyId).state = "1";
        logIn(company.applicant);
        android.app.Application app = RuntimeEnvironment.getApplication();
        CommonParams p = new CommonParams("1.0.9", true); // the picker checks the pick against the profile kept since login
        // Fetches the applicant's profile with the current token and stores it, as a login would.
        // The type 4 picker compares the pick against this stored profile.
        UserInfoStore.saveUser(app, HttpUtil.getmInstance(app).getByUserId("com.shuige.user.getByUserId", p.getVersion(), p.getTimestamp(),
                p.getOpenId(), p.getSecret(), "sign", UserPrefs2.getInstance(app).getToken()).execute().body());
        SelectPersonActivity picker = pickColleague(new Intent(app, SelectPersonActivity.class).putExtra("type", 4)
                .putExtra("applyId", applyId).putExtra("", "1"));
        // The picker starts the comment screen; decide submits that intent with the reason.
        decide(shadowOf(picker).getNextStartedActivity(), "出差在外");
        assertEquals("盖章转交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("出差在外", SealEndpoints.apply(applyId).comments.get(0).get("flowComment"));

        // The applicant's own view shows the transfer marker and hides the stamp button, since the
        // stamping now belongs to the colleague.
        SealApplyActivity mine = openApplication(); // 转交中, no stamping for the applicant
        draw(mine);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_state_transfer).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.tv_goto_seal).getVisibility());
        logIn(colleague); // it waits among his tasks as 转交给我盖章, and he may stamp it
        // roadNumb "1" opens the colleague's task list, where the handed-on application should
        // appear.
        MyApplyActiv tasks = Robolectric.buildActivity(MyApplyActiv.class, new Intent(app, MyApplyActiv.class).putExtra("roadNumb", "1")).setup().get();
        ListView list = (ListView) tasks.findViewById(R.id.listView);
        // More rows than headers and footers means at least one real task has been bound.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        draw(tasks);
        assertEquals("转交给我盖章", ((TextView) list.findViewById(R.id.tv_schdule_info)).getText().toString());
        // Position getHeaderViewsCount() is the first task row; no row view is passed, only the
        // position.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        SealApplyActivity his = openApplication(shadowOf(tasks).getNextStartedActivity());
        assertEquals(View.VISIBLE, his.findViewById(R.id.layout_goto_seal).getVisibility());
        click(his.findViewById(R.id.tv_goto_seal));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_way_fingerprint).performClick();
        waitUntil(() -> "1".equals(SealEndpoints.apply(applyId).signetState));
    }

    /**
     * The approval goes through the real comment screen here rather than by presetting state.
     */
    @Test
    public void theApplicantStampsAnApprovedApplicationByScanningTheSeal() throws Exception {
        logIn(company.approver);
        decide(1, "同意");
        waitUntil(() -> "1".equals(SealEndpoints.apply(applyId).state));

        logIn(company.applicant);
        SealApplyActivity screen = openApplication();
        draw(screen);
        View gotoSeal = screen.findViewById(R.id.tv_goto_seal); // 去盖章, its word left empty by the code
        // At xxhdpi one dp is 3 px, so 48 * 3 = 144 px, one standard 48 dp row: the back button
        // must start within the page's first row.
        assertTrue(SealJobs.top(screen.findViewById(R.id.img_back)) < 48 * 3); // the back button heads the page
        assertTrue(SealJobs.reachable(gotoSeal) && SealJobs.showsButton(gotoSeal));
        // touch taps where the button is drawn, whereas click works on the view itself, so a
        // button covered or off screen would fail here.
        SealJobs.touch(gotoSeal); // tapped where it is drawn
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_way_face_scan).performClick();
        Intent scan = shadowOf(screen).getNextStartedActivity();
        assertEquals(ScanToSealActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals(applyId, scan.getStringExtra("applyid"));
        assertEquals("合同专用章", scan.getStringExtra("sealname"));

        // the seal's code unlocks this application (its id is sent), not another approved one of the seal
        SealEndpoints.Apply other = SealEndpoints.apply(company.applied());
        other.state = "1";
        ScanToSealActivity scanner = Robolectric.buildActivity(ScanToSealActivity.class, scan).setup().get();
        draw(scanner);
        ((ScannerView) scanner.findViewById(R.id.scanner_view)).decodeFrame(SealJobs.qr(company.seal.serialNo));
        waitUntil(scanner::isFinishing);
        assertEquals("1", SealEndpoints.apply(applyId).signetState);
        assertEquals("0", other.signetState);
    }

    /**
     * Fingerprint stamping sets signetState "1" and then shows a dialog telling the applicant to
     * identify on the seal; its OK closes the application screen.
     */
    @Test
    public void theApplicantChoosesToStampByFingerprintAndTheSealIsUnlockedForHim() throws Exception {
        SealEndpoints.apply(applyId).state = "1";
        logIn(company.applicant);
        SealApplyActivity screen = openApplication();
        click(screen.findViewById(R.id.tv_goto_seal));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_way_fingerprint).performClick();
        waitUntil(() -> "1".equals(SealEndpoints.apply(applyId).signetState) && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message) != null);
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message)).getText().toString()
                .startsWith("合同专用章上进行指纹身份识别"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
        assertTrue(screen.isFinishing());
    }

    /**
     * The record is changed only after the screen has loaded, so the stamp button is still offered
     * and the refusal comes from the server.
     */
    @Test
    public void aFingerprintStampingTheServerRefusesSaysWhy() throws Exception {
        SealEndpoints.apply(applyId).state = "1";
        logIn(company.applicant);
        SealApplyActivity screen = openApplication();
        SealEndpoints.apply(applyId).signetState = "4"; // the stamping was ended meanwhile
        click(screen.findViewById(R.id.tv_goto_seal));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_way_fingerprint).performClick();
        waitUntil(SealJobs::answered);
        assertTrue(ShadowToast.showedToast("该申请当前不能盖章"));
        // The progress dialog must be closed on the refusal too, not only on success.
        assertFalse(screen.progressDialog.isShowing());
    }

    /**
     * signetState "1" is preset, so the screen offers ending the stamping.
     */
    @Test
    public void theApplicantEndsStamping() throws Exception {
        SealEndpoints.apply(applyId).state = "1";
        SealEndpoints.apply(applyId).signetState = "1";
        logIn(company.applicant);
        SealApplyActivity screen = openApplication();
        click(screen.findViewById(R.id.tv_end_seal));
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_dialog_ok).performClick();
        assertTrue(confirm.isShowing()); // closed, and the application reloaded, only on the server's answer
        // Ending the stamping sets signetState "4", the value the photo test presets for a
        // finished stamping.
        waitUntil(() -> "4".equals(SealEndpoints.apply(applyId).signetState));
        waitUntil(() -> ShadowToast.showedToast("结束盖章成功") && !confirm.isShowing());
    }

    /**
     * A 60 x 40 JPEG is written to the cache and uploaded twice, so the stamped papers have two
     * photos. The first path also becomes the application's own file. showsPhoto checks that exact
     * size, so a placeholder image fails.
     */
    @Test
    public void thePhotosOfTheStampedPapersOpenFromTheApplication() throws Exception {
        SealEndpoints.Apply apply = SealEndpoints.apply(applyId);
        apply.state = "1";
        apply.signetState = "4";
        logIn(company.applicant);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p1.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        for (int i = 0; i < 2; i++) { // sent to the file server as the upload screen sends them
            apply.stampFiles.add(HttpUtil.signet_upload(RuntimeEnvironment.getApplication())
                    .uploadFiles(UploadSealFilesActiv.buildMultipart(photo)).execute().body().getData().get(0).getPath());
        }
        // Its own upload, so the application's file list holds one file.
        apply.fields.put("applyFiles", apply.stampFiles.get(0)); // the form sends its uploads the same way
        SealApplyActivity screen = openApplication();
        draw(screen);
        RecyclerView thumbs = (RecyclerView) screen.findViewById(R.id.recycle_file), own = (RecyclerView) screen.findViewById(R.id.recycle_photos);
        waitUntil(() -> showsPhoto(thumbs) && showsPhoto(own)); // the application's own photo too
        assertTrue(thumbs.getHeight() > 0 && own.getHeight() > 0); // not squeezed out by the rows below them
        assertEquals(2, thumbs.getChildCount()); // both photos side by side, not one a screen wide
        // The size line is the file length in KiB to one decimal, e.g. 1536 bytes gives 1536 /
        // 1024.0 = 1.5 and "1.5"; String.format uses the default locale.
        assertEquals(String.format("%.1f", photo.length() / 1024.0), ((TextView) thumbs.getChildAt(0).findViewById(R.id.tv_file_type)).getText().toString());
        // tv_more_1 lists the application's own files (one), and tv_more_2 the stamping photos
        // (two).
        click(screen.findViewById(R.id.tv_more_1)); // the application's own files, page by page
        SignetPicActivity ownPage = Robolectric.buildActivity(SignetPicActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        waitUntil(() -> ownPage.getListDatas().size() == 1);
        click(screen.findViewById(R.id.tv_more_2));
        SignetPicActivity photos = Robolectric.buildActivity(SignetPicActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        waitUntil(() -> photos.getListDatas().size() == 2);
        // The stored name keeps the uploaded file's name at its end, after a prefix added on
        // upload.
        assertTrue(((YuminSignetPicData.ListBean) photos.getListDatas().get(0)).getFileName().endsWith("-p1.jpg"));
        draw(photos);
        // The back button must end above the title's top, so it sits on its own at the head of the
        // page.
        assertTrue(photos.findViewById(R.id.img_back).getBottom() <= photos.findViewById(R.id.tv_title).getTop()); // the back button heads the page
        waitUntil(() -> showsPhoto((RecyclerView) photos.findViewById(R.id.recyclerView)));
        assertTrue(((RecyclerView) photos.findViewById(R.id.recyclerView)).getChildCount() >= 2); // both rows, not one a screen tall
    }

    /** The first row's thumbnail holds the 60 x 40 photo, not a placeholder. */
    private static boolean showsPhoto(RecyclerView rows) {
        // Only the first row is checked. A drawable of another type, or a bitmap not 60 x 40,
        // counts as not showing the photo.
        Drawable shown = ((ImageView) rows.getChildAt(0).findViewById(R.id.iv_file_pic)).getDrawable();
        return shown instanceof BitmapDrawable && ((BitmapDrawable) shown).getBitmap().getWidth() == 60 && ((BitmapDrawable) shown).getBitmap().getHeight() == 40;
    }

    /**
     * Grants the Bluetooth permissions and turns the adapter on, with one bonded printer. Binding
     * to the print service returns a real service instance's binder, so the screen's bindService
     * reaches working code.
     */
    @Test
    public void theApplicationsQrLabelPrintsOnAPairedBluetoothPrinter() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_CONNECT, android.Manifest.permission.BLUETOOTH_SCAN);
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(printer).setName("GP-3120");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(new HashSet<>(Arrays.asList(printer)));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, GpPrintService.class),
                Robolectric.buildService(GpPrintService.class).create().get().onBind(null));
        // The printed-label list is read through a static getter, so the count before this test is
        // taken; this test's label is then the one at index printed.
        int printed = GpPrintService.getPrintedLabels().size();
        logIn(company.applicant);
        SealApplyActivity screen = openApplication();
        click(screen.findViewById(R.id.ic_qrcode));
        Dialog qr = ShadowDialog.getLatestDialog();
        assertNotNull(((ImageView) qr.findViewById(R.id.ECoder_image)).getDrawable());
        qr.findViewById(R.id.tv_bluetooth).performClick();

        Intent devices = shadowOf(screen).getNextStartedActivity();
        assertEquals(BluetoothDeviceListActiviy.class.getName(), devices.getComponent().getClassName());
        BluetoothDeviceListActiviy list = Robolectric.buildActivity(BluetoothDeviceListActiviy.class, devices).setup().get();
        ListView found = (ListView) list.findViewById(R.id.lvNewDevices);
        // Picks row 0 of the device list and then tests the connection, which connects to that
        // device for printing.
        found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);
        click(list.findViewById(R.id.btTestConnect));

        qr.findViewById(R.id.tv_print).performClick();
        waitUntil(() -> GpPrintService.getPrintedLabels().size() == printed + 1);
        // Label bytes are decoded as GB2312 and must contain the application id, as encoded in the
        // QR label.
        assertTrue(new String(GpPrintService.getPrintedLabels().get(printed), "GB2312").contains(applyId));
    }
}
