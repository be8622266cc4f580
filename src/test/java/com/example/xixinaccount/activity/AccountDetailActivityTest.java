/*
 * Opens a reimbursement's detail screen as whoever the test logs in as, and acts from that screen.
 * setUp submits one request through FinanceScreens; open() starts the detail screen for that id
 * and waits until its title row shows the request's title, so every later check sees loaded data.
 * The tests check which buttons each role sees: the current approver agrees through the comment
 * screen, the pdf download appears only after both approvals, and the applicant revokes. Outcomes
 * are read back from the server's copy of the request through screens.apply(id).
 */
package com.example.xixinaccount.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.sealsignbao.config.StoragePaths;
import com.example.yumingoffice.R;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.Callable;

import static com.example.xixinaccount.activity.FinanceScreens.click;
import static com.example.xixinaccount.activity.FinanceScreens.logIn;
import static com.example.xixinaccount.activity.FinanceScreens.next;
import static com.example.xixinaccount.activity.FinanceScreens.start;
import static com.example.xixinaccount.activity.FinanceScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Reviewing a reimbursement and acting on it from its detail screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountDetailActivityTest {

    private FinanceScreens screens;
    private String id;

    @Before
    public void setUp() throws Exception {
        screens = new FinanceScreens();
        // The second argument is the title that open() waits for and that the pdf's file name
        // includes; the third is the total.
        id = screens.submit("5", "出差报销", "120.50");
    }

    private AccountDetailActivity open() throws Exception {
        final AccountDetailActivity detail = start(AccountDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AccountDetailActivity.class).putExtra("applyId", id));
        // Polls until the loaded title is shown, so callers get a screen filled from the server.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "出差报销".equals(detail.tv_process_baoxiao.getText().toString());
            }
        });
        return detail;
    }

    @Test
    public void theCurrentApproverAgreesWithAnOpinionThroughTheCommentScreen() throws Exception {
        // The head is the current approver, so the agree button shows and the revoke button does
        // not.
        logIn(screens.headToken);
        // Adds a line item directly to the stored form, so the detail list has a row with an
        // invoice picture area to check.
        screens.apply(id).form.add("reimbrurseList", JsonParser.parseString("[{\"content\":\"机票\",\"amount\":120.5}]"));
        final AccountDetailActivity detail = open();
        assertTrue(FinanceScreens.row(detail.recyclerView, 0).findViewById(R.id.layout_pic).isShown()); // the line's invoice picture, to open
        assertEquals(View.VISIBLE, detail.tv_tongyi.getVisibility());
        assertEquals(View.GONE, detail.tv_chexiao.getVisibility());

        click(detail.tv_tongyi);
        final AccountCommentActivity comment = next(detail, AccountCommentActivity.class);
        ((EditText) comment.findViewById(R.id.edit_content)).setText("情况属实");
        click(comment.findViewById(R.id.tv_right));
        // Both conditions are needed: the comment screen finishing shows the opinion was sent, and
        // the agree button hiding shows the detail screen has refreshed.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return comment.isFinishing() && detail.tv_tongyi.getVisibility() == View.GONE;
            }
        });

        assertEquals(screens.accountant, screens.apply(id).currentApprover());
        // Index 1 is the trail entry after the first, the one that holds the head's agreement and
        // its text.
        Map<String, Object> opinion = screens.apply(id).trail.get(1);
        assertEquals("已同意", opinion.get("operateDes"));
        assertEquals("情况属实", opinion.get("content"));
    }

    @Test
    public void onlyAnApprovedRequestOffersItsPdfForDownload() throws Exception {
        // Before approval the right-hand button text is empty; after both approvers agree it must
        // read 下载.
        assertEquals("", open().tv_right.getText().toString());
        screens.act("agree", id, screens.headToken);
        screens.act("agree", id, screens.accountantToken);
        AccountDetailActivity detail = open();
        assertEquals("下载", detail.tv_right.getText().toString());
        click(detail.tv_right);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && "下载完成".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message)).getText().toString()));
        // The file name joins the id and the title, and the file must start with the PDF header
        // bytes.
        File pdf = new File(StoragePaths.externalStorageRoot + StoragePaths.sealSignFileDir, id + "出差报销.pdf");
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.US_ASCII).startsWith("%PDF"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theApplicantRevokesAPendingRequest() throws Exception {
        // No logIn here, so the viewer is the applicant: no agree button, but revoke is offered.
        final AccountDetailActivity detail = open();
        assertEquals(View.GONE, detail.tv_tongyi.getVisibility());
        assertTrue(com.example.yumingoffice.activity.seals.SealJobs.showsWord(FinanceScreens.row(detail.recyclerView_process, 0).findViewById(R.id.image_tel))); // the trail's call button shows its word
        click(detail.tv_chexiao);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.neadpay));
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Waits until the server shows status 4 and the success toast has appeared.
                return "4".equals(screens.apply(id).status) && ShadowToast.showedToast("撤销成功");
            }
        });
    }
}
