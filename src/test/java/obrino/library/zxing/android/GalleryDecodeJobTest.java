/*
 * Checks the scanner's album path end to end. The wallet check's scan button opens
 * CaptureActivity, and a tap on the album button starts ACTION_PICK. The result handed back points
 * at a fake gallery provider, whose single row names a file. A file that is not a picture leaves
 * the scanner open; a PNG of a generated QR code then opens the invoice form, which is built and
 * drawn to check its fields. The test and the provider share the picture through the static
 * Gallery.path, set before each pick. Native graphics mode lets bitmaps hold real pixels, which
 * drawing and reading the code need.
 */
package obrino.library.zxing.android;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.xixinaccount.activity.AddInvoiceActivity;
import com.example.yumingoffice.activity.seals.SealJobs;
import com.example.yumingoffice.activity.wallet.WalletCheckAct;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The album button: a QR code in a picture picked from the gallery is decoded and opens what the camera's code would. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryDecodeJobTest {

    /** The gallery: one picture, at the path this test writes. */
    public static class Gallery extends ContentProvider {
        /**
         * Static because Robolectric creates the provider itself; the test sets it before each
         * pick.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query gets this one row with the path in the DATA column, whatever its uri,
            // projection or selection. That is how the scanner turns the picked uri into a file.
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[] {path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not served: insert gives no uri, and delete and update change nothing.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anInvoiceCodeInAPickedPictureOpensTheInvoiceForm() throws Exception {
        String text = "01,10,033001900111,12345678,100.00,20261214,12345678901234567890,ABCD";
        // Registers the provider under the authority that pick()'s uri names, so the scanner's
        // lookup of that uri reaches query().
        Robolectric.setupContentProvider(Gallery.class, "gallery.test");
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE))
                .setRingerMode(AudioManager.RINGER_MODE_SILENT);

        WalletCheckAct check = Robolectric.buildActivity(WalletCheckAct.class).setup().get();
        SealJobs.click(check.findViewById(R.id.ly_scan));
        // The scanner is built from the intent the wallet check's scan button started, so it gets
        // whatever extras that screen sends.
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, shadowOf(check).getNextStartedActivity()).setup().get();
        File notAPicture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "broken.png");
        Files.write(notAPicture.toPath(), "not a picture".getBytes());
        Gallery.path = notAPicture.getAbsolutePath(); // a picture that can't be decoded finds no code and leaves the scanner open
        pick(scanner);
        assertEquals(Intent.ACTION_PICK, shadowOf(scanner).getNextStartedActivity().getAction()); // the gallery is still the last screen opened
        assertFalse(scanner.isFinishing());
        // The same uri now leads to the QR picture, because the provider reads the path at query
        // time.
        Gallery.path = qrPicture(text).getAbsolutePath();
        pick(scanner);

        Intent form = shadowOf(scanner).getNextStartedActivity(); // what the camera's frame of the code opens
        assertEquals(AddInvoiceActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(text, form.getStringExtra("invoice_str"));
        AddInvoiceActivity invoice = Robolectric.buildActivity(AddInvoiceActivity.class, form).setup().get();
        SealJobs.draw(invoice);
        // 12345678 is the fourth comma-separated field of the scanned text.
        assertEquals("12345678", ((TextView) invoice.findViewById(R.id.edit_fapiao_number)).getText().toString());
    }

    /** A tap on the album button and the gallery's picture picked. */
    private static void pick(CaptureActivity scanner) {
        scanner.findViewById(R.id.layou_cup).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(scanner).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // receiveResult hands the scanner the gallery's answer as if a picture had been picked:
        // RESULT_OK and a uri under gallery.test.
        shadowOf(scanner).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://gallery.test/images/1")));
    }

    private static File qrPicture(String text) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality argument and the picture keeps every
        // module of the code.
        SealJobs.qr(text).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Always the same cache file; a second call overwrites it.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        Files.write(file.toPath(), png.toByteArray());
        return file;
    }
}
