/*
 * Walks the real-name flow screen by screen: the card photo screen sends each picture to the
 * camera screen and takes it back, the confirm screen shows what the server recognised, and the
 * liveness screen runs the police check and saves the real name. First the server gets a citizen
 * record and the recognised fields, keyed by each photo's bytes, so the bytes that photo() writes
 * link a picture to its fields. Each next screen is built from the intent the previous one
 * started, which next() waits for. A second test lays the confirm screen out at phone size, and a
 * third gives liveness a name the register does not hold.
 */
package com.example.sealsignbao.realname;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.sealsignbao.SignScreens;
import com.example.sealsignbao.bean.UserIdCardData;
import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.seals.SealJobs;
import com.example.yumingoffice.backend.Backend;
import com.example.yumingoffice.backend.BackendServer;
import com.example.yumingoffice.backend.SealSignEndpoints;
import com.example.yumingoffice.uitl.UserPrefs2;

import com.facebook.soloader.SoLoader;

import com.example.yumingoffice.activity.MainActivity;
import com.example.yumingoffice.uitl.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import static com.example.sealsignbao.SignScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Verifying my real name: ID card photos, the recognised fields, liveness and the police check. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RealNameFlowTest {

    private SealSignEndpoints server;
    private Backend.User user;

    @Before
    public void setUp() throws Exception {
        SoLoader.setInTestMode();
        SignScreens.allowClicks();
        BackendServer backend = BackendServer.shared();
        server = SealSignEndpoints.of(backend);
        // This user's name matches the citizen record and card fields in the first test, so the
        // police check there succeeds.
        user = backend.backend().addUser("13900000041", "pw123456", "周九");
        UserPrefs2.getInstance(RuntimeEnvironment.getApplication()).setToken(backend.backend().login("13900000041", "pw123456"));
        // Granted before any screen starts, so permission checks made by the flow's screens pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void cardPhotosAndALiveFaceMakeTheRealName() throws Exception {
        // Number and name match the front card fields below, so the police check at the end
        // succeeds.
        server.addCitizen("330106199003071236", "周九");
        String front = photo("front", "身份证人像面");
        String back = photo("back", "身份证国徽面");
        Map<String, String> frontFields = new LinkedHashMap<>();
        frontFields.put("name", "周九");
        frontFields.put("idCardNo", "330106199003071236");
        frontFields.put("gender", "男");
        frontFields.put("nation", "汉");
        frontFields.put("birthDate", "1990-03-07");
        frontFields.put("address", "浙江省杭州市西湖区");
        // The recognised fields are keyed by the exact bytes of the front photo file, so that file
        // must stay unchanged after this point.
        server.addIdCardPhoto(Files.readAllBytes(new File(front).toPath()), frontFields);
        Map<String, String> backFields = new LinkedHashMap<>();
        backFields.put("issuingAuthority", "杭州市公安局西湖分局");
        backFields.put("issuingDate", "2015-01-01");
        backFields.put("expiryDate", "2035-01-01");
        // The back photo is keyed the same way; its fields fill the issuing and expiry rows.
        server.addIdCardPhoto(Files.readAllBytes(new File(back).toPath()), backFields);

        Robolectric.buildActivity(MainActivity.class).setup(); // its "my" tab keeps the real-name state
        // the two photos, as the camera screen hands them back
        final RealNameOCRPicActivity photos = Robolectric.buildActivity(RealNameOCRPicActivity.class).setup().get();
        // Both photo slots must show a drawable before any picture is taken.
        assertTrue(((ImageView) photos.findViewById(R.id.img_up)).getDrawable() != null && ((ImageView) photos.findViewById(R.id.img_below)).getDrawable() != null);
        photos.findViewById(R.id.img_up).performClick();
        // Runs pending main-looper tasks before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent camera = shadowOf(photos).getNextStartedActivity();
        assertEquals(IdCardOcrActivity.class.getName(), camera.getComponent().getClassName());
        // The camera screen is built from that same intent only to check its layout; its result is
        // supplied below instead of a real shot.
        IdCardOcrActivity shoot = Robolectric.buildActivity(IdCardOcrActivity.class, camera).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shoot.findViewById(R.id.btn_takePic).getGlobalVisibleRect(new Rect())); // the shutter is on the screen, under the preview
        assertTrue(SignScreens.atTop(shoot.findViewById(R.id.layout_return))); // 返回 and the title head the screen, above the preview
        for (int button : new int[]{R.id.btn_takePic, R.id.img_del, R.id.img_add}) { // shoot, shoot again, keep: each shows its word
            assertTrue(((ImageView) shoot.findViewById(button)).getDrawable() != null);
        }
        // Answers the camera intent with the front photo's path under IDCARD, as the camera screen
        // hands it back.
        shadowOf(photos).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("IDCARD", front));
        photos.findViewById(R.id.img_below).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The back photo is answered the same way, replying to the second intent the photo screen
        // started.
        shadowOf(photos).receiveResult(shadowOf(photos).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("IDCARD", back));
        // The right-hand title button moves on; the next intent must carry the recognised card,
        // with the card's name in it.
        photos.findViewById(R.id.tv_right).performClick();
        Intent confirm = next(photos);
        assertEquals(IdentityCardInfoActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("周九", ((UserIdCardData) confirm.getSerializableExtra("IDCARD")).getName());

        // the recognised fields, confirmed
        IdentityCardInfoActivity fields = Robolectric.buildActivity(IdentityCardInfoActivity.class, confirm).setup().get();
        // The confirm screen's values come from the card in the intent, with front and back fields
        // on one screen.
        assertEquals("330106199003071236", ((TextView) fields.findViewById(R.id.edit_idcard)).getText().toString());
        assertEquals("2035-01-01", ((TextView) fields.findViewById(R.id.tv_expiryDate)).getText().toString());
        // Submitting the confirmed fields must start the liveness screen.
        fields.findViewById(R.id.tv_right).performClick();
        Intent liveness = next(fields);
        assertEquals(OfflineFaceLivenessActivity.class.getName(), liveness.getComponent().getClassName());

        // the live face, the police check and the saved real name
        System.setProperty("baidu.face.image", photo("face", "人脸"));
        OfflineFaceLivenessActivity face = Robolectric.buildActivity(OfflineFaceLivenessActivity.class, liveness).setup().get();
        // ISSUCESS true on the result intent, the name saved on the server and the local flag set
        // to 1 together show that the real name was accepted.
        Intent result = next(face);
        assertEquals(FaceVerifyResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getBooleanExtra("ISSUCESS", false));
        assertEquals("周九", server.realNameOf(user.userId));
        assertEquals("1", UserPrefs.getIsReal());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's 360 x 640 dp,
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // and the fonts it draws with
    public void eachRecognisedFieldIsReachedOnAPhone() throws Exception {
        // Built from JSON rather than through the photo screen, so this test starts straight at
        // the confirm screen with a complete card.
        UserIdCardData card = new com.google.gson.Gson().fromJson("{\"name\":\"周九\",\"idCardNo\":\"330106199003071236\",\"gender\":\"男\","
                + "\"nation\":\"汉\",\"birthDate\":\"1990-03-07\",\"address\":\"浙江省杭州市西湖区\",\"issuingAuthority\":\"杭州市公安局西湖分局\","
                + "\"issuingDate\":\"2015-01-01\",\"expiryDate\":\"2035-01-01\"}", UserIdCardData.class); // as the card photos' step hands them on
        IdentityCardInfoActivity fields = Robolectric.buildActivity(IdentityCardInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IdentityCardInfoActivity.class).putExtra("IDCARD", card)).setup().get();
        assertTrue(SignScreens.atTop(fields.findViewById(R.id.img_back)));
        // Each of these must be reachable at the 360 x 640 dp size set on this test.
        for (int row : new int[]{R.id.tv_right, R.id.ly_gender, R.id.ly_birthDate, R.id.ly_issuingDate, R.id.ly_expiryDate, R.id.ly_address}) { // 提交 and each field's picker
            assertTrue(SealJobs.reachable(fields.findViewById(row)));
        }
        // Each pair is a row and then its value view; for the address the value is the edit field.
        for (int[] label : new int[][]{{R.id.ly_gender, R.id.tv_gender}, {R.id.ly_birthDate, R.id.tv_birthDate}, {R.id.ly_address, R.id.edit_address},
                {R.id.ly_issuingDate, R.id.tv_issuingDate}, {R.id.ly_expiryDate, R.id.tv_expiryDate}}) { // each label beside the value it names
            assertTrue(SealJobs.beside(fields, label[0], label[1]));
        }
    }

    @Test
    public void aNameThePoliceRegisterDoesNotHoldIsRefused() throws Exception {
        // The register holds this number under a different name from the one passed below, so the
        // check must fail on the name.
        server.addCitizen("11010519491231002X", "吴十");
        // Starts liveness directly with username, idnumber and a request bean as extras, skipping
        // the earlier screens.
        Intent liveness = new Intent(RuntimeEnvironment.getApplication(), OfflineFaceLivenessActivity.class)
                .putExtra("username", "周九").putExtra("idnumber", "11010519491231002X")
                .putExtra("RealNameVerifiBean", new com.example.sealsignbao.bean.request.RealNameVerifiBean("1.0.0"));
        System.setProperty("baidu.face.image", photo("face", "人脸"));
        final OfflineFaceLivenessActivity face = Robolectric.buildActivity(OfflineFaceLivenessActivity.class, liveness).setup().get();
        // The failure toast is read only after the screen is finishing.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return face.isFinishing();
            }
        });
        assertEquals("公安身份核实失败:身份证号码与姓名不匹配", ShadowToast.getTextOfLatestToast());
        // A refused check must leave no real name saved on the server.
        assertNull(server.realNameOf(user.userId));
    }

    /**
     * Polls with peek, which leaves the intent queued, then takes it with get, which removes it,
     * so the following call sees the next intent started.
     */
    private static Intent next(final Activity activity) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Writes the given text as the file's bytes; the server tells card photos apart by bytes, so
     * each photo needs distinct content.
     */
    private static String photo(String name, String content) throws Exception {
        File file = File.createTempFile(name, ".jpg");
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file.getAbsolutePath();
    }
}
