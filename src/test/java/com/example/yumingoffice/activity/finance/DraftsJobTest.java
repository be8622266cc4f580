/*
 * Covers invoice drafts from saving to issuing. Drafts are written through DaoUtils, either
 * directly with the issue screen's fields or by filling and saving the request form. DraftListAct
 * lists them under the logged-in mobile, and DraftAct or DraftAct2 opens them and sends them to
 * the shared BackendServer. Issuing must remove the draft even when the bill's image cannot be
 * fetched. Sending for approval must carry the approver picked in SelectApproverAct, and it is
 * refused while an earlier approver role has nobody chosen. Issue-apply counts are compared
 * against a snapshot because the server is shared across tests.
 */
package com.example.yumingoffice.activity.finance;

import android.content.Intent;
import android.os.Looper;
import com.example.yumingoffice.activity.seals.SealJobs;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.makeapply.InvoiceRequestJobTest;
import com.example.yumingoffice.activity.makeapply.MakeSealActivity;
import com.example.yumingoffice.activity.seals.SelectApproverAct;
import com.example.yumingoffice.backend.AccountEndpoints;
import com.example.yumingoffice.backend.Answers;
import com.example.yumingoffice.backend.Backend;
import com.example.yumingoffice.backend.BackendServer;
import com.example.yumingoffice.backend.GatewayHandler;
import com.example.yumingoffice.backend.SealEndpoints;
import com.example.yumingoffice.backend.XiduMapEndpoints;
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

import static com.example.yumingoffice.activity.finance.InvoiceJobs.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A draft saved as the issue screen or the request form saves it is listed, reopens with its buyer and is sent on. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DraftsJobTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSavedDraftIsListedReopenedAndIssued() throws Exception {
        Backend.User user = InvoiceJobs.logIn();
        // The list finds drafts under the stored login name, so it is set to the user's mobile,
        // the same owner passed to insertInvoice below.
        UserPrefs2.getInstance(RuntimeEnvironment.getApplication()).setLoginName(user.mobile);
        // The database must be opened before any draft is written or read.
        DaoUtils.init(RuntimeEnvironment.getApplication());
        // Quantity 2 at a unit price of 50 gives an amount of 100, and at a rate of 0.13 a tax of
        // 13, for a total of 113.
        DaoUtils.insertInvoice("13900001111", "91111319LP0VFGLF4Z", "辛商贸公司", "杭州市西湖区", "6222000011112222",
                "办公用品", "A4", "箱", "2", "50", "100", "0.13", "13", "113", user.mobile, "1", "13900001111");

        DraftListAct drafts = Robolectric.buildActivity(DraftListAct.class).setup().get();
        ListView list = (ListView) drafts.findViewById(R.id.ls_art);
        // Exactly one row means only this user's draft is listed.
        assertEquals(1, list.getAdapter().getCount());
        SealJobs.draw(drafts);
        SealJobs.touch(list.getChildAt(0).findViewById(R.id.name)); // a tap on the draft where its row is drawn opens it
        InvoiceJobs.waitUntil(() -> shadowOf(drafts).peekNextStartedActivity() != null); // the list clicks once the row's pressed state has shown
        Intent open = shadowOf(drafts).getNextStartedActivity();
        assertEquals(DraftAct.class.getName(), open.getComponent().getClassName());

        DraftAct draft = Robolectric.buildActivity(DraftAct.class, open).setup().get();
        assertEquals("辛商贸公司", ((TextView) draft.findViewById(R.id.tv_gmfmc)).getText().toString());
        // The stored amount 100 is shown with one decimal, 100.0.
        assertEquals("100.0", ((TextView) draft.findViewById(R.id.tv_sum)).getText().toString());
        SealJobs.draw(draft);
        assertTrue(SealJobs.top(draft.findViewById(R.id.layout_return)) < SealJobs.top(draft.findViewById(R.id.ic_headpic))); // the back heads the page

        // Issuing goes to the backend; the failure panel being hidden and the image panel being
        // shown together mark success.
        click(draft.findViewById(R.id.tv_kp));
        InvoiceJobs.waitUntil(() -> draft.findViewById(R.id.ly_fail).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, draft.findViewById(R.id.ly_img).getVisibility());
        assertEquals(0, DaoUtils.getInvoicesByUser(user.mobile).size()); // an issued draft leaves the drafts
        View home = draft.findViewById(R.id.tv_01); // its label blanked by the code, it shows as a button a finger can hit
        assertTrue(SealJobs.reachable(home) && SealJobs.showsButton(home));
        SealJobs.touch(home);
        assertTrue(draft.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aDraftIssuedWhoseImageFailsIsShownIssuedAndLeavesTheDrafts() throws Exception {
        Backend.User user = InvoiceJobs.logIn();
        DaoUtils.init(RuntimeEnvironment.getApplication());
        DaoUtils.insertInvoice("13900001111", "91111319LP0VFGLF4Z", "辛商贸公司", "杭州市西湖区", "6222000011112222",
                "办公用品", "A4", "箱", "2", "50", "100", "0.13", "13", "113", user.mobile, "1", "13900001111");
        // The draft screen is opened directly with the owner's mobile as dradate, skipping the
        // list.
        DraftAct draft = Robolectric.buildActivity(DraftAct.class, new Intent().putExtra("dradate", user.mobile)).setup().get();
        BackendServer server = BackendServer.shared();
        // The default handler is kept so the catch-all route can fall back to it and be restored
        // in finally; otherwise the shared server would keep answering B1 in later tests.
        GatewayHandler blank = server.handler("");
        server.on("", request -> request.param("data") != null ? Answers.ok("B1") : blank.handle(request)); // the issue answers with its bill
        server.refuseNext("com.shuige.billing.getZoomImage"); // and the bill's image is answered with an HTTP error
        try {
            click(draft.findViewById(R.id.tv_kp));
            // The image error must not turn the screen to its failure panel, since success is
            // judged from the issue answer alone.
            InvoiceJobs.waitUntil(() -> draft.findViewById(R.id.ly_fail).getVisibility() == View.GONE);
            assertEquals(View.VISIBLE, draft.findViewById(R.id.ly_img).getVisibility());
            assertEquals(0, DaoUtils.getInvoicesByUser(user.mobile).size()); // an issued draft is not issued again
        } finally {
            server.on("", blank);
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = {InvoiceRequestJobTest.PlainTabHost.class, InvoiceRequestJobTest.PlainTabSpec.class})
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRequestSavedAsDraftIsListedAndSentForApprovalFromIt() throws Exception {
        Backend.User user = InvoiceJobs.logIn();
        UserPrefs2.getInstance(RuntimeEnvironment.getApplication()).setLoginName(user.mobile);
        // Each added user keeps the login mobile's digits after the first three under a new
        // prefix, so every number differs from the user's and from each other's.
        Backend.User buyer = BackendServer.shared().backend().addUser("131" + user.mobile.substring(3), "pw123456", "王二");
        // The buyer's address sits on their profile, which the form loads from the telnumber
        // extra.
        AccountEndpoints.profile(buyer).put("addr", "台州市椒江区市府大道1号");
        Backend.User approver = BackendServer.shared().backend().addUser("133" + user.mobile.substring(3), "pw123456", "孙三");
        // One approver role is offered, and the mate is added to it, so the picker later lists two
        // users.
        SealEndpoints.setApprovers(approver);
        Backend.User mate = BackendServer.shared().backend().addUser("134" + user.mobile.substring(3), "pw123456", "李四");
        SealEndpoints.addRoleMates(approver, mate);
        DaoUtils.init(RuntimeEnvironment.getApplication()); // as the login does
        MakeSealActivity request = Robolectric.buildActivity(MakeSealActivity.class, new Intent().putExtra("telnumber", buyer.mobile)).setup().get();
        // The form loads the buyer asynchronously, so the name appearing means that lookup has
        // returned.
        InvoiceJobs.waitUntil(() -> "王二".equals(((TextView) request.findViewById(R.id.pape2_et_gmfmc)).getText().toString()));
        ((TabHost) request.findViewById(R.id.tabhost)).getTabWidget().getChildTabViewAt(1).performClick();
        // After switching to the second tab, next moves on to the line-entry page.
        click(request.findViewById(R.id.tv_next));
        int[] fields = {R.id.pape3_et_fwmc, R.id.pape3_et_dw, R.id.pape3_et_sl, R.id.pape3_et_dj, R.id.pape3_et_je, R.id.pape3_et_slv, R.id.pape3_et_se};
        // One service line: 1 unit at 100 is an amount of 100, and tax at 0.03 is 3.
        String[] line = {"技术服务费", "次", "1", "100", "100", "0.03", "3"};
        for (int i = 0; i < fields.length; i++) {
            ((TextView) request.findViewById(fields[i])).setText(line[i]);
        }
        click(request.findViewById(R.id.tv_next));
        // Saving stores the request as a draft instead of sending it.
        click(request.findViewById(R.id.tv_save));

        DraftListAct drafts = Robolectric.buildActivity(DraftListAct.class).setup().get();
        ListView list = (ListView) drafts.findViewById(R.id.ls_art);
        assertEquals(1, list.getAdapter().getCount()); // listed under the login name, as the issue screen's drafts
        // An item click at position 0 must open the request-form draft in DraftAct2.
        list.performItemClick(null, 0, 0);
        Intent open = shadowOf(drafts).getNextStartedActivity();
        assertEquals(DraftAct2.class.getName(), open.getComponent().getClassName());
        DraftAct2 draft = Robolectric.buildActivity(DraftAct2.class, open).setup().get();
        assertEquals("王二", ((TextView) draft.findViewById(R.id.tv_gmfmc)).getText().toString());
        // The approver title appears once the approver roles have loaded.
        InvoiceJobs.waitUntil(() -> "用章审批".equals(((TextView) draft.findViewById(R.id.tv_approver)).getText().toString()));
        SealJobs.draw(draft);
        assertTrue(SealJobs.showsButton(draft.findViewById(R.id.tv_01)) && SealJobs.showsButton(draft.findViewById(R.id.tv_02))); // 返回首页, 重新开票

        // the approver's cell opens the picker, which lists the role's users; the one tapped comes back to the draft
        RecyclerView cells = (RecyclerView) draft.findViewById(R.id.approver_list);
        // Each approver role gets its own cell, and with a single role there is one.
        InvoiceJobs.waitUntil(() -> cells.getChildCount() == 1);
        click(cells.getChildAt(0));
        Intent pick = shadowOf(draft).getNextStartedActivityForResult().intent;
        Parcel sent = Parcel.obtain(); // the picker gets its own copy of the users, as the intent crosses to it on a phone
        pick.writeToParcel(sent, 0);
        // The parcel is rewound before reading, or createFromParcel would start past the written
        // data.
        sent.setDataPosition(0);
        SelectApproverAct picker = Robolectric.buildActivity(SelectApproverAct.class, Intent.CREATOR.createFromParcel(sent)).setup().get();
        ListView users = (ListView) picker.findViewById(R.id.listview);
        // The list's rows are created only once the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, users.getChildCount());
        TextView name = (TextView) users.getChildAt(1).findViewById(R.id.tv_approver_name);
        assertEquals("李四", name.getText().toString());
        SealJobs.touch(name); // a tap on the name picks its row
        assertTrue(picker.isFinishing());
        // Only the picker's result code goes back, with no data intent, yet the cell must still
        // come to show the chosen name.
        shadowOf(draft).receiveResult(pick, shadowOf(picker).getResultCode(), null);
        InvoiceJobs.waitUntil(() -> "李四".equals(((TextView) cells.getChildAt(0).findViewById(R.id.tv_person_name)).getText().toString()));

        // Applies already on the shared server are counted first, so only this send's entry is
        // read.
        int before = XiduMapEndpoints.issueApplies().size();
        click(draft.findViewById(R.id.tv_kp));
        InvoiceJobs.waitUntil(() -> XiduMapEndpoints.issueApplies().size() > before);
        // Chosen user ids are joined with a trailing comma, so a single choice gives the mate's id
        // followed by a comma.
        assertEquals(mate.userId + ",", XiduMapEndpoints.issueApplies().get(before).get("userIds").getAsString());
    }

    @Test
    public void aDraftIsNotSentWhileAnEarlierApproverRoleHasNoOneChosen() throws Exception {
        Backend.User user = InvoiceJobs.logIn();
        Backend.User first = BackendServer.shared().backend().addUser("133" + user.mobile.substring(3), "pw123456", "孙三");
        Backend.User mate = BackendServer.shared().backend().addUser("134" + user.mobile.substring(3), "pw123456", "李四");
        Backend.User last = BackendServer.shared().backend().addUser("135" + user.mobile.substring(3), "pw123456", "周五");
        SealEndpoints.setApprovers(first, last);
        SealEndpoints.addRoleMates(first, mate);
        SealEndpoints.offerUnpicked(first); // the first role comes with no one chosen; the last has its one approver
        DaoUtils.init(RuntimeEnvironment.getApplication());
        DaoUtils.insertInvoice("13900001111", "91111319LP0VFGLF4Z", "辛商贸公司", "杭州市西湖区", "6222000011112222",
                "办公用品", "A4", "箱", "2", "50", "100", "0.13", "13", "113", user.mobile, "2", "13900001111");
        // Opened straight on the user's drafts, the screen loads both approver roles, the first of
        // which has nobody chosen.
        DraftAct2 draft = Robolectric.buildActivity(DraftAct2.class, new Intent().putExtra("dradate", user.mobile)).setup().get();
        InvoiceJobs.waitUntil(() -> "用章审批".equals(((TextView) draft.findViewById(R.id.tv_approver)).getText().toString()));

        int before = XiduMapEndpoints.issueApplies().size();
        // The check runs before any request is sent: the toast shows at once and the apply count
        // is unchanged.
        click(draft.findViewById(R.id.tv_kp));
        assertTrue(ShadowToast.showedToast("请选择审批人"));
        assertEquals(before, XiduMapEndpoints.issueApplies().size());
    }
}
