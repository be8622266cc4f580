/*
 * Masks a name for display by keeping its first character and replacing every other character with
 * '*'.
 */
package com.example.yumingoffice.uitl;

public class MaskUtil {

    /** 姓名脱敏：保留第一个字，其余以*代替，如"张三丰" -> "张**" */
    public static String maskName(String name) {
        // Null, empty and one-character names come back unchanged, so they are not masked.
        if (name == null || name.length() < 2) {
            return name;
        }
        StringBuilder sb = new StringBuilder(name.substring(0, 1));
        for (int i = 1; i < name.length(); i++) {
            sb.append('*');
        }
        return sb.toString();
    }
}
