/*
 * Round-trips text containing Chinese characters through QrCodeUtil.createQrCode and ZXing's
 * QRCodeReader.
 */
package com.example.yumingoffice.uitl;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The invoice card, pay and seal screens show codes that the scanner must read back. */
@RunWith(RobolectricTestRunner.class)
public class QrCodeUtilTest {

    @Test
    public void codeDecodesBackToTheChineseContent() throws Exception {
        String content = "开票信息?https://127.0.0.1/qr?id=42";
        Bitmap bitmap = QrCodeUtil.createQrCode(content, 330, 330);
        int[] pixels = new int[330 * 330];
        // Copies the 330-by-330 ARGB pixels row by row, with stride 330, into the array that
        // ZXing's luminance source reads.
        bitmap.getPixels(pixels, 0, 330, 0, 0, 330, 330);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(330, 330, pixels)));
        // The decoded text must equal the input exactly, so the Chinese characters must survive
        // encoding.
        assertEquals(content, new QRCodeReader().decode(image).getText());
    }
}
