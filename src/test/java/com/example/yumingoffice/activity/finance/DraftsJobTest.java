package com.example.yumingoffice.activity.finance;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.backend.Backend;
import com.example.yumingoffice.uitl.DaoUtils;
import com.example.yumingoffice.uitl.UserPrefs2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import static com.example.yumingoffice.activity.finance.InvoiceJobs.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: a draft saved as the issue screen saves it is listed and reopens with its buyer and total. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DraftsJobTest {

    @Test
    public void aSavedDraftIsListedReopenedAndIssued() throws Exception {
        Backend.User user = InvoiceJobs.logIn();
        UserPrefs2.getInstance(RuntimeEnvironment.getApplication()).setLoginName(user.mobile);
        DaoUtils.init(RuntimeEnvironment.getApplication());
        DaoUtils.insertInvoice("13900001111", "91330100MA2YYYYY1B", "辛商贸公司", "杭州市西湖区", "6222000011112222",
                "办公用品", "A4", "箱", "2", "50", "100", "0.13", "13", "113", user.mobile, "1", "13900001111");

        DraftListAct drafts = Robolectric.buildActivity(DraftListAct.class).setup().get();
        ListView list = (ListView) drafts.findViewById(R.id.ls_art);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        Intent open = shadowOf(drafts).getNextStartedActivity();
        assertEquals(DraftAct.class.getName(), open.getComponent().getClassName());

        DraftAct draft = Robolectric.buildActivity(DraftAct.class, open).setup().get();
        assertEquals("辛商贸公司", ((TextView) draft.findViewById(R.id.tv_gmfmc)).getText().toString());
        assertEquals("100.0", ((TextView) draft.findViewById(R.id.tv_sum)).getText().toString());

        click(draft.findViewById(R.id.tv_kp));
        InvoiceJobs.waitUntil(() -> draft.findViewById(R.id.ly_fail).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, draft.findViewById(R.id.ly_img).getVisibility());
        assertEquals(0, DaoUtils.getInvoicesByUser(user.mobile).size()); // an issued draft leaves the drafts
    }
}
