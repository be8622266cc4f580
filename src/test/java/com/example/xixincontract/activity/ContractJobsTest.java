/*
 * Robolectric tests that drive the contract screens end to end against the in-process back end
 * that BackendServer.shared() returns, which every test in the class uses. Before each test, setUp
 * registers a new user on that server and logs in through HttpUtil, storing the token and profile
 * where the screens read them, so each screen starts as that user. A test seeds data through
 * ContractEndpoints, SealSignEndpoints, AccountEndpoints and XiduMapEndpoints, builds screens with
 * Robolectric, taps and types in them, then asserts on the same maps the endpoints handed out,
 * which the screens' requests change. The private helpers handle shared chores: click idles the
 * main looper before tapping, layOut sizes a view to 1080 x 1920 px, offers searches picker
 * columns, and photo writes a JPEG to a temp file. tearDown drains the main looper so work posted
 * late in one test runs before the next.
 */
package com.example.xixincontract.activity;

import com.example.yumingoffice.activity.seals.SealJobs;
import com.example.sealsignbao.SignScreens;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.support.v7.widget.RecyclerView;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.xixincontract.bean.ContractImageData;
import com.example.xixincontract.bean.myenum.ContractButtonStatusEnum;
import com.example.yumingoffice.R;
import com.example.yumingoffice.backend.AccountEndpoints;
import com.example.yumingoffice.backend.SealSignEndpoints;
import com.example.yumingoffice.backend.Backend;
import com.example.yumingoffice.backend.BackendServer;
import com.example.yumingoffice.backend.ContractEndpoints;
import com.example.yumingoffice.backend.XiduMapEndpoints;
import com.example.yumingoffice.activity.xidu.XiduRefuseActivity;
import com.example.yumingoffice.activity.LoginActivity;
import com.example.yumingoffice.activity.MainActivity;
import com.example.yumingoffice.activity.edithomepage.EditHomePageActivity;
import com.example.yumingoffice.baen.LoginBean;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.uitl.CentreStore;
import com.example.yumingoffice.uitl.UserInfoStore;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.facebook.soloader.SoLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.PopupWindow;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static com.example.yumingoffice.activity.seals.SealJobs.draw;
import static com.example.yumingoffice.activity.seals.SealJobs.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The contract jobs run through the real screens against the back-end replacement. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ContractJobsTest {

    /**
     * Static, so the count carries across all tests in this class within one run; it is bumped
     * before each new enterprise is named, so names and codes never repeat on the shared server:
     * after two bumps the names end in "2" and the codes read "913302002" or "913300002".
     */
    private static int users;
    /**
     * The back-end user made for this test; the endpoints take it to seed and read its signets,
     * contracts and enterprises.
     */
    private Backend.User user;
    /**
     * The login name of user, kept so tests that log in again through LoginActivity can type the
     * same number.
     */
    private String mobile;

    /**
     * The order matters: the user must exist on the server before logIn asks it to sign in with
     * this mobile and "pw123456".
     */
    @Before
    public void setUp() throws Exception {
        // SoLoader is put into test mode before any screen is built in this test.
        SoLoader.setInTestMode();
        BackendServer server = BackendServer.shared();
        // A number is drawn for each test, so each test registers its own user rather than sharing
        // one on the long-lived server.
        mobile = SealJobs.newMobile();
        user = server.backend().addUser(mobile, "pw123456", "王五");
        // Logs in with the password given to addUser just above; a different password here would
        // make the login answer carry no data.
        logIn();
    }

    /**
     * Runs after each test, whatever its outcome.
     */
    @After
    public void tearDown() {
        // Runs whatever the test's last taps or requests posted to the main looper, so nothing
        // spills into the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The handwriting pad refuses to save an empty pad and uploads exactly one signet once a
     * stroke exists.
     */
    @Test
    public void handwrittenSignatureIsUploadedAsASignetOnlyWhenDrawn() throws Exception {
        HandWriteActivity screen = Robolectric.buildActivity(HandWriteActivity.class).setup().get();
        assertTrue(SealJobs.showsWord(screen.findViewById(R.id.ic_ch)) && SealJobs.showsWord(screen.findViewById(R.id.ic_cy))); // 清除, 保存
        // Saving before any stroke gives the toast and uploads nothing, which the count of one
        // below also relies on.
        click(screen.findViewById(R.id.ic_cy));
        assertEquals("您没有签名~", ShadowToast.getTextOfLatestToast());

        // Picks the red pen, then draws one stroke as down, move and up events timed t, t+50 and
        // t+90 ms, from (10,10) to (120,60): 110 px across and 50 px down.
        click(screen.findViewById(R.id.red));
        View pad = screen.findViewById(R.id.view);
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 120, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, 120, 60, 0));
        // With a stroke on the pad the same save button now uploads, and the screen finishes when
        // the upload is answered.
        click(screen.findViewById(R.id.ic_cy));
        waitUntil(screen::isFinishing);
        assertEquals(1, ContractEndpoints.signetsOf(user).size());
        Map<String, Object> signet = ContractEndpoints.signetsOf(user).get(0);
        // The signet's size comes back as strings, so both are parsed; the stroke spans more
        // across than down, and the stored width must be at least the height.
        assertTrue(Integer.parseInt((String) signet.get("signetWidth")) >= Integer.parseInt((String) signet.get("signetHeight")));

        // Opens the signet list a second time and waits for the uploaded picture to replace the
        // placeholder.
        firstSignetPictureComes(); // the drawn signature
    }

    /**
     * The signet list shows both seeded signets plus an add row, and ticking a row moves the
     * default to it.
     */
    @Test
    public void personalSignetsAreListedAndTheDefaultIsChanged() throws Exception {
        // The signet seeded with true is the one 签章验证 reports before any change; the other starts
        // as not the default.
        Map<String, Object> system = ContractEndpoints.addSignet(user, "1", true);
        Map<String, Object> handwritten = ContractEndpoints.addSignet(user, "9", false);
        ElectronicPersonalActivity screen = Robolectric.buildActivity(ElectronicPersonalActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Three rows: two signets and the add row at position 2.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        // The RecyclerView has no child views until it is measured and laid out, so getChildAt
        // needs this first.
        layOut(list);
        View row = list.getChildAt(1);
        assertEquals("手写签章", ((TextView) row.findViewById(R.id.tv_signet_name)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_del).getVisibility());
        assertTrue(SealJobs.showsWord(list.getChildAt(2).findViewById(R.id.iv_add))); // 添加, under 添加手写签名
        assertEquals("系统章-楷体", ((TextView) list.getChildAt(0).findViewById(R.id.tv_signet_name)).getText().toString());
        click(screen.findViewById(R.id.tv_singet_ver)); // 签章验证 checks the default signet
        // 签章验证 starts a screen whose signetId extra names the default signet, here the system one.
        assertEquals(system.get("signetId"), shadowOf(screen).getNextStartedActivity().getStringExtra("signetId"));

        // Ticking the handwritten row sends the change; the wait also needs the progress dialog to
        // close, so the statuses read below are settled.
        click(row.findViewById(R.id.iv_is_check));
        waitUntil(() -> "1".equals(handwritten.get("signetStatus")) && !ShadowDialog.getLatestDialog().isShowing());
        // The server keeps one default: the handwritten signet turned "1" and the system one
        // dropped to "0".
        assertEquals("0", system.get("signetStatus"));
        click(screen.findViewById(R.id.tv_singet_ver)); // and then the one picked
        assertEquals(handwritten.get("signetId"), shadowOf(screen).getNextStartedActivity().getStringExtra("signetId"));
    }

    /**
     * A user marked real-named before logging in through the login screen opens 电子签章 without the
     * real-name dialog.
     */
    @Test
    public void aRealNamedUserReachesTheSignetsAfterANewLogin() throws Exception {
        // Marked before the login so the profile fetched during it is already real-named.
        SealSignEndpoints.of(BackendServer.shared()).setRealName(user, "王五");
        MainActivity main = SealJobs.logInThroughTheScreen(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class), mobile);
        GridView functions = (GridView) main.findViewById(R.id.gv_functions);
        // Waits for the full 19-entry function grid and for the stored profile, as the menu's
        // check reads that profile.
        waitUntil(() -> functions.getAdapter().getCount() == 19 && UserInfoStore.getUser(main) != null); // the my tab's profile came
        assertEquals("电子签章", functions.getAdapter().getItem(17));
        // Position 17 is 电子签章; the tap makes main start EditHomePageActivity, whose intent the
        // next line takes.
        functions.performItemClick(null, 17, 0);
        EditHomePageActivity menu = Robolectric.buildActivity(EditHomePageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // peek leaves the started intent in place, so the next line can still take it once it
        // exists.
        waitUntil(() -> shadowOf(menu).peekNextStartedActivity() != null); // no 需要个人实名认证 dialog
        Intent signets = shadowOf(menu).getNextStartedActivity();
        assertEquals(ElectronicPersonalActivity.class.getName(), signets.getComponent().getClassName());
        // Draws the signet screen that the menu opened, with its real intent.
        draw(Robolectric.buildActivity(ElectronicPersonalActivity.class, signets).setup().get());
    }

    /**
     * Tapping a style row restyles the system signet and closes the screen.
     */
    @Test
    public void systemSignetStyleIsChosen() throws Exception {
        Map<String, Object> system = ContractEndpoints.addSignet(user, "0", true);
        ChoiceSignetActivity screen = Robolectric.buildActivity(ChoiceSignetActivity.class).setup().get();
        ListView styles = screen.findViewById(R.id.lv_signet_style);
        // Position 3 is chosen, and the check below expects isSystem "3": the chosen position
        // arrives as the style.
        styles.performItemClick(null, 3, 3);
        waitUntil(screen::isFinishing);
        // The signet map from addSignet is the server's own, so the change made by the screen's
        // request shows here.
        assertEquals("3", system.get("isSystem"));
        firstSignetPictureComes(); // the restyled seal
    }

    /**
     * Granting needs at least one ticked item; a refusal is sent through the reason screen and
     * recorded with its remark.
     */
    @Test
    public void contractVerificationIsGrantedForTheTickedItems() throws Exception {
        String id = XiduMapEndpoints.addCheck("", "赵六", "13911112222", "某某公司", "核对合同");
        // The check just added is the last in checks(); the contract name is set on that map so
        // the screen can show it.
        Map<String, String> check = XiduMapEndpoints.checks().get(XiduMapEndpoints.checks().size() - 1);
        check.put("contractName", "采购合同");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContractXiduTaskActivity.class).putExtra("appid", id);
        ContractXiduTaskActivity screen = Robolectric.buildActivity(ContractXiduTaskActivity.class, intent).setup().get();
        // The contract name appearing is the sign that the detail request was answered.
        waitUntil(() -> "采购合同".equals(((TextView) screen.findViewById(R.id.tv_contract_name)).getText().toString()));
        assertTrue(SignScreens.atTop(screen.findViewById(R.id.img_back))); // 返回 heads the screen

        // With no box ticked, 同意 gives the toast and the check keeps state "0".
        click(screen.findViewById(R.id.tv_yes));
        assertEquals("请选择同意项目", ShadowToast.getTextOfLatestToast());
        assertEquals("0", check.get("state"));

        ((CheckBox) screen.findViewById(R.id.cb_contract_info)).setChecked(true);
        ((CheckBox) screen.findViewById(R.id.cb_seal_info)).setChecked(true);
        // With both boxes ticked the grant goes out: state "3" and the items joined in the order
        // contract, seal.
        click(screen.findViewById(R.id.tv_yes));
        waitUntil(screen::isFinishing);
        assertEquals("3", check.get("state"));
        assertEquals("htxx,qzxx", check.get("checkItems"));

        // A second check, so the refusal starts from a state of its own.
        String refusedId = XiduMapEndpoints.addCheck("", "赵六", "13911112222", "某某公司", "核对合同");
        Map<String, String> refused = XiduMapEndpoints.checks().get(XiduMapEndpoints.checks().size() - 1);
        refused.put("contractName", "租赁合同");
        // new Intent(intent) copies the first intent and only the appid extra changes.
        ContractXiduTaskActivity task = Robolectric.buildActivity(ContractXiduTaskActivity.class,
                new Intent(intent).putExtra("appid", refusedId)).setup().get();
        waitUntil(() -> "租赁合同".equals(((TextView) task.findViewById(R.id.tv_contract_name)).getText().toString()));
        // 拒绝 does not refuse at once; it starts XiduRefuseActivity to ask for a reason.
        click(task.findViewById(R.id.tv_refuse));
        Intent toRefuse = shadowOf(task).getNextStartedActivity();
        XiduRefuseActivity reason = Robolectric.buildActivity(XiduRefuseActivity.class, toRefuse).setup().get();
        ((TextView) reason.findViewById(R.id.edit_reason)).setText("合同未盖章");
        // Committing the reason finishes that screen with a result.
        click(reason.findViewById(R.id.tv_commit));
        waitUntil(reason::isFinishing);
        // Robolectric does not pass results between screens by itself, so the reason screen's
        // result code and intent are handed to task as the system would; without this task never
        // sends the refusal.
        shadowOf(task).receiveResult(toRefuse, shadowOf(reason).getResultCode(), shadowOf(reason).getResultIntent());
        waitUntil(task::isFinishing);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        // Refusal sets state "2" and stores the typed reason as remark.
        assertEquals("2", refused.get("state"));
        assertEquals("合同未盖章", refused.get("remark"));
    }

    /**
     * The contract home's counts, its list with the draft first, the waiting list, the folder's
     * tabs and its add menu.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "xxhdpi") // drawn at a phone's 360 x 640 dp
    public void contractHomeShowsCountsAndListAndResumesADraft() throws Exception {
        // Three contracts: the first two each give one to the 待我签署 and 待他人签署 counts, and the
        // third, seeded "8","8", is the draft.
        ContractEndpoints.addContract(user, "采购合同", "1", "1");
        ContractEndpoints.addContract(user, "租赁合同", "1", "2");
        Map<String, Object> draft = ContractEndpoints.addContract(user, "草稿合同", "8", "8");
        ContractNewHomeActivity home = Robolectric.buildActivity(ContractNewHomeActivity.class).setup().get();
        assertTrue(SealJobs.showsWord(home.findViewById(R.id.img_right))); // the search button shows its word
        TextView waitMe = home.findViewById(R.id.tv_waitme_count);
        TextView waitOther = home.findViewById(R.id.tv_wait_count);
        RecyclerView list = home.findViewById(R.id.recyclerView);
        // Each count reads "1", one contract waiting for me and one waiting for others.
        waitUntil(() -> "1".equals(waitMe.getText().toString()) && "1".equals(waitOther.getText().toString()));
        waitUntil(() -> list.getAdapter().getItemCount() >= 3);
        layOut(list);
        View first = list.getChildAt(0);
        assertEquals("草稿合同", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());

        // A real second passes before the tap; Thread.sleep moves the wall clock, which idling the
        // looper does not.
        Thread.sleep(1000);
        // Tapping a draft resumes it in ContractPactSignActivity rather than opening a detail
        // screen.
        first.performClick();
        Intent resume = shadowOf(home).getNextStartedActivity();
        assertEquals(ContractPactSignActivity.class.getName(), resume.getComponent().getClassName());
        ContractPactSignActivity pact = Robolectric.buildActivity(ContractPactSignActivity.class, resume).setup().get();
        waitUntil(() -> "草稿合同".equals(((TextView) pact.findViewById(R.id.tv_file_name)).getText().toString()));
        // The draft's id travels in the isCaoGao extra, which lets the pact screen load that
        // draft.
        assertEquals(draft.get("id"), resume.getStringExtra("isCaoGao"));

        // The 待我签署 panel opens the list of contracts waiting for this user, whose first row is
        // 采购合同.
        click(home.findViewById(R.id.ly_waitme));
        ContractSignFileListActivity waiting = Robolectric.buildActivity(ContractSignFileListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // Waits for the view and its adapter together, since either may be missing right after
        // setup.
        waitUntil(() -> waiting.findViewById(R.id.recyclerView) != null
                && ((RecyclerView) waiting.findViewById(R.id.recyclerView)).getAdapter().getItemCount() >= 1);
        RecyclerView mine = waiting.findViewById(R.id.recyclerView);
        layOut(mine);
        assertEquals("采购合同", ((TextView) mine.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        Thread.sleep(1000);
        click(home.findViewById(R.id.ly_all)); // 全部文件: its first page, 全部, lists all three
        ContractSignFloderActivity folder = Robolectric.buildActivity(ContractSignFloderActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        waitUntil(() -> ((RecyclerView) folder.findViewById(R.id.recyclerView)).getAdapter().getItemCount() >= 3);
        draw(folder);
        // The tab strip's first child holds one view per tab, so the loop taps them by index.
        android.view.ViewGroup tabs = (android.view.ViewGroup) ((android.view.ViewGroup) folder.findViewById(R.id.tablayout)).getChildAt(0);
        // Tab 1 is 待我签署 and lists 采购合同 first; tabs 2 to 5 list the draft first.
        for (int tab = 1; tab < 6; tab++) { // each other tab shows its list: 待我签署 the one for me, the rest ask for all
            click(tabs.getChildAt(tab));
            // The page's view comes from the fragment the folder's pagerAdapter holds for that
            // tab.
            View page = folder.pagerAdapter.getItem(tab).getView();
            waitUntil(() -> ((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter().getItemCount() >= 1);
            RecyclerView shown = page.findViewById(R.id.recyclerView);
            draw(folder);
            assertEquals(tab == 1 ? "采购合同" : "草稿合同", ((TextView) shown.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        }
        android.widget.ImageView add = folder.findViewById(R.id.but_add); // a small picture; 拍照 and 合同模板 wait for its tap
        View photo = folder.findViewById(R.id.ly_photo), template = folder.findViewById(R.id.ly_pact);
        // The add button shows a picture narrower than 300 px, and both menu entries stay hidden
        // until it is tapped.
        assertTrue(add.getDrawable() != null && add.getWidth() > 0 && add.getWidth() < 300 && !photo.isShown() && !template.isShown());
        click(add);
        assertTrue(photo.isShown() && template.isShown());
        Thread.sleep(1000);
        // 合同模板 opens the template list.
        click(template);
        assertEquals(ContractTemplateListActivity.class.getName(), shadowOf(folder).getNextStartedActivity().getComponent().getClassName());
        android.widget.ImageView back = folder.findViewById(R.id.img_back); // the back button has a picture and closes the folder
        // The back picture must have a positive intrinsic width, so an empty drawable would fail
        // here.
        assertTrue(back.getDrawable() != null && back.getDrawable().getIntrinsicWidth() > 0);
        click(back);
        assertTrue(folder.isFinishing());
    }

    /**
     * Returning to the contract home reloads its list, and a tap after the reload opens the
     * contract by its process id.
     */
    @Test
    public void returningToTheContractHomeReloadsItAndATapOpensTheContract() throws Exception {
        Map<String, Object> bought = ContractEndpoints.addContract(user, "采购合同", "1", "1");
        org.robolectric.android.controller.ActivityController<ContractNewHomeActivity> controller =
                Robolectric.buildActivity(ContractNewHomeActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        layOut(list);
        // Pausing then resuming, as on returning from another screen, asks for the list again.
        controller.pause().resume(); // back from another screen: the list reloads
        // Rows still shown from the first answer are tapped while the reload is pending; the test
        // then only needs the list to settle at one row.
        for (int i = 0; i < list.getChildCount(); i++) {
            list.getChildAt(i).performClick(); // a row still shown before the answer comes
        }
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        layOut(list);
        // A real second between the earlier taps and this one.
        Thread.sleep(1000);
        list.getChildAt(0).performClick();
        // The opened screen gets the contract's id as processId.
        assertEquals(bought.get("id"), shadowOf(controller.get()).getNextStartedActivity().getStringExtra("processId"));
    }

    /**
     * A new contract from one photo, through 下一步, up to the sign-type choice offering 机构.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's 360 x 640 dp
    public void contractIsStartedFromPhotos() throws Exception {
        // ++users runs first, so the enterprise name and code share one new suffix; join makes
        // this user a member.
        AccountEndpoints.join(user, AccountEndpoints.addEnterprise("三江实业" + ++users, "91330200" + users)); // my company
        SealSignEndpoints.of(BackendServer.shared()).setRealName(user, "王五");
        ContractEndpoints.addSignet(user, "1", true);
        MainActivity main = SealJobs.logInThroughTheScreen(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class), mobile);
        GridView functions = (GridView) main.findViewById(R.id.gv_functions);
        // Waits until the grid has all 19 entries, the profile is stored and SealJobs.answered
        // holds.
        waitUntil(() -> functions.getAdapter().getCount() == 19 && UserInfoStore.getUser(main) != null && SealJobs.answered()); // the home and my tab came
        assertEquals("玺信合同", functions.getAdapter().getItem(16));
        // setSelection scrolls the grid so entry 16 is laid out; idling lets the scroll and layout
        // run.
        functions.setSelection(16); // scrolled to, and touched where drawn
        shadowOf(Looper.getMainLooper()).idle();
        // Grid children cover only visible entries, so the child index is 16 minus the first
        // visible position: with position 8 first, child 8.
        SealJobs.touch(functions.getChildAt(16 - functions.getFirstVisiblePosition()));
        EditHomePageActivity menu = Robolectric.buildActivity(EditHomePageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitUntil(() -> shadowOf(menu).peekNextStartedActivity() != null);
        ContractNewHomeActivity home = Robolectric.buildActivity(ContractNewHomeActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        // Moves the looper's clock one second so the home's first tap is not dropped.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // past the menu's one-second tap guard
        SealJobs.touch(home.findViewById(R.id.ly_photo));
        ContractPicSignActivity screen = Robolectric.buildActivity(ContractPicSignActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The button is found by its text 下一步.
        View nextStep = SealJobs.find(screen.getWindow().getDecorView(), "下一步"); // found by its word
        Thread.sleep(1000);
        // With no file name entered, 下一步 stops with the toast.
        click(nextStep);
        assertEquals("请输入文件名", ShadowToast.getTextOfLatestToast());

        ArrayList<String> photos = new ArrayList<>();
        photos.add(photo());
        // Feeds the result as the photo picker would: request code 233 and a list of one photo
        // path under SELECTED_PHOTOS.
        screen.onActivityResult(233, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", photos));
        RecyclerView grid = screen.findViewById(R.id.recyclerView);
        // Lays the grid out again on each try, since children only change on layout; two cells,
        // with imageView2 in the first gone.
        waitUntil(() -> {
            layOut(grid);
            return grid.getChildCount() == 2 && grid.getChildAt(0).findViewById(R.id.imageView2).getVisibility() == View.GONE;
        });
        SignScreens.type(screen.findViewById(R.id.tv_file_name), "门店装修合同");
        pickContractType(screen.findViewById(R.id.tv_contract_type));
        Thread.sleep(1000);
        click(nextStep);
        // The next screen starts only after the server answers the new contract, hence peek in a
        // wait.
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ContractPactSignActivity.class.getName(), next.getComponent().getClassName());
        // Reads the contract back by the contractId extra: the typed name, the picked type and one
        // file from the one photo.
        Map<String, Object> contract = ContractEndpoints.contract(next.getStringExtra("contractId"));
        assertEquals("门店装修合同", contract.get("contractName"));
        assertEquals("采购合同", contract.get("typeName"));
        assertEquals(1, ((List<?>) contract.get("files")).size());

        ContractPactSignActivity pact = Robolectric.buildActivity(ContractPactSignActivity.class, next).setup().get();
        waitUntil(() -> ((RecyclerView) pact.findViewById(R.id.recyclerView)).getAdapter() != null); // the pages and the sign types came
        draw(pact);
        // The user joined a company above, so the sign-type dialog offers 机构.
        View signType = pact.findViewById(R.id.tv_sign_type); // scrolled to, and touched where drawn: a user with a company may sign as 机构
        assertTrue(SealJobs.reachable(signType));
        SealJobs.touch(signType);
        View types = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(ShadowDialog.getLatestDialog().isShowing() && offers(types, "机构"));
    }

    /**
     * A file handed in through the intent is uploaded; a failed first upload is retried by 下一步,
     * and the contract is then made.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's 360 x 640 dp
    public void contractIsStartedFromALocalFile() throws Exception {
        // The screen shows the name without its ".pdf" ending, as the assertion below checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContractFileSignActivity.class)
                .putExtra("url_path", photo()).putExtra("name", "租赁合同.pdf").putExtra("size", "2KB");
        // Set before the screen is built, since its first upload starts on creation.
        SealSignEndpoints.of(BackendServer.shared()).refuseNextUpload(); // the file server answers the first upload with an HTTP error
        // Counting before the screen exists lets the wait below see a toast that is new.
        int toasts = ShadowToast.shownToastCount();
        ContractFileSignActivity screen = Robolectric.buildActivity(ContractFileSignActivity.class, intent).setup().get();
        assertEquals("租赁合同", ((TextView) screen.findViewById(R.id.tv_file_name)).getText().toString());
        assertTrue(screen.findViewById(R.id.tv_file_name) instanceof android.support.v7.widget.AppCompatEditText); // inflated by the compat factory
        waitUntil(() -> ShadowToast.shownToastCount() > toasts); // the failed upload is told
        View nextStep = SealJobs.find(screen.getWindow().getDecorView(), "下一步"); // found by its word,
        assertTrue(SealJobs.reachable(nextStep)); // below the progress bar, not under it
        pickContractType(screen.findViewById(R.id.tv_contract_type));
        // This tap retries the upload; the progress bar reaching 100 marks it done.
        click(nextStep); // uploads the file again
        waitUntil(() -> ((com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar) screen.findViewById(R.id.progress)).getProgress() == 100);
        Thread.sleep(1000);
        // A second tap, after a real second, makes the contract, which the server stores with
        // state "8".
        click(nextStep);
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Map<String, Object> contract = ContractEndpoints.contract(shadowOf(screen).getNextStartedActivity().getStringExtra("contractId"));
        assertEquals("租赁合同", contract.get("contractName"));
        assertEquals("8", contract.get("state"));
    }

    /**
     * A signer is added through the contacts screen, refused while their company lacks a seal,
     * then kept as a recent signer; the contract is sent.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's 360 x 640 dp
    public void contractIsPreparedWithASignerWhoseCompanyHasAnESeal() throws Exception {
        Map<String, Object> contract = supplyContract();
        Backend.User other = signerWithACompany();
        String otherMobile = other.mobile;
        // The signer's company, the first enterprise in their list, gets its seal later in the
        // test.
        long ent = AccountEndpoints.enterprisesOf(other).get(0);

        // The intent names the contract, file name and type, and marks the source as "state_pic".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContractPactSignActivity.class)
                .putExtra("contractId", (String) contract.get("id")).putExtra("fileName", "供货合同")
                .putExtra("contractType", "采购合同").putExtra("FROM_FILE_SIGN_TYPE", "state_pic");
        ContractPactSignActivity pact = Robolectric.buildActivity(ContractPactSignActivity.class, intent).setup().get();
        waitUntil(() -> ((RecyclerView) pact.findViewById(R.id.recyclerView)).getAdapter() != null);
        // 下一步 with no signer stops with the toast.
        click(pact.findViewById(R.id.tv_next));
        assertEquals("请添加签署人", ShadowToast.getTextOfLatestToast());

        assertNotNull(((ImageView) pact.findViewById(R.id.iv_add_person)).getDrawable()); // the add button shows, with its word
        click(pact.findViewById(R.id.iv_add_person));
        Intent add = shadowOf(pact).getNextStartedActivity();
        ContractAddContactsActivity contacts = Robolectric.buildActivity(ContractAddContactsActivity.class, add).setup().get();
        ((TextView) contacts.findViewById(R.id.tv_number)).setText(otherMobile);
        // Typing the number makes the screen look the person up; 李四 appearing is the answer.
        waitUntil(() -> "李四".equals(((TextView) contacts.findViewById(R.id.tv_name)).getText().toString()));
        draw(contacts); // the confirm button and the company choice show, under the name; the address-book button reads its word beside the number
        View number = contacts.findViewById(R.id.tv_number), name = contacts.findViewById(R.id.tv_name), company = contacts.findViewById(R.id.tv_company);
        assertTrue(SealJobs.showsButton(contacts.findViewById(R.id.tv_right)) && SealJobs.showsButton(company) && SealJobs.top(company) == SealJobs.top(name) + name.getHeight());
        assertTrue(SealJobs.showsWord(contacts.findViewById(R.id.img_phonelist)) && SealJobs.top(contacts.findViewById(R.id.img_phonelist)) < SealJobs.top(number) + number.getHeight());
        // The signer's company has no seal yet, so confirming gives the toast and the screen
        // stays.
        SealJobs.touch(contacts.findViewById(R.id.tv_right));
        waitUntil(() -> ShadowToast.showedToast("该用户所选企业还未开通电子印章服务"));

        // Once the company has a seal, the same confirm goes through and the screen finishes.
        ContractEndpoints.addCompanySeal(ent, "四海贸易合同章");
        SealJobs.touch(contacts.findViewById(R.id.tv_right));
        waitUntil(contacts::isFinishing);
        // The contacts result is handed to pact directly with request code 1000.
        pact.onActivityResult(1000, 0, shadowOf(contacts).getResultIntent());
        draw(pact);
        View fileName = pact.findViewById(R.id.tv_file_name); // 文件名称 heads its field; the signer-type choice shows
        assertTrue(SealJobs.top(pact.findViewById(R.id.text_name)) + pact.findViewById(R.id.text_name).getHeight() == SealJobs.top(fileName) && SealJobs.showsButton(pact.findViewById(R.id.tv_sign_type)));
        ImageView inOrder = pact.findViewById(R.id.img_shun); // a tap on the 顺序签 picture, scrolled to, chooses it
        // Scrolls the picture into view first, so the touch lands where it is drawn.
        inOrder.requestRectangleOnScreen(new android.graphics.Rect(0, 0, inOrder.getWidth(), inOrder.getHeight()), true);
        SealJobs.touch(inOrder);
        // Choosing 顺序签 swaps the picture to ic_sign_select_pre.
        assertEquals(R.mipmap.ic_sign_select_pre, shadowOf(inOrder.getDrawable()).getCreatedFromResId());
        // the signer is kept among the recent contacts, which the picker lists the next time
        click(pact.findViewById(R.id.iv_add_person));
        // The picker opened again lists the signer just added among its recent contacts.
        ContractAddContactsActivity again = Robolectric.buildActivity(ContractAddContactsActivity.class, shadowOf(pact).getNextStartedActivity()).setup().get();
        draw(again);
        RecyclerView recent = again.findViewById(R.id.rv_list);
        assertEquals(1, recent.getChildCount());
        assertTrue(SealJobs.showsWord(recent.getChildAt(0).findViewById(R.id.iv_dele))); // 删除
        // 需要签署 is turned off first; picking the recent signer, saved as one who signs, turns it
        // back on.
        SealJobs.touch(again.findViewById(R.id.ic_sign)); // 需要签署 off; the recent signer, kept as one who signs, turns it on
        click(recent.getChildAt(0));
        assertEquals(otherMobile, ((TextView) again.findViewById(R.id.tv_number)).getText().toString());
        assertEquals(R.mipmap.ic_toogle_on, shadowOf(((ImageView) again.findViewById(R.id.ic_sign)).getDrawable()).getCreatedFromResId());
        Thread.sleep(1000);
        // 下一步 sends the contract; the server moves it to state "1".
        click(pact.findViewById(R.id.tv_next));
        waitUntil(() -> "1".equals(contract.get("state")));
        assertEquals("0", contract.get("signObjectType")); // with no company of mine, signed as 个人
        // The one signer is 李四, with signType "1".
        List<Map<String, Object>> signers = ContractEndpoints.listOf(contract, "signers");
        assertEquals(1, signers.size());
        assertEquals(other.userId, signers.get(0).get("userId"));
        assertEquals("1", signers.get(0).get("signType"));
        // the sender stamps next: the stamping screen opens once the first page's picture came
        waitUntil(() -> shadowOf(pact).peekNextStartedActivity() != null);
        // After sending, the sender's stamping screen opens.
        assertEquals(ContractNewSignDetailStampActivity.class.getName(), shadowOf(pact).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A recent contact saved as not signing is picked with 需要签署 off.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's 360 x 640 dp
    public void aRecentContactAddedAsNotSigningIsPickedAgainAsNotSigning() throws Exception {
        Map<String, Object> contract = supplyContract();
        Backend.User other = signerWithACompany();
        String otherMobile = other.mobile;
        long ent = AccountEndpoints.enterprisesOf(other).get(0);
        // The seal exists from the start, so the first confirm is accepted.
        ContractEndpoints.addCompanySeal(ent, "四海贸易合同章");
        ContractPactSignActivity pact = Robolectric.buildActivity(ContractPactSignActivity.class, new Intent(RuntimeEnvironment.getApplication(), ContractPactSignActivity.class)
                .putExtra("contractId", (String) contract.get("id")).putExtra("fileName", "供货合同").putExtra("contractType", "采购合同").putExtra("FROM_FILE_SIGN_TYPE", "state_pic")).setup().get();
        waitUntil(() -> ((RecyclerView) pact.findViewById(R.id.recyclerView)).getAdapter() != null);
        click(pact.findViewById(R.id.iv_add_person));
        ContractAddContactsActivity contacts = Robolectric.buildActivity(ContractAddContactsActivity.class, shadowOf(pact).getNextStartedActivity()).setup().get();
        ((TextView) contacts.findViewById(R.id.tv_number)).setText(otherMobile);
        waitUntil(() -> "李四".equals(((TextView) contacts.findViewById(R.id.tv_name)).getText().toString()));
        draw(contacts);
        // 需要签署 is turned off before confirming, so the contact is saved as not signing.
        SealJobs.touch(contacts.findViewById(R.id.ic_sign)); // 需要签署 off
        SealJobs.touch(contacts.findViewById(R.id.tv_right));
        waitUntil(contacts::isFinishing);

        click(pact.findViewById(R.id.iv_add_person)); // the next pick starts with 需要签署 on; the recent contact turns it off
        ContractAddContactsActivity again = Robolectric.buildActivity(ContractAddContactsActivity.class, shadowOf(pact).getNextStartedActivity()).setup().get();
        draw(again);
        click(((RecyclerView) again.findViewById(R.id.rv_list)).getChildAt(0));
        // The toggle shows ic_toogle_close after picking that contact.
        assertEquals(R.mipmap.ic_toogle_close, shadowOf(((ImageView) again.findViewById(R.id.ic_sign)).getDrawable()).getCreatedFromResId());
    }

    /**
     * Asking to save a draft before the pages arrive leaves the screen open; after they arrive the
     * save is answered and its progress dialog closes.
     */
    @Test
    public void aDraftAskedForWhileThePagesLoadIsNotSavedYet() throws Exception {
        Map<String, Object> contract = supplyContract();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContractPactSignActivity.class)
                .putExtra("contractId", (String) contract.get("id")).putExtra("fileName", "供货合同")
                .putExtra("contractType", "采购合同").putExtra("FROM_FILE_SIGN_TYPE", "state_yun");
        ContractPactSignActivity pact;
        // The block runs while this thread holds the ContractEndpoints class lock, so any endpoint
        // work needing that lock waits until the block ends.
        synchronized (ContractEndpoints.class) { // the pages have not come yet
            pact = Robolectric.buildActivity(ContractPactSignActivity.class, intent).setup().get();
            // Back shows the 是否保存到草稿箱 dialog; neadpay is its yes.
            pact.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
            ShadowDialog.getLatestDialog().findViewById(R.id.neadpay).performClick(); // 是否保存到草稿箱: yes
            // The screen must still be open, as nothing could be saved yet.
            assertTrue(!pact.isFinishing());
        }
        waitUntil(() -> ((RecyclerView) pact.findViewById(R.id.recyclerView)).getAdapter() != null); // then they come
        // The same back and yes, now with the pages loaded.
        pact.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        ShadowDialog.getLatestDialog().findViewById(R.id.neadpay).performClick(); // saved now, but a contract of no template is refused
        assertTrue(!ShadowDialog.getLatestDialog().isShowing()); // and its progress does not stay over the screen
    }

    /**
     * A page is stamped with the user's own signet from a popup that also offers the company seal;
     * signing moves the contract to state "4".
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's 360 x 640 dp
    public void contractIsStampedWithAPersonalSignetAndSigned() throws Exception {
        Map<String, Object> contract = ContractEndpoints.addContract(user, "服务合同", "1", "1");
        // addFile returns the stored page's path, appended to the contract's files and reused in
        // the page data below.
        String page = SealSignEndpoints.of(BackendServer.shared()).addFile("服务合同.pdf", "%PDF".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        ((List<String>) contract.get("files")).add(page);
        Map<String, Object> signet = ContractEndpoints.addSignet(user, "1", true);
        long ent = AccountEndpoints.addEnterprise("五湖商贸" + ++users, "91330100" + users);
        // The enterprise is added to this user's list directly, then given a seal, so the popup
        // offers two choices.
        AccountEndpoints.enterprisesOf(user).add(ent);
        ContractEndpoints.addCompanySeal(ent, "五湖商贸合同章");
        // Builds the page data with Gson: the processId is the contract id and one
        // flowContractList entry holds the page's path.
        ContractImageData pages = new com.google.gson.Gson().fromJson("{\"processId\":\"" + contract.get("id")
                + "\",\"flowContractList\":[{\"filePath\":\"" + page + "\"}]}", ContractImageData.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContractNewSignDetailStampActivity.class)
                .putExtra("picbean", pages).putExtra("typeCode", "0");
        ContractNewSignDetailStampActivity stamp = Robolectric.buildActivity(ContractNewSignDetailStampActivity.class, intent).setup().get();
        // A real second, then idling, lets the page's load start and its posted steps run.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        android.view.ViewGroup pageLayout = stamp.findViewById(R.id.pic_layout);
        // The wait takes a TransitionDrawable on the first page's view as the sign that its
        // picture was set.
        waitUntil(() -> ((android.widget.ImageView) pageLayout.getChildAt(0)).getDrawable() instanceof android.graphics.drawable.TransitionDrawable); // the page's picture came
        draw(stamp); // the add-seal and next-step buttons, whose words the code blanks, show and act where they are drawn
        assertTrue(SealJobs.showsButton(stamp.findViewById(R.id.btn_add)) && SealJobs.showsButton(stamp.findViewById(R.id.tv_right)));
        SealJobs.touch(stamp.findViewById(R.id.btn_add));
        // The seal choices appear in a popup window, found through the application's shadow.
        PopupWindow seals = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView choices = seals.getContentView().findViewById(R.id.rv_list);
        waitUntil(() -> choices.getAdapter().getItemCount() == 2);
        // Lays out the popup content at 1080 x 1920, so the second choice's right edge can be
        // checked against its width.
        layOut(seals.getContentView()); // both choices lie within the popup's width: mine, then the company's seal
        assertTrue(choices.getChildCount() == 2 && choices.getChildAt(1).getRight() <= seals.getContentView().getWidth());
        android.widget.ImageView companySeal = choices.getChildAt(1).findViewById(R.id.sign_item_img);
        waitUntil(() -> companySeal.getDrawable() instanceof android.graphics.drawable.TransitionDrawable); // its picture replaced the placeholder
        android.widget.ImageView mine = choices.getChildAt(0).findViewById(R.id.sign_item_img);
        waitUntil(() -> mine.getDrawable() instanceof android.graphics.drawable.TransitionDrawable); // my system seal's too
        // Picks my signet, then taps 下一步 where it is drawn.
        click(mine);
        Thread.sleep(1000);
        draw(stamp);
        SealJobs.touch(stamp.findViewById(R.id.tv_right));
        waitUntil(() -> "4".equals(contract.get("state")));
        Map<String, Object> signature = ContractEndpoints.listOf(contract, "signatures").get(0);
        // The first signature's position names the signet that was picked.
        assertTrue(((String) signature.get("position")).contains((String) signet.get("signetId")));
    }

    /**
     * A comment is refused when empty and otherwise sent under the comment method, closing the
     * screen.
     */
    @Test
    public void commentOnAContractNeedsItsText() throws Exception {
        Map<String, Object> contract = ContractEndpoints.addContract(user, "采购合同", "1", "2");
        // The contract is found by its applyId; pinglun_STATUS picks the comment operation.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContractCommentActivity.class)
                .putExtra("applyId", (String) contract.get("applyId")).putExtra("operation", ContractButtonStatusEnum.pinglun_STATUS);
        ContractCommentActivity screen = Robolectric.buildActivity(ContractCommentActivity.class, intent).setup().get();
        assertEquals(View.GONE, screen.findViewById(R.id.layout_copy).getVisibility());
        // An empty comment gives the toast.
        click(screen.findViewById(R.id.tv_right));
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());

        ((TextView) screen.findViewById(R.id.edit_content)).setText("第三条请再核对");
        click(screen.findViewById(R.id.tv_right));
        waitUntil(screen::isFinishing);
        Map<String, Object> comment = ContractEndpoints.listOf(contract, "comments").get(0);
        assertEquals("第三条请再核对", comment.get("comment"));
        // The server keeps the method name each comment came with.
        assertEquals("com.shuige.flowTask.createSignCommentNew", comment.get("method"));
    }

    /**
     * A granted check shows the seal section and hides the others; a refused one shows only the
     * reason.
     */
    @Test
    public void verificationResultShowsOnlyTheGrantedItemsOrTheRefusal() throws Exception {
        // One file and one signature with an empty caEsealInfos list, so the seal list has exactly
        // one row.
        Map<String, Object> contract = ContractEndpoints.addContract(user, "采购合同", "4", "3");
        ((List<String>) contract.get("files")).add("F-page1");
        Map<String, Object> signature = new java.util.LinkedHashMap<>();
        signature.put("userName", "王五");
        signature.put("signetType", "电子签章");
        signature.put("caEsealInfos", new ArrayList<>());
        ContractEndpoints.listOf(contract, "signatures").add(signature);
        String id = XiduMapEndpoints.addCheck("", "赵六", "13911112222", "某某公司", "核对合同");
        Map<String, String> check = XiduMapEndpoints.checks().get(XiduMapEndpoints.checks().size() - 1);
        // The check is tied to the contract and given state "3" with items "htxx,qzxx".
        check.put("signProcessId", (String) contract.get("id"));
        check.put("state", "3");
        check.put("checkItems", "htxx,qzxx");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContractXiduApplyInfoActivity.class).putExtra("appid", id).putExtra("title", "我的申请");
        ContractXiduApplyInfoActivity screen = Robolectric.buildActivity(ContractXiduApplyInfoActivity.class, intent).setup().get();
        waitUntil(() -> "采购合同".equals(((TextView) screen.findViewById(R.id.tv_contract_name)).getText().toString()));
        // One row, from the one signature.
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.seal_list)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_seal_info).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.layout_apply_info).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.layout_contract_content).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.layout_down).getVisibility());

        // The same check is changed to refused in place, then a new screen is built from the same
        // intent to read it.
        check.put("state", "2");
        check.put("remark", "涉及商业秘密");
        ContractXiduApplyInfoActivity refused = Robolectric.buildActivity(ContractXiduApplyInfoActivity.class, intent).setup().get();
        waitUntil(() -> "涉及商业秘密".equals(((TextView) refused.findViewById(R.id.tv_reason)).getText().toString()));
        assertEquals(View.VISIBLE, refused.findViewById(R.id.layout_refuse_reason).getVisibility());
        // When refused, the reason section shows and the scroll view with the details is gone.
        assertEquals(View.GONE, refused.findViewById(R.id.scrollView).getVisibility());
    }

    /** The contract-type field asks with its hint and shows; a tap where it is drawn opens the picker, once it offers the types the server answered, and its first type is taken. */
    /** A supply contract of mine, waiting for its signers, with its file. */
    private Map<String, Object> supplyContract() throws Exception {
        // Seeded with "8","8", the same state as the draft on the contract home, then given one
        // stored file.
        Map<String, Object> contract = ContractEndpoints.addContract(user, "供货合同", "8", "8");
        ((List<String>) contract.get("files")).add(SealSignEndpoints.of(BackendServer.shared()).addFile("供货合同.pdf", "%PDF".getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        return contract;
    }

    /** 李四, real-named, with a new company of his own. */
    private static Backend.User signerWithACompany() throws Exception {
        // Uses the same shared server as setUp, so the test's user and this signer can see each
        // other.
        BackendServer server = BackendServer.shared();
        // A new number and the name 李四, which the contacts screen shows after looking the number
        // up.
        Backend.User other = server.backend().addUser(SealJobs.newMobile(), "pw123456", "李四");
        SealSignEndpoints.of(server).setRealName(other, "李四");
        // Bumped before use so the company name and code carry a new suffix.
        users++;
        AccountEndpoints.enterprisesOf(other).add(AccountEndpoints.addEnterprise("四海贸易" + users, "91330000" + users));
        return other;
    }

    /**
     * The field must show its hint 请选择合同类型, be reachable and look like a button before it is
     * touched.
     */
    private static void pickContractType(View typeField) throws Exception {
        assertTrue("请选择合同类型".equals(String.valueOf(((TextView) typeField).getHint())) && SealJobs.reachable(typeField) && SealJobs.showsButton(typeField));
        // Touches and checks on each try, since the picker offers 采购合同 only once the server's
        // types arrived.
        waitUntil(() -> {
            SealJobs.touch(typeField);
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && offers(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "采购合同");
        });
        // 确定 takes the column's first type, 采购合同, as the check below expects.
        SealJobs.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals("采购合同", ((TextView) typeField).getText().toString());
    }

    /** Whether a picker column in the view offers this choice. */
    private static boolean offers(View view, String choice) {
        // A NumberPicker with displayed values answers by whether they contain the choice.
        if (view instanceof android.widget.NumberPicker && ((android.widget.NumberPicker) view).getDisplayedValues() != null) {
            return java.util.Arrays.asList(((android.widget.NumberPicker) view).getDisplayedValues()).contains(choice);
        }
        // Otherwise the search goes down every child of a ViewGroup; other views give false.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            if (offers(((android.view.ViewGroup) view).getChildAt(i), choice)) return true;
        }
        return false;
    }

    /**
     * A real 80 x 120 JPEG, so screens that decode or upload the path get a valid picture.
     */
    private static String photo() throws Exception {
        File file = File.createTempFile("contract", ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        // JPEG at quality 90 into the temp file, closed before its path is returned.
        Bitmap.createBitmap(80, 120, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return file.getAbsolutePath();
    }

    /** The signet list (one signet) shows the signet's picture instead of the placeholder. */
    private static void firstSignetPictureComes() throws Exception {
        // The list holds two rows: the one signet and the add row.
        ElectronicPersonalActivity list = Robolectric.buildActivity(ElectronicPersonalActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        layOut(rows);
        android.widget.ImageView picture = rows.getChildAt(0).findViewById(R.id.iv_signet);
        // The placeholder's bitmap, pic_photo, is the one the row must stop showing.
        Bitmap placeholder = ((BitmapDrawable) list.getResources().getDrawable(R.drawable.pic_photo)).getBitmap();
        // sameAs compares pixels, so only a different picture ends the wait.
        waitUntil(() -> !((BitmapDrawable) picture.getDrawable()).getBitmap().sameAs(placeholder));
        draw(list);
    }

    private static void layOut(View view) {
        // 1080 x 1920 px is a 360 x 640 dp phone at xxhdpi, three pixels per dp: 360 x 3 = 1080,
        // 640 x 3 = 1920.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Logs the user in through the server and stores the session the way LoginActivity does, and the profile as PersonalActivity keeps it. */
    private void logIn() throws Exception {
        // A bare activity, built but not set up, used only as the context for prefs and HttpUtil.
        Activity context = Robolectric.buildActivity(Activity.class).get();
        // The version, timestamp, secret and open id passed to both requests come from this one
        // CommonParams.
        CommonParams p = new CommonParams("1.0.9", true);
        // execute() runs the call blocking, so the token exists before it is stored.
        LoginBean login = HttpUtil.getmInstance(context).login("com.shuige.user.login", p.getVersion(), p.getTimestamp(),
                p.getSecret(), mobile, "pw123456", p.getOpenId(), "sign", "client-id", "model").execute().body();
        // Name, password and token go into UserPrefs2, where screens read the session.
        UserPrefs2.getInstance(context).setLoginName(mobile);
        UserPrefs2.getInstance(context).setPassword("pw123456");
        UserPrefs2.getInstance(context).setToken(login.getData().getToken());
        // The login answer is also kept by CentreStore.
        CentreStore.saveUserInfo(context, login);
        // The profile is fetched with the new token and stored; later waits check
        // UserInfoStore.getUser for it.
        UserInfoStore.saveUser(context, HttpUtil.getmInstance(context).getByUserId("com.shuige.user.getByUserId", p.getVersion(),
                p.getTimestamp(), p.getOpenId(), p.getSecret(), "sign", login.getData().getToken()).execute().body());
    }

    /** ButterKnife takes one click per main-loop turn. */
    static void click(View view) {
        // Idling first runs whatever earlier clicks or loads posted, so two clicks never share one
        // loop turn.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

}
