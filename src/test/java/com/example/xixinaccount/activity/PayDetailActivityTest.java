/*
 * Checks the payment detail screen from the approver's side. A payment is submitted, the head logs
 * in, and PayDetailActivity is started directly with the applyId extra. A comment is entered
 * through AccountCommentActivity and must appear as the second trail entry of the stored
 * application. A refusal is then sent with no text, and the stored status must become "2". The
 * screen's outcomes are read back through screens.apply, not from the UI.
 */
package com.example.xixinaccount.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.example.yumingoffice.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static com.example.xixinaccount.activity.FinanceScreens.click;
import static com.example.xixinaccount.activity.FinanceScreens.logIn;
import static com.example.xixinaccount.activity.FinanceScreens.next;
import static com.example.xixinaccount.activity.FinanceScreens.start;
import static com.example.xixinaccount.activity.FinanceScreens.waitUntil;
import static org.junit.Assert.assertEquals;

/** A payment request is commented on and refused from its detail screen. */
@RunWith(RobolectricTestRunner.class)
public class PayDetailActivityTest {

    private FinanceScreens screens;

    @Before
    public void setUp() throws Exception {
        screens = new FinanceScreens();
    }

    @Test
    public void theApproverCommentsThenRefuses() throws Exception {
        // The id is final because the anonymous Callable waits below read it.
        final String id = screens.submit("6", "办公用品款", "880");
        logIn(screens.headToken);
        // The activity is started directly with the applyId extra, without going through a list.
        final PayDetailActivity detail = start(PayDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PayDetailActivity.class).putExtra("applyId", id));
        // The refuse button turning visible is taken as the sign that the detail has loaded, so
        // the payee check follows this wait.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return detail.tv_jujue.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("某某文具店", detail.tv_pay_shoukuanfang.getText().toString());

        click(detail.tv_pinglun);
        // The comment button opens AccountCommentActivity, and its tv_right button sends the text
        // typed into edit_content.
        final AccountCommentActivity comment = next(detail, AccountCommentActivity.class);
        ((EditText) comment.findViewById(R.id.edit_content)).setText("请补充合同");
        click(comment.findViewById(R.id.tv_right));
        // The comment is sent asynchronously, so the test waits until the stored trail holds two
        // entries. It then reads the comment back from index 1.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return screens.apply(id).trail.size() == 2;
            }
        });
        assertEquals("请补充合同", screens.apply(id).trail.get(1).get("content"));

        click(detail.tv_jujue);
        // The refuse button opens another AccountCommentActivity; it is confirmed without typing
        // any text.
        final AccountCommentActivity refusal = next(detail, AccountCommentActivity.class);
        click(refusal.findViewById(R.id.tv_right));
        // The refusal is confirmed only through the stored status turning "2", which the test
        // polls for.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "2".equals(screens.apply(id).status);
            }
        });
    }
}
