/*
 * Both public methods scan the string one UTF-16 char at a time through isEmoji; a null source
 * throws NullPointerException.
 */
package com.gj.base.lib.util;

/**
 * Finds and strips emoji (characters outside the basic multilingual text ranges).
 */
public class EmojiUtil {

    public static boolean containsEmoji(String source) {
        for (int i = 0; i < source.length(); i++) {
            if (isEmoji(source.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    public static String removeEmoji(String source) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < source.length(); i++) {
            char c = source.charAt(i);
            if (!isEmoji(c)) {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * A char is kept only if it is 0x0, tab, LF or CR, lies in 0x20–0xD7FF outside 0x2600–0x27BF,
     * or lies in 0xE000–0xFFFD. Surrogate halves fall outside these ranges, so both halves of a
     * supplementary character are removed. For example, a, U+2600, b becomes ab.
     */
    private static boolean isEmoji(char c) {
        return !((c == 0x0) || (c == 0x9) || (c == 0xA) || (c == 0xD)
                || ((c >= 0x20) && (c <= 0xD7FF) && !(c >= 0x2600 && c <= 0x27BF))
                || ((c >= 0xE000) && (c <= 0xFFFD)));
    }
}
