/*
 * Checks the favourite-buyers screen. Favourites seeded on the back-end are listed, a row opens
 * the issue screen with that favourite's data, and a row is removed through a confirm dialog.
 * Paging is also checked: ten rows at first, the eleventh after a pull-up, and ten again after a
 * resume. The image loader is initialised before each screen is built, since the rows load their
 * logos through it. Native graphics, a fixed screen size and the tab shadows from
 * InvoiceRequestJobTest give real layout measures for touches and position checks.
 */
package com.example.yumingoffice.activity.finance;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.makeapply.InvoiceRequestJobTest;
import com.example.yumingoffice.activity.seals.SealJobs;
import com.example.yumingoffice.backend.AccountEndpoints;
import com.example.yumingoffice.backend.Backend;
import com.example.yumingoffice.backend.InvoiceEndpoints;
import com.example.yumingoffice.baen.FavoriteUrlBean;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static com.example.yumingoffice.activity.finance.InvoiceJobs.click;
import static com.example.yumingoffice.activity.finance.InvoiceJobs.pullUp;
import static com.example.yumingoffice.activity.finance.InvoiceJobs.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The favourite buyers are listed, one opens the issue screen for that company, one is removed. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = {InvoiceRequestJobTest.PlainTabHost.class, InvoiceRequestJobTest.PlainTabSpec.class})
public class FavoritesJobTest {

    @Test
    public void favouritesAreListedOpenedAndRemoved() throws Exception {
        Backend.User user = InvoiceJobs.logIn();
        // The enterprise's id becomes the favourite's entId so the issue screen can look the buyer
        // up. The second favourite, "302", has no enterprise behind it.
        String entId = String.valueOf(AccountEndpoints.addEnterprise("壬建设集团", "QZ0001")); // 收藏 keeps the enterprise's id
        InvoiceEndpoints.addFavourite(user, entId, "壬建设集团", "QZ0001", "杭州市滨江区");
        InvoiceEndpoints.addFavourite(user, "302", "癸物流公司", "QZ0002", "杭州市萧山区");

        // BaseApplication configures the image loader at start; the rows load their logos through it.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(RuntimeEnvironment.getApplication()));
        FavoriteActiv screen = Robolectric.buildActivity(FavoriteActiv.class).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.rv_collect);
        // Both favourites must be in the adapter before rows are touched.
        waitUntil(() -> list.getAdapter().getCount() == 2);

        // Drawing lays the list out; ListView children exist only after layout, so getChildAt(0)
        // would be null before it.
        SealJobs.draw(screen);
        SealJobs.touch(list.getChildAt(0).findViewById(R.id.rv_favorite));
        Intent issue = shadowOf(screen).getNextStartedActivity();
        assertEquals(IssueActivity.class.getName(), issue.getComponent().getClassName());
        // The entId travels inside the FavoriteUrlBean extra's params, not as its own extra.
        assertEquals(entId, ((FavoriteUrlBean) issue.getSerializableExtra("FavoriteUrlBean")).getParams().getEntId());
        IssueActivity buyer = Robolectric.buildActivity(IssueActivity.class, issue).setup().get();
        // The buyer's name appears only after the issue screen asks the back-end with that entId,
        // so it is polled.
        waitUntil(() -> "壬建设集团".equals(((TextView) buyer.findViewById(R.id.et_gmfmc)).getText().toString())); // the buyer's data, asked by its entId
        SealJobs.touch(buyer.findViewById(R.id.et_gmfdh)); // the phone, once touched, shows its clear button
        SealJobs.draw(buyer);
        assertTrue(SealJobs.beside(buyer, R.id.ic_annul00, R.id.et_gmfdh));

        // A fresh row view is built from the adapter here rather than taken from the screen. Its
        // second child's first child is clicked to start the removal.
        LinearLayout first = (LinearLayout) list.getAdapter().getView(0, null, list);

        click(((ViewGroup) first.getChildAt(1)).getChildAt(0));
        // Removal goes through a dialog; only its OK button sends the delete.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok));
        waitUntil(() -> list.getAdapter().getCount() == 1);
        // The back-end itself must hold just the other favourite, not only the on-screen list.
        assertEquals(Collections.singletonList("癸物流公司"), InvoiceEndpoints.favouritesOf(user));
    }

    @Test
    public void aNextPageIsAddedAndAReturnShowsPageOneOnce() throws Exception {
        Backend.User user = InvoiceJobs.logIn();
        // Eleven favourites, ids 401 to 411, make one full first page of ten plus one row on the
        // next page.
        for (int i = 1; i <= 11; i++) {
            InvoiceEndpoints.addFavourite(user, String.valueOf(400 + i), "收藏公司" + i, "QZ1" + i, "杭州市");
        }
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(RuntimeEnvironment.getApplication()));
        ActivityController<FavoriteActiv> controller = Robolectric.buildActivity(FavoriteActiv.class).setup();
        ListView list = (ListView) controller.get().findViewById(R.id.rv_collect);
        waitUntil(() -> SealJobs.answered() && list.getAdapter().getCount() == 10);
        pullUp(controller.get());
        // 11 = the 10 rows of page one plus the single row of page two appended to them.
        waitUntil(() -> SealJobs.answered() && list.getAdapter().getCount() == 11);
        // Pausing and resuming reloads page one.
        controller.pause().resume(); // back from the issue screen a row opened
        // Ten again, not 20 or 21, shows the reload replaces the rows instead of appending page
        // one to what was shown.
        waitUntil(() -> SealJobs.answered() && list.getAdapter().getCount() == 10);
    }
}
