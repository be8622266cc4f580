/*
 * Detects or strips emoji and related symbols by walking the text one Unicode code point at a time
 * and testing each against the fixed ranges in isEmoji. Both public methods share that test, so
 * changing the ranges changes what is rejected and what is removed together.
 */
package com.example.yumingoffice.uitl;

/**
 * 输入框中的表情符号(开票信息等不能含表情)
 */
public class EmojiUtil {

    public static boolean containsEmoji(String text) {
        if (text == null) {
            return false;
        }
        // The index advances by charCount, which is 2 for a surrogate pair, so a symbol above
        // U+FFFF is tested as one code point rather than as two halves.
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            if (isEmoji(cp)) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }

    public static String removeEmoji(String text) {
        if (text == null) {
            return null;
        }
        // Code points outside the ranges are copied unchanged. A null input returns null and an
        // empty one returns "".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            if (!isEmoji(cp)) {
                sb.appendCodePoint(cp);
            }
            i += Character.charCount(cp);
        }
        return sb.toString();
    }

    private static boolean isEmoji(int cp) {
        return cp >= 0x1F000 && cp <= 0x1FAFF      // 表情、图形符号
                || cp >= 0x2600 && cp <= 0x27BF    // 杂项符号、装饰符号
                || cp >= 0x2B00 && cp <= 0x2BFF
                || cp == 0x200D || cp == 0x20E3 || cp == 0xFE0F;
    }
}
