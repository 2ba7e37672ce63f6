package com.pridavan.dyzx.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridavan.dyzx.interfaces.DialogParamClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Picking dates on calendars: one date when single, otherwise a start and an end date. Confirm
 * reports 1 with the list of dates (in that order) as the parameter; cancel reports 0. A date in
 * dates (if any) is where each calendar starts.
 */
public class CalendarDialogUtils {

    public static Dialog showCalendarDialog(Activity activity, String left, String right, List<?> dates, boolean single, DialogParamClickListener listener) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        List<DatePicker> pickers = new ArrayList<>();
        int count = single ? 1 : 2;
        for (int i = 0; i < count; i++) {
            if (!single) {
                TextView label = new TextView(activity);
                label.setText(i == 0 ? "开始日期" : "结束日期");
                label.setPadding(AndroidUtilities.dpToPxCeil(16), AndroidUtilities.dpToPxCeil(8), 0, 0);
                content.addView(label);
            }
            DatePicker picker = new DatePicker(activity);
            if (dates != null && i < dates.size() && dates.get(i) instanceof Date) {
                Calendar start = Calendar.getInstance();
                start.setTime((Date) dates.get(i));
                picker.updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
            }
            pickers.add(picker);
            content.addView(picker);
        }
        final Dialog[] holder = new Dialog[1];
        holder[0] = new AlertDialog.Builder(activity)
                .setView(content)
                .setNegativeButton(left, (d, w) -> {
                    if (listener != null) {
                        listener.click(0, holder[0]);
                    }
                })
                .setPositiveButton(right, (d, w) -> {
                    List<Date> picked = new ArrayList<>();
                    for (DatePicker picker : pickers) {
                        Calendar day = Calendar.getInstance();
                        day.clear();
                        day.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                        picked.add(day.getTime());
                    }
                    if (listener != null) {
                        listener.click(1, holder[0], picked);
                    }
                })
                .show();
        return holder[0];
    }
}
