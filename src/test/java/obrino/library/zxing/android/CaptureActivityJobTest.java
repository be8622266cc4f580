/*
 * Drives CaptureActivity under Robolectric by handing handleDecode a made-up QR_CODE Result
 * instead of a camera frame, then reads the intent the scanner starts to check which screen and
 * extras each kind of decoded text leads to. The scan helpers wait until a started intent is
 * queued and then consume it, so each scan checks exactly one screen. Seal and card scans are
 * answered by the loopback back-end replacement, whose seal records (SealEndpoints) the tests set
 * up and inspect directly.
 */
package obrino.library.zxing.android;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;

import com.example.xixinaccount.activity.AddInvoiceActivity;
import com.example.yumingoffice.activity.copyfinance.ExpressActivity;
import com.example.yumingoffice.activity.passenger.HavePaidAct;
import com.example.yumingoffice.activity.xidu.XiduSignetApplyInfoActivity;
import com.example.yumingoffice.activity.finance.IssueActivity;
import com.example.yumingoffice.activity.seals.ChooseUploadFileActiv;
import com.example.yumingoffice.activity.seals.FillInSealsAct;
import com.example.yumingoffice.activity.seals.SealJobs;
import com.example.yumingoffice.backend.Backend;
import com.example.yumingoffice.backend.BackendServer;
import com.example.yumingoffice.backend.SealEndpoints;
import com.example.yumingoffice.backend.XiduMapEndpoints;
import com.example.yumingoffice.activity.seach.ModelSealAllActivity;
import com.example.yumingoffice.baen.ZmInfo;
import com.example.yumingoffice.net.AppConfig;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import alipay.ConfirmOrderTaxiActiv;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Scanning a code: the scanner opens the screen of the job the decoded text belongs to. */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityJobTest {

    @Before
    public void setUp() {
        // A phone on silent: the scanner plays no beep (Robolectric's media player can't open the sound file here).
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE))
                .setRingerMode(AudioManager.RINGER_MODE_SILENT);
    }

    @After
    public void tearDown() {
        // Runs the tasks still queued on the main looper, so work the scanner posted during the
        // test is done before the next test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void decodedTextOpensTheMatchingScreen() throws Exception {
        // Eight comma-separated fields; the assertion shows that the whole text reaches the
        // invoice form unchanged.
        String invoice = "01,10,033001900111,12345678,100.00,20261214,12345678901234567890,ABCD";
        assertEquals(invoice, scan(invoice, AddInvoiceActivity.class).getStringExtra("invoice_str"));
        // With zfqk "0" the scan leads to HavePaidAct with zfsb "2". The next line's text differs
        // only in zfqk "1" and leads to the taxi order confirmation instead.
        String paidFare = "{\"zfqk\":\"0\",\"billId\":\"T1\",\"total\":\"36.50\"}";
        assertEquals("2", scan(paidFare, HavePaidAct.class).getStringExtra("zfsb"));
        scan("{\"zfqk\":\"1\",\"billId\":\"T2\",\"total\":\"36.50\"}", ConfirmOrderTaxiActiv.class);
        assertEquals("13912345678", scan("13912345678", ExpressActivity.class).getStringExtra(""));
        assertEquals("XD2026121400000001", scan("XD2026121400000001", XiduSignetApplyInfoActivity.class).getStringExtra("qRCode"));
    }

    @Test
    public void aGeneralScanOfASealCodeRoutesByTheUsersApplication() throws Exception {
        SealJobs company = new SealJobs();
        // The seal answers depend on the caller: scanOutsideApply only counts an approved
        // application whose stamper is the user the request comes from.
        SealJobs.logIn(company.applicant);
        final CaptureActivity unknown = opened();
        // No seal has this serial, so the back-end answers state "3" with the msg "未找到该印章". The
        // scanner shows that as a toast and finishes without starting a screen, which is why this
        // waits on isFinishing instead of using scan().
        unknown.handleDecode(new Result("SN9999999999999", null, null, BarcodeFormat.QR_CODE), null);
        SealJobs.waitUntil(unknown::isFinishing);
        assertEquals("未找到该印章", ShadowToast.getTextOfLatestToast());

        // The seal exists, but the user has no approved application for it, so the answer is state
        // "1". The scanner then opens the application form and passes the seal's id as an int
        // under the empty key.
        Intent apply = scan(opened(), company.seal.serialNo, FillInSealsAct.class);
        assertEquals(company.seal.signetId, apply.getIntExtra("", 0));

        String applyId = company.applied();
        // Writing state "1" straight into the server's record marks the application approved
        // without sending it through any approver.
        SealEndpoints.apply(applyId).state = "1";
        final CaptureActivity scanner = opened();
        // The application is approved and its seal state is "0", so scanOutsideApply answers "0"
        // and moves the seal state to "1". The scanner then finishes without starting a screen;
        // the next lines check the record and ChooseUploadFileActiv.scanState.
        scanner.handleDecode(new Result(company.seal.serialNo, null, null, BarcodeFormat.QR_CODE), null);
        SealJobs.waitUntil(scanner::isFinishing);
        assertEquals("1", SealEndpoints.apply(applyId).signetState);
        assertEquals(1, ChooseUploadFileActiv.scanState);
        // A second scan of the same seal finds the seal state already "1", so the answer is "2"
        // and the upload screen opens with the seal's name.
        assertEquals(company.seal.signetName, scan(opened(), company.seal.serialNo, ChooseUploadFileActiv.class)
                .getStringExtra("signetName"));
    }

    @Test
    public void personalCardAddressOpensInvoicingForItsOwner() throws Exception {
        Backend.User owner = BackendServer.shared().backend().addUser("13700000071", "pw123456", "王五");
        CaptureActivity scanner = opened();
        scanner.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)); // turning the sound up keeps the scanner open
        assertFalse(scanner.isFinishing());
        // The card address is AppConfig.baseUrl + "card/" + the user id. It opens invoicing with
        // type "2" and the owner's mobile as its content, so the scan resolves the id to the
        // registered owner.
        Intent issue = scan(scanner, AppConfig.baseUrl + "card/" + owner.userId, IssueActivity.class);
        assertEquals("2", issue.getStringExtra("type"));
        assertEquals(owner.mobile, issue.getStringExtra("content"));
    }

    @Test
    public void sealModelCodeOpensTheRegisteredModels() throws Exception {
        XiduMapEndpoints.addSealModel("杭州示例科技有限公司", "合同专用章", "合同章", "3301000000001");
        // The "ismodel" extra sends the scan to the seal-model search; the code after "zm/" is the
        // one registered on the line above.
        Intent search = new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class).putExtra("ismodel", true);
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, search).setup().get();
        Intent models = scan(scanner, AppConfig.baseUrl + "zm/3301000000001", ModelSealAllActivity.class);
        ZmInfo.DataBean found = (ZmInfo.DataBean) models.getSerializableExtra("zminfo");
        assertEquals("合同专用章", found.getElements().get(0).getSignetName());
    }

    /** The scanner for a general scan, as the wallet check, the seal-model search and the Xidu screens open it: no application. */
    private static CaptureActivity opened() {
        // setup() takes the activity through create, start and resume, so it is ready to receive
        // handleDecode.
        return Robolectric.buildActivity(CaptureActivity.class, new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class)).setup().get();
    }

    private static Intent scan(String text, Class<?> expected) throws Exception {
        return scan(opened(), text, expected);
    }

    /**
     * The helper waits until a started intent is queued, which also covers a screen started after
     * a back-end reply. getNextStartedActivity then removes that intent, so a later scan on the
     * same scanner checks its own screen. Only the component's class name is compared; checking
     * the extras is left to the caller.
     */
    private static Intent scan(final CaptureActivity scanner, String text, Class<?> expected) throws Exception {
        scanner.handleDecode(new Result(text, null, null, BarcodeFormat.QR_CODE), null);
        SealJobs.waitUntil(() -> shadowOf(scanner).peekNextStartedActivity() != null);
        Intent next = shadowOf(scanner).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }
}
