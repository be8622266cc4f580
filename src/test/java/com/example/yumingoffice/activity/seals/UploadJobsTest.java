/*
 * Covers the photos of stamped pages: picking one in the album screen, and uploading a picked
 * photo and saving it to an application from two upload screens. Each test takes a submitted
 * application from a new SealJobs, feeds a picked photo to the screen as an activity result, and
 * waits for the background compression and upload. It then checks the files the backend recorded
 * for that application, or the album's selection.
 */
package com.example.yumingoffice.activity.seals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.ImageView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.uploadfile.UploadSealFile;
import com.example.yumingoffice.backend.SealEndpoints;
import com.example.yumingoffice.uitl.ImageSelection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static com.example.yumingoffice.activity.seals.SealJobs.click;
import static com.example.yumingoffice.activity.seals.SealJobs.draw;
import static com.example.yumingoffice.activity.seals.SealJobs.logIn;
import static com.example.yumingoffice.activity.seals.SealJobs.photo;
import static com.example.yumingoffice.activity.seals.SealJobs.pickedPhoto;
import static com.example.yumingoffice.activity.seals.SealJobs.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Picking and uploading the photos of the stamped papers, through the real screens. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UploadJobsTest {
    /**
     * Made anew before each test, so each upload goes to a newly submitted application.
     */
    private SealJobs company;

    @Before
    public void setUp() throws Exception {
        company = new SealJobs();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void thePhotosPickedAreUploadedAndSavedToTheApplication() throws Exception {
        String applyId = company.applied();
        logIn(company.applicant);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UploadSealFilesActiv.class).putExtra("applyId", applyId);
        ActivityController<UploadSealFilesActiv> opened = Robolectric.buildActivity(UploadSealFilesActiv.class, intent).setup();
        UploadSealFilesActiv screen = opened.get();
        draw(screen);
        assertTrue(screen.findViewById(R.id.tv_back).getBottom() <= screen.findViewById(R.id.noScrollgridview).getTop()); // back and title head the page
        shadowOf(screen).callOnActivityResult(233, Activity.RESULT_OK, pickedPhoto());
        // the photo is compressed off the main thread, then uploaded; the upload's answer marks it done
        waitUntil(() -> screen.imageBeans.size() == 2 && screen.imageBeans.get(0).getUrlProgress() == 100);
        click(screen.findViewById(R.id.tv_confirm));
        waitUntil(screen::isFinishing);
        opened.pause().stop().destroy(); // the finished screen closes
        // One picked photo gives exactly one stamp file on the application.
        assertEquals(1, SealEndpoints.apply(applyId).stampFiles.size());
        assertTrue(SealEndpoints.apply(applyId).stampFiles.get(0).endsWith("盖章页.jpg"));
    }

    @Test
    public void theUploadAskedForOnReturningToTheAppSavesThePhotosToo() throws Exception {
        String applyId = company.applied();
        logIn(company.applicant);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UploadSealFile.class).putExtra("applyId", applyId);
        ActivityController<UploadSealFile> opened = Robolectric.buildActivity(UploadSealFile.class, intent).setup();
        UploadSealFile screen = opened.get();
        RecyclerView photos = (RecyclerView) screen.findViewById(R.id.noScrollgridview);
        synchronized (SealEndpoints.Upload.class) { // the file server holds the upload: the photo is still on the way
            shadowOf(screen).callOnActivityResult(233, Activity.RESULT_OK, pickedPhoto());
            // The spinner's going means compression has finished; the upload is still held by the
            // lock.
            waitUntil(() -> photos.getAdapter().getItemCount() == 2 && !ShadowDialog.getLatestDialog().isShowing()); // compressed
            // The confirm comes while the upload is held, so it meets a photo not yet on the
            // server.
            click(screen.findViewById(R.id.positiveButton));
        }
        waitUntil(SealJobs::answered);
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the spinner closed, for a confirm once it is uploaded
        Thread.sleep(1001); // the confirm takes one tap a second (ThrottleTimer, on the real clock)
        click(screen.findViewById(R.id.positiveButton));
        waitUntil(screen::isFinishing);
        // The confirm after the upload went through saves the photo.
        assertTrue(SealEndpoints.apply(applyId).stampFiles.get(0).endsWith("盖章页.jpg"));
        opened.pause().stop().destroy();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aPhotoTappedInItsFolderIsPickedAndDimmed() throws Exception {
        // A folder in the app's cache, given a photo for the album to list.
        File folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "相册");
        folder.mkdirs();
        photo(folder);
        // The selection is static and outlives each test, so it is cleared to count from zero.
        ImageSelection.selectedImages.clear();
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AlbumActivity.class).putExtra("folderPath", folder.getPath())).setup().get();
        draw(album);
        // The grid has children only after draw lays it out; the first cell holds the photo.
        ImageView picture = (ImageView) ((GridView) album.findViewById(R.id.gridview)).getChildAt(0).findViewById(R.id.id_item_image);
        click(picture);
        assertEquals(1, ImageSelection.selectedImages.size());
        // A colour filter on the tapped image is what dims it.
        assertNotNull(picture.getColorFilter());
    }
}
