/*
 * Date helpers built on default-time-zone Calendar and SimpleDateFormat. They cover pattern-based
 * parsing and formatting, lists of the days in the current week, month or year, and yyyy-MM-dd
 * strings for today and for one month, six months and one year back. They also offer day-level
 * comparisons, which first set dates to midnight or 23:59:59.999 of their day so only the calendar
 * day matters, and which return false for null. The day lists keep the current time of day on
 * every entry.
 */
package com.pridavan.dyzx.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 日期工具类
 */
public class DateUtils {
    /**
     * Shared formatter for the fixed yyyy-MM-dd outputs; the methods that take a pattern argument
     * build their own SimpleDateFormat on each call instead.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    private static final SimpleDateFormat SLASH_DATE_FORMAT = new SimpleDateFormat("yyyy/MM/dd");

    /**
     * A string that does not match the given pattern throws ParseException.
     */
    public static Date parseDate(String date, String format) throws ParseException {
        return new SimpleDateFormat(format).parse(date);
    }

    /**
     * Parses with fromFormat and prints with toFormat, so parsing with yyyy/MM/dd and printing
     * with yyyy-MM-dd swaps the slashes for hyphens.
     */
    public static String reformatDate(String date, String fromFormat, String toFormat) throws ParseException {
        SimpleDateFormat fromFormatter = new SimpleDateFormat(fromFormat);
        SimpleDateFormat toFormatter = new SimpleDateFormat(toFormat);
        return toFormatter.format(fromFormatter.parse(date));
    }

    public static String formatDate(Date date, String format) {
        return new SimpleDateFormat(format).format(date);
    }

    public static List<Date> getMonthDates() {
        Calendar calendar = Calendar.getInstance();
        // Moving to day 1 keeps the hours and minutes, so every returned Date carries the current
        // time of day.
        calendar.set(Calendar.DATE, 1);
        // The loop count is the month's real length: 28 or 29 for February, 30 or 31 for other
        // months.
        int actualMaximum = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<Date> days = new ArrayList<>();

        for (int i = 0; i < actualMaximum; i++) {
            days.add(calendar.getTime());
            calendar.add(Calendar.DATE, 1);
        }
        return days;
    }

    public static List<Date> getYearDates() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        // 365 or 366, depending on whether the current year is a leap year; the list is presized
        // to that length.
        int actualMaximum = calendar.getActualMaximum(Calendar.DAY_OF_YEAR);
        List<Date> days = new ArrayList<>(actualMaximum);

        for (int i = 0; i < actualMaximum; i++) {
            days.add(calendar.getTime());
            calendar.add(Calendar.DATE, 1);
        }
        return days;
    }

    public static Date getNow() {
        return Calendar.getInstance().getTime();
    }

    public static String getTodayString() {
        Date date = Calendar.getInstance().getTime();
        return DATE_FORMAT.format(date);
    }

    public static List<Date> getWeekDates() {
        Calendar c = Calendar.getInstance();
        // Steps back until Monday, so the week always runs Monday to Sunday whatever the locale's
        // first day is. On a Sunday this goes back 6 days, and the list ends with today.
        while (c.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            c.add(Calendar.DATE, -1);
        }

        List<Date> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            days.add(c.getTime());
            c.add(Calendar.DATE, 1);
        }
        return days;
    }

    public static int getDayOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static String getSixMonthsAgo() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add clamps the day, so from day 31 it lands on the last day of a shorter target
        // month instead of overflowing into the next one.
        calendar.add(Calendar.MONTH, -6);
        Date date = calendar.getTime();
        return DATE_FORMAT.format(date);
    }

    public static String getOneMonthAgo() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);
        Date date = calendar.getTime();
        return DATE_FORMAT.format(date);
    }

    public static String getOneYearAgo() {
        Calendar calendar = Calendar.getInstance();
        // From the 29th of February the result is the 28th, because the target year has no leap
        // day.
        calendar.add(Calendar.YEAR, -1);
        Date date = calendar.getTime();
        return DATE_FORMAT.format(date);
    }

    /**
     * 获取当天23:59:59的时间
     */
    private static Date getEndOfToday() {
        // 23:59:59.999 is the last instant of today and is the bound that isAfterToday compares
        // against.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime();
    }

    /**
     * 获取当天00:00:00的时间
     */
    private static Date getStartOfToday() {
        return getStartOfDay(new Date());
    }

    /**
     * 将任意日期的时间部分清零
     */
    private static Date getStartOfDay(Date date) {
        // Clearing the hour, minute, second and millisecond in the default time zone makes any two
        // times on the same calendar day give equal results.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * 判断目标日期是否在今天23:59:59之后（即明天及以后）
     * @param targetDate 目标日期
     * @return true-目标日期在明天及以后，false-目标日期在今天或以前
     */
    public static boolean isAfterToday(Date targetDate) {
        if (targetDate == null) {
            return false;
        }
        // With the target truncated to midnight, any time today stays before the 23:59:59.999
        // bound, and any later day's midnight is after it.
        Date targetStart = getStartOfDay(targetDate);
        Date todayEnd = getEndOfToday();
        return targetStart.after(todayEnd);
    }

    /**
     * 判断目标日期是否在今天00:00:00之前（即昨天及以前）
     * @param targetDate 目标日期
     * @return true-目标日期在今天以前，false-目标日期在今天或以后
     */
    public static boolean isBeforeToday(Date targetDate) {
        if (targetDate == null) {
            return false;
        }
        // Both sides are midnight, so a target earlier today still counts as today and returns
        // false.
        Date targetStart = getStartOfDay(targetDate);
        Date todayStart = getStartOfToday();
        return targetStart.before(todayStart);
    }

    /**
     * 判断两个日期是否为同一天
     * @param date1 日期1
     * @param date2 日期2
     * @return true-同一天，false-不同天
     */
    public static boolean isSameDay(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            return false;
        }
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(date1);
        cal2.setTime(date2);
        // Year, month and day-of-month must all match, so the same day in different years is not a
        // match.
        return
                cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                        cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
                        cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
    }
}
