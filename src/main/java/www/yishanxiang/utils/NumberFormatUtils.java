/*
 * Both methods start from BigDecimal.valueOf, which reads the double's shortest decimal text, so
 * 1.21 is rounded as exactly 1.21. Both print plain digits, never an exponent.
 */
package www.yishanxiang.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Formats amounts and counts with a fixed number of decimals.
 */
public class NumberFormatUtils {

    /**
     * Rounds up to the given decimals, e.g. 1.21 with 1 gives "1.3".
     */
    public static String formatDigitsCeiling(double value, int digits) {
        // CEILING rounds toward positive infinity, so -1.29 with 1 digit gives "-1.2", not "-1.3".
        return BigDecimal.valueOf(value).setScale(digits, RoundingMode.CEILING).toPlainString();
    }

    /**
     * Rounds half up to the given decimals and drops trailing zeros, e.g. 1.50 gives "1.5" and
     * 2.0 gives "2".
     */
    public static String formatDigitsRemZero(double value, int digits) {
        BigDecimal decimal = BigDecimal.valueOf(value).setScale(digits, RoundingMode.HALF_UP).stripTrailingZeros();
        // toPlainString matters after stripping zeros: 100.0 strips to 1E+2, which prints as "100"
        // here.
        return decimal.toPlainString();
    }
}
