/*
 * Walks from the electronic toolbox to the template list, then the contract form page, then the
 * signing screen. Each screen is built from the intent the previous one started. The form page is
 * a WebView: the test answers its submitInfo() call through the recorded callback with a key/value
 * array. It then checks that the server stored those entries as the text of the new document's
 * first page.
 */
package com.example.sealsignbao;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.example.sealsignbao.bean.SignatureDocumentBaseBean;
import com.example.sealsignbao.config.AppConstants;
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
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.charset.StandardCharsets;

import static com.example.sealsignbao.SignScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Filling in a system contract template: the toolbox's templates, the local form page, its values become a document to sign. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SystemContractInfoActivityTest {

    /**
     * Seal-sign endpoints of the shared backend, used at the end to look up the stored document
     * and its page file.
     */
    private SealSignEndpoints server;

    @Before
    public void setUp() throws Exception {
        SoLoader.setInTestMode();
        SignScreens.allowClicks();
        new File(Environment.getExternalStorageDirectory(), "Download").mkdirs(); // as on a device
        BackendServer backend = BackendServer.shared();
        server = SealSignEndpoints.of(backend);
        backend.backend().addUser("13900000121", "pw123456", "韩三");
        // The user's token is stored, so the screens' requests are made as this user.
        UserPrefs2.getInstance(RuntimeEnvironment.getApplication()).setToken(backend.backend().login("13900000121", "pw123456"));
    }

    @Test
    public void theFilledLoanContractBecomesADocumentToSign() throws Exception {
        // The template entry only records a started intent. The test builds the next screen from
        // it.
        ElectronicPerActivity toolbox = Robolectric.buildActivity(ElectronicPerActivity.class).setup().get();
        toolbox.findViewById(R.id.layout_moban).performClick();
        Intent templates = shadowOf(toolbox).getNextStartedActivity();
        assertEquals(SystemContractBaseActivity.class.getName(), templates.getComponent().getClassName());

        SystemContractBaseActivity base = Robolectric.buildActivity(SystemContractBaseActivity.class, templates).setup().get();
        final RecyclerView rows = base.findViewById(R.id.recyclerView);
        // The list fills from the server; one template row is expected.
        waitFor(() -> rows.getChildCount() == 1);
        assertTrue(SignScreens.atTop(base.findViewById(R.id.img_back))); // the header stands above the templates
        rows.getChildAt(0).performClick();
        Intent form = shadowOf(base).getNextStartedActivity();
        assertEquals(SystemContractInfoActivity.class.getName(), form.getComponent().getClassName());

        final SystemContractInfoActivity info = Robolectric.buildActivity(SystemContractInfoActivity.class, form).setup().get();
        assertTrue(SignScreens.atTop(info.findViewById(R.id.img_back)));
        ShadowWebView page = shadowOf((WebView) info.findViewById(R.id.webView));
        String local = page.getLastLoadedUrl().substring("file:///".length());
        // the page the toolbox copied, read from the app's own folder that other apps cannot write
        assertEquals(new File(info.getFilesDir(), "html/regist_private.html").getAbsolutePath(), local);
        // The copied page must really exist at that path, not only be named in the URL.
        assertTrue(new File(local).isFile());
        // The right header button asks the page for its values by evaluating submitInfo().
        info.findViewById(R.id.tv_right).performClick();
        assertEquals("submitInfo()", page.getLastEvaluatedJavascript());
        // what the page's submitInfo() gives back: its entries as key/value pairs
        page.getLastEvaluatedJavascriptCallback().onReceiveValue("[{\"key\":\"借款人\",\"value\":\"韩三\"},{\"key\":\"借款金额\",\"value\":\"10000\"}]");
        // The answer is handled asynchronously, so the test waits until the signing screen has
        // been started.
        waitFor(() -> shadowOf(info).peekNextStartedActivity() != null);
        Intent sign = shadowOf(info).getNextStartedActivity();
        assertEquals(PactSignActivity.class.getName(), sign.getComponent().getClassName());
        // The sign-type extra carries "state_ht" for a document made from a contract form.
        assertEquals("state_ht", sign.getStringExtra(AppConstants.fromFileSignType));
        SignatureDocumentBaseBean document = (SignatureDocumentBaseBean) sign.getSerializableExtra("pactbean");
        // The process id of the passed bean finds the server's stored record.
        SealSignEndpoints.Document stored = server.document(document.getProcessId());
        // Each entry becomes one "key: value" line in the order given, for example "借款人: 韩三"
        // followed by a newline.
        assertEquals("借款人: 韩三\n借款金额: 10000\n", new String(server.file(stored.pageFileIds.get(0)), StandardCharsets.UTF_8));
    }
}
