/*
 * Drives the stamp screen against the shared backend server, acting as the sender. setUp registers
 * the sender and a second signer, stores the sender's token and saves the profile fetched with it.
 * The test builds the document the sending screen would pass, places a seal through the add-seal
 * popup, removes it by long press, and places it again. It then goes through the certificate
 * dialog and the SMS-code dialog until the backend records the owner's signature. placeMySeal
 * serves both placements and leaves the confirm button visible.
 */
package com.example.sealsignbao;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.example.sealsignbao.bean.SignatureDocumentBaseBean;
import com.example.sealsignbao.view.PictureTagLayout;
import com.example.sealsignbao.view.PictureTagView;
import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.seals.SealJobs;
import com.example.yumingoffice.backend.AccountEndpoints;
import com.example.yumingoffice.backend.Backend;
import com.example.yumingoffice.backend.BackendServer;
import com.example.yumingoffice.backend.SealSignEndpoints;
import com.example.yumingoffice.baen.QueryUserBean;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.uitl.UserInfoStore;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.facebook.soloader.SoLoader;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import static com.example.sealsignbao.SignScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Placing my signature on a document sent for signing: the seal on a page, the certificate, the SMS code, then the signing. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NewSignDetailStampActivityTest {

    /**
     * Seal-sign endpoints of the shared backend: the test adds its document here and later reads
     * back what the screen sent.
     */
    private SealSignEndpoints server;
    private Backend.User sender;
    private Backend.User signer;

    @Before
    public void setUp() throws Exception {
        // Set before any screen is built, so SoLoader works in its test mode.
        SoLoader.setInTestMode();
        SignScreens.allowClicks();
        BackendServer backend = BackendServer.shared();
        server = SealSignEndpoints.of(backend);
        sender = backend.backend().addUser("13900000122", "pw123456", "杨四");
        signer = backend.backend().addUser("13900000123", "pw123456", "朱五");
        // A bare activity serves only as the context for the preferences and the HTTP client
        // below.
        Activity context = Robolectric.buildActivity(Activity.class).get();
        // The token is stored before the profile request and is also passed to that request, so
        // the saved user is the sender.
        String token = backend.backend().login(sender.mobile, "pw123456");
        UserPrefs2.getInstance(context).setToken(token);
        CommonParams p = new CommonParams("1.0.9", true);
        // execute() waits for the answer, so the profile is available for saving on the next line.
        QueryUserBean profile = HttpUtil.getmInstance(context).getByUserId("com.shuige.user.getByUserId", p.getVersion(),
                p.getTimestamp(), p.getOpenId(), p.getSecret(), "sign", token).execute().body();
        UserInfoStore.saveUser(context, profile);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void mySealPlacedOnAPageIsSignedAfterTheSmsCode() throws Exception {
        // The sender owns the document, and its content starts with a minimal PDF header.
        SealSignEndpoints.Document document = server.addDocument(sender, "租赁合同.pdf", "%PDF".getBytes(StandardCharsets.UTF_8));
        Map<String, String> other = new LinkedHashMap<>();
        other.put("tel", signer.mobile);
        other.put("userId", signer.userId);
        other.put("sendState", "1"); // he needn't sign: the sender's signature ends it
        document.signers.add(other);
        // The state is set before the screen is built; after signing, the test expects it to be
        // "2".
        document.state = "1";
        server.setSignetHeight(sender, 60); // my seal is twice as wide as tall
        // what PactSignActivity hands on once the document is sent
        Bundle extras = new Bundle();
        // The document reaches the screen as the server's JSON parsed into the bean it reads from
        // the picbean extra.
        extras.putSerializable("picbean", new Gson().fromJson(server.documentJson(document), SignatureDocumentBaseBean.class));
        // The page size is passed as strings, in the form the screen reads it.
        extras.putString("imageWidth", "793");
        extras.putString("imageHeight", "1123");
        // setup() takes the activity through create, start and resume, so its views exist before
        // the header check.
        NewSignDetailStampActivity stamp = Robolectric.buildActivity(NewSignDetailStampActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewSignDetailStampActivity.class).putExtras(extras)).setup().get();
        assertTrue(SignScreens.atTop(stamp.findViewById(R.id.img_back))); // the header stands above the pages

        placeMySeal(stamp);
        // a long press on the placed seal offers 移动 and 删除; a touch on 删除 takes the seal off the page
        PictureTagView placed = ((PictureTagLayout) stamp.findViewById(R.id.pic_layout)).getPictureTagView();
        // Waits for layout, so the touch coordinates below fall inside the seal.
        waitFor(() -> placed.getWidth() > 0);
        int[] at = new int[2];
        placed.getLocationInWindow(at);
        // Down and up share one down time and hit the seal's centre. Running the looper for a
        // second between them makes the press long rather than a tap.
        long down = SystemClock.uptimeMillis();
        placed.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at[0] + placed.getWidth() / 2f, at[1] + placed.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        placed.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at[0] + placed.getWidth() / 2f, at[1] + placed.getHeight() / 2f, 0));
        // The long press opens a popup window, and the latest one is its menu.
        View choice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("移动", ((TextView) choice.findViewById(R.id.tv_move)).getText().toString());
        assertEquals("删除", ((TextView) choice.findViewById(R.id.tv_delete)).getText().toString());
        SealJobs.touch(choice.findViewById(R.id.tv_delete));
        // A null parent shows the seal view was removed from the page layout.
        assertEquals(null, placed.getParent());
        // The seal is placed again, so the rest of the flow signs with one seal on the page.
        placeMySeal(stamp);
        // A second passes and pending main-thread work runs before the next touch.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        View toCertificate = stamp.findViewById(R.id.tv_right); // its word blanked, it shows as a button a finger can find
        assertTrue(SealJobs.showsButton(toCertificate));
        SealJobs.touch(toCertificate);

        // Touching the button opens the certificate dialog, found as the latest dialog shown.
        Dialog certificates = ShadowDialog.getLatestDialog();
        assertTrue(certificates.isShowing());
        certificates.findViewById(R.id.ly_buttom).performClick();
        // The SMS-code dialog is recognised as a showing dialog newer than the certificate one.
        waitFor(() -> ShadowDialog.getLatestDialog() != certificates && ShadowDialog.getLatestDialog().isShowing());
        Dialog code = ShadowDialog.getLatestDialog();
        ((EditText) code.findViewById(R.id.et_send_code)).setText(AccountEndpoints.sentCode(sender.mobile));
        code.findViewById(R.id.btn_send_code_ok).performClick();
        // Waits on the backend's record, not on the screen, until the owner's signature is stored.
        waitFor(() -> document.ownerSigned);
        // The first entry of the stored position JSON. With the seal height at 60 and the width
        // twice that, a seal d from both edges has its centre at left d+60 and top d+30. Left
        // minus top is therefore 30, and the assertion allows a difference of 1.
        JsonObject placedAt = JsonParser.parseString(document.position).getAsJsonArray().get(0).getAsJsonObject();
        // placed as far from the top as from the left, its centre lies half the width across and half the height down
        assertEquals(30, placedAt.get("left").getAsInt() - placedAt.get("top").getAsInt(), 1);
        // The state moves to "2", and the other signer, who needn't sign, is not marked signed.
        assertEquals("2", document.state);
        assertFalse("1".equals(document.signers.get(0).get("signed")));
        // The screen finishes itself once signing is done.
        waitFor(stamp::isFinishing);
    }

    /** 添加印章: the seal chosen from the list is placed on the page, to be moved. */
    private static void placeMySeal(NewSignDetailStampActivity stamp) throws Exception {
        // btn_add opens a popup listing the user's seals.
        stamp.findViewById(R.id.btn_add).performClick();
        PopupWindow seals = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        final RecyclerView choices = seals.getContentView().findViewById(R.id.rv_list);
        // The list fills asynchronously; the test waits until it holds one seal.
        waitFor(() -> choices.getAdapter().getItemCount() == 1);
        // The popup's list is measured and laid out by hand at a fixed size, so its first row view
        // exists to be found.
        choices.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        choices.layout(0, 0, 1080, 300);
        android.widget.ImageView sealImage = choices.getChildAt(0).findViewById(R.id.sign_item_img);
        waitFor(() -> sealImage.getDrawable() instanceof android.graphics.drawable.TransitionDrawable
                || sealImage.getDrawable() instanceof GlideDrawable); // the seal's picture replaced the placeholder (at once when loaded before)
        // Clicking the seal's picture places it on the page, after which the confirm button shows.
        choices.getChildAt(0).findViewById(R.id.sign_item_img).performClick();
        assertEquals(View.VISIBLE, stamp.findViewById(R.id.btn_ok).getVisibility());
    }
}
