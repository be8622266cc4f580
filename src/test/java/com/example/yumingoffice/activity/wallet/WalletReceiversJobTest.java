package com.example.yumingoffice.activity.wallet;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.backend.BackendServer;
import com.example.yumingoffice.backend.WalletEndpoints;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.facebook.soloader.SoLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** My bill receivers: a user with none is entered as the first one, and the screen counts the places left. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WalletReceiversJobTest {

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstVisitAddsTheUserAsReceiver() throws Exception {
        SoLoader.setInTestMode();
        BackendServer.shared();
        Activity context = Robolectric.buildActivity(Activity.class).get();
        UserPrefs2.getInstance(context).setLoginName("13200000001");

        WalletMyTakerAct screen = Robolectric.buildActivity(WalletMyTakerAct.class).setup().get();
        TextView left = screen.findViewById(R.id.tv_msg);
        long end = System.currentTimeMillis() + 15000;
        while (!"还可添加4人".equals(left.getText().toString())) {
            if (System.currentTimeMillis() > end) {
                fail("timed out: " + left.getText());
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(1, WalletEndpoints.receivers("13200000001").size());
        assertEquals("13200000001", WalletEndpoints.receivers("13200000001").get(0).get("createdBy"));
    }
}
