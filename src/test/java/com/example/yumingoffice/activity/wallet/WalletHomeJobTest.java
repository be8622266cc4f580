/*
 * Checks the wallet hub and the bill-check screen: each of the hub's four rows must start its own
 * screen. The check screen must refuse an empty code with a toast, must build the check-page link
 * from a code and a number, and must start the scanner from its scan row. Each assertion reads the
 * next Intent that Robolectric recorded and compares its target class.
 */
package com.example.yumingoffice.activity.wallet;

import android.content.Intent;
import android.os.Looper;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.seals.SealJobs;
import com.example.yumingoffice.net.AppConfig;

import obrino.library.zxing.android.CaptureActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The medical e-wallet hub opens its four jobs; the e-bill check opens the check page for a code and number, or the scanner. */
@RunWith(RobolectricTestRunner.class)
public class WalletHomeJobTest {

    /**
     * Drains pending main-looper tasks after each test.
     */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void hubOpensEachWalletJob() {
        WalletHomeAct hub = Robolectric.buildActivity(WalletHomeAct.class).setup().get();
        // rows and screens are parallel arrays: the row at index i must start the class at the
        // same index, for example ly_taker at index 2 opens WalletMyTakerAct.
        int[] rows = {R.id.ly_bills, R.id.ly_invoice, R.id.ly_taker, R.id.ly_check};
        Class<?>[] screens = {WalletCzAct.class, WalletFpAct.class, WalletMyTakerAct.class, WalletCheckAct.class};
        for (int i = 0; i < rows.length; i++) {
            hub.findViewById(rows[i]).performClick();
            // The Intent is removed as it is read, so each pass of the loop sees only what its own
            // click started.
            assertEquals(screens[i].getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void billCheckNeedsCodeAndNumberThenOpensTheCheckPage() {
        WalletCheckAct check = Robolectric.buildActivity(WalletCheckAct.class).setup().get();
        SealJobs.click(check.findViewById(R.id.tv_check));
        assertEquals("请输入票据代码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(check).getNextStartedActivity());

        check.editPjdm.setText("33060121");
        check.editPjhm.setText("0000123456");
        SealJobs.click(check.findViewById(R.id.tv_check));
        Intent page = shadowOf(check).getNextStartedActivity();
        assertEquals(WalletWebView.class.getName(), page.getComponent().getClassName());
        // The extra is billQrcodeUrl, then ?c= with the code and &n= with the number.
        assertEquals(AppConfig.billQrcodeUrl + "?c=33060121&n=0000123456", page.getStringExtra("qrcode"));

        SealJobs.click(check.findViewById(R.id.ly_scan));
        assertEquals(CaptureActivity.class.getName(), shadowOf(check).getNextStartedActivity().getComponent().getClassName());
    }
}
