/*
 * Delegates to StringUtil, so true means the text holds a forbidden file-name character.
 */
package com.gj.base.lib.util;

/**
 * Checks text typed as a file name.
 */
public class TextCheckUtil {

    public static boolean isIllegal(String text) {
        return StringUtil.containsIllegalChars(text);
    }
}
