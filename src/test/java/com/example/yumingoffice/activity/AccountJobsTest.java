/*
 * Drives the account flows (registration, forgotten password, password change and change of the
 * bound phone) through real activities built by Robolectric, while the shared BackendServer
 * answers their network calls. Before each test, setUp adds a fresh user with a new mobile and the
 * password "pw123456", so tests never share an account. Input goes through the text and click
 * helpers, and waitUntil awaits the asynchronous answers. The results are then checked on screen,
 * against the backend directly (login, userByMobile) and in UserPrefs2. Tests that need a session
 * call logIn first, and layout checks compare view positions with onRow and top.
 */
package com.example.yumingoffice.activity;

import com.example.sealsignbao.SignScreens;
import com.example.yumingoffice.activity.seals.SealJobs;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.changephone.ChangePhone1;
import com.example.yumingoffice.activity.changephone.ChangePhone2;
import com.example.yumingoffice.activity.changephone.ChangePhone3;
import com.example.yumingoffice.backend.AccountEndpoints;
import com.example.yumingoffice.backend.Backend;
import com.example.yumingoffice.backend.BackendServer;
import com.example.yumingoffice.baen.LoginBean;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.uitl.CentreStore;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.facebook.soloader.SoLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static com.example.yumingoffice.activity.seals.SealJobs.top;
import static com.example.yumingoffice.activity.seals.SealJobs.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs (register, passwords, phone) run through the real screens against the back-end replacement. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AccountJobsTest {

    /**
     * One server instance is shared by every test and test class, so each test works with its own
     * user and mobile rather than clearing it.
     */
    private BackendServer server;
    private Backend.User user;
    private String mobile;

    @Before
    public void setUp() throws Exception {
        // Set before any screen is built in the test.
        SoLoader.setInTestMode();
        server = BackendServer.shared();
        // A number unused so far, so the account added next cannot clash with one from another
        // test on the shared backend.
        mobile = SealJobs.newMobile();
        // "pw123456" is the password that logIn, the old-password check and ChangePhone1 type in;
        // the returned user is kept so the phone test can read its mobile after the change.
        user = server.backend().addUser(mobile, "pw123456", "李四");
    }

    /** ButterKnife re-enables clicks from the main loop: let that run before the next test resets the loop. */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registerChecksTheSmsCodeThenCreatesTheAccount() throws Exception {
        // A second, unregistered number: registration must create it, unlike the one setUp already
        // added.
        String newMobile = SealJobs.newMobile();
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        text(screen, R.id.et_phone, newMobile);
        click(screen.findViewById(R.id.tv_code));
        // Sending the code is answered asynchronously, so wait until the backend has recorded a
        // code for this number.
        waitUntil(() -> AccountEndpoints.sentCode(newMobile) != null);
        text(screen, R.id.et_pwd, "abc12345");

        // Picks a code that cannot match the one sent: if the sent code is "000000" it types
        // "111111", otherwise "000000".
        text(screen, R.id.et_code, "000000".equals(AccountEndpoints.sentCode(newMobile)) ? "111111" : "000000");
        click(screen.findViewById(R.id.register));
        waitUntil(() -> "验证码输入有误，请确认".equals(((TextView) screen.findViewById(R.id.tv_tishi_capcha)).getText().toString()));
        // The rejected code must leave no account behind.
        assertNull(server.backend().userByMobile(newMobile));

        text(screen, R.id.et_code, AccountEndpoints.sentCode(newMobile));
        click(screen.findViewById(R.id.register));
        // A successful registration finishes the screen; only then are the backend login and the
        // stored login name checked.
        waitUntil(screen::isFinishing);
        assertNotNull(server.backend().login(newMobile, "abc12345"));
        assertEquals(newMobile, UserPrefs2.getInstance(screen).getLoginName());
    }

    /**
     * A 360x640dp screen at xxhdpi (3 px per dp) gives the layout real sizes for the position
     * check.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theRegisterScreensProtocolLinkShowsTheAgreement() throws Exception {
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(screen.findViewById(R.id.tv_protocol));
        // The intent the link started is fed to a new ShowProtocolActivity, so the agreement
        // screen receives the same extras.
        ShowProtocolActivity agreement = Robolectric.buildActivity(ShowProtocolActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals(com.example.yumingoffice.net.AppConfig.protocolUrl,
                shadowOf((android.webkit.WebView) agreement.findViewById(R.id.webView)).getLastLoadedUrl());
        assertTrue(SignScreens.atTop(agreement.findViewById(R.id.layout_return))); // the header, not an empty avatar, heads the page
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void registerRefusesAShortPasswordBeforeAskingTheServer() throws Exception {
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        text(screen, R.id.et_phone, "13512345678");
        text(screen, R.id.et_code, "123456");
        text(screen, R.id.et_pwd, "ab1");
        // No waitUntil follows: the length check must answer within the click, without a server
        // round trip.
        click(screen.findViewById(R.id.register));
        assertEquals("密码长度不能少于6位", ((TextView) screen.findViewById(R.id.tv_tishi_pwd)).getText().toString());
        android.widget.ImageView eye = screen.findViewById(R.id.ic_showpwd);
        TextView password = screen.findViewById(R.id.et_pwd); // hidden at first, beside the one eye that shows it
        // At first the password is masked and the eye that hides it is not shown.
        assertTrue(password.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod && !screen.findViewById(R.id.ic_hidepwd).isShown());
        assertTrue(onRow(eye, password));
        SealJobs.touch(eye); // the eye, drawn, shows the password
        assertTrue(eye.getDrawable() != null && password.getTransformationMethod() instanceof android.text.method.HideReturnsTransformationMethod);
        assertTrue(screen.findViewById(R.id.ic_hidepwd).isShown() && !eye.isShown());
        // With native graphics the drawables hold real bitmaps, so sameAs compares the two eye
        // images pixel by pixel.
        assertFalse(((android.graphics.drawable.BitmapDrawable) eye.getDrawable()).getBitmap().sameAs( // the two eyes look apart
                ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) screen.findViewById(R.id.ic_hidepwd)).getDrawable()).getBitmap()));
        assertTrue(top(screen.findViewById(R.id.img_back)) < top(screen.findViewById(R.id.et_phone))); // the header stands above the form
        assertTrue(onRow(screen.findViewById(R.id.input_arrow), screen.findViewById(R.id.et_phone))); // the history arrow beside the phone
    }

    @Test
    public void forgottenPasswordIsResetBySmsAndLeadsToLogin() throws Exception {
        // The controller is kept so the same screen can be recreated in the middle of the flow.
        org.robolectric.android.controller.ActivityController<ChangePwdActivity1> controller =
                Robolectric.buildActivity(ChangePwdActivity1.class).setup();
        ChangePwdActivity1 first = controller.get();
        assertNotNull(((android.widget.ImageView) first.findViewById(R.id.changepwd1_back)).getDrawable()); // the back shows its arrow
        assertTrue(onRow(first.findViewById(R.id.ic_showpwd), first.findViewById(R.id.et_newpwd1)) // each eye beside its field
                && onRow(first.findViewById(R.id.ic_showpwd_again), first.findViewById(R.id.et_newpwd2))
                && onRow(first.findViewById(R.id.input_arrow), first.findViewById(R.id.et_phone))); // and the history arrow beside the phone
        text(first, R.id.et_phone, mobile);
        click(first.findViewById(R.id.tv_code));
        // A toast is the only sign on screen that the code was sent.
        waitUntil(() -> ShadowToast.shownToastCount() > 0); // the code was sent
        ChangePwdActivity1 screen = controller.recreate().get(); // turned while the user reads the SMS; the server checks the code
        // The recreated instance gets the phone typed again, while the code comes from the
        // backend, which still holds the one sent before recreation.
        text(screen, R.id.et_phone, mobile);
        text(screen, R.id.et_code, AccountEndpoints.sentCode(mobile));
        text(screen, R.id.et_newpwd1, "new12345");
        text(screen, R.id.et_newpwd2, "new12345");
        click(screen.findViewById(R.id.tv_commit));
        // peek leaves the started intent queued, so the next line can still take it with
        // getNextStartedActivity.
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(server.backend().login(mobile, "new12345"));
    }

    @Test
    public void passwordIsChangedWithTheOldOne() throws Exception {
        // The change is made on behalf of a logged-in user, so a session is stored first.
        logIn();
        AlterPassActivity screen = Robolectric.buildActivity(AlterPassActivity.class).setup().get();
        assertTrue(onRow(screen.findViewById(R.id.ic_showpwd), screen.findViewById(R.id.et_oldPass)) // each eye beside its field
                && onRow(screen.findViewById(R.id.ic_showpwd_again), screen.findViewById(R.id.et_newPass)));
        text(screen, R.id.et_oldPass, "wrong999");
        text(screen, R.id.et_newPass, "next1234");
        click(screen.findViewById(R.id.tv_beSure));
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        // A wrong old password is refused with this toast, and the screen stays open for another
        // try.
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());

        // Only the old password is retyped; "next1234" is still in the new-password field.
        text(screen, R.id.et_oldPass, "pw123456");
        click(screen.findViewById(R.id.tv_beSure));
        waitUntil(screen::isFinishing);
        assertNotNull(server.backend().login(mobile, "next1234"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void boundPhoneIsChangedAfterThePasswordAndTheNewNumbersCode() throws Exception {
        logIn();
        String newMobile = SealJobs.newMobile();
        ChangePhone1 step1 = Robolectric.buildActivity(ChangePhone1.class).setup().get();
        assertTrue(onRow(step1.findViewById(R.id.ic_showpwd), step1.findViewById(R.id.et_pwd))); // the eye beside its field
        text(step1, R.id.et_pwd, "pw123456");
        click(step1.findViewById(R.id.tv_login));
        // Read without waiting, so step 1 must start step 2 within the click itself.
        Intent toStep2 = shadowOf(step1).getNextStartedActivity();
        assertEquals(ChangePhone2.class.getName(), toStep2.getComponent().getClassName());

        // Step 2 is built from step 1's intent so it receives whatever step 1 passed along.
        ChangePhone2 step2 = Robolectric.buildActivity(ChangePhone2.class, toStep2).setup().get();
        text(step2, R.id.et_phone, newMobile);
        click(step2.findViewById(R.id.tv_login));
        // Step 2 sends a code to the new number and starts step 3 only once the server has
        // answered.
        waitUntil(() -> shadowOf(step2).peekNextStartedActivity() != null);
        Intent toStep3 = shadowOf(step2).getNextStartedActivity();

        ChangePhone3 step3 = Robolectric.buildActivity(ChangePhone3.class, toStep3).setup().get();
        assertTrue(SignScreens.atTop(step3.findViewById(R.id.layout_return))); // the header stands at the top, above the number and the field
        text(step3, R.id.et_code, AccountEndpoints.sentCode(newMobile));
        click(step3.findViewById(R.id.tv_login));
        waitUntil(step3::isFinishing);
        // user is the backend's own record, so the change shows on its mobile field.
        assertEquals(newMobile, user.mobile);
        assertNotNull(server.backend().login(newMobile, "pw123456"));
        assertEquals(newMobile, UserPrefs2.getInstance(step3).getLoginName());
    }

    /** Logs the user in through the server and stores the session the way LoginActivity does. */
    private void logIn() throws Exception {
        // Built but not set up: it serves only as a Context for HttpUtil and the preference
        // stores.
        Activity context = Robolectric.buildActivity(Activity.class).get();
        CommonParams p = new CommonParams("1.0.9", true);
        // The login call is made directly with execute() on the test thread instead of through
        // LoginActivity; "sign", "client-id" and "model" fill the remaining arguments.
        LoginBean login = HttpUtil.getmInstance(context).login("com.shuige.user.login", p.getVersion(), p.getTimestamp(),
                p.getSecret(), mobile, "pw123456", p.getOpenId(), "sign", "client-id", "model").execute().body();
        UserPrefs2.getInstance(context).setLoginName(mobile);
        UserPrefs2.getInstance(context).setPassword("pw123456");
        // The token from the answer is stored together with the user info, so later screens find a
        // session.
        UserPrefs2.getInstance(context).setToken(login.getData().getToken());
        CentreStore.saveUserInfo(context, login);
    }


    /** The view's middle lies within the field's height: they stand on one row. */
    static boolean onRow(View view, View field) {
        // For a view with top 100 and height 40 the middle is 120; a field with top 90 and height
        // 60 spans 90 to 150, so the two are on a row. A middle exactly on the field's edge does
        // not count.
        int middle = top(view) + view.getHeight() / 2;
        return top(field) < middle && middle < top(field) + field.getHeight();
    }

    private static void text(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** ButterKnife takes one click per main-loop turn. */
    private static void click(View view) {
        // Pending main-loop tasks run first, so the click lands on a view that is ready to take
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }
}
