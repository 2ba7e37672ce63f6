// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by Maven Central): only the
// members this app calls. The wheels are the platform NumberPicker.
// One wheel per shown field (year, month, day, hours, minutes, seconds), kept inside the range.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final Calendar start;
    private final Calendar end;
    /** The time the wheels show; fields without a wheel keep the value they started with. */
    private final Calendar selected;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];

    public TimePickerView(PickerOptions options) {
        super(options);
        start = copy(options.startDate, 1900, 0, 1, 0, 0, 0);
        end = copy(options.endDate, 2100, 11, 31, 23, 59, 59);
        selected = copy(options.date, -1, 0, 0, 0, 0, 0);
        clamp(selected);
        for (int i = 0; i < FIELDS.length; i++) {
            if (options.type != null && i < options.type.length && options.type[i]) {
                final int field = i;
                wheels[i] = newWheel();
                wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        int value = low(field) + newVal;
                        if (FIELDS[field] == Calendar.YEAR || FIELDS[field] == Calendar.MONTH) {
                            // Keep the day inside the new month instead of rolling into the next one.
                            int day = selected.get(Calendar.DAY_OF_MONTH);
                            selected.set(Calendar.DAY_OF_MONTH, 1);
                            selected.set(FIELDS[field], value);
                            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
                        } else {
                            selected.set(FIELDS[field], value);
                        }
                        clamp(selected);
                        updateWheels();
                    }
                });
            }
        }
        updateWheels();
    }

    /** A copy of the given calendar, or (when null) the given time, or now when year is -1. */
    private static Calendar copy(Calendar from, int year, int month, int day, int hour, int minute, int second) {
        Calendar c = Calendar.getInstance();
        if (from != null) {
            c.setTimeInMillis(from.getTimeInMillis());
        } else if (year >= 0) {
            c.set(year, month, day, hour, minute, second);
        }
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private void clamp(Calendar c) {
        if (c.before(start)) {
            c.setTimeInMillis(start.getTimeInMillis());
        } else if (c.after(end)) {
            c.setTimeInMillis(end.getTimeInMillis());
        }
    }

    /** Whether every field above the given one equals that of the limit. */
    private boolean sameAbove(int index, Calendar limit) {
        for (int i = 0; i < index; i++) {
            if (selected.get(FIELDS[i]) != limit.get(FIELDS[i])) {
                return false;
            }
        }
        return true;
    }

    private int low(int index) {
        return sameAbove(index, start) ? start.get(FIELDS[index]) : selected.getActualMinimum(FIELDS[index]);
    }

    private int high(int index) {
        return sameAbove(index, end) ? end.get(FIELDS[index]) : selected.getActualMaximum(FIELDS[index]);
    }

    private void updateWheels() {
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] == null) {
                continue;
            }
            int low = low(i);
            int high = high(i);
            String[] values = new String[high - low + 1];
            for (int v = low; v <= high; v++) {
                // Months count from 0 in Calendar and from 1 on the wheel.
                int shown = FIELDS[i] == Calendar.MONTH ? v + 1 : v;
                values[v - low] = (i >= 3 && shown < 10 ? "0" + shown : String.valueOf(shown)) + LABELS[i];
            }
            setWheelValues(wheels[i], values, selected.get(FIELDS[i]) - low);
        }
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(selected.getTime(), clickView);
        }
    }
}
