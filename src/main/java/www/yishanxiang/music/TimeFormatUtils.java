/*
 * Turns a millisecond duration into clock text for the player by formatting it as a date in UTC.
 */
package www.yishanxiang.music;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formats play times for the audio player.
 */
public class TimeFormatUtils {

    /**
     * Formats a duration in milliseconds with the given pattern, for example "mm:ss" gives 01:05
     * for 65000. The time is read in UTC so that no zone offset is added.
     */
    public static String formatTime(String pattern, long milli) {
        // The pattern is a date pattern, so hours wrap after a day: "HH:mm:ss" gives 01:02:05 for
        // 3725000 but 01:00:00 for 90000000 (25 hours).
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(milli));
    }
}
