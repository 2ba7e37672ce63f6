/*
 * Adds checks and a removal on top of the inherited calendar helpers. The access check needs both
 * calendar permissions and then an account, and the two has-methods invert the parent's negative
 * checks. deleteEventsByTitle deletes through the calendar content provider directly.
 */
package com.pridavan.dyzx.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.CalendarContract;

import androidx.core.content.ContextCompat;

/**
 * Reminders in the system calendar: adding them is www.yishanxiang's CalendarUtils; this adds the
 * checks and the removal the new pages use.
 */
public class CalendarUtils extends www.yishanxiang.utils.CalendarUtils {

    /**
     * True without the calendar permissions or without a calendar account.
     */
    public static boolean isCalendarInaccessible(Context context) {
        boolean granted = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED;
        // Short-circuit: without both permissions it returns true before the account lookup runs.
        return !granted || isNoCalendarAccount(context);
    }

    public static boolean hasCalendarAccount(Context context) {
        return !isNoCalendarAccount(context);
    }

    public static boolean hasEventWithTitle(Context context, String title) {
        return !isNoCalendarData(context, title);
    }

    /**
     * Removes every event with this title (and so its reminders).
     */
    public static void deleteEventsByTitle(Context context, String title) {
        try {
            // The title is matched exactly through a selection argument, so quotes in it need no
            // escaping, and every event with that title is removed, not just one. Any failure,
            // such as a SecurityException without the write permission, is printed and swallowed,
            // so callers can't tell whether anything was deleted.
            context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI,
                    CalendarContract.Events.TITLE + " = ?", new String[]{title});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
