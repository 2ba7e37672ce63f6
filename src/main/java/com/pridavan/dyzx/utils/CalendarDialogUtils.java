/*
 * Builds the date dialog from CalendarRsDialogView: it gathers one or two DatePickers into a list,
 * presets them from the matching Date entries, shows the view through DialogUtils.showView, and
 * only then wires the two buttons, since their handlers need the Dialog that showView returns. The
 * pickers list is shared by the preset loop and the confirm handler, so its order, start then end,
 * is also the order of the reported dates.
 */
package com.pridavan.dyzx.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;

import com.pridavan.dyzx.interfaces.DialogParamClickListener;
import com.pridavan.dyzx.view.CalendarRsDialogView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import www.yishanxiang.R;

/**
 * Picking dates in CalendarRsDialogView (its cancel and confirm row over the range layout): one
 * date when single, otherwise a start and an end date. Confirm reports 1 with the list of dates
 * (in that order) as the parameter; cancel reports 0. A date in dates (if any) is where each
 * picker starts.
 */
public class CalendarDialogUtils {

    public static Dialog showCalendarDialog(Activity activity, String left, String right, List<?> dates, boolean single, DialogParamClickListener listener) {
        // Over a finishing activity nothing is built and the caller gets null.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        CalendarRsDialogView view = new CalendarRsDialogView(activity);
        view.cancelTv.setText(left);
        view.sureTv.setText(right);
        List<DatePicker> pickers = new ArrayList<>();
        pickers.add(view.customView.findViewById(R.id.calendar_range_start_dp));
        if (single) {
            // In single mode the end picker and both labels are hidden, and pickers keeps only the
            // start picker, so confirm reports a one-element list.
            view.customView.findViewById(R.id.calendar_range_start_tv).setVisibility(View.GONE);
            view.customView.findViewById(R.id.calendar_range_end_tv).setVisibility(View.GONE);
            view.customView.findViewById(R.id.calendar_range_end_dp).setVisibility(View.GONE);
        } else {
            pickers.add(view.customView.findViewById(R.id.calendar_range_end_dp));
        }
        for (int i = 0; i < pickers.size(); i++) {
            // Missing, null or non-Date entries leave that picker at its own default; e.g. dates =
            // [d1] in range mode presets only the start picker.
            if (dates != null && i < dates.size() && dates.get(i) instanceof Date) {
                Calendar start = Calendar.getInstance();
                start.setTime((Date) dates.get(i));
                // Calendar.MONTH is zero-based, as is the month argument of DatePicker.updateDate,
                // so it passes straight through.
                pickers.get(i).updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
            }
        }
        Dialog dialog = DialogUtils.showView(activity, view, Gravity.CENTER, true);
        view.cancelTv.setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs, so the listener sees a closed
            // dialog.
            dialog.dismiss();
            if (listener != null) {
                listener.click(0, dialog);
            }
        });
        view.sureTv.setOnClickListener(v -> {
            dialog.dismiss();
            List<Date> picked = new ArrayList<>();
            for (DatePicker picker : pickers) {
                Calendar day = Calendar.getInstance();
                // clear() zeroes every field first, so each reported Date is midnight of the
                // picked day in the default time zone rather than carrying the current time of
                // day.
                day.clear();
                day.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                picked.add(day.getTime());
            }
            if (listener != null) {
                listener.click(1, dialog, picked);
            }
        });
        return dialog;
    }
}
