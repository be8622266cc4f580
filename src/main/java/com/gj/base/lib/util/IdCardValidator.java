/*
 * Returns true when the number is invalid. It checks shape, then birth date, then check character,
 * so later steps can rely on 17 digits.
 */
package com.gj.base.lib.util;

/**
 * Checks a Chinese resident ID number: 18 characters, a valid birth date and the ISO 7064 check
 * digit.
 */
public class IdCardValidator {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean isInvalidIdCard(String idCard) {
        if (idCard == null || !idCard.matches("\\d{17}[0-9Xx]")) {
            return true;
        }
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        try {
            // Characters 7 to 14 are read as yyyyMMdd. Non-lenient parsing rejects a 30th of
            // February rather than rolling it over.
            format.parse(idCard.substring(6, 14));
        } catch (java.text.ParseException e) {
            return true;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        // The weighted sum mod 11 picks the expected character: a sum of 200 gives 2, so X. A
        // lowercase x passes through toUpperCase.
        return Character.toUpperCase(idCard.charAt(17)) != CHECK[sum % 11];
    }
}
