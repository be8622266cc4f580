/*
 * Tests signing a file that already sits in the WiFi folder. The test writes a PDF and a text file
 * with the same bytes into that folder. The list screen must show only the PDF. Its sign button
 * and the confirm dialog upload the file to the shared back end and open signing, and the test
 * then reads the stored document by the process id carried in the intent.
 */
package com.example.sealsignbao;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.sealsignbao.bean.SignatureDocumentBaseBean;
import com.example.sealsignbao.config.StoragePaths;
import com.example.yumingoffice.R;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import static com.example.sealsignbao.SignScreens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Signing a file that came over WiFi: the list of the WiFi folder, upload, a document to sign. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WifiListActivityTest {

    private SealSignEndpoints server;
    /**
     * The same bytes go into both files, so only the file name can keep readme.txt off the list.
     */
    private final byte[] pdf = "%PDF-1.4 采购合同".getBytes(StandardCharsets.UTF_8);

    @Before
    public void setUp() throws Exception {
        SoLoader.setInTestMode();
        BackendServer backend = BackendServer.shared();
        server = SealSignEndpoints.of(backend);
        // A logged-in user is needed for the upload and the document to be created.
        backend.backend().addUser("13900000031", "pw123456", "孙八");
        UserPrefs2.getInstance(RuntimeEnvironment.getApplication()).setToken(backend.backend().login("13900000031", "pw123456"));
    }

    @Test
    public void aWifiFileIsUploadedAndOpensAsADocumentToSign() throws Exception {
        // The same folder that WifiActivityTest's uploads are saved into.
        File folder = new File(StoragePaths.externalStorageRoot + StoragePaths.wifiFileDir);
        folder.mkdirs();
        Files.write(new File(folder, "采购合同.pdf").toPath(), pdf);
        Files.write(new File(folder, "readme.txt").toPath(), pdf);

        WifiListActivity activity = Robolectric.buildActivity(WifiListActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Both counts must be 1: one item in the adapter and its row laid out, so
                // getChildAt(0) is the PDF.
                return list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1;
            }
        });
        assertEquals("采购合同.pdf", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        // The row's sign button asks for confirmation in a dialog first.
        list.getChildAt(0).findViewById(R.id.tv_sign).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.neadpay).performClick();
        final WifiListActivity screen = activity;
        // The upload runs in the background; signing starts only once it has returned.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(screen).peekNextStartedActivity() != null;
            }
        });
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PactSignActivity.class.getName(), next.getComponent().getClassName());
        // The extra marks the document as coming from the WiFi folder.
        assertEquals("state_wifi", next.getStringExtra("FROM_FILE_SIGN_TYPE"));
        SignatureDocumentBaseBean document = (SignatureDocumentBaseBean) next.getSerializableExtra("pactbean");
        assertEquals("采购合同.pdf", document.getFileName());
        SealSignEndpoints.Document stored = server.document(document.getProcessId());
        assertNotNull(stored);
        // The first page file holds exactly the uploaded bytes.
        assertArrayEquals(pdf, server.file(stored.pageFileIds.get(0)));
    }
}
