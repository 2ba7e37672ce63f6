/*
 * Static helpers convert between epoch-millisecond timestamps, Date objects, pattern strings and
 * second counts, producing yyyy-MM-dd style dates, mm:ss or HH:mm:ss durations, relative "ago"
 * labels and weekday names. The date-formatting methods each build a new SimpleDateFormat in the
 * device's default time zone, except getTime(int), which pins GMT so a second count is not
 * shifted. getTimeAgo falls back to timeStamp2Date for anything a day or older, and getCurrYear
 * reads the year entry from the map built by getYearAndMonthAndDayAndWeek. The class holds only
 * static final constants, so calls need no particular order.
 */
package com.tencent.liteav.demo.superplayer.ui.view;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class TimeCoverUtils {
    private static final int YEAR_MILLIS = 1471228928;
    /**
     * 24 hours times 3,600,000 ms; getTimeAgo measures elapsed time against MINUTE_MILLIS and
     * HOUR_MILLIS from this group.
     */
    private static final int DAY_MILLIS = 86400000;
    private static final int HOUR_MILLIS = 3600000;
    private static final int MINUTE_MILLIS = 60000;
    private static final int SECOND_MILLIS = 1000;


//时间戳到时间的设置
    public static String timeStamp2Date(long updatetime){
        // Formats updatetime as yyyy-MM-dd, then compares it with the current time formatted the
        // same way; when the first four characters (the year) match, the leading year and dash are
        // cut so only MM-dd remains, while stamps from any other year keep the full date.
        long more = System.currentTimeMillis();
        //毫秒换成标准的
        String format="yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String str = sdf.format(new Date(updatetime));
        String nowYear = sdf.format(new Date(more));
        String substring = nowYear.substring(0, 4);
        if(str.startsWith(substring)){
            str=str.substring(5);
        }
        return str;
    }



    //!---转化int 为二位格式-有0
    private static String asTwoDigit(long c){
        // Pads only values below 10, so 5 gives "05" while 123 stays "123".
        return (c < 10 ?  "0": "") + String.valueOf(c);
    }
    //!---秒转 时分秒 对应的字段
    public static String formattedTime(long totalSeconds){
        // Splits a second count into parts, e.g. 3725 gives 1 h, 2 min, 5 s and returns 01:02:05,
        // while 125 has zero hours and returns the shorter 02:05; hours are not wrapped at 24, so
        // 90000 gives 25:00:00.
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;

        return (hours == 0)
                 ? asTwoDigit(minutes) + ":" +  asTwoDigit(seconds)
                 : asTwoDigit(hours) + ":" + asTwoDigit(minutes) + ":" + asTwoDigit(seconds);
    }


    /**
     * Returns the date as yyyy-MM-dd, or null if formatting throws, since the exception is caught
     * and format keeps its initial null.
     */
    public static String getTime(Date date) {
        String format = null;
        try {
            SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd");
            format = SDF.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return format;
    }
    /**
     * Same as the Date overload but from epoch milliseconds and with hour and minute appended.
     */
    public static String getTime(long time) {
        String format = null;
        try {
            SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            format = SDF.format(new Date(time));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return format;
    }
    /**
     * file is the SimpleDateFormat pattern; an invalid pattern makes the constructor throw
     * IllegalArgumentException, which is caught, so the method returns null.
     */
    public static String getTime(long time,String file) {
        String format = null;
        try {
            SimpleDateFormat SDF = new SimpleDateFormat(file);
            format = SDF.format(new Date(time));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return format;
    }

    /**
     * Parses an m:ss string into milliseconds: "3:15" gives 3*60*1000 + 15*1000 = 195000. Null or
     * empty input returns 0 before parsing; a string without a colon makes min_sec[1] throw, and
     * that or any number-format failure is caught and also yields 0.
     */
    public static long getTimingDuration(String timingStr) {
        if (TextUtils.isEmpty(timingStr)) {
            return 0;
        }
        try {
            String[] min_sec = timingStr.split(":");
            if (min_sec != null && min_sec.length > 0) {
                int min = Integer.parseInt(min_sec[0]);
                int sec = Integer.parseInt(min_sec[1]);
                return (long) (min * 60 * 1000) + (sec * 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Same parse, but the separator is file, which String.split treats as a regular expression, so
     * a separator such as "." or "|" must be escaped to split literally.
     */
    public static long getTimingDuration(String timingStr, String file) {
        if (TextUtils.isEmpty(timingStr)) {
            return 0;
        }
        try {
            String[] min_sec = timingStr.split(file);
            if (min_sec != null && min_sec.length > 0) {
                int min = Integer.parseInt(min_sec[0]);
                int sec = Integer.parseInt(min_sec[1]);
                return (long) (min * 60 * 1000) + (sec * 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String getTime2(long time) {
        String format = null;
        try {
            // Month and day with Chinese unit suffixes, followed by hour and minute.
            SimpleDateFormat SDF = new SimpleDateFormat("MM月dd日 HH:mm");
            format = SDF.format(new Date(time));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return format;
    }

    public static String getTime3(long time) {
        String format = null;
        try {
            // Plain MM-dd HH:mm form of getTime2, without the suffixes.
            SimpleDateFormat SDF = new SimpleDateFormat("MM-dd HH:mm");
            format = SDF.format(new Date(time));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return format;
    }

    public static String getTimeAgo(long updatetime) {
        // Values under 10^12 are taken as seconds and scaled to milliseconds, so 5000 becomes
        // 5000000, while a millisecond stamp passes unchanged.
        if (updatetime < 1000000000000l) {
            updatetime = updatetime * 1000;
        }
        long more = System.currentTimeMillis();
        String format = null;
        // The branches are tested in order on the elapsed time more - updatetime: non-positive
        // stamps get the unknown-time label; future stamps and gaps under a minute get the
        // just-now label; under 2 minutes prints one minute; under 50 minutes prints whole minutes
        // (7.5 min gives 7); 50 to 90 minutes prints one hour; under 24 hours prints whole hours
        // (150 min gives 2); anything older goes to timeStamp2Date.
        if (updatetime <= 0) {
            format = "未知时间";
        } else if (updatetime >= more) {
            format = "刚刚";
        } else if ((more - updatetime) < MINUTE_MILLIS) {
            format = "刚刚";
        } else if ((more - updatetime) < (2 * MINUTE_MILLIS)) {
            format = "1分钟前";
        } else if ((more - updatetime) < (50 * MINUTE_MILLIS)) {
            int i = (int) ((more - updatetime) / MINUTE_MILLIS);
            format = i + "分钟前";
        } else if ((more - updatetime) < (90 * MINUTE_MILLIS)) {
            format = "1小时前";
        } else if ((more - updatetime) < (24 * HOUR_MILLIS)) {
            int i = (int) ((more - updatetime) / HOUR_MILLIS);
            format = i + "小时前";
        } else {
            format = timeStamp2Date(updatetime);
            return format;
        }
        return format;
    }

    /**
     * Labels a timestamp against today's calendar date in the default zone: the same year and
     * day-of-year gives the today label, one day earlier gives the yesterday label, and otherwise
     * month and day, with the year prepended when the years differ.
     */
    public static String getDateToString(long time) {
        //把时间戳转化为Calender
        Calendar c1 = Calendar.getInstance();
        c1.setTime(new Date(time));
        int oldY = c1.get(Calendar.YEAR);
        int oldM = c1.get(Calendar.MONTH) + 1;
        int oldD = c1.get(Calendar.DAY_OF_MONTH);
        int oldDY = c1.get(Calendar.DAY_OF_YEAR);
        //把当前时间转化为Calendar
        Calendar c2 = Calendar.getInstance();
        c2.setTime(new Date(System.currentTimeMillis()));
        int newY = c2.get(Calendar.YEAR);
        int newDY = c2.get(Calendar.DAY_OF_YEAR);

        String retime ="";
        String day = "";
        // Across a year boundary, yesterday holds only when now is day 1 and time fell on the last
        // day of the previous year, which is day 366 in a leap year (divisible by 400, or by 4 but
        // not by 100) and 365 otherwise.
        if (newY - oldY == 1){
            //年份差1年
            if (newDY == 1){
                boolean isLeaf = false;
                if (oldY % 400 == 0 || (oldY % 4 == 0 && oldY % 100 != 0)){
                    isLeaf = true;  //是闰年
                }else{
                    isLeaf = false;
                }
                if (oldDY == (isLeaf ? 366 : 365)){
                    day = "昨天";
                }
            }
        }else if (newY == oldY){
            // At most one of these two checks can match; a gap of two or more days, or a later day
            // of the year, leaves day empty and falls through to the month-day text.
            if (newDY - oldDY == 1){
                day = "昨天";
            }
            if (newDY == oldDY){
                day = "今天";
            }
        }

        if(TextUtils.isEmpty(day)){
            if (newY - oldY == 0){
                //表示都是同一年
                retime = oldM + "月" + oldD + "日";
            }else {
                retime = oldY + "年" + oldM + "月" + oldD + "日";
            }
        }else{
            retime = day;
        }
        return retime;
    }

    /**
     * 传入String类型的时间 转为时间戳 例如：2018-01-01 12:00:00
     * @param time
     * @param file  "yyyy-MM-dd HH:mm:ss"
     * @return
     */
    public static long getStringToLongDate(String time, String file) {
        // Stays 0 when the pattern is invalid or time does not parse, because both throw inside
        // the try and are caught.
        long times = 0;
        try {
            SimpleDateFormat sdr = new SimpleDateFormat(file);
            Date date = sdr.parse(time);
            times = date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return times;
    }
    /**
     * 获取当前年
     *
     * @return
     */
    public static String getCurrYear() {
        // Reads the "year" entry that getYearAndMonthAndDayAndWeek builds from the current time.
        return getYearAndMonthAndDayAndWeek(System.currentTimeMillis()).get("year");

    }


    //!---获取秒转 时分秒 对应的字段
    public static String getTime(int i) {
        // Treats i as seconds after the epoch in GMT, so the HH:mm:ss fields equal the duration:
        // 3725 gives 01:02:05. The hour wraps at 24, so 90000 gives 01:00:00; without the GMT zone
        // the device's offset would be added to the hours.
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return formatter.format(i * 1000L);
    }


    /**
     * 秒数转为 mm:ss 或 HH:mm:ss
     * @param second
     * @return
     */
    public static String settoHourTime(int second) {
        // Builds mm:ss below an hour and HH:mm:ss from an hour up, padding each part below 10 with
        // a leading zero: 5 gives 00:05, 65 gives 01:05, 3725 gives 01:02:05. Hours of 10 or more
        // print unpadded, so 36000 gives 10:00:00.
        int hur;
        int min;
        int sec;
        if(second < 10){
            return "00:0" + second;
        }else if(second < 60){
            return "00:" + second;
        }else if(second < 3600){
            min = second/60;
            sec = second - min * 60;
            if(min < 60){
                if(min < 10){
                    if(sec < 10){
                        return "0" + min + ":0" + sec;
                    }else {
                        return "0" + min + ":" + sec;
                    }
                }else {
                    if(sec < 10){
                        return min + ":0" + sec;
                    }else {
                        return min + ":" + sec;
                    }
                }
            }else {
                if(sec < 10){
                    return min + ":0" + sec;
                }else {
                    return min + ":" + sec;
                }
            }
        }else {
            hur = second/3600;
            min = (second - hur * 3600)/60;
            sec = second - hur * 3600 - min * 60;
            if(hur < 10){
                if(min < 10){
                    if(sec < 10){
                        return "0" + hur + ":0" + min+ ":0" + sec;
                    }else {
                        return "0" + hur + ":0" + min+ ":" + sec;
                    }
                }else {
                    if(sec < 10){
                        return "0" + hur + ":" + min+ ":0" + sec;
                    }else {
                        return "0" + hur + ":" + min+ ":" + sec;
                    }
                }
            }else {
                if(min < 10){
                    if(sec < 10){
                        return hur + ":0" + min+ ":0" + sec;
                    }else {
                        return hur + ":0" + min+ ":" + sec;
                    }
                }else {
                    if(sec < 10){
                        return hur + ":" + min+ ":0" + sec;
                    }else {
                        return hur + ":" + min+ ":" + sec;
                    }
                }
            }
        }
    }
    /**
     * 转化文字描述时间
     * @param sed
     * @return
     */
    public static String setHourTime(int sed) {
        // Spells seconds out with Chinese hour, minute and second suffixes and no zero padding;
        // every nested branch builds the same text, so 125 gives 2 minutes 5 seconds and 3725
        // gives 1 hour 2 minutes 5 seconds.
        int hur;
        int min;
        int sec;
        if(sed < 10){
            return sed + "秒";
        }else if(sed < 60){
            return sed+ "秒";

        }else if(sed < 60*60){
            min = sed/60;
            sec = sed - min * 60;
            if(min < 10){
                if(sec < 10){
                    return min + "分"+ sec+ "秒";
                }else {
                    return min + "分"+ sec+ "秒";
                }
            }else {
                if(sec < 10){
                    return min + "分"+ sec+ "秒";
                }else {
                    return min + "分"+ sec+ "秒";
                }
            }

        }else {
            hur = sed/3600;
            min = (sed - hur * 3600)/60;
            sec = sed - hur * 3600 - min * 60;
            if(hur < 10){
                if(min < 10){
                    if(sec < 10){
                        return hur + "时"+ min+ "分"+ sec+ "秒";
                    }else {
                        return hur + "时"+ min+ "分"+ sec+ "秒";
                    }
                }else {
                    if(sec < 10){
                        return hur + "时"+ min+ "分"+ sec+ "秒";
                    }else {
                        return hur + "时"+ min+ "分"+ sec+ "秒";
                    }
                }
            }else {
                if(min < 10){
                    if(sec < 10){
                        return hur + "时"+ min+ "分"+ sec+ "秒";
                    }else {
                        return hur + "时"+ min+ "分"+ sec+ "秒";
                    }
                }else {
                    if(sec < 10){
                        return hur + "时"+ min+ "分"+ sec+ "秒";
                    }else {
                        return hur + "时"+ min+ "分"+ sec+ "秒";
                    }
                }
            }
        }

    }
    /**
     * 获取当前 年月日 周几
     * @return
     */
    public static Map<String, String> getCurrYearAndMonthAndDayAndWeek() {
        // Fills year, month, day and week entries as strings; month adds 1 because Calendar.MONTH
        // counts from 0.
        Map<String, String> map = new HashMap<>();
        long mTimeStamp = System.currentTimeMillis();
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(new Date(mTimeStamp));
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH) + 1;
            int day = c.get(Calendar.DAY_OF_MONTH);
            String d = "星期";
            // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and the switch maps
            // each to its weekday name.
            int week = c.get(Calendar.DAY_OF_WEEK);
            switch (week) {
                case 1:
                    d = "星期日";
                    break;
                case 2:
                    d = "星期一";
                    break;
                case 3:
                    d = "星期二";
                    break;
                case 4:
                    d = "星期三";
                    break;
                case 5:
                    d = "星期四";
                    break;
                case 6:
                    d = "星期五";
                    break;
                case 7:
                    d = "星期六";
                    break;
            }
            map.put("year", year + "");
            map.put("month", month + "");
            map.put("day", day + "");
            map.put("week", d);
            return map;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }
    /**
     * 字符串转换成日期
     *
     * @param str
     * @return date
     */
    public static Date stringToDate(String str, String format) throws ParseException {
        // Unlike getStringToLongDate, a parse failure reaches the caller as ParseException.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.parse(str);
    }

    /**
     * long 时间 转化成星期
     *
     * @param time long
     */
    public static String getWeek(long time) throws Exception {
        // Uses the same 1-to-7 weekday mapping as above, for any epoch-millisecond time in the
        // default zone.
        long mTimeStamp = time;
        String d = "";
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(mTimeStamp));
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        d = "星期";
        int week = c.get(Calendar.DAY_OF_WEEK);
        switch (week) {
            case 1:
                d = "星期日";
                break;
            case 2:
                d = "星期一";
                break;
            case 3:
                d = "星期二";
                break;
            case 4:
                d = "星期三";
                break;
            case 5:
                d = "星期四";
                break;
            case 6:
                d = "星期五";
                break;
            case 7:
                d = "星期六";
                break;
        }
        return d;
    }

    /**
     * 周（转换星期x）
     *
     * @throws Exception
     */
    public static String getWeek1(long time) throws Exception {
        // Returns the short weekday form with the 周 prefix instead of 星期.
        long mTimeStamp = time;
        String d = "";
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(mTimeStamp));
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        d = "周";
        int week = c.get(Calendar.DAY_OF_WEEK);
        switch (week) {
            case 1:
                d = "周日";
                break;
            case 2:
                d = "周一";
                break;
            case 3:
                d = "周二";
                break;
            case 4:
                d = "周三";
                break;
            case 5:
                d = "周四";
                break;
            case 6:
                d = "周五";
                break;
            case 7:
                d = "周六";
                break;
        }
        return d;
    }

    /**
     * 根据时间戳>>> 获取  年月日 周几
     *
     * @param time long
     * @return Map
     */
    public static Map<String, String> getYearAndMonthAndDayAndWeek(long time) {
        // Same map as getCurrYearAndMonthAndDayAndWeek but for a given time; every put comes after
        // all Calendar reads, so a caught exception returns an empty map.
        Map<String, String> map = new HashMap<>();
        try {
            long mTimeStamp = time;
            Calendar c = Calendar.getInstance();
            c.setTime(new Date(mTimeStamp));
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH) + 1;
            int day = c.get(Calendar.DAY_OF_MONTH);
            String d = "星期";
            int week = c.get(Calendar.DAY_OF_WEEK);
            switch (week) {
                case 1:
                    d = "星期日";
                    break;
                case 2:
                    d = "星期一";
                    break;
                case 3:
                    d = "星期二";
                    break;
                case 4:
                    d = "星期三";
                    break;
                case 5:
                    d = "星期四";
                    break;
                case 6:
                    d = "星期五";
                    break;
                case 7:
                    d = "星期六";
                    break;
            }
            map.put("year", "" + year);
            map.put("month", "" + month);
            map.put("day", "" + day);
            map.put("week", d);
            return map;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * @param date
     * @return 日期转换为时间戳
     */
    public static long dateToLong(Date date) {
        return date.getTime();
    }


    /**
     * @param dateString
     * @return yyyy-MM-dd HH:mm:ss -> 时间戳
     */
    public static long stringToLong(String dateString, String pattern)
            throws ParseException {
        // Parse errors propagate from stringToDate; the null check returns 0 when parse yields no
        // date.
        Date result = stringToDate(dateString, pattern);
        if (result == null) {
            return 0;
        }
        return dateToLong(result);
    }

    /**
     * Reformats a yyyy-MM-dd HH:mm:ss string to MM-dd; a string that does not match the pattern
     * raises ParseException, which is caught and turned into an empty string.
     */
    public static String formatDate(String date){
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date parse = simpleDateFormat.parse(date);
            SimpleDateFormat format1 = new SimpleDateFormat("MM-dd");
            return format1.format(parse);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }
    /**
     * Converts m:ss to seconds, e.g. "3:15" gives 3*60+15 = 195. Nothing is caught: a missing
     * colon makes indexOf return -1 and substring throw, and a non-numeric part, including a
     * second colon as in "1:02:05", throws NumberFormatException.
     */
    public static int formatTurnSecond(String time) {
        String minutePart;
        Integer minutes;
        Integer seconds;
        int colonIndex = time.indexOf(":");
        minutePart = time.substring(0,colonIndex);
        minutes = Integer.parseInt(minutePart);
        time = time.substring(colonIndex+1,time.length());
        seconds = Integer.parseInt(time);
        return minutes*60+seconds;
    }
}
