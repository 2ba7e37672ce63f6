package com.pridavan.dyzx.utils;

/**
 * Durations in seconds: formatDuration and toSeconds are DateUtils2's.
 */
public class TimeUtils extends DateUtils2 {
}
