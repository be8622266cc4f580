/*
 * Formats a double as text with two decimals, e.g. 3.14159 gives "3.14".
 */
package com.example.yumingoffice.uitl;

/***
 * 格式化数字为两位小数
 */
public class DecimalFormatUtil {
    /*** 数字格式化为两位小数 */
    public static String formatTwoDecimals(double d) {
        return String.format("%.2f", d);
    }
}
