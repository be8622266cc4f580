/*
 * Checks the invoicing-details screen built from an enterprise entry passed in the intent. Its
 * company tab shows the name, the tax id and a QR bitmap. Its personal tab shows a second QR code
 * built from the profile that PersonalActivity stored. Only the selected tab's content is shown,
 * and the personal code, once scanned, must lead to IssueActivity carrying the user's mobile. The
 * profile has to be stored before Invoice_Information opens, hence the wait on UserInfoStore.
 */
package com.example.yumingoffice.activity.finance;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.PersonalActivity;
import com.example.yumingoffice.activity.makeapply.InvoiceRequestJobTest;
import com.example.yumingoffice.activity.seals.SealJobs;
import com.example.yumingoffice.backend.Backend;
import com.example.yumingoffice.baen.HomeBean;
import com.example.yumingoffice.uitl.UserInfoStore;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The company's and my own invoicing details, each with a QR code a seller can scan; mine finds me. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = {InvoiceRequestJobTest.PlainTabHost.class, InvoiceRequestJobTest.PlainTabSpec.class})
public class InvoiceInformationJobTest {

    @Test
    public void theCompanysAndMyDetailsAndTheirQrCodesAreShown() throws Exception {
        Backend.User user = InvoiceJobs.logIn();
        Robolectric.buildActivity(PersonalActivity.class).setup(); // keeps my profile, which the personal tab reads
        // Storing the profile is asynchronous. The wait holds until the stored profile carries
        // this login's userId.
        InvoiceJobs.waitUntil(() -> user.userId.equals(UserInfoStore.getUser(RuntimeEnvironment.getApplication()).getData().getUserId()));
        HomeBean.DataBean.EntListBean ent = new Gson().fromJson("{\"entName\":\"庚科技有限公司\",\"creditCode\":\"91330100MA2XXXXX0A\","
                + "\"qrUrl\":\"ent=42\"}", HomeBean.DataBean.EntListBean.class);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Invoice_Information.class).putExtra("ent", ent);
        Invoice_Information screen = Robolectric.buildActivity(Invoice_Information.class, open).setup().get();

        assertEquals("庚科技有限公司", ((TextView) screen.findViewById(R.id.tv_mc)).getText().toString());
        assertEquals("91330100MA2XXXXX0A", ((TextView) screen.findViewById(R.id.tv_sbh)).getText().toString());
        ImageView qr = (ImageView) screen.findViewById(R.id.ECoder_image);
        assertTrue(qr.getDrawable() instanceof BitmapDrawable);
        // The company code is drawn as a 330-pixel-wide bitmap. The personal one below is 300.
        assertEquals(330, ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth());

        SealJobs.draw(screen);
        // The xxhdpi qualifier gives a density of 3, so 150dp is 150 × 3 = 450 px. The code must
        // be laid out at least that wide.
        assertTrue(qr.isShown() && qr.getWidth() >= 150 * 3); // 150dp of a phone's 360dp: a camera reads it
        TabWidget headers = ((TabHost) screen.findViewById(R.id.tabhost)).getTabWidget();
        assertTrue(headers.getTabCount() == 2 && headers.getChildTabViewAt(1).isShown()); // 企业 and 个人
        ImageView personal = (ImageView) screen.findViewById(R.id.ECoder_image2); // the 个人 tab
        assertFalse(personal.isShown()); // only the chosen tab's details
        // Choosing the second tab must hide the company code and show the personal one, as checked
        // after the redraw.
        headers.getChildTabViewAt(1).performClick();
        SealJobs.draw(screen);
        assertTrue(personal.isShown() && !qr.isShown() && personal.getDrawable() instanceof BitmapDrawable);
        assertEquals(300, ((BitmapDrawable) personal.getDrawable()).getBitmap().getWidth());
        Intent issue = SealJobs.scanned(((BitmapDrawable) personal.getDrawable()).getBitmap()); // a seller scans it
        assertEquals(IssueActivity.class.getName(), issue.getComponent().getClassName());
        // The personal code carries the user's mobile, which the issue screen receives as its
        // "content" extra.
        assertEquals(user.mobile, issue.getStringExtra("content"));
    }
}
