/*
 * Writes a 1536-byte file into a subfolder of the external cache and checks the size text. It then
 * reports storage as mounted, clears the cache, and expects the subfolder to be gone.
 */
package com.example.yumingoffice.uitl;

import android.content.Context;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Settings' cache size and "clear cache" rest on these rules. */
@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

    @Test
    public void clearCacheEmptiesTheExternalCacheAndTheSizeReadsInSteps() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getExternalCacheDir(), "pdf");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "a.pdf"))) {
            out.write(new byte[1536]);
        }
        // 1536 bytes is 1.5 KB, shown with two decimals, while 500 stays in bytes with one
        // decimal, so the unit steps at 1024.
        assertEquals("1.50KB", FileUtils.getFormattedFolderSize(context.getExternalCacheDir()));
        assertEquals("500.0Byte", FileUtils.formatSize(500));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        FileUtils.clearCache(context);

        // Clearing must remove the subfolder itself, not only the file in it.
        assertFalse(dir.exists());
    }
}
