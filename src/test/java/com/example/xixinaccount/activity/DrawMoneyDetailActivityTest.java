/*
 * Creates an advance through the API that both approvers have already agreed to, then plays two
 * users in turn on its detail screen. The accountant marks it paid. Once the server reports the
 * new status, the applicant opens a reimbursement from it. The reimbursement form must show the
 * full 500 still left to claim.
 */
package com.example.xixinaccount.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.yumingoffice.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static com.example.xixinaccount.activity.FinanceScreens.click;
import static com.example.xixinaccount.activity.FinanceScreens.logIn;
import static com.example.xixinaccount.activity.FinanceScreens.next;
import static com.example.xixinaccount.activity.FinanceScreens.start;
import static com.example.xixinaccount.activity.FinanceScreens.waitUntil;
import static org.junit.Assert.assertEquals;

/** An approved advance is marked paid, after which the applicant reimburses against it. */
@RunWith(RobolectricTestRunner.class)
public class DrawMoneyDetailActivityTest {

    private FinanceScreens screens;
    private String id;

    @Before
    public void setUp() throws Exception {
        screens = new FinanceScreens();
        // submit returns the id of the newest apply on the server, which is this one.
        id = screens.submit("7", "备用金", "500");
        // The head agrees first and the accountant second, the order in which submit lists them as
        // approvers.
        screens.act("agree", id, screens.headToken);
        screens.act("agree", id, screens.accountantToken);
    }

    /**
     * Polls until the given button is visible, so the click that follows never hits a hidden view.
     */
    private DrawMoneyDetailActivity open(final int button) throws Exception {
        final DrawMoneyDetailActivity detail = start(DrawMoneyDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DrawMoneyDetailActivity.class).putExtra("applyId", id));
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return detail.findViewById(button).getVisibility() == View.VISIBLE;
            }
        });
        return detail;
    }

    @Test
    public void theAccountantMarksTheAdvancePaidAndTheApplicantReimbursesAgainstIt() throws Exception {
        // The stored token decides whom the screens act as, so it is switched before the detail is
        // opened.
        logIn(screens.accountantToken);
        DrawMoneyDetailActivity detail = open(R.id.tv_biaojizhifu);
        click(detail.findViewById(R.id.tv_biaojizhifu));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.neadpay));
        final AccountCommentActivity comment = next(detail, AccountCommentActivity.class);
        click(comment.findViewById(R.id.tv_right));
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Waits for status 7 on the server, so the applicant's view of the detail loads
                // after the payment mark.
                return "7".equals(screens.apply(id).status);
            }
        });

        logIn(screens.applicantToken);
        detail = open(R.id.tv_baoxiao);
        click(detail.findViewById(R.id.tv_baoxiao));
        AddAccountProcessActivity reimbursement = next(detail, AddAccountProcessActivity.class);
        // 500 was the advance's whole total, so nothing has yet been reimbursed against it.
        assertEquals("领款剩余：￥500", ((TextView) reimbursement.findViewById(R.id.tv_sumMoney)).getText().toString());
    }
}
