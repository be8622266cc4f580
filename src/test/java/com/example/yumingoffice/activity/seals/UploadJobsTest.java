package com.example.yumingoffice.activity.seals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.GridView;
import android.widget.ImageView;

import com.example.yumingoffice.R;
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

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static com.example.yumingoffice.activity.seals.SealJobs.click;
import static com.example.yumingoffice.activity.seals.SealJobs.draw;
import static com.example.yumingoffice.activity.seals.SealJobs.logIn;
import static com.example.yumingoffice.activity.seals.SealJobs.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Picking and uploading the photos of the stamped papers, through the real screens. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UploadJobsTest {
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
        File photo = photo(RuntimeEnvironment.getApplication().getCacheDir());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UploadSealFilesActiv.class).putExtra("applyId", applyId);
        ActivityController<UploadSealFilesActiv> opened = Robolectric.buildActivity(UploadSealFilesActiv.class, intent).setup();
        UploadSealFilesActiv screen = opened.get();
        draw(screen);
        assertTrue(screen.findViewById(R.id.tv_back).getBottom() <= screen.findViewById(R.id.noScrollgridview).getTop()); // back and title head the page
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        shadowOf(screen).callOnActivityResult(233, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
        // the photo is compressed off the main thread, then uploaded; the upload's answer marks it done
        waitUntil(() -> screen.imageBeans.size() == 2 && screen.imageBeans.get(0).getUrlProgress() == 100);
        click(screen.findViewById(R.id.tv_confirm));
        waitUntil(screen::isFinishing);
        opened.pause().stop().destroy(); // the finished screen closes
        assertEquals(1, SealEndpoints.apply(applyId).stampFiles.size());
        assertTrue(SealEndpoints.apply(applyId).stampFiles.get(0).endsWith("盖章页.jpg"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aPhotoTappedInItsFolderIsPickedAndDimmed() throws Exception {
        File folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "相册");
        folder.mkdirs();
        photo(folder);
        ImageSelection.selectedImages.clear();
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AlbumActivity.class).putExtra("folderPath", folder.getPath())).setup().get();
        draw(album);
        ImageView picture = (ImageView) ((GridView) album.findViewById(R.id.gridview)).getChildAt(0).findViewById(R.id.id_item_image);
        click(picture);
        assertEquals(1, ImageSelection.selectedImages.size());
        assertNotNull(picture.getColorFilter());
    }

    /** A small JPEG photo of a stamped page in the folder. */
    private static File photo(File folder) throws Exception {
        File photo = new File(folder, "盖章页.jpg");
        FileOutputStream out = new FileOutputStream(photo);
        Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return photo;
    }
}
