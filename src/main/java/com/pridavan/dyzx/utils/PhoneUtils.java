/*
 * Trims the text before matching, so a number padded with spaces passes. Null or empty text
 * returns false without reaching the regex.
 */
package com.pridavan.dyzx.utils;

import android.text.TextUtils;

public class PhoneUtils {

    /**
     * A mainland mobile number: 11 digits starting with 1 and a second digit from 3 to 9.
     */
    public static boolean isValidPhoneNumber(String phone) {
        return !TextUtils.isEmpty(phone) && phone.trim().matches("^1[3-9]\\d{9}$");
    }
}
