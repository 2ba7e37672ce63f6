/*
 * Parses two timestamps with one local-time format and renders the whole-second difference as days
 * plus clock time.
 */
package www.yishanxiang.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Time differences for countdowns.
 */
public class TimeUtils {

    /**
     * Time from now to end, both yyyy-MM-dd HH:mm:ss, as "d天HH:mm:ss"; "00:00:00" once passed or
     * when either cannot be read.
     */
    public static String getCountDown(String end, String now) {
        try {
            // A new formatter is made on each call, since SimpleDateFormat is not thread-safe.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            long seconds = (format.parse(end).getTime() - format.parse(now).getTime()) / 1000;
            if (seconds <= 0) {
                return "00:00:00";
            }
            long days = seconds / 86400;
            // Example: 90061 s gives 1 day and 01:01:01, so "1天01:01:01"; under a day the day
            // prefix is left off.
            String time = String.format(Locale.getDefault(), "%02d:%02d:%02d", (seconds % 86400) / 3600, (seconds % 3600) / 60, seconds % 60);
            return days > 0 ? days + "天" + time : time;
        } catch (Exception e) {
            return "00:00:00";
        }
    }
}
