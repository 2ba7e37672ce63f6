/*
 * Formats a duration in milliseconds as minutes and seconds, m:ss, with whole seconds rounded
 * down.
 */
package com.example.media.util;

public class DurationFormatter {


    public static String formatDuration(long duration) {
        StringBuilder builder = new StringBuilder();
        // Anything under one second, including zero and negative values, shows as 0:01.
        if (duration >= 1000) {
            int second = (int) (duration / 1000);
            // 分钟数
            int minute = second / 60;
            second = second % 60;
            // 125000 ms gives 125 s, which is 2 minutes and 5 s, so the output is 2:05; 45000 ms
            // gives 0:45. Minutes are not split into hours, so 3600000 ms gives 60:00.
            if (minute >= 1) {
                // 转换00:00的格式

                builder.append(minute);
                builder.append((second >= 10 ? ":" : ":0") + second);
            } else if (second >= 10) {
                builder.append("0:");
                builder.append(second);
            } else {
                builder.append("0:0");
                builder.append(second);
            }
        } else {
            builder.append("0:01");
        }
        return builder.toString();
    }
}
