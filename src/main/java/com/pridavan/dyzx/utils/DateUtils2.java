/*
 * Static helpers that convert between epoch milliseconds, Date objects and formatted strings, and
 * that build display text such as relative days, "minutes ago" labels, weekday names and
 * clock-style durations. Each call creates its own SimpleDateFormat or Calendar, which use the
 * device's default time zone and locale, so no formatter is shared between calls or threads.
 * formatTimeAgo falls back to formatShortDate, getCurrentYear and getCurrentDateParts read from
 * getDateParts, and parseMillis goes through parseDate and toMillis. The only state kept across
 * calls is the day-of-year stamp that the two isNewDay methods read and write through CacheStore.
 */
package com.pridavan.dyzx.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.pridavan.dyzx.base.CacheStore;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class DateUtils2 {
    /**
     * 根据时间戳返回日期字符串，与当前同年时显示 MM-dd，否则显示 yyyy-MM-dd
     */
    public static String formatShortDate(long dateTimeStamp) {
        long curTimeStamp = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        //获取日期对象 java.util.Date
        Date date = new Date(dateTimeStamp);
        String timeString = sdf.format(date);

        Date curTime = new Date(curTimeStamp);
        String curYearString = sdf.format(curTime);
        // The current year is the first four characters of today's yyyy-MM-dd text. When the
        // timestamp's text starts with it, cutting the first five characters removes "yyyy-" and
        // leaves MM-dd; any other year keeps the full form.
        String curYear = curYearString.substring(0, 4);
        if (timeString.startsWith(curYear)) {
            timeString = timeString.substring(5);
        }

        return timeString;
    }

    /**
     * Only values below 10 get a leading zero, so 7 becomes "07" and 12 stays "12"; values of 100
     * or more print in full.
     */
    private static String padZero(long value) {
        return value < 10 ? "0" + String.valueOf(value) : String.valueOf(value);
    }

    /**
     * 根据时长秒数返回标准播放时间格式字符串（时:分:秒）
     */
    public static String formatDuration(long seconds) {
        // Splits the total by division and remainder: 3725 gives 1 hour with 125 left, then 2
        // minutes and 5 seconds, so "1:02:05". 125 gives "02:05" with no hour field, and the hour
        // itself is never padded.
        long hours = seconds / 3600;
        seconds = seconds % 3600;
        long minutes = seconds / 60;
        seconds = seconds % 60;
        if (hours > 0) {
            return String.format("%d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format("%02d:%02d", minutes, seconds);
        }
    }

    /**
     * date转长整型
     */
    public static long toMillis(Date date){
        // A null date throws NullPointerException here, because nothing checks it first.
        return date.getTime();
    }

    public static String formatMonthDayTime(String date){
        if(TextUtils.isEmpty(date)){
            return "";
        }
        // The input must match yyyy-MM-dd HH:mm:ss. On a ParseException the stack trace is printed
        // and the empty string set below is returned.
        SimpleDateFormat formatSrc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat formatDst = new SimpleDateFormat("MM月dd日 HH:mm");
        String time = "";
        try {
            // 转为日期类型
             time = formatDst.format(formatSrc.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }
    @SuppressLint("SimpleDateFormat")
    public static String reformatDate(String date,String srcFormat, String dstFormat){
        // An empty date gives an empty string, while a missing source or target pattern returns
        // the input unchanged. Only a parse failure of the date itself produces the empty string
        // from the initial value.
        if(TextUtils.isEmpty(date)){
            return "";
        }
        if(TextUtils.isEmpty(srcFormat)){
            return date;
        }
        if(TextUtils.isEmpty(dstFormat)){
            return date;
        }
        SimpleDateFormat formatSrc = new SimpleDateFormat(srcFormat);
        SimpleDateFormat formatDst = new SimpleDateFormat(dstFormat);
        String time = "";
        try {
            // A ParseException is caught below, but a NullPointerException from requireNonNull,
            // raised if parse returns null, is not caught and reaches the caller.
            time = formatDst
                    .format(Objects.requireNonNull(formatSrc.parse(date)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }
    /**
     * Splits at the first colon, so "03:25" gives 3*60 + 25 = 205. Text without a colon makes
     * indexOf return -1 and substring throw, and non-numeric parts throw NumberFormatException;
     * nothing here catches either.
     */
    public static int toSeconds(String formatTime){
        //格式 23:23   mm:ss
        int index1 =formatTime.indexOf(":");
        String minute = formatTime.substring(0, index1);
        String second = formatTime.substring(index1+1, formatTime.length()) ;
        return Integer.parseInt(minute)*60 +Integer.parseInt(second) ;
    }

    /**
     * Unlike formatDuration, the hour is padded as well: 3725 gives "01:02:05" and 125 gives
     * "02:05". The hour field appears only when the total is at least 3600.
     */
    public static String formatClock(long seconds){
        long hour=seconds/3600;
        long second=seconds%3600;
        long minute=second/60;
        second=second%60;
        String clock="";
        if(hour==0){
            clock=padZero(minute)+":"+padZero(second);
        }else{
            clock=padZero(hour)+":"+padZero(minute)+":"+padZero(second);
        }
        return clock;
    }
    /**
     * Reads the "year" entry that getDateParts builds for the current moment. If getDateParts
     * caught an exception and left its map empty, the result is null.
     */
    public static String getCurrentYear(){
        String year="";
        year = getDateParts(System.currentTimeMillis()).get("year");
        return year;
    }
    /**
     * The new HashMap is replaced by the map from getDateParts, so callers receive its year,
     * month, day and week keys for now.
     */
    public static Map<String,String> getCurrentDateParts(){
        Map<String,String> parts=new HashMap<>();
        long current = System.currentTimeMillis();
        parts = com.pridavan.dyzx.utils.DateUtils2.getDateParts(current);
        return parts;
    }

    public static String formatRelativeDay(long milliSecond){
        Calendar calendar = Calendar.getInstance();
        Date date = new Date(milliSecond);
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH)+1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        Calendar calendarCur = Calendar.getInstance();
        Date dateCur = new Date(System.currentTimeMillis());
        calendarCur.setTime(dateCur);
        int yearCur = calendarCur.get(Calendar.YEAR);
        int dayCur = calendarCur.get(Calendar.DAY_OF_MONTH);

        String daySimpleText="";
        // Relative text is produced only for a gap of zero or one calendar year. Any other year
        // difference, including a future year, falls through to the full year-month-day text at
        // the end.
        int yearsDuration=yearCur-year;
        if(yearsDuration==1){
            if(dayCur==1){
                boolean is366=false;
                if(year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
                    //366
                    is366=true;
                }
                int dayLimit=365;
                if(is366){
                    dayLimit=366;
                }
                if(day==dayLimit){
                    daySimpleText="昨天";
                }
            }
        }else if(yearsDuration==0){
            // Within one year the gap is the difference of day-of-year values: 1 gives 昨天 and 0
            // gives 今天, so a timestamp from late last night counts as yesterday even if it was
            // minutes ago. A future day in the same year gives a negative distance and gets
            // month-day text.
            int daysDistance=calendarCur.get(Calendar.DAY_OF_YEAR)-calendar.get(Calendar.DAY_OF_YEAR);
            if(daysDistance==1){
                daySimpleText="昨天";
            }
            if(daysDistance==0){
                daySimpleText="今天";
            }
        }
        // Any case left unlabelled shows a date built from ints, so there is no zero padding:
        // "3月7日" in the current year, with the year added in front otherwise.
        if(TextUtils.isEmpty(daySimpleText)){

            if(yearsDuration==0){
                daySimpleText=month+"月"+day+"日";
            }else{

                daySimpleText=year+"年"+month+"月"+day+"日";
            }
        }
        return daySimpleText;
    }
    /**
     * Every failure is caught and reported as 0: a null or invalid pattern, text that does not
     * parse, or a null from parse, which fails on getTime.
     */
    public static long parseToMillis(String payTime, String format){
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
            Date date = simpleDateFormat.parse(payTime);
            return date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
    /**
     * If formatting throws, the stack trace is printed and null is returned, not an empty string.
     */
    public static  String formatDateMinute(long millis){
        try{
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return simpleDateFormat.format(new Date(millis));
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据时间戳返回固定格式的时间字符串
     */
    public static String formatDate(long dateTimeStamp, String strFormat) {

        // A null pattern or an invalid one makes the SimpleDateFormat constructor throw. That
        // exception is caught, so the method returns null instead of propagating it.
        try {

            SimpleDateFormat sdf = new SimpleDateFormat(strFormat);
            //获取日期对象 java.util.Date
            Date date = new Date(dateTimeStamp);
            return sdf.format(date);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据日期返回固定格式的时间字符串（日期部分）
     */
    public static String formatDay(Date date) {
        try {
            // A null date fails here on getTime. The exception is caught and the method returns
            // null; otherwise the millis are logged before formatting.
            Logger2.debug("getTime()","choice date millis: " + date.getTime());

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            //获取日期对象 java.util.Date
            return dateFormat.format(date);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 接收一个时间戳（秒或毫秒）
     * 一天以内返回多久前，未来时间返回“刚刚”
     * 一天及以上返回 formatShortDate 格式日期
     */
    public static String formatTimeAgo(long dateTimeStamp) {
        // 兼容秒级时间戳：若小于 13 位，视为秒，转换为毫秒
        if (dateTimeStamp < 1000000000000L) {
            // Values below 10^12 are treated as seconds, so 1,700,000,000 becomes
            // 1,700,000,000,000 ms. Zero and negative values stay non-positive after the multiply,
            // so they still reach the 未知时间 check.
            dateTimeStamp *= 1000;
        }
        long curTimeStamp = System.currentTimeMillis();
        // 无效或缺省时间戳直接返回“未知时间”
        if (dateTimeStamp <= 0) return "未知时间";
        // 未来时间戳（相对当前时间）统一返回“刚刚”
        if (dateTimeStamp >= curTimeStamp) return "刚刚";
        // Thresholds on elapsed milliseconds are applied in order. 30 minutes gives 30分钟前, and
        // anything from 50 to under 90 minutes gives 1小时前. 150 minutes gives 2小时前 by integer
        // division, and 24 hours or more is handed to formatShortDate.
        long diffTime = curTimeStamp - dateTimeStamp;
        if (diffTime < 60 * 1000L) return "刚刚"; // < 1 分钟
        if (diffTime < 2 * 60 * 1000L) return "1分钟前"; // < 2 分钟
        if (diffTime < 50 * 60 * 1000L) return diffTime / (60 * 1000L) + "分钟前"; // < 50 分钟向下取整
        if (diffTime < 90 * 60 * 1000L) return "1小时前"; // < 1 小时 30 分钟
        if (diffTime < 24 * 60 * 60 * 1000L) return diffTime / (60 * 60 * 1000L) + "小时前"; // < 1 天向下取整
        return formatShortDate(dateTimeStamp);
    }

    /**
     * 根据 mm:ss 格式的时间字符串返回毫秒数
     */
    public static long parseDurationMillis(String timeString) {

        if(TextUtils.isEmpty(timeString)) return 0;
        try {
            // "02:30" gives 2*60*1000 + 30*1000 = 150000. A string with no colon such as "45" has
            // only times[0], so reading times[1] throws; that exception is caught, and the method
            // returns 0. A bare ":" splits into an empty array and returns 0 through the length
            // check.
            String [] times= timeString.split(":");
            if (times == null || times.length <= 0) {
                return 0;
            }

            return (long) (Integer.parseInt(times[0]) * 60 * 1000) + Integer.parseInt(times[1]) * 1000;

        } catch (Exception e) {
            e.printStackTrace();

        }

        return 0;
    }

    /**
     * 根据时间戳返回对应的中文星期
     */
    public static String getChineseWeekday(long timeStamp) throws Exception {
        // Maps Calendar.DAY_OF_WEEK to its 星期 name. Saturday is reached through default, since
        // DAY_OF_WEEK yields only the seven weekday constants. The result depends only on the
        // weekday, in the device time zone.
        Calendar cal = Calendar.getInstance();
        Date date=new Date(timeStamp);
        cal.setTime(date);
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) +1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int week = cal.get(Calendar.DAY_OF_WEEK);
        String weekday="";
        switch (week){
            case Calendar.SUNDAY:
                weekday="星期日";
                break;
            case Calendar.MONDAY:
                weekday="星期一";
                break;
            case Calendar.TUESDAY:
                weekday="星期二";
                break;
            case Calendar.WEDNESDAY:
                weekday="星期三";
                break;
            case Calendar.THURSDAY:
                weekday="星期四";
                break;
            case Calendar.FRIDAY:
                weekday="星期五";
                break;
            default:
                weekday="星期六";
                break;
        }
        return weekday;
    }

    /**
     * 根据时间戳返回对应周的简写字符
     */
    public static String getWeekdayShort(long timeStamp) throws Exception {
        // Same mapping as getChineseWeekday, but it returns the shorter 周 names.
        Calendar cal = Calendar.getInstance();
        Date date=new Date(timeStamp);
        cal.setTime(date);
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) +1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int week = cal.get(Calendar.DAY_OF_WEEK);
        String weekday="";
        switch (week){
            case Calendar.SUNDAY:
                weekday="周日";
                break;
            case Calendar.MONDAY:
                weekday="周一";
                break;
            case Calendar.TUESDAY:
                weekday="周二";
                break;
            case Calendar.WEDNESDAY:
                weekday="周三";
                break;
            case Calendar.THURSDAY:
                weekday="周四";
                break;
            case Calendar.FRIDAY:
                weekday="周五";
                break;
            default:
                weekday="周六";
                break;
        }
        return weekday;
    }

    /**
     * 根据时间戳返回年月日星期
     * @return 结果示例：{year=2022, month=6, day=9, week=星期四}
     */
    public static Map<String,String> getDateParts(long timeStamp) {

        // All four values are stored as strings. Calendar.MONTH is zero-based, so adding 1 makes
        // January "1". Day and month carry no zero padding, and if anything throws, the map is
        // returned with whatever was already put.
        Map<String,String> parts = new HashMap<>();
        try {
            Calendar cal = Calendar.getInstance();
            Date date = new Date(timeStamp);
            cal.setTime(date);
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH) + 1;
            int day = cal.get(Calendar.DAY_OF_MONTH);
            int week = cal.get(Calendar.DAY_OF_WEEK);
            String weekday = "";
            switch (week) {
                case Calendar.SUNDAY:
                    weekday = "星期日";
                    break;
                case Calendar.MONDAY:
                    weekday = "星期一";
                    break;
                case Calendar.TUESDAY:
                    weekday = "星期二";
                    break;
                case Calendar.WEDNESDAY:
                    weekday = "星期三";
                    break;
                case Calendar.THURSDAY:
                    weekday = "星期四";
                    break;
                case Calendar.FRIDAY:
                    weekday = "星期五";
                    break;
                default:
                    weekday = "星期六";
                    break;
            }

            parts.put("year",year+"");
            parts.put("month",month+"");
            parts.put("day",day+"");
            parts.put("week",weekday);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return  parts;
    }

    public static boolean isNewDayForBuglyAgreement(){

        boolean isNewDay = false;
        // The stored value is the day-of-year of the last call that returned true; a missing value
        // or "-1" means none. The result is true when today's day-of-year differs from the stored
        // one, and only then is today's value saved, so a second call on the same day returns
        // false. A non-numeric stored value makes parseInt throw, uncaught.
        String op =com.pridavan.dyzx.base.CacheStore.getStringValue(com.pridavan.dyzx.base.CacheStore.homeBuglyAgreementTimeKey);
        int lastTime = -1;
        if(!TextUtils.isEmpty(op)&&!("-1".equals(op))) {
            lastTime = Integer.parseInt(op);
        }
        int currentTime = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if(lastTime != -1) {
            int difference =currentTime - lastTime;
            int day = difference;
            if (day == 0) {
                isNewDay = false;
            } else {
                isNewDay = true;
            }

        }else {
            isNewDay=true;
        }

        if(isNewDay){
            com.pridavan.dyzx.base.CacheStore.saveString(com.pridavan.dyzx.base.CacheStore.homeBuglyAgreementTimeKey,currentTime+"");
        }
        return isNewDay;
    }

    /**
     * Same logic as the method above, but it uses CacheStore.notificationPermissionTimeKey, so the
     * two daily checks keep separate stamps.
     */
    public static boolean isNewDayForNotificationPermission(){

        boolean isNewDay = false;
        String op =com.pridavan.dyzx.base.CacheStore.getStringValue(com.pridavan.dyzx.base.CacheStore.notificationPermissionTimeKey);
        int lastTime = -1;
        if(!TextUtils.isEmpty(op)&&!("-1".equals(op))) {
            lastTime = Integer.parseInt(op);
        }
        int currentTime = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if(lastTime != -1) {
            int difference =currentTime - lastTime;
            int day = difference;
            if (day == 0) {
                isNewDay = false;
            } else {
                isNewDay = true;
            }

        }else {
            isNewDay=true;
        }

        if(isNewDay){
            com.pridavan.dyzx.base.CacheStore.saveString(com.pridavan.dyzx.base.CacheStore.notificationPermissionTimeKey,currentTime+"");
        }
        return isNewDay;
    }

    /**
     * The text must be yyyy-MM-dd HH:mm. A time equal to now counts as future, because only a
     * strictly earlier date gives false. Null or unparsable text also returns false through the
     * catch.
     */
    public static boolean isFutureTime(String time){
        boolean isFuture=true;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;
        try {
            date = format.parse(time);
            isFuture=!(date.before(new Date()));
        } catch (Exception e) {
            e.printStackTrace();
            // 解析失败时按过去的时间处理
            return false;
        }
        return isFuture;
    }

    /**
     * All branches build unpadded numbers joined with 时, 分 and 秒. 45 gives "45秒", 125 gives "2分5秒"
     * and 3725 gives "1时2分5秒". Zero takes the first branch and gives "0秒".
     */
    public static String formatSecondsCn(int seconds){
        String formatString="";
        if(seconds<10){
            formatString=seconds+"秒";
        }else{
            if(seconds<60){
                formatString=seconds+"秒";

            }else{
                if(seconds<60*60){
                    int minute=seconds/60;
                    int second=seconds-minute*60;
                    if(minute<10){
                        if(second<10){
                            formatString=minute+"分"+second+"秒";
                        }else{
                            formatString=minute+"分"+second+"秒";
                        }
                    }else{
                        if(second<10){
                            formatString=minute+"分"+second+"秒";
                        }else{
                            formatString=minute+"分"+second+"秒";
                        }
                    }
                }else{
                    int hour=seconds/(60*60);
                    int minuteOverHour=seconds-hour*60*60;
                    int minuteRemain=minuteOverHour/60;
                    int secondOverHour=minuteOverHour-minuteRemain*60;
                    if(hour<10){
                        if(minuteRemain<10){
                            if(secondOverHour<10){
                                formatString=hour+"时"+minuteRemain+"分"+secondOverHour+"秒";
                            }else{
                                formatString=hour+"时"+minuteRemain+"分"+secondOverHour+"秒";
                            }
                        }else{
                            if(secondOverHour<10){
                                formatString=hour+"时"+minuteRemain+"分"+secondOverHour+"秒";
                            }else{
                                formatString=hour+"时"+minuteRemain+"分"+secondOverHour+"秒";
                            }
                        }
                    }else{
                        if(minuteRemain<10){
                            if(secondOverHour<10){
                                formatString=hour+"时"+minuteRemain+"分"+secondOverHour+"秒";
                            }else{
                                formatString=hour+"时"+minuteRemain+"分"+secondOverHour+"秒";
                            }
                        }else{
                            if(secondOverHour<10){
                                formatString=hour+"时"+minuteRemain+"分"+secondOverHour+"秒";
                            }else{
                                formatString=hour+"时"+minuteRemain+"分"+secondOverHour+"秒";
                            }
                        }
                    }
                }

            }

        }

        return formatString;
    }
    /**
     * Worked cases: 7 gives "00:07", 45 gives "00:45" and 125 gives "02:05". 3725 gives
     * "01:02:05", and 36000 or more prints the hour without padding, e.g. "10:00:00".
     */
    public static String formatSecondsColon(int seconds){
        String formatString="";
        //当秒钟是个位数的时候，要在前面加上0；低于60时，个位也加上0；多于60分钟时也要
        if(seconds<10){
            formatString="00:0"+seconds;
        }else{
            if(seconds<60){
                formatString="00:"+seconds;

            }else{
                if(seconds<60*60){
                    int minute=seconds/60;
                    int second=seconds-minute*60;
                    if(minute<60){
                        if(minute<10){
                            if(second<10){
                                formatString="0"+minute+":0"+second;
                            }else{
                                formatString="0"+minute+":"+second;
                            }
                        }else{
                            if(second<10){
                                formatString=minute+":0"+second;
                            }else{
                                formatString=minute+":"+second;
                            }
                        }
                    }else{
                        if(second<10){
                            formatString=minute+":0"+second;
                        }else{
                            formatString=minute+":"+second;
                        }
                    }
                }else{
                    int hour=seconds/(60*60);
                    int minuteOverHour=seconds-hour*60*60;
                    int minuteRemain=minuteOverHour/60;
                    int secondOverHour=minuteOverHour-minuteRemain*60;
                    if(hour<10){
                        if(minuteRemain<10){
                            if(secondOverHour<10){
                                formatString="0"+hour+":0"+minuteRemain+":0"+secondOverHour;
                            }else{
                                formatString="0"+hour+":0"+minuteRemain+":"+secondOverHour;
                            }
                        }else{
                            if(secondOverHour<10){
                                formatString="0"+hour+":"+minuteRemain+":0"+secondOverHour;
                            }else{
                                formatString="0"+hour+":"+minuteRemain+":"+secondOverHour;
                            }
                        }
                    }else{
                        if(minuteRemain<10){
                            if(secondOverHour<10){
                                formatString=hour+":0"+minuteRemain+":0"+secondOverHour;
                            }else{
                                formatString=hour+":0"+minuteRemain+":"+secondOverHour;
                            }
                        }else{
                            if(secondOverHour<10){
                                formatString=hour+":"+minuteRemain+":0"+secondOverHour;
                            }else{
                                formatString=hour+":"+minuteRemain+":"+secondOverHour;
                            }
                        }
                    }
                }

            }

        }

        return formatString;
    }


    /**
     * Unlike most methods above, this one lets a ParseException propagate to the caller, and a
     * null pattern or string fails inside SimpleDateFormat.
     */
    public static Date parseDate(String dateStr, String formatStr) throws ParseException{

        SimpleDateFormat dateFormat = new SimpleDateFormat(formatStr);
        return  dateFormat.parse(dateStr);

    }

    /**
     * 解析时间字符串
     * @return 转换为毫秒
     */
    public static long parseMillis(String dateTimeStr,String strFormat) throws ParseException{
        // The null check returns 0 when parsing yields no date. Otherwise the result is the epoch
        // milliseconds obtained through toMillis.
        Date date = parseDate(dateTimeStr,strFormat);
        if(date==null) return 0;

        return toMillis(date);
    }
}
