/*
 * Tests SearchActivity's combined search and its history. Before each test, a SealJobs company
 * fixture is created and its applicant logged in. Typing a term fills search_list, and opening a
 * result starts FillInSealsAct and records the entry, so a new SearchActivity lists it in the
 * history. Clearing the history first shows a confirmation dialog, and the list empties only after
 * OK.
 */
package com.example.yumingoffice.activity.seach;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.seals.FillInSealsAct;
import com.example.yumingoffice.activity.seals.SealJobs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import static com.example.yumingoffice.activity.seals.SealJobs.click;
import static com.example.yumingoffice.activity.seals.SealJobs.logIn;
import static com.example.yumingoffice.activity.seals.SealJobs.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: search everything; what was opened stays in the search history until it is cleared. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SearchJobTest {
    private SealJobs company;

    @Before
    public void setUp() throws Exception {
        // A new fixture for each test, so the seal that results lead to belongs to this run.
        company = new SealJobs();
        logIn(company.applicant);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aFoundSealOpensItsFormAndStaysInTheHistory() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        SealJobs.draw(search);
        View button = search.findViewById(R.id.iv_search), field = search.findViewById(R.id.et_seach); // 搜索, beside the field
        // The button's top lies above the field's bottom and the field's top above the button's
        // bottom, so the two share a row.
        assertTrue(SealJobs.showsWord(button) && SealJobs.top(button) < SealJobs.top(field) + field.getHeight()
                && SealJobs.top(field) < SealJobs.top(button) + button.getHeight());
        ((TextView) search.findViewById(R.id.et_seach)).setText("合同");
        ListView results = (ListView) search.findViewById(R.id.search_list);
        // Results appear as the text changes, with no button press; "合同" yields two entries.
        waitUntil(() -> results.getAdapter().getCount() == 2);
        // Position 1 is the company's seal; the click works with a null view.
        results.performItemClick(null, 1, 1);
        Intent form = shadowOf(search).getNextStartedActivity();
        assertEquals(FillInSealsAct.class.getName(), form.getComponent().getClassName());
        // The form receives the fixture seal's signetId.
        assertEquals(company.seal.signetId, form.getIntExtra("", 0));

        // A new SearchActivity instance still shows the entry, so the history is kept beyond the
        // activity that wrote it.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ListView history = (ListView) again.findViewById(R.id.listview);
        assertEquals(1, history.getAdapter().getCount());
        // Reopening from the history passes on both the id and signetName.
        history.performItemClick(null, 0, 0);
        Intent reopened = shadowOf(again).getNextStartedActivity();
        assertEquals(company.seal.signetId, reopened.getIntExtra("", 0));
        assertEquals(company.seal.signetName, reopened.getStringExtra("signetName"));
    }

    @Test
    public void clearingTheHistoryAsksFirstThenEmptiesIt() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((TextView) search.findViewById(R.id.et_seach)).setText("合同");
        ListView results = (ListView) search.findViewById(R.id.search_list);
        waitUntil(() -> results.getAdapter().getCount() == 2);
        results.performItemClick(null, 1, 1);
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ListView history = (ListView) again.findViewById(R.id.listview);

        // Clear only opens the dialog, so the history still holds one entry.
        click(again.findViewById(R.id.tv_clear));
        assertEquals(1, history.getAdapter().getCount());
        // Pressing OK empties the adapter at once, without any waiting.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
        assertEquals(0, history.getAdapter().getCount());
    }
}
