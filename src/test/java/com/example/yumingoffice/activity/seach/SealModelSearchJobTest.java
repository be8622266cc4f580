/*
 * Checks the seal-model search screen end to end. Each test makes a fresh SealJobs, logs its
 * applicant in and registers one seal model on the test back end. It then types part of the
 * company name and searches, either with the search icon or with the keyboard's action key. A
 * match opens ModelSealAllActivity with the models in the "zminfo" extra. A name with no match
 * shows a toast and starts nothing.
 */
package com.example.yumingoffice.activity.seach;

import android.content.Intent;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.seals.SealJobs;
import com.example.yumingoffice.baen.ZmInfo;
import com.example.yumingoffice.backend.XiduMapEndpoints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import static com.example.yumingoffice.activity.seals.SealJobs.click;
import static com.example.yumingoffice.activity.seals.SealJobs.logIn;
import static com.example.yumingoffice.activity.seals.SealJobs.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: search the seal-model registry by company name. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SealModelSearchJobTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCompanysModelsOpenAndAnUnknownNameIsTold() throws Exception {
        // Making a SealJobs resets the static click flags and the back end's seals before adding
        // the applicant who logs in.
        logIn(new SealJobs().applicant);
        // The search text below is the start of this company name, which is enough for the
        // registry to return it.
        XiduMapEndpoints.addSealModel("宁波章模测试有限公司", "财务专用章", "财务章", "3302000000001");
        ZMSearchAct search = Robolectric.buildActivity(ZMSearchAct.class).setup().get();
        SealJobs.draw(search);
        // showsWord reads the icons' pixels, which needs native graphics and the layout draw made
        // just above.
        assertTrue(SealJobs.showsWord(search.findViewById(R.id.iv_sys)) && SealJobs.showsWord(search.findViewById(R.id.iv_search))); // 扫一扫, 搜索
        ((TextView) search.findViewById(R.id.et_seach)).setText("宁波章模");
        click(search.findViewById(R.id.iv_search));
        // The search is answered by a network call, so the test waits for a started activity
        // rather than checking at once.
        waitUntil(() -> shadowOf(search).peekNextStartedActivity() != null);
        Intent models = shadowOf(search).getNextStartedActivity();
        assertEquals(ModelSealAllActivity.class.getName(), models.getComponent().getClassName());
        assertEquals("财务专用章", ((ZmInfo.DataBean) models.getSerializableExtra("zminfo")).getElements().get(0).getSignetName());

        ((TextView) search.findViewById(R.id.et_seach)).setText("无此公司");
        click(search.findViewById(R.id.iv_search));
        waitUntil(() -> ShadowToast.showedToast("您输入的信息有误,没有搜索到相关章模信息"));
        // The first search's Intent was already taken off the queue, so null here means the
        // unknown name started nothing.
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    /**
     * No pixels are read here, so this test runs without the screen qualifiers or native graphics.
     */
    @Test
    public void theKeyboardsSearchKeySearches() throws Exception {
        logIn(new SealJobs().applicant);
        XiduMapEndpoints.addSealModel("宁波章模测试有限公司", "财务专用章", "财务章", "3302000000001");
        ZMSearchAct search = Robolectric.buildActivity(ZMSearchAct.class).setup().get();
        TextView field = (TextView) search.findViewById(R.id.et_seach);
        field.setText("宁波章模");
        SealJobs.pressKeyboardAction(field);
        waitUntil(() -> shadowOf(search).peekNextStartedActivity() != null);
        assertEquals(ModelSealAllActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }
}
