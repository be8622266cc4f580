/*
 * Renders text as a black-on-white QR code Bitmap of the requested size, encoding the text as
 * UTF-8 with ZXing.
 */
package com.example.yumingoffice.uitl;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

public class QrCodeUtil {

    /** 生成黑白二维码图片(UTF-8) */
    public static Bitmap createQrCode(String content, int width, int height) throws WriterException {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A margin of 1 module keeps a thin quiet border around the code.
        hints.put(EncodeHintType.MARGIN, 1);
        // ZXing scales the matrix to width by height; encoding errors reach the caller as
        // WriterException.
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Pixels are stored row by row, so with width 200 the point x = 5, y = 2 lands at
                // index 2 * 200 + 5 = 405. Set modules are opaque black and the rest opaque white.
                pixels[y * width + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
