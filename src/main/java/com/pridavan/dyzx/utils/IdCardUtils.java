/*
 * Validates, masks and reads 18-character resident ID numbers. isValidIdCard checks the format,
 * the birth date in characters 7 to 14, and the weighted check digit. maskIdCard hides the middle
 * for display. The gender and age readers do no checking of their own, so they expect a number
 * that is already valid.
 */
package com.pridavan.dyzx.utils;

import android.text.TextUtils;

import java.util.Calendar;

/**
 * Mainland resident ID numbers (18 characters: area, birth date yyyyMMdd, sequence, check digit).
 */
public class IdCardUtils {

    /**
     * One weight per position for the first 17 digits.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Expected last character, indexed by the weighted sum modulo 11.
     */
    private static final char[] CHECKS = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 18 characters, a real birth date not in the future, and the right check digit.
     */
    public static boolean isValidIdCard(String idCard) {
        // Seventeen digits, then a digit or an X in either case; anything else, including null or
        // empty, fails.
        if (TextUtils.isEmpty(idCard) || !idCard.matches("^\\d{17}[\\dXx]$")) {
            return false;
        }
        int year = Integer.parseInt(idCard.substring(6, 10));
        int month = Integer.parseInt(idCard.substring(10, 12));
        int day = Integer.parseInt(idCard.substring(12, 14));
        Calendar birth = Calendar.getInstance();
        // Non-lenient, so an impossible date such as month 13 or day 30 of February throws instead
        // of rolling over.
        birth.setLenient(false);
        try {
            // Clears the time fields so the birth instant is midnight and can be compared with
            // now.
            birth.clear();
            birth.set(year, month - 1, day);
            // getTimeInMillis is the call that triggers the non-lenient check, so it must stay
            // inside the try.
            if (year < 1900 || birth.getTimeInMillis() > System.currentTimeMillis()) {
                return false;
            }
        } catch (IllegalArgumentException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        // Example: a weighted sum of 24 gives 24 % 11 = 2, so the last character must be X or x.
        return Character.toUpperCase(idCard.charAt(17)) == CHECKS[sum % 11];
    }

    /**
     * The first three and last four characters, the rest as '*': 110***********1234.
     */
    public static String maskIdCard(String idCard) {
        // Values under 8 characters come back unmasked, and null comes back as an empty string.
        if (TextUtils.isEmpty(idCard) || idCard.length() < 8) {
            return idCard == null ? "" : idCard;
        }
        StringBuilder masked = new StringBuilder(idCard.substring(0, 3));
        // Example: 18 characters give 11 stars, and 8 characters give one.
        for (int i = 3; i < idCard.length() - 4; i++) {
            masked.append('*');
        }
        return masked.append(idCard.substring(idCard.length() - 4)).toString();
    }

    public static String formatIdCard(String idCard) {
        return maskIdCard(idCard);
    }

    /**
     * 0 for a man, 1 for a woman (the 17th character odd for men).
     */
    public static int getGenderFromIdCard(String idCard) {
        // Throws for input shorter than 17 characters.
        return (idCard.charAt(16) - '0') % 2 == 1 ? 0 : 1;
    }

    /**
     * Full years since the birth date in the number.
     */
    public static int getAgeFromIdCard(String idCard) {
        int year = Integer.parseInt(idCard.substring(6, 10));
        int month = Integer.parseInt(idCard.substring(10, 12));
        int day = Integer.parseInt(idCard.substring(12, 14));
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - year;
        int nowMonth = now.get(Calendar.MONTH) + 1;
        // Subtracts one when this year's birthday has not yet come. Example: born month 6, day 15,
        // and today month 6, day 14, gives the year difference minus one.
        if (nowMonth < month || (nowMonth == month && now.get(Calendar.DAY_OF_MONTH) < day)) {
            age--;
        }
        return age;
    }
}
