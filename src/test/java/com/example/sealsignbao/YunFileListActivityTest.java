/*
 * Tests the cloud document path: the list's add button opens the rich editor. Saving there stores
 * an HTML file for the user and finishes the editor. The test passes the editor's result back to
 * the list, which then shows the new document. The row and the confirm dialog turn it into a
 * PDF-named document to sign. Checks compare the stored HTML as text, through Html.fromHtml, not
 * as markup.
 */
package com.example.sealsignbao;

import android.content.Intent;
import android.os.Looper;
import android.text.Html;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.sealsignbao.bean.SignatureDocumentBaseBean;
import com.example.yumingoffice.R;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import static com.example.sealsignbao.SignScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Signing a cloud document: write it in the editor, find it in the list, turn it into a document to sign. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class YunFileListActivityTest {

    private SealSignEndpoints server;
    /**
     * Kept so the user's stored cloud files can be looked up.
     */
    private Backend.User user;

    @Before
    public void setUp() throws Exception {
        SoLoader.setInTestMode();
        SignScreens.allowClicks();
        BackendServer backend = BackendServer.shared();
        server = SealSignEndpoints.of(backend);
        user = backend.backend().addUser("13900000061", "pw123456", "冯二");
        UserPrefs2.getInstance(RuntimeEnvironment.getApplication()).setToken(backend.backend().login("13900000061", "pw123456"));
    }

    @Test
    public void aWrittenCloudDocumentIsListedAndSentToSigning() throws Exception {
        final YunFileListActivity list = Robolectric.buildActivity(YunFileListActivity.class).setup().get();
        // Lets the list's start-up work on the main looper finish before its views are checked.
        idle();
        ImageView add = list.findViewById(R.id.img_add);
        assertTrue(add.isShown() && add.getDrawable() != null); // the add button shows, with its word
        add.performClick();
        Intent write = shadowOf(list).getNextStartedActivity();
        assertEquals(SignRichEditor.class.getName(), write.getComponent().getClassName());

        // Built from the recorded intent, as the list would have started it.
        final SignRichEditor editor = Robolectric.buildActivity(SignRichEditor.class, write).setup().get();
        ((EditText) editor.findViewById(R.id.et_name)).setText("借款合同");
        ((EditText) editor.findViewById(R.id.et_content)).setText("甲方向乙方借款一万元。");
        // The right button saves; the editor finishes once the back end has answered.
        editor.findViewById(R.id.tv_right).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return editor.isFinishing();
            }
        });
        // The saved file name is the typed title plus ".html".
        assertEquals("借款合同.html", server.userFilesOf(user).get(0).fileName);
        // The content is stored as HTML, so only its text is compared.
        assertEquals("甲方向乙方借款一万元。", Html.fromHtml(server.userFilesOf(user).get(0).content).toString().trim());
        // The editor's result code is delivered to the list by hand, as it would arrive on a
        // device.
        shadowOf(list).receiveResult(write, shadowOf(editor).getResultCode(), null);

        // The list is looked up again on each pass, since it fills only after the reload.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                RecyclerView rows = list.findViewById(R.id.recyclerView);
                return rows != null && rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.tv_name) != null;
            }
        });
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The row shows the title without its extension.
        assertEquals("借款合同", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        rows.getChildAt(0).performClick();
        // Clicking a row opens a confirm dialog; neadpay confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.neadpay).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(list).peekNextStartedActivity() != null;
            }
        });
        Intent sign = shadowOf(list).getNextStartedActivity();
        assertEquals(PactSignActivity.class.getName(), sign.getComponent().getClassName());
        SignatureDocumentBaseBean document = (SignatureDocumentBaseBean) sign.getSerializableExtra("pactbean");
        // The document to sign is named with ".pdf" in place of ".html".
        assertEquals("借款合同.pdf", document.getFileName());
        SealSignEndpoints.Document stored = server.document(document.getProcessId());
        // The first page file holds the document's HTML, whose text is what was typed.
        assertEquals("甲方向乙方借款一万元。", Html.fromHtml(new String(server.file(stored.pageFileIds.get(0)), StandardCharsets.UTF_8)).toString().trim());
    }

    /**
     * Runs all tasks already queued on the main looper.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
