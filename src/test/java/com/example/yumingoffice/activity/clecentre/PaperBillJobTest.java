package com.example.yumingoffice.activity.clecentre;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.MainActivityocr;
import com.example.yumingoffice.activity.finance.InvoiceJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static com.example.yumingoffice.activity.finance.InvoiceJobs.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 10: a paper invoice's photo, picked from the gallery and cropped, is kept as Base64. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PaperBillJobTest {

    @Test
    public void aPickedAndCroppedPhotoIsKeptWithTheBill() throws Exception {
        InvoiceJobs.logIn();
        MainActivityocr entry = Robolectric.buildActivity(MainActivityocr.class).setup().get();
        Intent add = shadowOf(entry).getNextStartedActivity();
        assertEquals(AddPaperBillActivity.class.getName(), add.getComponent().getClassName());

        AddPaperBillActivity screen = Robolectric.buildActivity(AddPaperBillActivity.class, add).setup().get();
        click(screen.findViewById(R.id.img_choose_pic));
        Dialog choose = ShadowDialog.getLatestDialog();
        click(choose.findViewById(R.id.openPhones));
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/7")));
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());

        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888)));
        assertNotNull(screen.imageData);
    }
}
