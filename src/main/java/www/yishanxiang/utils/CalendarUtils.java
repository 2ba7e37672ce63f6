/*
 * Writes live-lesson reminders into the Android calendar provider through the content resolver.
 * calendarId picks the first calendar row the provider returns, and its -1 result means "none or
 * failed" to both isNoCalendarAccount and addCalendarEvent. The event row is inserted first, and
 * its new id, read from the returned URI, ties the reminder row to it. Failures, including missing
 * permission, are logged and not thrown.
 */
package www.yishanxiang.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

/**
 * Adds reminders for live lessons to the system calendar. Needs the calendar permissions.
 */
public class CalendarUtils {

    /**
     * True when the device has no calendar account to add events to.
     */
    public static boolean isNoCalendarAccount(Context context) {
        return calendarId(context) < 0;
    }

    /**
     * Returns the _ID of the first calendar in the provider's default order. It returns -1 when
     * the query throws, returns no cursor, or has no rows. Try-with-resources closes the cursor on
     * every path.
     */
    private static long calendarId(Context context) {
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        } catch (Exception e) {
            // A SecurityException from missing calendar permission also ends up here.
            LogUtils.e("CalendarUtils", e);
        }
        return -1;
    }

    /**
     * Adds a one-hour event titled title at startMillis, with a reminder remindMinutes before it.
     */
    public static void addCalendarEvent(Context context, String title, String description, long startMillis, int remindMinutes) {
        long calendarId = calendarId(context);
        if (calendarId < 0) {
            return;
        }
        try {
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DESCRIPTION, description);
            event.put(CalendarContract.Events.DTSTART, startMillis);
            // The end is one hour after the start, 60*60*1000 = 3,600,000 ms. The L suffix keeps
            // the sum in long arithmetic.
            event.put(CalendarContract.Events.DTEND, startMillis + 60 * 60 * 1000L);
            event.put(CalendarContract.Events.HAS_ALARM, 1);
            // The provider requires EVENT_TIMEZONE when an event is inserted; the device's default
            // zone is used.
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri uri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
            if (uri == null) {
                return;
            }
            ContentValues reminder = new ContentValues();
            // The insert URI ends in the new event's id, so ".../events/42" gives EVENT_ID 42.
            reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(uri.getLastPathSegment()));
            reminder.put(CalendarContract.Reminders.MINUTES, remindMinutes);
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder);
        } catch (Exception e) {
            LogUtils.e("CalendarUtils", e);
        }
    }

    /**
     * True when no event with this title is in the calendar.
     */
    public static boolean isNoCalendarData(Context context, String title) {
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                new String[]{CalendarContract.Events._ID}, CalendarContract.Events.TITLE + " = ?", new String[]{title}, null)) {
            // Titles are matched exactly across all calendars. A null cursor counts as no data,
            // and so does a query that throws below.
            return cursor == null || cursor.getCount() == 0;
        } catch (Exception e) {
            LogUtils.e("CalendarUtils", e);
            return true;
        }
    }
}
