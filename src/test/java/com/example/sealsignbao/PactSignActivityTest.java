/*
 * Covers the sending screen in three tests, plus the delivery-list form kept for it. setUp logs
 * the sender in and adds two more users, of whom only one has a real name. The signer test fills
 * in the contact picker by phone number and hands its result back to the sending screen. It then
 * sends and checks the stamping screen that opens and the recipient list the server stored. The
 * draft test opens a saved draft from the draft box and checks that sending keeps its recipients,
 * their order and its send type. The form test checks that entries typed into the delivery form
 * survive leaving it with the back key.
 */
package com.example.sealsignbao;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.sealsignbao.bean.SignatureDocumentBaseBean;
import com.example.sealsignbao.config.AppConstants;
import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.backend.Backend;
import com.example.yumingoffice.backend.BackendServer;
import com.example.yumingoffice.backend.SealSignEndpoints;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.facebook.soloader.SoLoader;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.stream.IntStream;

import static com.example.sealsignbao.SignScreens.waitFor;
import static com.example.yumingoffice.activity.seals.SealJobs.draw;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sending a document for signing: the converted pages, a signer picked by phone number, send, then the stamping screen; the delivery list kept for it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xxhdpi") // the 1080 x 1920 picture is then a phone's 360 x 640 dp screen
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PactSignActivityTest {

    /**
     * Server-side document store, used to create documents and read back what was sent.
     */
    private SealSignEndpoints server;
    /**
     * The sender is logged in; the other two users are possible recipients.
     */
    private Backend.User sender, wang, zhang;

    @Before
    public void setUp() throws Exception {
        SoLoader.setInTestMode();
        SignScreens.allowClicks();
        BackendServer backend = BackendServer.shared();
        server = SealSignEndpoints.of(backend);
        sender = backend.backend().addUser("13900000051", "pw123456", "郑一");
        UserPrefs2.getInstance(RuntimeEnvironment.getApplication()).setToken(backend.backend().login("13900000051", "pw123456"));
        // Only this user is given a real name; the picker below keeps open for the user without
        // one.
        server.setRealName(wang = backend.backend().addUser("13900000052", "pw123456", "王二"), "王二");
        zhang = backend.backend().addUser("13900000053", "pw123456", "张三");
    }

    @Test
    public void aDeliveryListFilledInIsKeptAndReopens() throws Exception {
        // The list is static on BaseApplication and outlives activities, so it is emptied before
        // the test to start from nothing.
        BaseApplication.signForm2List.clear();
        // The same intent is used for both launches, so the second form opens in the same mode,
        // state 0.
        Intent first = new Intent().putExtra("state", 0);
        Sign_form2Activity form = Robolectric.buildActivity(Sign_form2Activity.class, first).setup().get();
        ((EditText) form.findViewById(R.id.tv_dw)).setText("杭州某某公司");
        ((EditText) form.findViewById(R.id.tv_ds)).setText("12");
        // Leaving with the back key must finish the form and keep what was typed.
        form.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(form.isFinishing());

        // A fresh instance reads the kept entries back into its fields.
        Sign_form2Activity again = Robolectric.buildActivity(Sign_form2Activity.class, first).setup().get();
        assertEquals("杭州某某公司", ((EditText) again.findViewById(R.id.tv_dw)).getText().toString());
        assertEquals("12", ((EditText) again.findViewById(R.id.tv_ds)).getText().toString());
    }

    @Test
    public void aSignerAddedByPhoneNumberReceivesTheDocument() throws Exception {
        SealSignEndpoints.Document document = server.addDocument(sender, "保密协议.pdf", "%PDF".getBytes(StandardCharsets.UTF_8));
        Bundle extras = new Bundle();
        // The bean is parsed from the server's own JSON for the new document, as the screen would
        // receive it.
        extras.putSerializable("pactbean", new Gson().fromJson(server.documentJson(document), SignatureDocumentBaseBean.class));
        extras.putString(AppConstants.fromFileSignType, "state_wifi");
        final PactSignActivity pact = Robolectric.buildActivity(PactSignActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PactSignActivity.class).putExtras(extras)).setup().get();
        final TextView fileName = pact.findViewById(R.id.tv_file_name);
        // The pages list gets its adapter once the document is loaded; only then is the file name
        // checked.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ((android.support.v7.widget.RecyclerView) pact.findViewById(R.id.recyclerView)).getAdapter() != null;
            }
        });
        assertEquals("保密协议.pdf", fileName.getText().toString());

        pact.findViewById(R.id.iv_add_person).performClick();
        Intent pick = shadowOf(pact).getNextStartedActivity();
        assertEquals(AddContactsActivity.class.getName(), pick.getComponent().getClassName());
        final AddContactsActivity contacts = Robolectric.buildActivity(AddContactsActivity.class, pick).setup().get();
        ((EditText) contacts.findViewById(R.id.tv_number)).setText("13900000053");
        final TextView name = contacts.findViewById(R.id.tv_name);
        // The picker looks up the typed number and fills in the name; the confirm is clicked only
        // after that.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "张三".equals(name.getText().toString());
            }
        });
        contacts.findViewById(R.id.tv_right).performClick();
        // Confirming the user without a real name leaves the picker open.
        assertFalse(contacts.isFinishing());

        ((EditText) contacts.findViewById(R.id.tv_number)).setText("13900000052");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "王二".equals(name.getText().toString());
            }
        });
        contacts.findViewById(R.id.tv_right).performClick();
        // Confirming the named user finishes the picker with a result.
        assertTrue(contacts.isFinishing());
        // Robolectric does not pass results between separately built activities, so the picker's
        // result is given to the sending screen by hand, keyed by the original pick intent.
        shadowOf(pact).receiveResult(pick, shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
        // Draws the screen so the RecyclerViews lay out their rows before they are counted.
        draw(pact);
        assertTrue(((RecyclerView) pact.findViewById(R.id.recyclerView)).getChildCount() > 0);
        assertEquals(1, ((RecyclerView) pact.findViewById(R.id.rv_list)).getChildCount());
        TextView signs = ((RecyclerView) pact.findViewById(R.id.rv_list)).getChildAt(0).findViewById(R.id.tv_status);
        assertEquals("（需要签署）", signs.getText().toString());
        Bitmap delete = ((BitmapDrawable) ((ImageView) ((RecyclerView) pact.findViewById(R.id.rv_list)).getChildAt(0).findViewById(R.id.iv_dele)).getDrawable()).getBitmap();
        // Scans the middle row of pixels of the delete icon for at least one pixel brighter than
        // 0.9 luminance.
        assertTrue(IntStream.range(0, delete.getWidth()).anyMatch(x -> Color.luminance(delete.getPixel(x, delete.getHeight() / 2)) > 0.9f)); // 删除 written in white

        // Runs the work posted to the main thread before send is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        pact.findViewById(R.id.text_right).performClick();
        final SealSignEndpoints.Document sent = document;
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Waits for both the server's state "1" (sent) and the launch of the next screen.
                return "1".equals(sent.state) && shadowOf(pact).peekNextStartedActivity() != null;
            }
        });
        // the sender signs next: the stamping screen opens once the first page's picture came, with its size
        Intent stamp = shadowOf(pact).getNextStartedActivity();
        assertEquals(NewSignDetailStampActivity.class.getName(), stamp.getComponent().getClassName());
        assertEquals("793", stamp.getStringExtra("imageWidth"));
        // The server kept exactly the one recipient, with sendState "0": must sign.
        assertEquals(1, document.signers.size());
        assertEquals("13900000052", document.signers.get(0).get("tel"));
        assertEquals("0", document.signers.get(0).get("sendState"));
    }

    @Test
    public void aDraftReopenedFromTheDraftBoxShowsAndSendsItsRecipients() throws Exception {
        SealSignEndpoints.Document draft = server.addDocument(sender, "草稿合同.pdf", "%PDF".getBytes(StandardCharsets.UTF_8));
        draft.state = "9"; // saved with 王二 to sign and 张三 needn't, in order (顺序签), as submitDocument keeps them
        draft.sendType = "1";
        draft.signers.add(recipient(wang, "0"));
        draft.signers.add(recipient(zhang, "1"));
        // The draft box is opened with the helpers of SignFolderListActivityTest, and the draft
        // row's click gives the intent used below.
        SignFolderListActivity box = SignFolderListActivityTest.open(AppConstants.signDraft);
        SignFolderListActivityTest.row(box, "草稿合同.pdf").findViewById(R.id.ly_item).performClick();
        final PactSignActivity pact = Robolectric.buildActivity(PactSignActivity.class, shadowOf(box).getNextStartedActivity()).setup().get();
        final RecyclerView rows = pact.findViewById(R.id.rv_list);
        // Recipients arrive from the server, so the test waits for the adapter to hold any before
        // drawing.
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        draw(pact);
        // Both saved recipients are shown, in their saved order.
        assertEquals(2, rows.getChildCount());
        assertEquals("王二", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("（需要签署）", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
        assertEquals("（无需签署）", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_status)).getText().toString());

        pact.findViewById(R.id.text_right).performClick();
        // State "1" means the draft was sent.
        waitFor(() -> "1".equals(draft.state));
        // Sending must resubmit the recipients unchanged and in the same order, with no extra
        // entry, and keep the in-order send type.
        assertEquals(recipient(wang, "0"), draft.signers.get(0));
        assertEquals(recipient(zhang, "1"), draft.signers.get(1));
        assertEquals(2, draft.signers.size());
        assertEquals("1", draft.sendType);
    }

    /**
     * Builds a recipient entry with the same three keys the server stores, so it can be compared
     * with a stored entry by map equality.
     */
    private static Map<String, String> recipient(Backend.User user, String sendState) {
        Map<String, String> signer = new LinkedHashMap<>();
        signer.put("tel", user.mobile);
        signer.put("userId", user.userId);
        signer.put("sendState", sendState);
        return signer;
    }
}
