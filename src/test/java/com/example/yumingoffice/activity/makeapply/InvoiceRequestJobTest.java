/*
 * Drives an invoice request from the search menu to a submitted application on the shared
 * back-end. A buyer is found by phone, their name and address are filled, goods are entered, the
 * flow dialog is opened and closed, and the request is sent. Other tests cover the keyboard search
 * key, the favourites divider after a reload, removing a good from the list, the buyer-name
 * autocomplete and a failed phone lookup. The two nested shadow classes are also installed by the
 * other job tests through @Config. Waits either loop over the main looper with a 60-second limit
 * or use SealJobs.waitUntil.
 */
package com.example.yumingoffice.activity.makeapply;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.AutoCompleteTextView;
import android.widget.ExpandableListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.finance.InvoiceJobs;
import com.example.yumingoffice.activity.seals.SealJobs;
import com.example.yumingoffice.activity.uploadfile.FlowDialogAct;
import com.example.yumingoffice.backend.AccountEndpoints;
import com.example.yumingoffice.backend.Backend;
import com.example.yumingoffice.backend.BackendServer;
import com.example.yumingoffice.backend.InvoiceEndpoints;
import com.example.yumingoffice.backend.XiduMapEndpoints;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.facebook.soloader.SoLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Job: start an invoice request (menu key SealCodeInvoiceActiv2) for a buyer found by phone number. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = {InvoiceRequestJobTest.PlainTabHost.class, InvoiceRequestJobTest.PlainTabSpec.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InvoiceRequestJobTest {

    /** Robolectric's TabHost tells its listener of every tab set, even the current one; Android's does not. */
    @Implements(TabHost.class)
    public static class PlainTabHost extends org.robolectric.shadows.ShadowViewGroup {
    }

    // With no methods, this shadow leaves TabSpec calls to Android's own code.
    @Implements(TabHost.TabSpec.class)
    public static class PlainTabSpec {
    }

    // Sets up the seller and buyer by hand instead of calling InvoiceJobs.logIn, because the buyer
    // must exist under a known number.
    @Test
    public void aBuyerFoundByPhoneGetsAnIssueRequest() throws Exception {
        SoLoader.setInTestMode();
        BackendServer server = BackendServer.shared();
        server.backend().addUser("13200000001", "pw123456", "郑一");
        Backend.User buyer = server.backend().addUser("13200000002", "pw123456", "王二");
        // The buyer's profile address is what the request screen copies into the address field.
        AccountEndpoints.profile(buyer).put("addr", "台州市椒江区市府大道1号");
        // The first user, not the buyer, is logged in; the buyer is only looked up by number.
        UserPrefs2.getInstance(RuntimeEnvironment.getApplication()).setToken(server.backend().login("13200000001", "pw123456"));

        SealCodeInvoiceActiv2 search = Robolectric.buildActivity(SealCodeInvoiceActiv2.class).setup().get();
        SealJobs.draw(search);
        assertTrue(SealJobs.top(search.findViewById(R.id.img_back)) < SealJobs.top(search.findViewById(R.id.tv_title))); // back heads the page
        ((TextView) search.findViewById(R.id.et_name)).setText("13200000002");
        // The looper is idled first so the click is taken.
        shadowOf(Looper.getMainLooper()).idle();
        search.findViewById(R.id.btn_seach).performClick();
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(MakeSealActivity.class.getName(), opened.getComponent().getClassName());

        MakeSealActivity request = Robolectric.buildActivity(MakeSealActivity.class, opened).setup().get();
        TextView name = (TextView) request.findViewById(R.id.pape2_et_gmfmc);
        // The buyer lookup answers asynchronously, so the name field is polled every 20 ms for up
        // to 60 s, with the main looper idled on each turn.
        long end = System.currentTimeMillis() + 60000;
        while (name.getText().length() == 0) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("王二", name.getText().toString());
        assertTrue(SealJobs.showsWord(request.findViewById(R.id.pape2_ic_annul1))); // 清除
        assertEquals("台州市椒江区市府大道1号", ((TextView) request.findViewById(R.id.pape2_et_gmfaddress)).getText().toString());

        // The count before submitting marks where this test's application will sit in the recorded
        // list, read back at get(before).
        int before = XiduMapEndpoints.issueApplies().size();
        TabHost tabs = request.findViewById(R.id.tabhost);
        android.view.View second = tabs.getTabWidget().getChildTabViewAt(1); // the code blanks its word: its label's shape shows it
        SealJobs.draw(request);
        android.view.View label = second.findViewById(R.id.tab_lable);
        // The tab's word is blanked, so the test checks its label is drawn with a background and a
        // non-zero size instead.
        assertTrue(label.getBackground() != null && label.getWidth() > 0 && label.getHeight() > 0 && label.isShown());
        SealJobs.touch(second);
        assertEquals(1, tabs.getCurrentTab());
        click(request.findViewById(R.id.tv_next));
        ((TextView) request.findViewById(R.id.pape3_et_fwmc)).setText("技术服务费");
        ((TextView) request.findViewById(R.id.pape3_et_dw)).setText("次");
        ((TextView) request.findViewById(R.id.pape3_et_sl)).setText("1");
        ((TextView) request.findViewById(R.id.pape3_et_dj)).setText("100");
        ((TextView) request.findViewById(R.id.pape3_et_je)).setText("100");
        ((TextView) request.findViewById(R.id.pape3_et_slv)).setText("0.03");
        ((TextView) request.findViewById(R.id.pape3_et_se)).setText("3");
        click(request.findViewById(R.id.tv_next));
        click(request.findViewById(R.id.iv_taskchange));
        // The flow dialog was started for a result, so its intent comes from
        // getNextStartedActivityForResult.
        FlowDialogAct flows = Robolectric.buildActivity(FlowDialogAct.class, shadowOf(request).getNextStartedActivityForResult().intent).setup().get();
        click(flows.findViewById(R.id.iv_close));
        assertTrue(flows.isFinishing());
        click(request.findViewById(R.id.tv_kp));
        end = System.currentTimeMillis() + 60000;
        // The request screen finishes only after the submit answers, so it is polled the same way
        // as the name above.
        while (!request.isFinishing()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        com.google.gson.JsonObject data = XiduMapEndpoints.issueApplies().get(before);
        // The application holds one goods line whose tax xmse is "3", as typed.
        assertEquals(1, data.getAsJsonArray("infoList").size());
        assertEquals("3", data.getAsJsonArray("infoList").get(0).getAsJsonObject().get("xmse").getAsString());
    }

    @Test
    public void theKeyboardsSearchKeyOpensTheRequest() throws Exception {
        InvoiceJobs.logIn();
        SealCodeInvoiceActiv2 search = Robolectric.buildActivity(SealCodeInvoiceActiv2.class).setup().get();
        TextView field = (TextView) search.findViewById(R.id.et_name);
        // The number belongs to no user, and the search still opens the request screen.
        field.setText(SealJobs.newMobile());
        SealJobs.pressKeyboardAction(field);
        assertEquals(MakeSealActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aReturnToTheSearchKeepsOneDividerUnderTheFavourites() throws Exception {
        Backend.User user = InvoiceJobs.logIn();
        InvoiceEndpoints.addFavourite(user, "601", "台州收藏建材有限公司", "91331000MA0000F02X", "台州市路桥区");
        ActivityController<SealCodeInvoiceActiv2> controller = Robolectric.buildActivity(SealCodeInvoiceActiv2.class).setup();
        RecyclerView favourites = controller.get().findViewById(R.id.lv_favorite);
        SealJobs.waitUntil(() -> SealJobs.answered() && favourites.getAdapter() != null);
        // Resuming reloads the favourites.
        controller.pause().resume(); // back from the request a favourite opened: the list loads again
        SealJobs.waitUntil(SealJobs::answered);
        // The count stays 1, so each reload does not add another divider to the RecyclerView.
        assertEquals(1, favourites.getItemDecorationCount());
    }

    @Test
    public void aGoodRemovedFromTheListTakesItsDetailsWithIt() throws Exception {
        Backend.User user = InvoiceJobs.logIn();
        // The buyer's number is "131" followed by the user's number after its first three digits.
        Backend.User buyer = BackendServer.shared().backend().addUser("131" + user.mobile.substring(3), "pw123456", "王二");
        AccountEndpoints.profile(buyer).put("addr", "台州市椒江区市府大道1号");
        MakeSealActivity request = Robolectric.buildActivity(MakeSealActivity.class, new Intent().putExtra("telnumber", buyer.mobile)).setup().get();
        InvoiceJobs.waitUntil(() -> "王二".equals(((TextView) request.findViewById(R.id.pape2_et_gmfmc)).getText().toString()));
        ((TabHost) request.findViewById(R.id.tabhost)).getTabWidget().getChildTabViewAt(1).performClick();
        click(request.findViewById(R.id.tv_next));
        int[] fields = {R.id.pape3_et_fwmc, R.id.pape3_et_dw, R.id.pape3_et_sl, R.id.pape3_et_dj, R.id.pape3_et_je, R.id.pape3_et_slv, R.id.pape3_et_se};
        for (String good : new String[] {"技术服务费", "咨询服务费"}) {
            String[] line = {good, "次", "1", "100", "100", "0.03", "3"};
            for (int i = 0; i < fields.length; i++) {
                ((TextView) request.findViewById(fields[i])).setText(line[i]);
            }
            // tv_add appends the typed good to the list, so the loop adds two goods.
            click(request.findViewById(R.id.tv_add));
        }
        ExpandableListView goods = request.findViewById(R.id.lv_draft);
        SealJobs.draw(request);
        // The list must be drawn first so getChildAt(0) exists and is the first good's row.
        click(goods.getChildAt(0).findViewById(R.id.img)); // the first good's remove icon
        shadowOf(Looper.getMainLooper()).idle();
        SealJobs.draw(request);
        // Group 0 is now the remaining good; expanding it shows its detail row at child 1.
        goods.performItemClick(goods.getChildAt(0), 0, 0); // the good left opens its details
        SealJobs.draw(request);
        // The detail must name the good that was kept, not the one removed.
        assertEquals("咨询服务费", ((TextView) goods.getChildAt(1).findViewById(R.id.tv_gmffwmc)).getText().toString());
    }

    // This is the same autocomplete check as in IssueJobTest, run on the request screen.
    @Test
    public void aSecondBuyerNameIsLookedUpAfterTheFirstAnswer() throws Exception {
        InvoiceJobs.logIn();
        AccountEndpoints.addEnterprise("椒江名录甲有限公司", "91331000MA0000J01A");
        AccountEndpoints.addEnterprise("路桥名录乙有限公司", "91331000MA0000L02B");
        MakeSealActivity request = Robolectric.buildActivity(MakeSealActivity.class).setup().get();
        AutoCompleteTextView name = request.findViewById(R.id.et_gmfmc);
        name.setText("椒江名录");
        SealJobs.waitUntil(() -> SealJobs.answered() && name.getAdapter() != null);
        name.setText(""); // the user clears the name and types another
        name.setText("路桥名录");
        SealJobs.waitUntil(SealJobs::answered);
        assertEquals("路桥名录乙有限公司", name.getAdapter().getItem(0));
    }

    @Test
    public void anEmptyAnswerToTheBuyersPhoneLeavesTheRequestOpen() throws Exception {
        InvoiceJobs.logIn();
        BackendServer.shared().refuseNext("com.shuige.business.Enterprise.getByCardNo"); // an HTTP error: no body
        MakeSealActivity request = Robolectric.buildActivity(MakeSealActivity.class).setup().get();
        ((TextView) request.findViewById(R.id.et_gmfphone)).setText("13900003333");
        SealJobs.waitUntil(() -> {
            try {
                return SealJobs.answered();
            } catch (NullPointerException crash) { // the answer's crash, not a view swapped out
                throw new AssertionError(crash);
            }
        });
        // The screen must stay open when the phone lookup gets no body.
        assertTrue(!request.isFinishing());
    }

    /** ButterKnife takes one click per main-loop turn. */
    private static void click(android.view.View view) {
        shadowOf(Looper.getMainLooper()).idle();
        // No idle follows the click here. What it posts runs at the next click's leading idle, or
        // at an explicit idle as after the remove click.
        view.performClick();
    }
}
