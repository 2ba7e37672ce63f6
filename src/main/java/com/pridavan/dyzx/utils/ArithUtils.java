package com.pridavan.dyzx.utils;

/**
 * Amount arithmetic for refunds (NumberUtils's, taking amounts as text).
 */
public class ArithUtils {

    public static double parseDouble(String value) {
        return NumberUtils.toDouble(value);
    }

    public static double subtract(String a, double b) {
        return NumberUtils.subtract(NumberUtils.toDouble(a), b);
    }
}
