/*
 * Forwards unchanged to CalendarDialogUtils.showCalendarDialog; the typed List<Date> fits its
 * List<?> parameter, and confirm reports 1 with the picked dates in start-then-end order.
 */
package com.pridavan.dyzx.utils;

import android.app.Activity;
import android.app.Dialog;

import com.pridavan.dyzx.interfaces.DialogParamClickListener;

import java.util.Date;
import java.util.List;

/**
 * Picking a date (or a start and an end date): CalendarDialogUtils's calendars.
 */
public class DatePickerUtils {

    public static Dialog showDatePickerDialog(Activity activity, String left, String right, List<Date> dates, boolean single, DialogParamClickListener listener) {
        return CalendarDialogUtils.showCalendarDialog(activity, left, right, dates, single, listener);
    }
}
