package obrino.library.zxing.android;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;

import com.example.xixinaccount.activity.AddInvoiceActivity;
import com.example.yumingoffice.activity.copyfinance.ExpressActivity;
import com.example.yumingoffice.activity.passenger.HavePaidAct;
import com.example.yumingoffice.activity.xidu.XiduSignetApplyInfoActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import alipay.ConfirmOrderTaxiActiv;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Scanning a code: the scanner opens the screen of the job the decoded text belongs to. */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityJobTest {

    @Before
    public void setUp() {
        // A phone on silent: the scanner plays no beep (Robolectric's media player can't open the sound file here).
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE))
                .setRingerMode(AudioManager.RINGER_MODE_SILENT);
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void decodedTextOpensTheMatchingScreen() {
        String invoice = "01,10,033001900111,12345678,100.00,20261214,12345678901234567890,ABCD";
        assertEquals(invoice, scan(invoice, AddInvoiceActivity.class).getStringExtra("invoice_str"));
        String paidFare = "{\"zfqk\":\"0\",\"billId\":\"T1\",\"total\":\"36.50\"}";
        assertEquals("2", scan(paidFare, HavePaidAct.class).getStringExtra("zfsb"));
        scan("{\"zfqk\":\"1\",\"billId\":\"T2\",\"total\":\"36.50\"}", ConfirmOrderTaxiActiv.class);
        assertEquals("13912345678", scan("13912345678", ExpressActivity.class).getStringExtra(""));
        assertEquals("XD2026121400000001", scan("XD2026121400000001", XiduSignetApplyInfoActivity.class).getStringExtra("qRCode"));
    }

    private static Intent scan(String text, Class<?> expected) {
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        scanner.handleDecode(new Result(text, null, null, BarcodeFormat.QR_CODE), null);
        Intent next = shadowOf(scanner).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }
}
