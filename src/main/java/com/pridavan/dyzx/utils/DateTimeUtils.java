/*
 * Adds a one-argument formatDate that passes the fixed pattern "yyyy-MM-dd" to the inherited
 * two-argument formatDate.
 */
package com.pridavan.dyzx.utils;

import java.util.Date;

/**
 * Dates as text: parseDate is DateUtils's; formatDate writes yyyy-MM-dd.
 */
public class DateTimeUtils extends DateUtils {

    public static String formatDate(Date date) {
        return formatDate(date, "yyyy-MM-dd");
    }
}
