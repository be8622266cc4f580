/*
 * Drives the face screen three times through one helper, run(), which builds it with the extras
 * its callers pass and waits until it is finishing, then checks the toast, result code and result
 * extras. Before each run the tests set the face image system property to a PNG filled with one
 * colour, so enrolment and later checks see either the same picture or a different one. setUp
 * registers a new user with a new mobile and stores its token, so each run acts as that logged-in
 * user until the login case clears the token. The backend is shared between tests, which is why
 * the refusal test picks its own colour.
 */
package com.example.sealsignbao.realname;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.example.yumingoffice.activity.seals.SealJobs;
import com.example.yumingoffice.backend.Backend;
import com.example.yumingoffice.backend.BackendServer;
import com.example.yumingoffice.backend.SealSignEndpoints;
import com.example.yumingoffice.uitl.UserPrefs2;

import com.facebook.soloader.SoLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static com.example.sealsignbao.SignScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Enrolling my face, then checking it (1:1, as face settings, stamping and contract signing do) and logging in with it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FacePublicVerifyActivityTest {

    private SealSignEndpoints server;
    private Backend.User user;

    @Before
    public void setUp() throws Exception {
        // Called before any screen is built, so screens that load native libraries can be set up
        // under Robolectric.
        SoLoader.setInTestMode();
        BackendServer backend = BackendServer.shared();
        server = SealSignEndpoints.of(backend);
        // A new mobile for each test, because every test registers its user in the same shared
        // backend.
        String mobile = SealJobs.newMobile();
        user = backend.backend().addUser(mobile, "pw123456", "钱七");
        UserPrefs2.getInstance(RuntimeEnvironment.getApplication()).setToken(backend.backend().login(mobile, "pw123456"));
    }

    @Test
    public void anEnrolledFaceIsVerifiedAndLogsIn() throws Exception {
        System.setProperty("baidu.face.image", photo(Color.rgb(200, 160, 140)));
        // Enrol mode is verify false and uplou_face true; openStatus goes in as 0 and must come
        // back in the result as 1.
        Activity enrol = run(new Intent().putExtra("verify", false).putExtra("uplou_face", true).putExtra("openStatus", 0));
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(enrol).getResultCode());
        assertEquals(1, shadowOf(enrol).getResultIntent().getIntExtra("openStatus", -1));
        // The enrolment must reach the server, not only show its toast.
        assertNotNull(server.faceOf(user.userId));

        // The picture is unchanged from enrolment, and is now checked in verify mode.
        Activity verify = run(new Intent().putExtra("verify", true).putExtra("uplou_face", false));
        assertEquals("验证通过", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());

        // face login, as LoginActivity starts it
        UserPrefs2.getInstance(RuntimeEnvironment.getApplication()).setToken("");
        // With the token emptied and both flags false the screen logs in by face: the new stored
        // token must resolve to the enrolled user, and the stored user id must match.
        Activity login = run(new Intent().putExtra("verify", false).putExtra("uplou_face", false));
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        String token = UserPrefs2.getInstance(RuntimeEnvironment.getApplication()).getToken();
        assertEquals(user, BackendServer.shared().backend().userOf(token));
        assertEquals(user.userId, UserPrefs2.getInstance(RuntimeEnvironment.getApplication()).getUserId());
    }

    @Test
    public void anotherFaceIsRefused() throws Exception {
        // a face no other test enrols: face login takes the first user enrolled with the face it is shown
        System.setProperty("baidu.face.image", photo(Color.rgb(210, 170, 150)));
        // Enrols this colour; the outcome is not checked, because only the refusal below matters.
        run(new Intent().putExtra("verify", false).putExtra("uplou_face", true));

        // A much darker picture that must not match the enrolled one.
        System.setProperty("baidu.face.image", photo(Color.rgb(90, 60, 40)));
        Activity verify = run(new Intent().putExtra("verify", true).putExtra("uplou_face", false));
        assertEquals("验证失败", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(verify).getResultCode());
    }

    /** Starts the face screen as its callers do and waits until it has finished. */
    private static Activity run(Intent intent) throws Exception {
        // Sets the component as callers do; setup() then takes the screen through create, start
        // and resume.
        intent.setClass(RuntimeEnvironment.getApplication(), FacePublicVerifyActivity.class);
        Activity activity = Robolectric.buildActivity(FacePublicVerifyActivity.class, intent).setup().get();
        // Returns only once the screen is finishing, so the result code and latest toast reflect
        // its final outcome.
        waitFor(activity::isFinishing);
        return activity;
    }

    private static String photo(int color) throws Exception {
        // A 120 x 160 bitmap in one colour, written as a PNG at quality 100, so two calls with the
        // same colour give the same picture.
        Bitmap bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = File.createTempFile("face", ".png");
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // The absolute path of the temp file is what the system property carries.
        return file.getAbsolutePath();
    }
}
