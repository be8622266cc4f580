/*
 * Turns two picked photos into one document to sign. The test feeds the photo picker's result
 * straight into the screen and types a file name. It waits until both photos carry an upload URL,
 * then clicks submit. It checks that the sending screen is launched with the source type
 * "state_pic" and a document bean. It then looks up that document on the server by its process id
 * and checks its name and that it has one page per photo.
 */
package com.example.sealsignbao;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.example.sealsignbao.bean.ImageBean;
import com.example.sealsignbao.bean.SignatureDocumentBaseBean;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import static com.example.sealsignbao.SignScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Turning photos into a document to sign: picked photos are compressed, uploaded and saved as one document. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PicSignActivityTest {

    /**
     * Used only at the end, to fetch the stored document by process id.
     */
    private SealSignEndpoints server;

    @Before
    public void setUp() throws Exception {
        SoLoader.setInTestMode();
        SignScreens.allowClicks();
        BackendServer backend = BackendServer.shared();
        server = SealSignEndpoints.of(backend);
        backend.backend().addUser("13900000071", "pw123456", "陈三");
        UserPrefs2.getInstance(RuntimeEnvironment.getApplication()).setToken(backend.backend().login("13900000071", "pw123456"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void twoPhotosBecomeOneDocumentToSign() throws Exception {
        final PicSignActivity pic = Robolectric.buildActivity(PicSignActivity.class).setup().get();
        // Lays the screen out so the photo grid's first child, the add tile, exists.
        com.example.yumingoffice.activity.seals.SealJobs.draw(pic);
        // The add tile's image must show its word.
        assertTrue(com.example.yumingoffice.activity.seals.SealJobs.showsWord(pic.recyclerView.getChildAt(0).findViewById(R.id.imageView))); // the add tile shows its word
        ArrayList<String> picked = new ArrayList<>();
        // One portrait and one landscape bitmap, 300 x 400 and 400 x 300, written out as JPEG
        // files.
        picked.add(photo(Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888)));
        picked.add(photo(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)));
        // what the photo picker hands back
        pic.onActivityResult(233, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
        // The name typed here becomes the stored document's name.
        SignScreens.type(pic.findViewById(R.id.tv_file_name), "现场照片");
        // Counts images that already have a URL; submit is clicked only once both uploads have
        // finished.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                int uploaded = 0;
                for (ImageBean image : pic.imageBeans) {
                    if (image.url != null) uploaded++;
                }
                return uploaded == 2;
            }
        });

        pic.findViewById(R.id.text_right).performClick();
        // The next screen opens only after the server answers, so the test polls for a started
        // activity without removing it.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(pic).peekNextStartedActivity() != null;
            }
        });
        Intent sign = shadowOf(pic).getNextStartedActivity();
        assertEquals(PactSignActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals("state_pic", sign.getStringExtra("FROM_FILE_SIGN_TYPE"));
        SignatureDocumentBaseBean document = (SignatureDocumentBaseBean) sign.getSerializableExtra("pactbean");
        // The bean carries the process id the server assigned, which is how the stored document is
        // found.
        SealSignEndpoints.Document stored = server.document(document.getProcessId());
        assertNotNull(stored);
        assertEquals("现场照片", stored.name);
        // One page file id per uploaded photo.
        assertEquals(2, stored.pageFileIds.size());
    }

    /**
     * Writes the bitmap to a temporary JPEG at quality 90 and returns its absolute path, the form
     * in which the picker hands back photos.
     */
    private static String photo(Bitmap bitmap) throws Exception {
        File file = File.createTempFile("photo", ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return file.getAbsolutePath();
    }
}
