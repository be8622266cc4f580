/*
 * Tests the mailbox binding screens against a local mail test server that is created before each
 * test and stopped after it. A wrong password must show the failure toast and leave the stored
 * mail user empty. The right password must store user, password and host, create the application's
 * mail session and start the mailbox. The advanced binder is checked the same way, and then a new
 * home-menu session must open the mailbox on the ports stored at binding. Unbinding must empty the
 * stored fields and start the binding screen again.
 */
package com.example.yumingoffice.activity.email;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.edithomepage.EditHomePageActivity;
import com.example.yumingoffice.backend.Backend;
import com.example.yumingoffice.backend.BackendServer;
import com.example.yumingoffice.baen.MailInfo;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.uitl.CentreStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static com.example.yumingoffice.activity.email.MailTestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Binding a mailbox (a wrong password is refused), binding it on its own ports, and unbinding it. */
@RunWith(RobolectricTestRunner.class)
public class MailBoxActTest {
    private MailTestServer server;

    @Before
    public void setUp() {
        // A new server per test, so ports are always read from it rather than fixed in the test.
        server = new MailTestServer();
    }

    @After
    public void tearDown() throws Exception {
        // Stopping it here releases the server's ports even when a test fails.
        server.stop();
    }

    /**
     * Fills every field from the current server and also taps bind, so each call is a complete
     * binding attempt on the same screen.
     */
    private void fill(MailBoxAct activity, String password) {
        ((EditText) activity.findViewById(R.id.et_mail_user)).setText(MailTestServer.USER);
        ((EditText) activity.findViewById(R.id.et_mail_pass)).setText(password);
        ((EditText) activity.findViewById(R.id.et_mail_host)).setText("127.0.0.1");
        ((EditText) activity.findViewById(R.id.et_imap_port)).setText(server.imapPort());
        ((EditText) activity.findViewById(R.id.et_smtp_port)).setText(server.smtpPort());
        activity.findViewById(R.id.tv_bound).performClick();
    }

    @Test
    public void aWrongPasswordIsRefusedAndTheRightOneBindsAndOpensTheInbox() throws Exception {
        // Cleared first, so the empty user checked after the refusal comes from this test, not
        // from a value stored earlier.
        CentreStore.setMailUser(RuntimeEnvironment.getApplication(), "");
        final MailBoxAct activity = Robolectric.buildActivity(MailBoxAct.class).setup().get();

        fill(activity, "wrong");
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.showedToast("绑定失败，请检查邮箱、密码和服务器");
            }
        });
        // A refused binding must store nothing.
        assertEquals("", CentreStore.getMailUser(activity));

        fill(activity, MailTestServer.PASSWORD);
        // A one-element array lets the anonymous Callable keep the intent it finds.
        // getNextStartedActivity consumes the intent, so it can only be read once.
        final Intent[] inbox = new Intent[1];
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                inbox[0] = shadowOf(activity).getNextStartedActivity();
                return inbox[0] != null;
            }
        });
        assertEquals(MailBoxActivity.class.getName(), inbox[0].getComponent().getClassName());
        assertEquals(MailTestServer.USER, CentreStore.getMailUser(activity));
        assertEquals(MailTestServer.PASSWORD, CentreStore.getMailPwd(activity));
        assertEquals("127.0.0.1", CentreStore.getMailHost(activity));
        // The application-wide session is set only on a successful binding.
        assertNotNull(BaseApplication.mailSession);
    }

    @Test
    public void theAdvancedBindingBindsOnTheGivenPortsAndTheMenuKeepsThem() throws Exception {
        final MailBoxBoundAct activity = Robolectric.buildActivity(MailBoxBoundAct.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_mail_user)).setText(MailTestServer.USER);
        ((EditText) activity.findViewById(R.id.et_mail_pass)).setText(MailTestServer.PASSWORD);
        ((EditText) activity.findViewById(R.id.et_put_service)).setText("127.0.0.1");
        ((EditText) activity.findViewById(R.id.et_put_port)).setText(server.imapPort());
        ((EditText) activity.findViewById(R.id.et_send_service)).setText("127.0.0.1");
        ((EditText) activity.findViewById(R.id.et_send_port)).setText(server.smtpPort());
        // Runs pending main-thread tasks before the tap, so the bind click sees the fields as just
        // set.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_bound).performClick();
        // peek does not consume, so the intent is still there for the assertion below.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        assertEquals(MailBoxActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("127.0.0.1", CentreStore.getMailHost(activity));

        // a later session opens the mailbox from the home menu, on the ports it was bound on
        BaseApplication.mailInfo = new MailInfo();
        // The mailInfo was just replaced by an empty one, so the ports checked below must come
        // from what the menu loads. A user is registered and logged in, and the token is stored,
        // so the home menu runs as a logged-in session.
        Backend backend = BackendServer.shared().backend();
        backend.addUser("13911113333", "pw123456", "吴十");
        UserPrefs2.getInstance(activity).setToken(backend.login("13911113333", "pw123456"));
        // The androidUrl extra is the only input that routes the menu to the mailbox.
        final EditHomePageActivity menu = Robolectric.buildActivity(EditHomePageActivity.class,
                new Intent().putExtra("androidUrl", "MailBoxActivity/MailBoxAct")).setup().get();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(menu).peekNextStartedActivity() != null;
            }
        });
        assertEquals(MailBoxActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        // The ports must equal the server's own port strings, the same values typed into the
        // advanced binder.
        assertEquals(server.imapPort(), BaseApplication.mailInfo.getReceivePort());
        assertEquals(server.smtpPort(), BaseApplication.mailInfo.getMailServerPort());
    }

    @Test
    public void unbindingClearsTheStoredMailboxAndReturnsToBinding() {
        // The stored fields are set directly, so no server exchange is involved in this test.
        Application app = RuntimeEnvironment.getApplication();
        CentreStore.setMailUser(app, MailTestServer.USER);
        CentreStore.setMailPwd(app, MailTestServer.PASSWORD);
        CentreStore.setMailHost(app, "127.0.0.1");
        MailExitAct activity = Robolectric.buildActivity(MailExitAct.class).setup().get();
        // The screen must show the stored user before unbinding.
        assertEquals(MailTestServer.USER, ((TextView) activity.findViewById(R.id.tv_user)).getText().toString());

        activity.findViewById(R.id.tv_next).performClick();
        // The confirmation dialog's OK button is what performs the unbinding.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();

        // Unbinding leaves empty strings, not missing values, in all three stored fields.
        assertEquals("", CentreStore.getMailUser(app));
        assertEquals("", CentreStore.getMailPwd(app));
        assertEquals("", CentreStore.getMailHost(app));
        assertEquals(MailBoxAct.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
