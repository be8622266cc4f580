/*
 * Opens SearchInfoActivity with a company name and waits for the enterprise details to arrive from
 * the backend. First it puts SoLoader in test mode and creates a user. It then stores that user's
 * login token in UserPrefs2 and creates the enterprise, adding address and bank fields to its map.
 * The screen looks the company up by the entname extra, and the test checks the tax number,
 * address and bank account, and that a bitmap image was set.
 */
package com.example.yumingoffice.activity.seach;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.backend.BackendServer;
import com.example.yumingoffice.backend.AccountEndpoints;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.facebook.soloader.SoLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Company information, as the Xidu, search and web screens open it with the company's name. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SearchInfoActivityTest {

    @Test
    public void showsTheNamedCompanysInvoiceTitle() throws Exception {
        // Puts SoLoader in test mode before the screen is built, so native libraries are not
        // loaded in the JVM.
        SoLoader.setInTestMode();
        BackendServer server = BackendServer.shared();
        server.backend().addUser("13400000001", "pw123456", "孙八");
        // Stores the backend's login token in UserPrefs2, which makes the app logged in as this
        // user.
        UserPrefs2.getInstance(RuntimeEnvironment.getApplication()).setToken(server.backend().login("13400000001", "pw123456"));
        // The address and bank values are put into the map returned for the new enterprise, and
        // the screen is expected to show them.
        Map<String, Object> ent = AccountEndpoints.enterprise(AccountEndpoints.addEnterprise("宁波玺印科技有限公司", "91330200MA2XXXXX1K"));
        ent.put("registeredAddress", "宁波市鄞州区天童南路1号");
        ent.put("bankName", "工商银行宁波分行");
        ent.put("bankCard", "3901100009000123456");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchInfoActivity.class).putExtra("entname", "宁波玺印科技有限公司");
        SearchInfoActivity screen = Robolectric.buildActivity(SearchInfoActivity.class, intent).setup().get();
        TextView taxNumber = (TextView) screen.findViewById(R.id.tv_sbh);
        // Polls for up to 60 s. Each turn idles the main looper so response callbacks run, then
        // pauses 20 ms for background work.
        long end = System.currentTimeMillis() + 60000;
        while (taxNumber.getText().length() == 0) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("91330200MA2XXXXX1K", taxNumber.getText().toString());
        assertEquals("宁波市鄞州区天童南路1号", ((TextView) screen.findViewById(R.id.tv_address)).getText().toString());
        assertEquals("3901100009000123456", ((TextView) screen.findViewById(R.id.tv_bankaccount)).getText().toString());
        // Once the data has arrived, ECoder_image must hold a bitmap.
        assertTrue(((ImageView) screen.findViewById(R.id.ECoder_image)).getDrawable() instanceof BitmapDrawable);
    }
}
