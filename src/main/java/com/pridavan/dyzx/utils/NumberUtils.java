package com.pridavan.dyzx.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Money and ratio arithmetic. Sums, differences, products and quotients go through BigDecimal so
 * amounts such as 0.1 + 0.2 come out exact. Text that is empty or not a number reads as 0.
 */
public class NumberUtils {

    public static double toDouble(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            // Surrounding spaces are trimmed, so " 12.5 " reads as 12.5 and "1e3" reads as 1000.
            // Text such as "12,5" throws and falls back to 0.
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static double parseDouble(String value) {
        return toDouble(value);
    }

    public static double parseAmount(String value) {
        return toDouble(value);
    }

    public static double parseDoubleSafe(String value) {
        return toDouble(value);
    }

    public static double parseNumber(String value) {
        return toDouble(value);
    }

    public static int toIntOrDefault(String value, int defaultValue) {
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static double add(double a, double b) {
        // Both operands go through BigDecimal.valueOf, so the decimal forms are added and only the
        // sum is rounded back to double. The same holds for subtract and multiply.
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double subtract(double a, double b) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double multiply(double a, double b) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).doubleValue();
    }

    /**
     * a / b to ten decimal places; 0 when b is 0.
     */
    public static double divide(double a, double b) {
        return divide(a, b, 10);
    }

    /**
     * a / b rounded half up to the given number of decimals; 0 when b is 0.
     */
    public static double divide(double a, double b, int scale) {
        // A zero divisor returns 0 at once instead of letting BigDecimal.divide throw
        // ArithmeticException.
        if (b == 0) {
            return 0;
        }
        // Rounds HALF_UP at the given scale. For example, 2 / 3 with scale 2 is 0.67, and with the
        // default scale of 10 it is 0.6666666667.
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static double divideWithScale(double a, double b, int scale) {
        return divide(a, b, scale);
    }

    /**
     * The share part / total, rounded to scale decimals (0.75 for 3 of 4).
     */
    public static double percentage(double part, double total, int scale) {
        return divide(part, total, scale);
    }

    public static double percentOf(double part, double total, int scale) {
        return divide(part, total, scale);
    }

    public static double percentOf(double part, double total) {
        return divide(part, total);
    }

    /**
     * The part not yet done, (total - done) / total: 0 once everything is done.
     */
    public static double calculateRatio(int total, int done) {
        // With total 4 and done 1 this is 3 / 4 = 0.75. A total of 0 gives 0 through divide's zero
        // check.
        return divide(total - done, total);
    }

    /**
     * The quotient a / b, e.g. 7 / 9 for a frame 7/9 of the screen wide.
     */
    public static double randomDoubleInRange(int a, int b) {
        // The result is fixed by the inputs: 7 and 9 give 0.7777777778 at the default ten
        // decimals.
        return divide(a, b);
    }

    // Products under the names the views use: a size times a ratio, a page number times a page size.
    public static double scale(double value, double factor) {
        return multiply(value, factor);
    }

    public static double scaleValue(double value, double factor) {
        return multiply(value, factor);
    }

    public static double scaleByRatio(double value, double factor) {
        return multiply(value, factor);
    }

    public static double scaleByFactor(double value, double factor) {
        return multiply(value, factor);
    }

    public static double multiplyByRatio(double value, double factor) {
        return multiply(value, factor);
    }

    public static double multiplyAsDouble(double value, double factor) {
        return multiply(value, factor);
    }

    public static double mul(double value, double factor) {
        return multiply(value, factor);
    }

    public static double calculate(double value, double factor) {
        return multiply(value, factor);
    }

    public static double calculateOffset(double value, double factor) {
        return multiply(value, factor);
    }

    public static double computeOffset(double value, double factor) {
        return multiply(value, factor);
    }

    public static double round(double value, int scale) {
        // Because valueOf reads 2.345 as written, rounding it to scale 2 with HALF_UP gives 2.35.
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Formats with a DecimalFormat pattern such as "0.00".
     */
    public static String format(double value, String pattern) {
        DecimalFormat format = new DecimalFormat(pattern);
        // DecimalFormat rounds HALF_EVEN by default. Setting HALF_UP makes 0.125 with "0.00" give
        // "0.13", matching the other methods here.
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    /**
     * Formats to a number of decimals ("2") or with a pattern ("0.00").
     */
    public static String formatDecimal(double value, String scaleOrPattern) {
        // Text made only of digits is a scale: "2" turns 3.14159 into "3.14", and toPlainString
        // never uses exponent notation. Any other text, "0.00" included, is treated as a
        // DecimalFormat pattern.
        if (TextUtils.isDigitsOnly(scaleOrPattern)) {
            return BigDecimal.valueOf(value).setScale(Integer.parseInt(scaleOrPattern), RoundingMode.HALF_UP).toPlainString();
        }
        return format(value, scaleOrPattern);
    }

    public static String formatScale(double value, String scaleOrPattern) {
        return formatDecimal(value, scaleOrPattern);
    }

    public static String formatNumber(double value, String scaleOrPattern) {
        return formatDecimal(value, scaleOrPattern);
    }

    /**
     * An amount with two decimals: "12.5" gives "12.50".
     */
    public static String formatAmount(String value) {
        // Unparseable text becomes 0 first, so "abc" shows as "0.00".
        return formatDecimal(toDouble(value), "2");
    }

    public static String formatAmount(double value) {
        return formatDecimal(value, "2");
    }

    public static String formatAmount(double value, String scaleOrPattern) {
        return formatDecimal(value, scaleOrPattern);
    }

    public static String formatDouble(double value) {
        return formatDecimal(value, "2");
    }

    /**
     * A price without needless zeros: "12.50" gives "12.5", "12.00" gives "12".
     */
    public static String formatMoney(String value) {
        // The value is rounded to cents before stripping, so "12.345" gives "12.35". toPlainString
        // keeps "100" from printing as "1E+2" after stripTrailingZeros.
        return BigDecimal.valueOf(toDouble(value)).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    public static String formatPoints(String value) {
        return formatMoney(value);
    }

    /**
     * True while the device has a connected network.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and the absence of an active network both count as not
        // connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Formats a boxed amount with a DecimalFormat pattern; null reads as 0.
     */
    public static String formatPattern(Double value, String pattern) {
        return format(value == null ? 0 : value, pattern);
    }

    /**
     * Below 0 when a is smaller, 0 when equal, above 0 when a is larger.
     */
    public static int compareDouble(double a, double b) {
        // Compares the decimal values. Unlike Double.compare, -0.0 and 0.0 compare equal here.
        return BigDecimal.valueOf(a).compareTo(BigDecimal.valueOf(b));
    }
}
