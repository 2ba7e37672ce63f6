/*
 * Builds a dialog with a button bar over a row of NumberPicker wheels, one per unit the type flags
 * select, each followed by its label. A single Calendar, time, holds the choice. Each wheel writes
 * its field into it, and updateRanges clamps it to the range dates and sets every wheel's bounds
 * and value from it. Confirm reports time. Wheels sit in an array indexed like FIELDS, with null
 * where a unit has no wheel.
 */
package www.yishanxiang.ui.component.wheelview;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

import www.yishanxiang.core.base.LayoutHelper;

/**
 * A dialog with one wheel per chosen time unit between the range dates, a title and cancel /
 * confirm buttons; confirm passes the chosen time to the select listener.
 */
public class TimePickerView {

    /**
     * Index order shared with the builder's type and labels arrays.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final TimePickerBuilder options;
    private final Dialog dialog;
    private final FrameLayout containerLayout;
    /**
     * Starts at the current moment.
     */
    private final Calendar time = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];

    TimePickerView(TimePickerBuilder options) {
        this.options = options;
        dialog = new Dialog(options.context);
        // Must come before setContentView, which is called at the end of the constructor.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(options.cancelable);
        containerLayout = new FrameLayout(options.context);
        LinearLayout content = new LinearLayout(options.context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        containerLayout.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout bar = new FrameLayout(options.context);
        content.addView(bar, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 48));
        TextView cancel = text(options.cancelText, options.cancelColor);
        bar.addView(cancel, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.MATCH_PARENT, Gravity.LEFT, 15f, 0f, 15f, 0f));
        TextView title = text(options.titleText, 0xff222222);
        bar.addView(title, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.MATCH_PARENT, Gravity.CENTER));
        TextView submit = text(options.submitText, options.submitColor);
        bar.addView(submit, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.MATCH_PARENT, Gravity.RIGHT, 15f, 0f, 15f, 0f));

        LinearLayout wheelRow = new LinearLayout(options.context);
        wheelRow.setGravity(Gravity.CENTER);
        content.addView(wheelRow, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        for (int i = 0; i < FIELDS.length; i++) {
            // type entries beyond its length count as false.
            if (i >= options.type.length || !options.type[i]) {
                continue;
            }
            final int field = FIELDS[i];
            NumberPicker wheel = new NumberPicker(options.context);
            wheel.setWrapSelectorWheel(options.cyclic);
            // Keeps focus off the wheel's own child views.
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheels[i] = wheel;
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
                // Day goes to 1 first so a change of month or year can't roll over: from 31
                // January, choosing February would otherwise land in March. The old day is then
                // put back, capped at the new month's last day, giving 28 or 29 February.
                int day = time.get(Calendar.DAY_OF_MONTH);
                time.set(Calendar.DAY_OF_MONTH, 1);
                // Month wheels show 1 to 12 while Calendar counts months from 0.
                time.set(field, field == Calendar.MONTH ? newVal - 1 : newVal);
                if (field != Calendar.DAY_OF_MONTH) {
                    time.set(Calendar.DAY_OF_MONTH, Math.min(day, time.getActualMaximum(Calendar.DAY_OF_MONTH)));
                }
                // A new year or month can change the bounds and day count of the other wheels.
                updateRanges();
                if (options.changeListener != null) {
                    options.changeListener.onTimeSelectChanged(time.getTime());
                }
            });
            wheelRow.addView(wheel);
            TextView label = text(options.labels[i], 0xff4e4e4e);
            wheelRow.addView(label, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 2, 0, 8, 0));
        }
        updateRanges();

        cancel.setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs.
            dialog.dismiss();
            if (options.cancelListener != null) {
                options.cancelListener.onClick(v);
            }
        });
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            if (options.selectListener != null) {
                options.selectListener.onTimeSelect(time.getTime(), v);
            }
        });
        dialog.setContentView(containerLayout);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background at full width leaves only the white content visible,
            // edge to edge.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView text(String value, int color) {
        TextView textView = new TextView(options.context);
        textView.setText(value);
        textView.setTextColor(color);
        textView.setTextSize(16);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    private void updateRanges() {
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        if (options.startDate != null && time.before(options.startDate)) {
            time.setTimeInMillis(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null && time.after(options.endDate)) {
            time.setTimeInMillis(options.endDate.getTimeInMillis());
        }
        // Without a range date the years span 100 either side of this one. With one, the loop
        // below takes the year bound, and each later field's bound while the earlier fields sit on
        // it, from that date.
        int[] min = {thisYear - 100, 1, 1, 0, 0, 0};
        // The day's upper bound is the length of time's month, e.g. 29 for February 2024.
        int[] max = {thisYear + 100, 12, time.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        boolean atStart = options.startDate != null;
        boolean atEnd = options.endDate != null;
        // With start 2020-03-15, end 2025-06-10 and time 2020-05-01, year gets 2020 to 2025, and
        // its value 2020 stays on the start. Month gets 3 to 12, and its value 5 leaves the start.
        // Day then falls back to 1 to 31.
        for (int i = 0; i < FIELDS.length; i++) {
            int offset = FIELDS[i] == Calendar.MONTH ? 1 : 0;
            if (atStart) {
                min[i] = options.startDate.get(FIELDS[i]) + offset;
            }
            if (atEnd) {
                max[i] = options.endDate.get(FIELDS[i]) + offset;
            }
            // Units without a wheel are still read from time, so a bound carries past a unit that
            // has no wheel.
            int value = time.get(FIELDS[i]) + offset;
            atStart = atStart && value == min[i];
            atEnd = atEnd && value == max[i];
            if (wheels[i] == null) {
                continue;
            }
            wheels[i].setMinValue(min[i]);
            wheels[i].setMaxValue(max[i]);
            // The extra clamp keeps setValue inside the bounds just set.
            wheels[i].setValue(Math.max(min[i], Math.min(max[i], value)));
        }
    }

    /**
     * The picker is shown through this dialog; this class has no show method of its own.
     */
    public Dialog getDialog() {
        return dialog;
    }

    /**
     * The layout that holds the picker inside the dialog.
     */
    public ViewGroup getDialogContainerLayout() {
        return containerLayout;
    }
}
