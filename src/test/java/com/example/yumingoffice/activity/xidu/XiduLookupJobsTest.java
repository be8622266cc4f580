/*
 * Tests the Xidu lookup and check screens against the seal applications in SealEndpoints and the
 * check records in XiduMapEndpoints. setUp creates a SealJobs company, takes the application it
 * returns and logs its approver in, so each test starts with one application whose fields it can
 * change. Codes reach the screens in two ways: a QR bitmap from qr is passed to the scanner view's
 * decodeFrame, or open and view build the intents directly. answer edits check maps in place the
 * way the holder's reply leaves them. Tests wait with waitUntil for the server's answers and draw
 * a page before comparing positions or sizes on it.
 */
package com.example.yumingoffice.activity.xidu;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.xixinaccount.widgets.scanner.ScannerView;
import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.newsealprocess.XiduMoreInfoActivity;
import com.example.yumingoffice.activity.seals.FillInSealsAct;
import com.example.yumingoffice.activity.seals.SealJobs;
import com.example.yumingoffice.backend.SealEndpoints;
import com.example.yumingoffice.backend.XiduMapEndpoints;
import com.example.yumingoffice.http.HttpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import static com.example.yumingoffice.activity.seals.SealJobs.click;
import static com.example.yumingoffice.activity.seals.SealJobs.logIn;
import static com.example.yumingoffice.activity.seals.SealJobs.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.example.yumingoffice.activity.seals.SealJobs.qr;

/** Jobs: look a seal application up by its Xidu code, and view a check request once the holder has answered it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class XiduLookupJobsTest {
    /**
     * Rebuilt by setUp for each test, together with apply.
     */
    private SealJobs company;
    private SealEndpoints.Apply apply;

    @Before
    public void setUp() throws Exception {
        company = new SealJobs();
        apply = SealEndpoints.apply(company.applied());
        logIn(company.approver);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // draw's 1080 x 1920 picture is then a phone's 360 x 640 dp screen
    public void scanningAnApprovedApplicationsCodeOffersACheckRequest() throws Exception {
        // Setting state to "1" is what the page needs before it offers the check request; the next
        // test leaves the state unset and gets the disabled text instead.
        apply.state = "1";
        ScanToXiduActivity scanner = Robolectric.buildActivity(ScanToXiduActivity.class).setup().get();
        ((ScannerView) scanner.findViewById(R.id.scanner_view)).decodeFrame(qr(XiduMapEndpoints.xiduCode(apply)));
        Intent found = shadowOf(scanner).getNextStartedActivity();
        // The scanner passes the code on unchanged as the qRCode extra.
        assertEquals(XiduMapEndpoints.xiduCode(apply), found.getStringExtra("qRCode"));

        XiduSignetApplyInfoActivity info = Robolectric.buildActivity(XiduSignetApplyInfoActivity.class, found).setup().get();
        TextView button = (TextView) info.findViewById(R.id.btn_applyCheck);
        // The button text is set only once the lookup answers, so it is polled.
        waitUntil(() -> "申请查看更多信息".equals(button.getText().toString()));
        assertTrue(button.isEnabled());
        SealJobs.draw(info);
        assertTrue(info.findViewById(R.id.img_back).getBottom() <= button.getTop()); // the back button heads the page
        assertTrue(info.findViewById(R.id.tv_title).getBottom() <= info.findViewById(R.id.edit_xidu).getTop()); // the header (返回, the title) stands above the code field
        click(button);
        Intent check = shadowOf(info).getNextStartedActivity();
        assertEquals(XiduApplyCheckActivity.class.getName(), check.getComponent().getClassName());
        // The check screen is started with flowType "1".
        assertEquals("1", check.getStringExtra("flowType"));
    }

    @Test
    public void anApplicationStillInApprovalOrAnUnknownCodeOffersNoCheck() throws Exception {
        // The application's state is left as setUp created it, which the page treats as a flow not
        // yet finished.
        XiduSignetApplyInfoActivity waiting = open(XiduMapEndpoints.xiduCode(apply));
        TextView button = (TextView) waiting.findViewById(R.id.btn_applyCheck);
        waitUntil(() -> "流程还未完成，无法申请查看更多信息".equals(button.getText().toString()));
        assertFalse(button.isEnabled());

        // An 18-character code with no record behind it hides the button and shows the no-record
        // message.
        XiduSignetApplyInfoActivity unknown = open("110101209901010999");
        waitUntil(() -> unknown.findViewById(R.id.btn_applyCheck).getVisibility() == View.GONE);
        assertEquals("尊敬的客户您好，您所查询的编号暂无记录，请注意！", ((TextView) unknown.findViewById(R.id.tv_result)).getText().toString());
    }

    @Test
    public void aScannedCodeOfTheWrongLengthKeepsTheScannerOpen() throws Exception {
        ScanToXiduActivity scanner = Robolectric.buildActivity(ScanToXiduActivity.class).setup().get();
        ((ScannerView) scanner.findViewById(R.id.scanner_view)).decodeFrame(qr("12345"));
        // A five-character code starts nothing, and the scanner stays open.
        assertNull(shadowOf(scanner).getNextStartedActivity());
        assertFalse(scanner.isFinishing());
    }

    @Test
    public void anAgreedCheckShowsOnlyTheGrantedItemsAndARefusedOneItsReason() throws Exception {
        File photo = uploadPhoto();
        String agreed = XiduMapEndpoints.addCheck(XiduMapEndpoints.xiduCode(apply), "钱七", "13500000009", "温州查验有限公司", "核对");
        // State "3" grants only the item key sqxx, and the page then hides the seal and approval
        // sections.
        answer(agreed, "3", "checkItems", "sqxx");
        XiduApplyInfoActivity granted = view(agreed);
        waitUntil(() -> "采购合同".equals(((TextView) granted.findViewById(R.id.tv_filename)).getText().toString()));
        assertEquals(View.GONE, granted.findViewById(R.id.layout_signet_info).getVisibility());
        assertEquals(View.GONE, granted.findViewById(R.id.layout_approve_task).getVisibility());
        RecyclerView files = (RecyclerView) granted.findViewById(R.id.file_list_before);
        SealJobs.draw(granted);
        // The expected text is the file's bytes divided by 1024 with one decimal. For example, a
        // 2560-byte file shows 2.5KB; the photo's real length is used because the JPEG's size
        // depends on the encoder.
        assertEquals(String.format("%.1fKB", photo.length() / 1024.0), ((TextView) files.getChildAt(0).findViewById(R.id.tv_file_type)).getText().toString());

        String refused = XiduMapEndpoints.addCheck(XiduMapEndpoints.xiduCode(apply), "钱七", "13500000009", "温州查验有限公司", "核对");
        // State "2" with a remark is a refusal, and the remark is shown as its reason.
        answer(refused, "2", "remark", "用途不明");
        XiduApplyInfoActivity shown = view(refused);
        waitUntil(() -> shown.findViewById(R.id.layout_refuse_reason).getVisibility() == View.VISIBLE
                && ((TextView) shown.findViewById(R.id.tv_reason)).getText().length() > 0);
        assertEquals("用途不明", ((TextView) shown.findViewById(R.id.tv_reason)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // draw's 1080 x 1920 picture is then a phone's 360 x 640 dp screen
    public void aCheckTheServerCouldNotAnswerIsShownOnATapToRetry() throws Exception {
        // The next check id is predicted as XC followed by one more than the current count (three
        // checks give XC4), and the assertion below confirms addCheck returns exactly that.
        String next = "XC" + (XiduMapEndpoints.checks().size() + 1);
        // The load fails because the id does not exist yet. Once the check is added and answered,
        // the tap retries on this same screen.
        XiduApplyInfoActivity shown = view(next); // not there yet: the server answers with an error
        waitUntil(() -> "网络异常，点击重试".equals(((TextView) shown.findViewById(R.id.tv_vary_msg)).getText().toString()));
        assertEquals(next, XiduMapEndpoints.addCheck(XiduMapEndpoints.xiduCode(apply), "钱七", "13500000009", "温州查验有限公司", "核对"));
        answer(next, "2", "remark", "用途不明");
        SealJobs.draw(shown);
        SealJobs.touch(shown.findViewById(R.id.tv_vary_msg));
        waitUntil(() -> "用途不明".equals(((TextView) shown.findViewById(R.id.tv_reason)).getText().toString()));
        assertEquals(View.VISIBLE, shown.findViewById(R.id.layout_refuse_reason).getVisibility());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // draw's 1080 x 1920 picture is then a phone's 360 x 640 dp screen
    public void onAPhoneAnAgreedChecksAttachmentAndApproverRowsHaveHeight() throws Exception {
        uploadPhoto();
        String agreed = XiduMapEndpoints.addCheck(XiduMapEndpoints.xiduCode(apply), "钱七", "13500000009", "温州查验有限公司", "核对");
        // Granting two item keys lets both the attachment list and the approver list fill.
        answer(agreed, "3", "checkItems", "sqxx,spxx");
        XiduApplyInfoActivity granted = view(agreed);
        waitUntil(() -> "采购合同".equals(((TextView) granted.findViewById(R.id.tv_filename)).getText().toString()));
        SealJobs.draw(granted);
        for (int id : new int[]{R.id.file_list_before, R.id.approver_list}) {
            RecyclerView list = (RecyclerView) granted.findViewById(id);
            // Each list shows exactly one row, and that row must have a non-zero height once
            // drawn.
            assertEquals(1, list.getChildCount());
            assertTrue(list.getChildAt(0).getHeight() > 0);
        }
        View back = granted.findViewById(R.id.img_back); // at the top of the long page, not below the window at its foot
        // 1920 is the height of draw's picture here, so the back button must lie wholly inside the
        // first screenful.
        assertTrue(back.getHeight() > 0 && SealJobs.top(back) + back.getHeight() <= 1920);
        click(granted.findViewById(R.id.tv_more_before)); // the attachments' own page: its back button heads it too
        // The attachments page is built from the intent that tv_more_before started.
        XiduMoreInfoActivity files = Robolectric.buildActivity(XiduMoreInfoActivity.class, shadowOf(granted).getNextStartedActivity()).setup().get();
        SealJobs.draw(files);
        assertTrue(files.findViewById(R.id.img_back).getBottom() <= files.findViewById(R.id.recyclerView).getTop());
    }

    /** The application's photo, uploaded as the form uploads it. */
    private File uploadPhoto() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "合同.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 60x40 bitmap compressed as JPEG at quality 90 gives a small real image, whose byte
            // count the size text is checked against.
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The path of the first uploaded file from the server's answer is stored as applyFiles on
        // the application, which makes 采购合同 show as an attachment on the check page.
        apply.fields.put("applyFiles", HttpUtil.signet_upload(RuntimeEnvironment.getApplication())
                .uploadFiles(FillInSealsAct.buildMultipart(photo)).execute().body().getData().get(0).getPath());
        return photo;
    }

    /**
     * The info page is opened with the code in qRCode, the extra the scanner sends.
     */
    private static XiduSignetApplyInfoActivity open(String code) {
        return Robolectric.buildActivity(XiduSignetApplyInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), XiduSignetApplyInfoActivity.class).putExtra("qRCode", code)).setup().get();
    }

    /**
     * The check page is opened with the check id as appid and the title 我的申请.
     */
    private static XiduApplyInfoActivity view(String applyCheckId) {
        return Robolectric.buildActivity(XiduApplyInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), XiduApplyInfoActivity.class)
                .putExtra("appid", applyCheckId).putExtra("title", "我的申请")).setup().get();
    }

    /** The holder's answer, as XiduApproveInfoActivity and XiduRefuseActivity leave it. */
    private static void answer(String applyCheckId, String state, String field, String value) {
        // Every check whose applyCheckId matches is changed in place, so the server's next answer
        // carries the new state and field.
        for (Map<String, String> check : XiduMapEndpoints.checks()) {
            if (check.get("applyCheckId").equals(applyCheckId)) {
                check.put("state", state);
                check.put(field, value);
            }
        }
    }
}
