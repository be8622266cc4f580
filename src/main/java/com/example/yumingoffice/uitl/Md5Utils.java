/*
 * Hashes text as UTF-8 bytes with MD5 and formats the 16-byte digest as lowercase hexadecimal.
 */
package com.example.yumingoffice.uitl;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    /** UTF-8字节的MD5，32位小写十六进制 */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff stops negative bytes from printing as sign-extended values,
                // and %02x pads, so each byte gives exactly two digits and the result is always 32
                // characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // Both checked exceptions are wrapped, since MD5 and UTF-8 are always available on
            // Java platforms.
            throw new IllegalStateException(e);
        }
    }
}
