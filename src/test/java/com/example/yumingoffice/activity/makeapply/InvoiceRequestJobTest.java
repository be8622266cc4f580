package com.example.yumingoffice.activity.makeapply;

import android.content.Intent;
import android.os.Looper;
import android.widget.TabHost;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.backend.AccountEndpoints;
import com.example.yumingoffice.backend.Backend;
import com.example.yumingoffice.backend.BackendServer;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.facebook.soloader.SoLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Job: start an invoice request (menu key SealCodeInvoiceActiv2) for a buyer found by phone number. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = {InvoiceRequestJobTest.PlainTabHost.class, InvoiceRequestJobTest.PlainTabSpec.class})
public class InvoiceRequestJobTest {

    /** Robolectric's TabHost tells its listener of every tab set, even the current one; Android's does not. */
    @Implements(TabHost.class)
    public static class PlainTabHost extends org.robolectric.shadows.ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class PlainTabSpec {
    }

    @Test
    public void aBuyersPhoneNumberOpensTheRequestWithTheBuyerFilledIn() throws Exception {
        SoLoader.setInTestMode();
        BackendServer server = BackendServer.shared();
        server.backend().addUser("13200000001", "pw123456", "郑一");
        Backend.User buyer = server.backend().addUser("13200000002", "pw123456", "王二");
        AccountEndpoints.profile(buyer).put("addr", "台州市椒江区市府大道1号");
        UserPrefs2.getInstance(RuntimeEnvironment.getApplication()).setToken(server.backend().login("13200000001", "pw123456"));

        SealCodeInvoiceActiv2 search = Robolectric.buildActivity(SealCodeInvoiceActiv2.class).setup().get();
        ((TextView) search.findViewById(R.id.et_name)).setText("13200000002");
        shadowOf(Looper.getMainLooper()).idle();
        search.findViewById(R.id.btn_seach).performClick();
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(MakeSealActivity.class.getName(), opened.getComponent().getClassName());

        MakeSealActivity request = Robolectric.buildActivity(MakeSealActivity.class, opened).setup().get();
        TextView name = (TextView) request.findViewById(R.id.pape2_et_gmfmc);
        long end = System.currentTimeMillis() + 15000;
        while (name.getText().length() == 0) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("王二", name.getText().toString());
        assertEquals("台州市椒江区市府大道1号", ((TextView) request.findViewById(R.id.pape2_et_gmfaddress)).getText().toString());
    }
}
