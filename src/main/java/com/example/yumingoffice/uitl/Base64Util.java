/*
 * Wraps the platform's Base64 encoding with the flag that leaves out line breaks.
 */
package com.example.yumingoffice.uitl;

import android.util.Base64;

public class Base64Util {

    /** Base64编码(不换行) */
    public static byte[] encode(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }
}
