/*
 * Computes whole-year differences between dates given as yyyy-MM-dd strings, Date objects or
 * Calendar objects. String input is parsed first, Dates are wrapped in default-time-zone
 * Calendars, and every path ends in calcYearsBetween, which subtracts the years and then takes one
 * off if the month and day have not yet been reached.
 */
package com.pridavan.dyzx.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AgeUtils {
    /**
     * SimpleDateFormat is not thread-safe, so this single shared instance is used only inside the
     * lock in parseDate.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public static int getYearsBetween(String inDate1, String inDate2) throws ParseException {
        Date date1 = parseDate(inDate1);
        Date date2 = parseDate(inDate2);
        return getYearsBetweenDates(date1, date2);
    }

    // 核心方法：直接接收 Calendar 对象计算年龄
    public static int calcYearsBetween(Calendar startCal, Calendar endCal) {
        // The result is startCal's year minus endCal's year, so startCal must be the later date
        // (for an age, today) and endCal the earlier one.
        int startYear = startCal.get(Calendar.YEAR);
        int endYear = endCal.get(Calendar.YEAR);
        int yearsDiff = startYear - endYear;

        // 判断是否未到生日（月份+日期比较）
        if (startCal.get(Calendar.MONTH) < endCal.get(Calendar.MONTH)
                || (startCal.get(Calendar.MONTH) == endCal.get(Calendar.MONTH)
                && startCal.get(Calendar.DAY_OF_MONTH) < endCal.get(Calendar.DAY_OF_MONTH))) {
            // One year comes off when startCal's month and day fall before endCal's. For example,
            // a year gap of 24 with startCal in month 3 and endCal in month 5 gives 23, while an
            // equal month and day keep 24.
            yearsDiff--;
        }
        return yearsDiff;
    }

    public static int getYearsBetweenDates(Date startDate, Date endDate) {
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(startDate);
        cal2.setTime(endDate);
        return calcYearsBetween(cal1, cal2);
    }

    public static Date parseDate(String dateStr) throws ParseException {
        synchronized (DATE_FORMAT) {
            return DATE_FORMAT.parse(dateStr);
        }
    }
}
