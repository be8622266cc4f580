/*
 * Seeds emulated external storage with files of chosen names, folders and sizes, then opens the
 * local-source chooser. It follows the chooser's download entry into the file list and checks both
 * outcomes of confirming a file. A PDF one byte over ten megabytes is refused with a toast and
 * launches nothing. A small one goes to contract signing with its full path and name. The expected
 * path is rebuilt from the same storage root the files were written under.
 */
package com.example.sealsignbao;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.xixincontract.activity.ContractFileSignActivity;
import com.example.yumingoffice.R;
import com.example.yumingoffice.backend.BackendServer;
import com.facebook.soloader.SoLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static com.example.sealsignbao.SignScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Picking a local file to sign: a source folder, its PDF and Word files, the chosen one goes to contract signing. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LocalFileSelectActivityTest {

    /**
     * External storage root, shared by the helper that writes files and the expected-path check.
     */
    private File storage;

    @Before
    public void setUp() throws Exception {
        SoLoader.setInTestMode();
        SignScreens.allowClicks();
        BackendServer.shared();
        storage = Environment.getExternalStorageDirectory();
        // 2000 bytes, well under the limit, so this is the file that may be signed.
        write("Download/租赁合同.pdf", 2000);
        write("Download/说明.txt", 10);
        write("documents/报告.docx", 10);
        // 10 * 1024 * 1024 + 1 = 10485761 bytes: the smallest size above ten megabytes.
        write("Download/扫描件.pdf", 10 * 1024 * 1024 + 1);
    }

    @Test
    public void aPdfOfTheChosenFolderGoesToContractSigningAndOneOverTenMegabytesIsRefused() throws Exception {
        LocalFileSelectActivity sources = Robolectric.buildActivity(LocalFileSelectActivity.class).setup().get();
        sources.findViewById(R.id.layout_down).performClick();
        Intent open = shadowOf(sources).getNextStartedActivity();
        assertEquals(SelectFilesActivity.class.getName(), open.getComponent().getClassName());

        final SelectFilesActivity files = Robolectric.buildActivity(SelectFilesActivity.class, open).setup().get();
        final RecyclerView list = files.findViewById(R.id.recyclerView);
        // Waits until both the activity's file list and the laid-out rows hold two entries: the
        // two PDFs in Download.
        waitFor(() -> files.files.size() == 2 && list.getChildCount() == 2);
        row(list, "扫描件.pdf").performClick();
        // Each row click opens a confirmation dialog; its neadpay button confirms the choice.
        ShadowDialog.getLatestDialog().findViewById(R.id.neadpay).performClick();
        assertEquals("文件大小不得大于10M", ShadowToast.getTextOfLatestToast());
        // After the refusal no activity may have been started.
        assertNull(shadowOf(files).getNextStartedActivity());

        // The refused file must not leave a launch behind, so the next started intent here can
        // only come from this file.
        row(list, "租赁合同.pdf").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.neadpay).performClick();
        Intent sign = shadowOf(files).getNextStartedActivity();
        assertEquals(ContractFileSignActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals(new File(storage, "Download/租赁合同.pdf").getPath(), sign.getStringExtra("url_path"));
        assertEquals("租赁合同.pdf", sign.getStringExtra("name"));
    }

    /**
     * Writes a "%PDF" header and then resizes the file with setLength. Every size used here is at
     * least 4 bytes, so the header stays and the rest is padding; the txt file gets the same
     * header.
     */
    private void write(String path, long size) throws Exception {
        File file = new File(storage, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), "%PDF".getBytes(StandardCharsets.UTF_8));
        RandomAccessFile sized = new RandomAccessFile(file, "rw");
        sized.setLength(size);
        sized.close();
    }

    /**
     * Returns the laid-out row whose tv_name text equals name. Only children currently attached to
     * the RecyclerView are searched, and an AssertionError is thrown when none match.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }
}
