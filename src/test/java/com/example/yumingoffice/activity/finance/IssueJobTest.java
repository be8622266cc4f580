/*
 * Walks an invoice through the issue screen reached from the invoicing menu. It covers buyer
 * lookup by phone, field layout and validation, the goods page, a draft saved to the local
 * database, and the final issue. The other tests call single pieces of the same screen: goods
 * detail filling, the buyer-name autocomplete, and a failed phone lookup. Each test logs in a
 * fresh user on the shared back-end. Answers arrive asynchronously and are polled through
 * InvoiceJobs.waitUntil or SealJobs.answered.
 */
package com.example.yumingoffice.activity.finance;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.makeapply.InvoiceRequestJobTest;
import com.example.yumingoffice.activity.seals.SealJobs;
import com.example.yumingoffice.backend.AccountEndpoints;
import com.example.yumingoffice.backend.Answers;
import com.example.yumingoffice.backend.Backend;
import com.example.yumingoffice.backend.BackendServer;
import com.example.yumingoffice.uitl.DaoUtils;
import com.example.yumingoffice.uitl.UserPrefs2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.itangqi.greendao.Invoice;

import static com.example.yumingoffice.activity.finance.InvoiceJobs.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A person's invoice filled in from the invoicing menu (buyer, goods, summary), kept as a draft and issued. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = {InvoiceRequestJobTest.PlainTabHost.class, InvoiceRequestJobTest.PlainTabSpec.class})
public class IssueJobTest {

    // Sets text directly on the view, which fires its text watchers just as typing would.
    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** "Next" on the buyer's page asks the server for the goods first, whose empty answer comes as its own toast. */
    private static void nextAfterTheGoods(Activity issue) throws Exception {
        // Resetting first makes showedToast see only toasts raised by this click, not the same
        // text from an earlier one.
        ShadowToast.reset();
        click(issue.findViewById(R.id.tv_next));
        // The goods request is asynchronous, so the wait lasts until its empty answer has been
        // shown.
        InvoiceJobs.waitUntil(() -> ShadowToast.showedToast("没有货物信息"));
    }

    @Test
    public void aPersonsInvoiceIsFilledInKeptAsADraftAndIssued() throws Exception {
        Backend.User user = InvoiceJobs.logIn();
        // Drafts are read back below by the user's mobile, so the login name must be that mobile.
        UserPrefs2.getInstance(RuntimeEnvironment.getApplication()).setLoginName(user.mobile);
        // The local draft database must be initialised before the save and before
        // getInvoicesByUser.
        DaoUtils.init(RuntimeEnvironment.getApplication());

        SealCodeInvoiceActiv menu = Robolectric.buildActivity(SealCodeInvoiceActiv.class).setup().get();
        type(menu, R.id.et_name, "13900002222");
        click(menu.findViewById(R.id.btn_seach));
        Intent issueIntent = shadowOf(menu).getNextStartedActivity();
        // The menu's search sends type "2" to the issue screen for this path.
        assertEquals("2", issueIntent.getStringExtra("type"));

        IssueActivity issue = Robolectric.buildActivity(IssueActivity.class, issueIntent).setup().get();
        assertEquals("13900002222", ((TextView) issue.findViewById(R.id.pape2_et_gmfphone)).getText().toString());
        InvoiceJobs.waitUntil(() -> ShadowToast.showedToast("该手机号未注册")); // the buyer is looked up by the number first
        SealJobs.draw(issue);
        List<Rect> shown = new ArrayList<>(); // the buyer's fields read one below the other
        // Every child of both tabs is measured, and no shown field may overlap one measured before
        // it.
        for (ViewGroup tab : new ViewGroup[] {issue.findViewById(R.id.tab1), issue.findViewById(R.id.tab2)}) {
            for (int i = 0; i < tab.getChildCount(); i++) {
                View field = tab.getChildAt(i);
                int[] at = new int[2];
                field.getLocationOnScreen(at);
                // Screen coordinates are used so that fields in the two tabs are compared in one
                // frame. Hidden fields get an empty Rect so they are skipped by the overlap check.
                Rect rect = field.isShown() ? new Rect(at[0], at[1], at[0] + field.getWidth(), at[1] + field.getHeight()) : new Rect();
                for (Rect other : shown) {
                    assertFalse(Rect.intersects(rect, other)); // a hidden field (empty) meets none
                }
                shown.add(rect);
            }
        }
        // getHint must be null, not an empty string, for both header views.
        for (int id : new int[] {R.id.tv_headmiddle, R.id.text_right}) {
            assertEquals(null, ((TextView) issue.findViewById(id)).getHint()); // no words where the code blanks the title
        }
        assertTrue(SealJobs.top(issue.findViewById(R.id.layout_right)) < SealJobs.top(issue.findViewById(R.id.tabhost))); // 收藏 in the header, above the form
        assertTrue(SealJobs.showsWord(issue.findViewById(R.id.pape2_ic_annul1))); // the clear button reads 清除
        type(issue, R.id.pape2_et_gmfmc, "张三");
        nextAfterTheGoods(issue);
        // With the name filled, the next missing field reported is the address.
        assertTrue(ShadowToast.showedToast("请输入购买方地址!"));
        type(issue, R.id.pape2_et_gmfaddress, "杭州市上城区");
        nextAfterTheGoods(issue);

        // The numbers agree: quantity 2 × unit price 50 = amount 100, and 100 × rate 0.06 = tax 6.
        type(issue, R.id.pape3_et_fwmc, "咨询服务");
        type(issue, R.id.pape3_et_dw, "次");
        type(issue, R.id.pape3_et_sl, "2");
        type(issue, R.id.pape3_et_dj, "50");
        type(issue, R.id.pape3_et_je, "100");
        type(issue, R.id.pape3_et_slv, "0.06");
        type(issue, R.id.pape3_et_se, "6");
        click(issue.findViewById(R.id.tv_next));
        // The summary page repeats the buyer name typed on the first page.
        assertEquals("张三", ((TextView) issue.findViewById(R.id.tv_gmfmc)).getText().toString());

        click(issue.findViewById(R.id.tv_save));
        assertEquals("信息已保存到草稿箱", ShadowToast.getTextOfLatestToast());
        // Exactly one draft is stored for this user, holding the goods name, buyer and amount; the
        // amount is kept as the string "100".
        List<Invoice> drafts = DaoUtils.getInvoicesByUser(user.mobile);
        assertEquals(1, drafts.size());
        assertEquals("咨询服务", drafts.get(0).getTradename());
        assertEquals("张三", drafts.get(0).getBuyname());
        assertEquals("100", drafts.get(0).getMoney());

        click(issue.findViewById(R.id.tv_kp));
        // The wait lasts until the failure layout is gone, and then the success image must be
        // showing.
        InvoiceJobs.waitUntil(() -> issue.findViewById(R.id.ly_fail).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, issue.findViewById(R.id.ly_img).getVisibility());
        View again = issue.findViewById(R.id.tv_02); // 重新开票, its label blanked by the code
        assertTrue(SealJobs.reachable(again) && SealJobs.showsButton(again));
    }

    // Replaces the goods-detail answer with one unit, one rate and an empty models list.
    // loadGoodsInfo is then called directly, the same call the goods page makes for a chosen good.
    @Test
    public void aGoodWithRatesButNoModelsFillsItsUnitAndRate() throws Exception {
        InvoiceJobs.logIn();
        BackendServer.shared().on("com.shuige.billing.goodsinfo", request -> { // the good's detail: no models
            Map<String, Object> detail = new HashMap<>();
            detail.put("goodUnitsList", new ArrayList<>(Arrays.asList("次")));
            detail.put("goodCessList", new ArrayList<>(Arrays.asList("0.06")));
            detail.put("goodModelsList", new ArrayList<>());
            return Answers.ok(detail);
        });
        IssueActivity issue = Robolectric.buildActivity(IssueActivity.class).setup().get();
        issue.loadGoodsInfo("1"); // as for the good chosen on the goods page
        // The rate field is what is polled, because it is filled only after the answer arrives;
        // the unit is checked after it.
        InvoiceJobs.waitUntil(() -> SealJobs.answered() && "0.06".equals(((TextView) issue.findViewById(R.id.pape3_et_slv)).getText().toString()));
        assertEquals("次", ((TextView) issue.findViewById(R.id.pape3_et_dw)).getText().toString());
    }

    // The autocomplete must show the results of the second query, not stale ones from the first,
    // once the name is cleared and retyped.
    @Test
    public void aSecondBuyerNameIsLookedUpAfterTheFirstAnswer() throws Exception {
        InvoiceJobs.logIn();
        AccountEndpoints.addEnterprise("上城名录丙有限公司", "91330100MA0000S03C");
        AccountEndpoints.addEnterprise("滨江名录丁有限公司", "91330100MA0000B04D");
        IssueActivity issue = Robolectric.buildActivity(IssueActivity.class).setup().get();
        AutoCompleteTextView name = issue.findViewById(R.id.et_gmfmc);
        name.setText("上城名录");
        // The first query must have answered and set an adapter before the name is changed, so the
        // second query starts after it.
        InvoiceJobs.waitUntil(() -> SealJobs.answered() && name.getAdapter() != null);
        name.setText(""); // the user clears the name and types another
        name.setText("滨江名录");
        InvoiceJobs.waitUntil(SealJobs::answered);
        // Item 0 must be the 滨江 enterprise, the only one matching the second text.
        assertEquals("滨江名录丁有限公司", name.getAdapter().getItem(0));
    }

    @Test
    public void anEmptyAnswerToTheBuyersPhoneLeavesTheFormOpen() throws Exception {
        InvoiceJobs.logIn();
        // Only the next call to this phone lookup is refused, so later calls are unaffected.
        BackendServer.shared().refuseNext("com.shuige.business.Enterprise.getByCardNo"); // an HTTP error: no body
        IssueActivity issue = Robolectric.buildActivity(IssueActivity.class).setup().get();
        type(issue, R.id.et_gmfphone, "13900003333");
        InvoiceJobs.waitUntil(() -> {
            try {
                return SealJobs.answered();
            } catch (NullPointerException crash) { // the answer's crash, not a view swapped out
                throw new AssertionError(crash);
            }
        });
        // The screen must stay open after the failed lookup.
        assertFalse(issue.isFinishing());
    }
}
