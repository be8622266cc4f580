/*
 * Exercises the signing folders against the in-process backend. Each test creates its own sender
 * and signer with fresh phone numbers, adds documents in a chosen state directly on the server,
 * and logs one user in before opening a folder. The tests cover a document waiting for the signer,
 * which leads to its detail and then to stamping. They cover in-order signing, where the second
 * signer sees nothing until the first has signed. They also cover downloading a finished document
 * and deleting a draft in edit mode. The open and row helpers are also used by
 * PactSignActivityTest.
 */
package com.example.sealsignbao;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.sealsignbao.bean.request.SendSignerBean;
import com.example.sealsignbao.config.AppConstants;
import com.example.sealsignbao.config.StoragePaths;
import com.example.yumingoffice.R;
import com.example.yumingoffice.backend.Backend;
import com.example.yumingoffice.backend.BackendServer;
import com.example.yumingoffice.backend.SealSignEndpoints;
import com.example.yumingoffice.baen.BaseEntity;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.facebook.soloader.SoLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import static com.example.sealsignbao.SignScreens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The signing folders: a document waiting for me opens its detail (in order, once the signers before me signed), a finished one downloads, a draft is deleted. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SignFolderListActivityTest {

    /**
     * Static, so it keeps counting across the new instance JUnit makes for each test. Each user
     * therefore gets a new number: 0 gives "13900000090", 1 gives "13900000091".
     */
    private static int users;
    private BackendServer backend;
    private SealSignEndpoints server;
    private Backend.User sender, signer;

    @Before
    public void setUp() throws Exception {
        SoLoader.setInTestMode();
        SignScreens.allowClicks();
        backend = BackendServer.shared();
        server = SealSignEndpoints.of(backend);
        // The sender always comes before the signer, so both numbers are new in every test.
        sender = backend.backend().addUser("1390000009" + users++, "pw123456", "蒋一");
        signer = backend.backend().addUser("1390000009" + users++, "pw123456", "沈二");
    }

    @Test
    public void aDocumentWaitingForMeShowsItsSignersAndContinuesToSigning() throws Exception {
        // State "1": sent and waiting for its signers.
        SealSignEndpoints.Document document = document("1", "采购合同.pdf");
        // This entry has no sendState, unlike the recipient added after it.
        Map<String, String> me = new LinkedHashMap<>();
        me.put("tel", signer.mobile);
        me.put("userId", signer.userId);
        document.signers.add(me);
        Backend.User reader = backend.backend().addUser("1390000009" + users++, "pw123456", "韩三");
        Map<String, String> needless = new LinkedHashMap<>();
        needless.put("tel", reader.mobile);
        needless.put("userId", reader.userId);
        // sendState "1": this recipient does not have to sign.
        needless.put("sendState", "1");
        document.signers.add(needless);
        // The folder is opened as the signer, so the waiting list is that user's.
        logIn(signer);

        SignFolderListActivity folder = open(AppConstants.signWaitMe);
        assertEquals("待我签署", ((TextView) folder.findViewById(R.id.tv_headmiddle)).getText().toString());
        View row = row(folder, "采购合同.pdf");
        // The row shows who sent the document.
        assertEquals("蒋一", ((TextView) row.findViewById(R.id.tv_item_username)).getText().toString());
        row.findViewById(R.id.ly_item).performClick();
        Intent open = shadowOf(folder).getNextStartedActivity();
        assertEquals(SignDetailActivity.class.getName(), open.getComponent().getClassName());

        SignDetailActivity detail = Robolectric.buildActivity(SignDetailActivity.class, open).setup().get();
        final ListView signers = detail.findViewById(R.id.lv_signers);
        // Three entries: the sender, who started the signing, plus the two recipients.
        waitFor(() -> signers.getAdapter().getCount() == 3);
        assertEquals("发起签署", state(signers, 0));
        assertEquals("待签署", state(signers, 1));
        assertEquals("无需签署", state(signers, 2));
        detail.findViewById(R.id.tv_continue).performClick();
        assertEquals(NewSignDetailStampActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        logIn(reader); // he needn't sign: nothing waits for him
        SignFolderListActivity his = open(AppConstants.signWaitMe);
        // Waits until the list either shows the document or shows its empty message. Only then is
        // absence checked, so the check can't pass merely because loading hasn't finished.
        waitFor(() -> find(his, "采购合同.pdf") != null || his.findViewById(R.id.tv_vary_msg) != null
                && "没有数据".equals(((TextView) his.findViewById(R.id.tv_vary_msg)).getText().toString()));
        assertNull(find(his, "采购合同.pdf"));
    }

    @Test
    public void inOrderTheSecondSignerIsOfferedTheDocumentOnceTheFirstHasSigned() throws Exception {
        SealSignEndpoints.Document document = document("1", "顺序合同.pdf");
        document.sendType = "1"; // 顺序签: 沈二 signs first, then 韩三
        Backend.User second = backend.backend().addUser("1390000009" + users++, "pw123456", "韩三");
        for (Backend.User one : new Backend.User[]{signer, second}) {
            Map<String, String> entry = new LinkedHashMap<>();
            entry.put("tel", one.mobile);
            entry.put("userId", one.userId);
            // sendState "0" for both: both must sign, in list order.
            entry.put("sendState", "0");
            document.signers.add(entry);
        }
        logIn(second); // his turn hasn't come: nothing waits for him, and his signature is refused
        SignFolderListActivity early = open(AppConstants.signWaitMe);
        waitFor(() -> find(early, "顺序合同.pdf") != null || early.findViewById(R.id.tv_vary_msg) != null
                && "没有数据".equals(((TextView) early.findViewById(R.id.tv_vary_msg)).getText().toString()));
        assertNull(find(early, "顺序合同.pdf"));
        // Code "1" is the server's refusal of an out-of-turn signature.
        assertEquals("1", sign(second, document).getCode());

        assertEquals("0", sign(signer, document).getCode()); // 沈二 signed: now it waits for 韩三, to continue signing
        SignFolderListActivity later = open(AppConstants.signWaitMe);
        row(later, "顺序合同.pdf").findViewById(R.id.ly_item).performClick();
        // A document whose signing has begun opens with continueState set.
        assertTrue(shadowOf(later).getNextStartedActivity().getBooleanExtra("continueState", false));
    }

    @Test
    public void aFinishedDocumentDownloadsIntoTheSignFolder() throws Exception {
        // State "2": finished, so it is listed in the success folder.
        document("2", "验收单.pdf");
        logIn(sender);
        final SignFolderListActivity folder = open(AppConstants.signSuccess);
        TextView download = row(folder, "验收单.pdf").findViewById(R.id.tv_btn);
        assertEquals("下载", download.getText().toString());
        download.performClick();

        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("下载完成", ((TextView) done.findViewById(R.id.tv_dialog_message)).getText().toString());
        // The file is saved under the external storage root joined with the seal-sign folder,
        // keeping the document's name.
        File saved = new File(StoragePaths.externalStorageRoot + StoragePaths.sealSignFileDir, "验收单.pdf");
        // The saved bytes equal what the document helper stored: "%PDF " followed by the name
        // without ".pdf".
        assertArrayEquals("%PDF 验收单".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(saved.toPath()));
        done.findViewById(R.id.btn_dialog_ok).performClick();
        // Confirming tries to open the PDF; no app in the test environment can, so the screen
        // shows this toast.
        assertEquals("你没有安装查看pdf的软件", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDraftIsDeletedInEditMode() throws Exception {
        SealSignEndpoints.Document draft = document("9", "草稿协议.pdf");
        logIn(sender);
        final SignFolderListActivity folder = open(AppConstants.signDraft);
        // The delete control is hidden until edit mode is switched on.
        assertEquals(View.GONE, row(folder, "草稿协议.pdf").findViewById(R.id.rv_detele).getVisibility());
        folder.findViewById(R.id.text_right).performClick();
        // Runs the posted main-thread work, so the rows are bound again in edit mode.
        shadowOf(Looper.getMainLooper()).idle();
        View delete = row(folder, "草稿协议.pdf").findViewById(R.id.rv_detele);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        // Both the server copy and the row must be gone.
        waitFor(() -> server.document(draft.processId) == null && find(folder, "草稿协议.pdf") == null);
    }

    /**
     * Adds a document owned by the sender with content "%PDF " plus the name without ".pdf", so
     * "验收单.pdf" holds "%PDF 验收单", and sets its state.
     */
    private SealSignEndpoints.Document document(String state, String name) {
        SealSignEndpoints.Document document = server.addDocument(sender, name, ("%PDF " + name.replace(".pdf", "")).getBytes(StandardCharsets.UTF_8));
        document.state = state;
        return document;
    }

    /** The user's signature as NewSignDetailStampActivity sends it, and the server's answer. */
    private BaseEntity<BaseEntity> sign(Backend.User user, SealSignEndpoints.Document document) throws Exception {
        // The request carries only the process id besides the version.
        SendSignerBean bean = new SendSignerBean("1.0.0");
        bean.setProcessId(document.processId);
        // Logs the given user in for this call alone, so the signature is sent as that user
        // whatever token the app has stored.
        return HttpUtil.get_sealbao(RuntimeEnvironment.getApplication()).sendSigner(bean, backend.backend().login(user.mobile, "pw123456")).execute().body();
    }

    /**
     * Replaces the stored token; it must be called before open, because the folder loads its list
     * as whoever is logged in then.
     */
    private void logIn(Backend.User user) {
        UserPrefs2.getInstance(RuntimeEnvironment.getApplication()).setToken(backend.backend().login(user.mobile, "pw123456"));
    }

    /**
     * The extra chooses which folder the list shows, for example waiting-for-me, finished or
     * drafts.
     */
    static SignFolderListActivity open(String folder) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignFolderListActivity.class)
                .putExtra(AppConstants.fromSignFileListKey, folder);
        return Robolectric.buildActivity(SignFolderListActivity.class, intent).setup().get();
    }

    /** The row of the document, once the list shows it. */
    static View row(final SignFolderListActivity folder, final String name) throws Exception {
        // Waits until the row is laid out, then looks it up again to return it.
        waitFor(() -> find(folder, name) != null);
        return find(folder, name);
    }

    /**
     * Returns null when the list is missing, not shown, or has no laid-out row with this title;
     * only attached children are searched.
     */
    private static View find(SignFolderListActivity folder, String name) {
        RecyclerView list = folder.findViewById(R.id.recyclerView);
        for (int i = 0; list != null && list.isShown() && i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_item_name);
            if (title != null && name.equals(title.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Builds the row for the position straight from the adapter, so it works whichever rows the
     * ListView has laid out.
     */
    private static String state(ListView signers, int position) {
        return ((TextView) signers.getAdapter().getView(position, null, signers).findViewById(R.id.tv_state)).getText().toString();
    }
}
