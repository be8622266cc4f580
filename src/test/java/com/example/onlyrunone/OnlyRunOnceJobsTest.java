/*
 * Robolectric tests that drive the one-stop registration screens end to end. Each test seeds
 * OnceEndpoints with step states, messages or documents, builds the real activities, taps their
 * views, and checks the screens they open, the toasts they show and what the endpoints recorded.
 * setUp resets OnceEndpoints and logs in a fresh user, so no test depends on another's state.
 * Screens reach the back-end asynchronously, so tests wait with waitUntil instead of asserting at
 * once, and they move from screen to screen by building the activity named in the previous
 * screen's started Intent.
 */
package com.example.onlyrunone;

import com.example.yumingoffice.activity.seals.SealJobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.sealsignbao.SignScreens;
import com.example.onlyrunone.activity.ApplyInfoPerfectActivity;
import com.example.onlyrunone.activity.CompanyApplyActivity;
import com.example.onlyrunone.activity.CompleteActivity;
import com.example.onlyrunone.activity.IdentityCardInfoActivity;
import com.example.onlyrunone.activity.OnlyAddContactsActivity;
import com.example.onlyrunone.activity.OnlyNewSignDetailStampActivity;
import com.example.onlyrunone.activity.OnlyPactSignActivity;
import com.example.onlyrunone.onlybean.SignTemplates;
import com.example.onlyrunone.activity.OpenBankActivity;
import com.example.onlyrunone.activity.SignFileListActivity;
import com.example.onlyrunone.activity.SignetMakeActivity;
import com.example.onlyrunone.activity.ShowPerSignetActivity;
import com.example.onlyrunone.activity.SignetVerifyActivity;
import com.example.onlyrunone.activity.SocietyBaoActivity;
import com.example.onlyrunone.activity.TaxAuthorityActivity;
import com.example.onlyrunone.onlybean.RefreshActivityEvent;
import com.example.onlyrunone.activity.ApplyNameCheckActivity;
import com.example.onlyrunone.activity.BaseInfoLogActivity;
import com.example.onlyrunone.activity.ICRegistActivity;
import com.example.onlyrunone.activity.ICFilesActivity;
import com.example.onlyrunone.activity.SelectCompanyFilesActivity;
import com.example.yumingoffice.baen.LoginBean;
import com.example.onlyrunone.activity.InputInvestorsActivity;
import com.example.onlyrunone.activity.OnlyRegisterProcessActivity;
import com.example.yumingoffice.R;
import com.example.yumingoffice.backend.Backend;
import com.example.yumingoffice.backend.BackendServer;
import com.example.yumingoffice.backend.OnceEndpoints;
import com.example.yumingoffice.uitl.UserPrefs;
import com.facebook.soloader.SoLoader;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static com.example.yumingoffice.activity.seals.SealJobs.beside;
import static com.example.yumingoffice.activity.seals.SealJobs.draw;
import static com.example.yumingoffice.activity.seals.SealJobs.find;
import static com.example.yumingoffice.activity.seals.SealJobs.touch;
import static com.example.yumingoffice.activity.seals.SealJobs.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The one-stop company registration jobs, through the real screens against the back-end replacement. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OnlyRunOnceJobsTest {

    /**
     * Namespace of the android: attributes, used to read id and layout_width directly from the
     * compiled layout files.
     */
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    private BackendServer server;
    private OnceEndpoints once;

    @Before
    public void setUp() throws Exception {
        SoLoader.setInTestMode();
        SignScreens.allowClicks();
        server = BackendServer.shared();
        once = OnceEndpoints.of(server);
        // Clears the steps, documents and counters an earlier test left on the shared server.
        once.reset();
        String mobile = SealJobs.newMobile();
        Backend.User user = server.backend().addUser(mobile, "pw123456", "王五");
        // The token and user id are written straight into UserPrefs, so no test goes through the
        // login screen.
        UserPrefs.setToken(server.backend().login(mobile, "pw123456"));
        UserPrefs.setUserId(user.userId);
    }

    @After
    public void tearDown() {
        // Flushes main-loop work posted by the test's screens before the next setUp.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeListsTheMessagesAndAMessageOpensItsStep() throws Exception {
        // The message's target is "regList", and the test later expects tapping it to open
        // ApplyInfoPerfectActivity.
        once.message("名称核准通过，请完善申报资料", "regList");
        RunOnceSignActivity home = Robolectric.buildActivity(RunOnceSignActivity.class).setup().get();
        // the messages load page by page as the app asks, until a page is empty: each message once
        int[] rows = {0};
        // Each pass lays the list out by hand at 1080 x 1920 so its children exist, and stops once
        // more than two rows have loaded or the last child is the end-of-list footer reading
        // 没有更多了.
        waitUntil(() -> {
            RecyclerView list = messages(home);
            if (list == null) {
                return false;
            }
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            rows[0] = list.getAdapter().getItemCount();
            View footer = list.getChildAt(list.getChildCount() - 1);
            return rows[0] > 2 || footer instanceof TextView && "没有更多了".equals(((TextView) footer).getText().toString());
        });
        // Two rows means the single message was not added again by a later page; a repeat would
        // make three or more and end the wait early.
        assertEquals(2, rows[0]); // the message, then the footer
        // Tab index 2 is the message page; the wait below gives its list time to fill.
        home.bottom_navigation_bar.selectTab(2);
        waitUntil(() -> messages(home) != null && messages(home).getChildCount() > 0);
        RecyclerView list = messages(home);
        assertEquals("名称核准通过，请完善申报资料", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // Tapping the row must open the step its target names.
        click(list.getChildAt(0));
        assertEquals(ApplyInfoPerfectActivity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void resetClearsTheRegistrationAfterConfirming() throws Exception {
        // Marks the company step "1" so the reset has something to clear.
        once.steps[OnceEndpoints.COMPANY] = "1";
        RunOnceSignActivity home = Robolectric.buildActivity(RunOnceSignActivity.class).setup().get();
        click(home.findViewById(R.id.tv_right));
        // Read before confirming, so the wait below looks for exactly one more reset call.
        int resets = once.resets;
        // Nothing is reset until the confirm button in the dialog is pressed.
        clickIn(ShadowDialog.getLatestDialog(), R.id.neadpay);
        waitUntil(() -> once.resets == resets + 1);
        assertEquals("0", once.steps[OnceEndpoints.COMPANY]);
    }

    @Test
    public void processOpensOnlyTheStepsWhoseTurnItIs() throws Exception {
        // With the steps freshly reset, only the company step should be open.
        RunOnceSignActivity home = Robolectric.buildActivity(RunOnceSignActivity.class).setup().get();
        home.bottom_navigation_bar.selectTab(1); // the sign centre's entry shows, and opens the steps
        // Renders the screen so the entry's size and visibility are real before they are checked.
        draw(home);
        ImageView entry = (ImageView) home.findViewById(R.id.ly_company_register);
        assertTrue(entry.isShown() && entry.getHeight() > 0 && entry.getDrawable() != null);
        click(entry);
        // The process screen is built from the Intent the entry started, the way the app opens it.
        OnlyRegisterProcessActivity process = Robolectric.buildActivity(OnlyRegisterProcessActivity.class, next(home)).setup().get();
        final View company = process.findViewById(R.id.iv_company);
        final View ic = process.findViewById(R.id.iv_ic);
        // The steps arrive asynchronously, so both buttons are checked together: company open,
        // business registration not yet.
        waitUntil(() -> company.isEnabled() && !ic.isEnabled());
        click(company);
        assertEquals(ApplyInfoPerfectActivity.class.getName(), next(process).getComponent().getClassName());

        // With company at "1" the turn moves on: a fresh process screen must disable company and
        // enable the next step.
        once.steps[OnceEndpoints.COMPANY] = "1";
        process = Robolectric.buildActivity(OnlyRegisterProcessActivity.class).setup().get();
        final View company2 = process.findViewById(R.id.iv_company);
        final View ic2 = process.findViewById(R.id.iv_ic);
        waitUntil(() -> !company2.isEnabled() && ic2.isEnabled());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void eachStepShowsItsWordAndTappingTheWordOpensTheStep() throws Exception {
        // A company step of "3" makes it the step under way.
        once.steps[OnceEndpoints.COMPANY] = "3";
        OnlyRegisterProcessActivity process = Robolectric.buildActivity(OnlyRegisterProcessActivity.class).setup().get();
        final View company = process.findViewById(R.id.iv_company);
        waitUntil(company::isEnabled);
        draw(process);
        ImageView badge = process.findViewById(R.id.iv_company_in_status);
        assertTrue(badge.isShown() && badge.getDrawable() != null); // the step under way wears its badge
        // The two arrays are paired by index: the i-th word must lie inside the i-th oval.
        int[] steps = {R.id.iv_real, R.id.iv_company, R.id.iv_ic, R.id.iv_signet, R.id.iv_shuiwu, R.id.iv_bank, R.id.iv_society, R.id.iv_finish};
        String[] words = {"实名认证", "企业信息", "工商登记", "刻章", "税务登记", "银行开户", "社保登记", "完成注册"};
        Rect[] ovals = new Rect[steps.length];
        for (int i = 0; i < steps.length; i++) {
            TextView word = find(process.getWindow().getDecorView(), words[i]);
            Rect on = new Rect();
            ovals[i] = new Rect();
            // Each word must be visible and lie wholly inside its oval's visible area, and each
            // oval must not overlap the one before it.
            assertTrue(words[i], word != null && word.getGlobalVisibleRect(on) && process.findViewById(steps[i]).getGlobalVisibleRect(ovals[i])
                    && ovals[i].contains(on) && (i == 0 || !Rect.intersects(ovals[i - 1], ovals[i])));
        }
        // The tap lands on the word itself rather than on the oval's view, and must still open the
        // step.
        touch(find(process.getWindow().getDecorView(), "企业信息"));
        assertEquals(ApplyInfoPerfectActivity.class.getName(), next(process).getComponent().getClassName());

        View back = process.findViewById(R.id.ic_headleft); // the header's back picture is the back button, at its left
        Rect arrow = new Rect();
        // At 360 dp wide on xxhdpi the screen is 1080 px, so the arrow's right edge must fall in
        // the left quarter, under 270 px.
        assertTrue(back.getGlobalVisibleRect(arrow) && arrow.right < 1080 / 4);
        touch(back);
        assertTrue(process.isFinishing());
        List<String> apart = new ArrayList<>(); // and so in every layout: the picture lies in the back button, not stretched across it
        // Parses every layout in R.layout as compiled XML. A layout that has both the return
        // layout and the back picture, but never the picture nested inside the return layout with
        // a width other than match_parent, is listed as a failure.
        for (Field layout : R.layout.class.getFields()) {
            XmlResourceParser xml = process.getResources().getLayout(layout.getInt(null));
            List<Integer> open = new ArrayList<>();
            boolean button = false, picture = false, inside = false;
            for (int event = xml.next(); event != XmlResourceParser.END_DOCUMENT; event = xml.next()) {
                // A tag without an id still pushes 0 onto open, so each end tag's pop matches its
                // own start tag and open always holds exactly the enclosing ids.
                int id = event == XmlResourceParser.START_TAG ? xml.getAttributeResourceValue(ANDROID, "id", 0) : 0;
                if (event == XmlResourceParser.START_TAG) {
                    button |= id == R.id.layout_return;
                    picture |= id == R.id.ic_headleft;
                    // open.contains looks at every enclosing tag, not only the direct parent, so
                    // the picture may sit deeper inside the return layout.
                    inside |= id == R.id.ic_headleft && open.contains(R.id.layout_return)
                            && xml.getAttributeIntValue(ANDROID, "layout_width", 0) != ViewGroup.LayoutParams.MATCH_PARENT;
                    open.add(id);
                } else if (event == XmlResourceParser.END_TAG) {
                    open.remove(open.size() - 1);
                }
            }
            if (button && picture && !inside) {
                apart.add(layout.getName());
            }
        }
        // Comparing with an empty list makes a failure name every offending layout.
        assertEquals(new ArrayList<String>(), apart);
    }

    @Test
    public void theRealNameStepShowsMySignetsOnceDoneAndTheirConfirmClosesTheIdCardScreen() throws Exception {
        OnlyRegisterProcessActivity process = Robolectric.buildActivity(OnlyRegisterProcessActivity.class).setup().get();
        final View company = process.findViewById(R.id.iv_company);
        final View realBadge = process.findViewById(R.id.iv_real_in_status);
        waitUntil(() -> company.isEnabled() && realBadge.getVisibility() == View.GONE); // the steps came: the badge hides on either answer
        // After the reset the real-name step is not "0", so tapping it opens the signets page
        // rather than the ID card screen.
        click(process.findViewById(R.id.iv_real));
        Intent show = next(process);
        assertEquals(ShowPerSignetActivity.class.getName(), show.getComponent().getClassName());

        // The ID card screen is opened first so the test can check that the signets page's confirm
        // closes it too.
        IdentityCardInfoActivity idCard = Robolectric.buildActivity(IdentityCardInfoActivity.class).setup().get();
        ShowPerSignetActivity signets = Robolectric.buildActivity(ShowPerSignetActivity.class, show).setup().get();
        waitUntil(() -> signets.findViewById(R.id.recyclerView) != null); // the loading view stands in for it until the answer
        final RecyclerView grid = signets.findViewById(R.id.recyclerView);
        waitUntil(() -> grid.isShown() && grid.getChildCount() == 1);
        click(grid.getChildAt(0));
        Intent verify = next(signets);
        assertEquals(SignetVerifyActivity.class.getName(), verify.getComponent().getClassName());
        // The grid's single signet has id "1", which is passed on as the verify screen's id extra.
        assertEquals("1", verify.getStringExtra("id"));
        click(signets.findViewById(R.id.text_right));
        // One tap on the header's right button finishes both the signets page and the ID card
        // screen built earlier.
        assertTrue(signets.isFinishing() && idCard.isFinishing());

        // At "0" real name counts as not done: the header's start button hides and the step opens
        // the ID card screen instead.
        once.steps[OnceEndpoints.REAL_NAME] = "0";
        OnlyRegisterProcessActivity before = Robolectric.buildActivity(OnlyRegisterProcessActivity.class).setup().get();
        final View start = before.findViewById(R.id.text_right);
        waitUntil(() -> start.getVisibility() == View.GONE);
        click(before.findViewById(R.id.iv_real));
        Intent realName = next(before);
        assertEquals(IdentityCardInfoActivity.class.getName(), realName.getComponent().getClassName());
        Robolectric.buildActivity(IdentityCardInfoActivity.class, realName).setup(); // the card photos open without data
    }

    @Test
    public void baseInformationThenNameCheckReservesAFreeNameAndRefusesATakenOne() throws Exception {
        BaseInfoLogActivity base = Robolectric.buildActivity(BaseInfoLogActivity.class).setup().get();
        click(base.findViewById(R.id.iv_yanshi_anli));
        assertTrue(beside(base, R.id.layout_address, R.id.tv_address) && beside(base, R.id.layout_marke_type, R.id.tv_marke_type)
                && beside(base, R.id.layout_hangye_choice, R.id.tv_hangye)); // each picker's word beside what it picks
        // Next on the base-information screen leads on to the name check.
        click(base.findViewById(R.id.text_right));
        assertEquals(ApplyNameCheckActivity.class.getName(), next(base).getComponent().getClassName());

        ApplyNameCheckActivity check = Robolectric.buildActivity(ApplyNameCheckActivity.class).setup().get();
        assertTrue(beside(check, R.id.layout_address, R.id.tv_address));
        ((TextView) check.findViewById(R.id.tv_address)).setText("浙江省杭州市江干区");
        click(check.findViewById(R.id.iv_yanshi_anli));
        ((TextView) check.findViewById(R.id.edit_company_1)).setText("银河");
        // Submitting asks for confirmation, and the request goes out only after neadpay is pressed
        // in that dialog.
        click(check.findViewById(R.id.text_right));
        clickIn(ShadowDialog.getLatestDialog(), R.id.neadpay);
        // A taken name ends with the failure toast, and the reason toast must have shown as well.
        waitUntil(() -> ShadowToast.showedToast("提交失败"));
        assertTrue(ShadowToast.showedToast("该名称已被占用"));
        // entName stays null while no name has been reserved.
        assertNull(once.entName);

        ((TextView) check.findViewById(R.id.edit_company_1)).setText("银河玺云");
        click(check.findViewById(R.id.text_right));
        clickIn(ShadowDialog.getLatestDialog(), R.id.neadpay);
        // Success shows up as the screen starting its next activity, which returns to the home
        // screen.
        waitUntil(() -> shadowOf(check).peekNextStartedActivity() != null);
        assertEquals(RunOnceSignActivity.class.getName(), next(check).getComponent().getClassName());
        // The reserved name is the address set above, then the name typed, then the ending 科技有限公司;
        // the company step moves to "3".
        assertEquals("浙江省杭州市江干区银河玺云科技有限公司", once.entName);
        assertEquals("3", once.steps[OnceEndpoints.COMPANY]);
    }

    @Test
    public void applicationMaterialLeadsToInvestorsAndThenToTheBusinessRegistration() throws Exception {
        ApplyInfoPerfectActivity material = Robolectric.buildActivity(ApplyInfoPerfectActivity.class).setup().get();
        ((TextView) material.findViewById(R.id.edit_fanwei)).setText("软件开发");
        // With the business scope filled in, next opens the investors screen.
        click(material.findViewById(R.id.text_right));
        assertEquals(InputInvestorsActivity.class.getName(), next(material).getComponent().getClassName());

        InputInvestorsActivity investors = Robolectric.buildActivity(InputInvestorsActivity.class).setup().get();
        // With no investor chosen, next only shows a toast and starts nothing.
        click(investors.findViewById(R.id.text_right));
        assertEquals("请选择投资人", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(investors).peekNextStartedActivity());

        // Tapping the name field opens a picker; confirming it fills both the name and the ID
        // number fields from the chosen investor.
        click(investors.findViewById(R.id.edit_name));
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("110101199001011234", ((TextView) investors.findViewById(R.id.edit_card)).getText().toString());
        click(investors.findViewById(R.id.text_right));
        Intent toRegistration = next(investors);
        assertEquals(ICRegistActivity.class.getName(), toRegistration.getComponent().getClassName());
        // Gson reads the listjson extra as a list of maps keyed by the JSON field names, so
        // investorName can be read directly.
        List<Map<String, String>> stockholders = new Gson().fromJson(toRegistration.getStringExtra("listjson"), List.class);
        assertEquals("赵甲", stockholders.get(0).get("investorName"));
    }

    @Test
    public void engravingSubmitsOnlyTheCheckedSeals() throws Exception {
        SignetMakeActivity make = Robolectric.buildActivity(SignetMakeActivity.class).setup().get();
        waitUntil(() -> make.findViewById(R.id.recyclerView) != null); // the loading view stands in for it until the answer
        final RecyclerView grid = (RecyclerView) make.findViewById(R.id.recyclerView);
        // The grid must show all four seals before anything is checked.
        waitUntil(() -> grid.getChildCount() == 4);
        // With nothing checked, submitting starts no screen.
        click(make.findViewById(R.id.text_right));
        assertNull(shadowOf(make).peekNextStartedActivity());

        // Checking the first and third seals must submit "101,103" and mark the seal step "1".
        click(grid.getChildAt(0));
        click(grid.getChildAt(2));
        click(make.findViewById(R.id.text_right));
        waitUntil(() -> shadowOf(make).peekNextStartedActivity() != null);
        assertEquals(RunOnceSignActivity.class.getName(), next(make).getComponent().getClassName());
        assertEquals("101,103", once.chosenSignets);
        assertEquals("1", once.steps[OnceEndpoints.SIGNET]);
    }

    @Test
    public void followUpRegistrationsNeedTheirSignedFileThenTheSummaryShowsTheNumbers() throws Exception {
        // Set the way a finished name check leaves it; the summary screen must show it back.
        once.entName = "浙江省杭州市江干区银河玺云科技有限公司";
        TaxAuthorityActivity tax = Robolectric.buildActivity(TaxAuthorityActivity.class).setup().get();
        click(tax.findViewById(R.id.text_right));
        // Submitting before the file is uploaded is refused with a toast.
        assertEquals("您还有文件未上传，请全部上传", ShadowToast.getTextOfLatestToast());
        ImageView uploaded = tax.findViewById(R.id.iv_state_shuiwu); // the file's mark shows once it is uploaded
        assertFalse(uploaded.isShown());
        // The RefreshActivityEvent for file 262 tells the screen its file is uploaded; the mark is
        // checked right after the post, with no wait.
        EventBus.getDefault().post(new RefreshActivityEvent("262", "files/tax.pdf", "files/tax.png"));
        assertTrue(uploaded.isShown() && uploaded.getDrawable() != null);
        click(tax.findViewById(R.id.text_right));
        // The tax step turns "1" once the filing is accepted.
        waitUntil(() -> "1".equals(once.steps[OnceEndpoints.TAX]));

        OpenBankActivity bank = Robolectric.buildActivity(OpenBankActivity.class).setup().get();
        touch(bank.findViewById(R.id.tv_bankname)); // a row is tapped where its words are
        // Each picker's confirm takes its current choice; once bank and province are chosen, the
        // branch text fills in asynchronously.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        touch(bank.findViewById(R.id.tv_provincename));
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        final TextView branch = (TextView) bank.findViewById(R.id.tv_branchname);
        waitUntil(() -> branch.getText().toString().endsWith("杭州江干支行"));
        assertTrue(SealJobs.top(branch) < SealJobs.top(find(bank.getWindow().getDecorView(), "公司注册文件"))); // the branch in its row, under the district
        // File 258 goes with the bank screen, as 262 went with tax and 260 will go with social
        // security.
        EventBus.getDefault().post(new RefreshActivityEvent("258", "files/bank.pdf", "files/bank.png"));
        click(bank.findViewById(R.id.text_right));
        waitUntil(() -> "1".equals(once.steps[OnceEndpoints.BANK]));

        SocietyBaoActivity society = Robolectric.buildActivity(SocietyBaoActivity.class).setup().get();
        touch(find(society.getWindow().getDecorView(), "公司注册文件"));
        assertEquals(SelectCompanyFilesActivity.class.getName(), next(society).getComponent().getClassName());
        EventBus.getDefault().post(new RefreshActivityEvent("260", "files/society.pdf", "files/society.png"));
        click(society.findViewById(R.id.text_right));
        // The social security filing completes the last step, so FINISH, not a step of its own,
        // turns "1".
        waitUntil(() -> "1".equals(once.steps[OnceEndpoints.FINISH]));

        CompleteActivity complete = Robolectric.buildActivity(CompleteActivity.class).setup().get();
        final TextView name = (TextView) complete.findViewById(R.id.et_company_name);
        waitUntil(() -> once.entName.equals(name.getText().toString()));
        // The three numbers rise by one in filing order: tax, then bank, then social security.
        assertEquals("TAX1000", ((TextView) complete.findViewById(R.id.tv_sn)).getText().toString());
        assertEquals("BANK1001", ((TextView) complete.findViewById(R.id.tv_banknumber)).getText().toString());
        assertEquals("SOCIETY1002", ((TextView) complete.findViewById(R.id.tv_sbzh)).getText().toString());
        // The latest dialog is remembered so the check below can tell a new dialog from the
        // earlier picker.
        Dialog picker = ShadowDialog.getLatestDialog();
        touch(complete.findViewById(R.id.tv_sn)); // its picture opens
        assertTrue(ShadowDialog.getLatestDialog() != picker && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void signingFolderCountsTheFilesAndListsThemByState() throws Exception {
        // Two documents in state "2" and one in "cg"; the home counts must read 2 for
        // waiting-for-me and 1 for drafts.
        once.addDocument("2", "公司章程");
        once.addDocument("2", "股东会决议");
        once.addDocument("cg", "租赁合同");
        RunOnceSignActivity home = Robolectric.buildActivity(RunOnceSignActivity.class).setup().get();
        home.bottom_navigation_bar.selectTab(0);
        final TextView waitMe = (TextView) home.findViewById(R.id.tv_waitme_count);
        // The counts load asynchronously, so the test waits on the waiting-for-me count first.
        waitUntil(() -> "2".equals(waitMe.getText().toString()));
        assertEquals("1", ((TextView) home.findViewById(R.id.tv_draft_count)).getText().toString());
        assertTrue(beside(home, R.id.ly_sign_waitme, R.id.tv_waitme_count) && beside(home, R.id.ly_sign_draft, R.id.tv_draft_count)); // each count on its folder's row
        click(home.findViewById(R.id.ly_sign_waitme));
        Intent toList = next(home);
        assertEquals(SignFileListActivity.class.getName(), toList.getComponent().getClassName());

        SignFileListActivity files = Robolectric.buildActivity(SignFileListActivity.class, toList).setup().get();
        // The list replaces its loading view only when the answer arrives, so both conditions are
        // waited on.
        waitUntil(() -> files.findViewById(R.id.recyclerView) != null
                && ((RecyclerView) files.findViewById(R.id.recyclerView)).getChildCount() >= 2);
        RecyclerView list = (RecyclerView) files.findViewById(R.id.recyclerView);
        // The document added later is listed first, so rows run newest first.
        assertEquals("股东会决议", ((TextView) list.getChildAt(0).findViewById(R.id.tv_file_name)).getText().toString());
        assertEquals("公司章程", ((TextView) list.getChildAt(1).findViewById(R.id.tv_file_name)).getText().toString());
        draw(files); // the header's 返回 stands at the top, above the files
        assertTrue(SealJobs.top(find(files.getWindow().getDecorView(), "返回")) < SealJobs.top(list));
        assertFalse(find(files.getWindow().getDecorView(), "编辑").isShown()); // editing is for 已成功 and 草稿箱
        View succeeded = home.findViewById(R.id.ly_sign_success);
        Rect drawn = new Rect();
        // The folders page slides in over several frames; each pass draws one frame until the
        // succeeded folder is fully on screen, its drawn width equal to its width, so the touch
        // lands on it.
        waitUntil(() -> { // the frames a phone draws slide the folders' page in
            draw(home);
            return succeeded.getGlobalVisibleRect(drawn) && drawn.width() == succeeded.getWidth();
        });
        touch(succeeded);
        SignFileListActivity success = Robolectric.buildActivity(SignFileListActivity.class, next(home)).setup().get();
        draw(success); // 被拒绝's choice of who cancelled is not there
        // The cancelled-by-others option belongs to the rejected folder and must not show here,
        // while edit must.
        assertFalse(find(success.getWindow().getDecorView(), "他人撤销的").isShown());
        assertTrue(find(success.getWindow().getDecorView(), "编辑").isShown());
    }

    @Test
    public void businessRegistrationIsFiledOnceItsApplicationIsSigned() throws Exception {
        // This same stockholder JSON must later reach the filing unchanged.
        String stockholders = "[{\"investorName\":\"赵甲\",\"idType\":\"1\",\"idNo\":\"110101199001011234\"}]";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ICRegistActivity.class).putExtra("listjson", stockholders);
        // The controller is kept so the screen can be paused and resumed later.
        ActivityController<ICRegistActivity> screen = Robolectric.buildActivity(ICRegistActivity.class, intent).setup();
        ICRegistActivity registration = screen.get();
        waitUntil(() -> registration.findViewById(R.id.recyclerView) != null); // the loading view stands in for it until the answer
        final RecyclerView files = (RecyclerView) registration.findViewById(R.id.recyclerView);
        waitUntil(() -> files.getChildCount() == 1);
        assertEquals("待签署", ((TextView) files.getChildAt(0).findViewById(R.id.tv_state)).getText().toString());
        // Next is refused while the application is still unsigned, and the registration step stays
        // unfiled.
        click(registration.findViewById(R.id.text_right));
        assertEquals("您还有文件未上传，请全部上传", ShadowToast.getTextOfLatestToast());
        assertFalse("1".equals(once.steps[OnceEndpoints.IC]));

        once.signedApplication = "files/apply.pdf"; // signed on the signing screens, then back to the same screen
        // Pausing and resuming makes the screen reload its files, this time finding the signed
        // application.
        screen.pause().resume();
        waitUntil(() -> files.getChildCount() == 1
                && "已签署".equals(((TextView) files.getChildAt(0).findViewById(R.id.tv_state)).getText().toString()));
        click(registration.findViewById(R.id.text_right));
        waitUntil(() -> "1".equals(once.steps[OnceEndpoints.IC]));
        // The filing carries the stockholder JSON verbatim and a file list naming
        // files/apply-1.png, a picture made from the signed files/apply.pdf.
        assertEquals(stockholders, once.filings.get("ic").get("registryStockholderInfosJsonString"));
        assertTrue(once.filings.get("ic").get("registryFileListJsonString").contains("files/apply-1.png"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void applicationEntriesBecomeADocumentThatIsSavedWithItsSigners() throws Exception {
        CompanyApplyActivity apply = Robolectric.buildActivity(CompanyApplyActivity.class).setup().get();
        click(apply.findViewById(R.id.iv_yanshi_anli));
        // The next button must sit above the entry grid.
        assertTrue(SealJobs.top(apply.findViewById(R.id.text_right)) < SealJobs.top(apply.findViewById(R.id.home_gridlist1))); // 下一步 heads the entries
        // Submitting turns the entries into a document built from template 250, and the entry
        // values reach the endpoints as a JSON array of objects with ids.
        touch(apply.findViewById(R.id.text_right));
        waitUntil(() -> shadowOf(apply).peekNextStartedActivity() != null);
        Intent toSign = next(apply);
        assertEquals(OnlyPactSignActivity.class.getName(), toSign.getComponent().getClassName());
        assertEquals("once/250.pdf", ((SignTemplates) toSign.getSerializableExtra("pactbean")).getPdfPath());
        assertTrue(once.templateValues.startsWith("[{\"id\""));

        OnlyPactSignActivity pact = Robolectric.buildActivity(OnlyPactSignActivity.class, toSign).setup().get();
        ((TextView) pact.findViewById(R.id.tv_file_name)).setText("公司登记申请书");
        click(pact.findViewById(R.id.tv_add_person));
        assertEquals(OnlyAddContactsActivity.class.getName(), next(pact).getComponent().getClassName());
        OnlyAddContactsActivity add = Robolectric.buildActivity(OnlyAddContactsActivity.class).setup().get();
        ((TextView) add.findViewById(R.id.edit_name)).setText("赵甲");
        ((TextView) add.findViewById(R.id.edit_phone)).setText("13912345678");
        click(add.findViewById(R.id.text_right));
        // The contacts screen's result Intent is handed to the sign screen by hand, as its
        // activity result with request code 0.
        shadowOf(pact).receiveResult(new Intent(pact, OnlyAddContactsActivity.class), 0, shadowOf(add).getResultIntent());
        draw(pact);
        // After that result one signer row shows.
        assertEquals(1, ((RecyclerView) pact.findViewById(R.id.rv_list)).getChildCount());

        click(pact.findViewById(R.id.text_right));
        waitUntil(() -> shadowOf(pact).peekNextStartedActivity() != null);
        Intent toStamp = next(pact);
        assertEquals(OnlyNewSignDetailStampActivity.class.getName(), toStamp.getComponent().getClassName());
        // Saving files the document in state "cg" with its name and signers, and the signer list
        // holds the phone number typed.
        Map<String, String> saved = once.documents.get("cg").get(0);
        assertEquals("公司登记申请书", saved.get("docName"));
        assertTrue(saved.get("signers").contains("13912345678"));

        OnlyNewSignDetailStampActivity stamp = Robolectric.buildActivity(OnlyNewSignDetailStampActivity.class, toStamp).setup().get();
        draw(stamp); // its back arrow stands at the header's left
        Rect arrow = new Rect();
        assertTrue(stamp.findViewById(R.id.img_back).getGlobalVisibleRect(arrow) && arrow.right < 1080 / 4);
        click(stamp.findViewById(R.id.btn_add));
        // The seal list sits in a popup window, reached through the application's latest popup.
        RecyclerView seals = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_list);
        waitUntil(() -> seals.getAdapter().getItemCount() == 1);
        // The popup's list is measured and laid out by hand at 1080 x 300 so its first child
        // exists to be clicked.
        seals.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        seals.layout(0, 0, 1080, 300);
        click(seals.getChildAt(0).findViewById(R.id.sign_item_img));
        click(stamp.findViewById(R.id.tv_right));
        // Stamping saves the signed file next to the template as once/250-signed.pdf and moves the
        // document to state "3".
        waitUntil(() -> "once/250-signed.pdf".equals(once.signedApplication));
        assertEquals("公司登记申请书", once.documents.get("3").get(0).get("docName"));
        // The stamp screen closes itself once signing is done.
        waitUntil(stamp::isFinishing);
    }

    @Test
    public void theTaxFileIsChosenSignedWithTheCompanySealAndReachesTheTaxScreen() throws Exception {
        // The seal step is "1" so company seals exist to sign with.
        once.steps[OnceEndpoints.SIGNET] = "1";
        // Saves user info holding only the current user id, which these screens read from
        // UserPrefs.
        UserPrefs.saveUserInfo(RuntimeEnvironment.getApplication(),
                new Gson().fromJson("{\"userId\":\"" + UserPrefs.getUserId() + "\"}", LoginBean.DataBean.class));
        TaxAuthorityActivity tax = Robolectric.buildActivity(TaxAuthorityActivity.class).setup().get();
        touch(find(tax.getWindow().getDecorView(), "公司注册文件"));
        SelectCompanyFilesActivity kinds = Robolectric.buildActivity(SelectCompanyFilesActivity.class, next(tax)).setup().get();
        // The tax files entry on the kinds screen opens the file list.
        click(kinds.findViewById(R.id.layout_shuiwu_files));
        ICFilesActivity files = Robolectric.buildActivity(ICFilesActivity.class, next(kinds)).setup().get();
        waitUntil(() -> files.findViewById(R.id.recyclerView) != null); // the loading view stands in for it until the answer
        final RecyclerView grid = (RecyclerView) files.findViewById(R.id.recyclerView);
        waitUntil(() -> grid.getChildCount() == 1);
        click(grid.getChildAt(0));
        clickIn(ShadowDialog.getLatestDialog(), R.id.neadpay);
        waitUntil(() -> shadowOf(files).peekNextStartedActivity() != null);
        Intent toSign = next(files);
        // checkId 262 is the tax file id, the same id the tax screen's upload event uses.
        assertEquals("262", toSign.getStringExtra("checkId"));

        OnlyPactSignActivity pact = Robolectric.buildActivity(OnlyPactSignActivity.class, toSign).setup().get();
        // The tax file is signed by the company alone, so adding signers is hidden.
        assertEquals(View.GONE, pact.findViewById(R.id.tv_add_person).getVisibility());
        ((TextView) pact.findViewById(R.id.tv_file_name)).setText("税务登记证");
        click(pact.findViewById(R.id.text_right));
        waitUntil(() -> shadowOf(pact).peekNextStartedActivity() != null);
        OnlyNewSignDetailStampActivity stamp = Robolectric.buildActivity(OnlyNewSignDetailStampActivity.class, next(pact)).setup().get();
        click(stamp.findViewById(R.id.btn_add));
        RecyclerView seals = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_list);
        // This time four seals come back, the company seals made available by the seal step.
        waitUntil(() -> seals.getAdapter().getItemCount() == 4);
        seals.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        seals.layout(0, 0, 1080, 300);
        click(seals.getChildAt(0).findViewById(R.id.sign_item_img));
        click(stamp.findViewById(R.id.tv_right));
        // The tax screen built at the start is still alive and must show its file's mark once
        // signing ends.
        waitUntil(() -> tax.findViewById(R.id.iv_state_shuiwu).getVisibility() == View.VISIBLE);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // draw's 1080 x 1920 picture is then a phone's 360 x 640 dp screen
    public void aRegisteredSignetShowsItsOwnerAndUsesAndAnUnregisteredOneIsRefused() throws Exception {
        // Signet 55 gets an owner and two recorded uses; signet 56 is left unregistered.
        once.registeredSignets.put("55", new String[]{"赵甲", "110101199001011234"});
        once.signetUses.put("55", java.util.Arrays.asList(new String[]{"2026-12-01 10:00", "浙江省杭州市江干区"},
                new String[]{"2026-12-02 11:00", "浙江省杭州市西湖区"}));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignetVerifyActivity.class).putExtra("id", "55");
        SignetVerifyActivity verify = Robolectric.buildActivity(SignetVerifyActivity.class, intent).setup().get();
        waitUntil(() -> verify.findViewById(R.id.tv_count) != null); // the loading view stands in for it until the answer
        final TextView count = (TextView) verify.findViewById(R.id.tv_count);
        // The use count arrives asynchronously.
        waitUntil(() -> "2".equals(count.getText().toString()));
        draw(verify); // the page scrolls to both uses
        // Both use rows must be present once the page is drawn.
        assertEquals(2, ((RecyclerView) verify.findViewById(R.id.recyclerView)).getChildCount());
        assertEquals("赵甲", ((TextView) verify.findViewById(R.id.tv_name)).getText().toString());
        // The ID number shows with its last four characters replaced by ****.
        assertEquals("11010119900101****", ((TextView) verify.findViewById(R.id.tv_id)).getText().toString());
        // The signet's name is the owner's name followed by 个人名章.
        assertEquals("赵甲个人名章", ((TextView) verify.findViewById(R.id.tv_signet_name)).getText().toString());
        click(verify.findViewById(R.id.text_right));
        assertEquals(BaseInfoLogActivity.class.getName(), next(verify).getComponent().getClassName());

        Intent other = new Intent(RuntimeEnvironment.getApplication(), SignetVerifyActivity.class).putExtra("id", "56");
        SignetVerifyActivity unregistered = Robolectric.buildActivity(SignetVerifyActivity.class, other).setup().get();
        // An unregistered signet closes the screen with a toast saying its registration is still
        // in progress.
        waitUntil(unregistered::isFinishing);
        assertEquals("个人名章备案中...", ShadowToast.getTextOfLatestToast());
    }

    /** The message list, once the fragment shows it (it stands aside while loading). */
    private static RecyclerView messages(RunOnceSignActivity home) {
        // Looks inside the fragment's view and gives null while the list is not yet in it.
        return (RecyclerView) home.messageFragment.getView().findViewById(R.id.recyclerView);
    }

    private static Intent next(Activity screen) {
        // getNextStartedActivity removes the Intent from the queue, so each call needs its own
        // started screen; the tests use peekNextStartedActivity when they only wait.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        if (intent == null) {
            fail("no screen was opened");
        }
        return intent;
    }

    /** ButterKnife takes one click per main-loop turn. */
    private static void click(View view) {
        // Idling first lets the previous click's debounce reset; idling afterwards runs the work
        // the click posted.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickIn(Dialog dialog, int id) {
        // Clicks a view found by id inside a dialog, for example its confirm button.
        click(dialog.findViewById(id));
    }

}
