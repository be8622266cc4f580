/*
 * True if the name holds any of \ / : * ? " < > |, for example a/b.
 */
package com.gj.base.lib.util;

/**
 * Checks a file name for characters that file systems refuse.
 */
public class StringUtil {

    public static boolean containsIllegalChars(String name) {
        return name.matches(".*[\\\\/:*?\"<>|].*");
    }
}
