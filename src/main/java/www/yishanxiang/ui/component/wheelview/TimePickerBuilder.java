/*
 * Stores picker options in package-private fields that TimePickerView reads. Texts, colours,
 * wheels, labels, cyclic and cancelable are read once, when build() makes the view. The listeners
 * and range dates are read again at each click or wheel change, so changing those later still
 * reaches a built picker.
 */
package www.yishanxiang.ui.component.wheelview;

import android.content.Context;
import android.view.View;

import java.util.Calendar;

/**
 * Collects the options of a time picker; build() makes the picker.
 */
public class TimePickerBuilder {

    final Context context;
    final OnTimeSelectListener selectListener;
    OnTimeSelectChangeListener changeListener;
    View.OnClickListener cancelListener;
    /**
     * Flags by index for year, month, day, hour, minute and second; a shorter array leaves the
     * missing trailing units off. The default shows year, month and day.
     */
    boolean[] type = {true, true, true, false, false, false};
    /**
     * Label i is shown after wheel i, in the same index order.
     */
    String[] labels = {"", "", "", "", "", ""};
    String cancelText = "取消";
    String submitText = "确定";
    String titleText = "";
    int submitColor = 0xff000000;
    int cancelColor = 0xff000000;
    /**
     * Lets every wheel wrap from its last value to its first.
     */
    boolean cyclic;
    boolean cancelable = true;
    /**
     * null leaves that side unbounded; the Calendar objects are kept, not copied, and are read on
     * every wheel change.
     */
    Calendar startDate;
    Calendar endDate;

    /**
     * listener may be null; confirm then only dismisses.
     */
    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.selectListener = listener;
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        changeListener = listener;
        return this;
    }

    /**
     * Which of year, month, day, hour, minute, second get a wheel.
     */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    /**
     * The picker is always shown as a dialog.
     */
    public TimePickerBuilder isDialog(boolean dialog) {
        return this;
    }

    public TimePickerBuilder addOnCancelClickListener(View.OnClickListener listener) {
        cancelListener = listener;
        return this;
    }

    public TimePickerBuilder setCancelText(String text) {
        cancelText = text;
        return this;
    }

    public TimePickerBuilder setSubmitText(String text) {
        submitText = text;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int color) {
        submitColor = color;
        return this;
    }

    public TimePickerBuilder setCancelColor(int color) {
        cancelColor = color;
        return this;
    }

    /**
     * The system wheels show a fixed number of rows.
     */
    public TimePickerBuilder setItemVisibleCount(int count) {
        return this;
    }

    /**
     * The system wheels use their own row spacing.
     */
    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        return this;
    }

    public TimePickerBuilder setTitleText(String text) {
        titleText = text;
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public TimePickerBuilder isCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    /**
     * Units shown after year, month, day, hour, minute and second.
     */
    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        // Always six labels, matching the type indices.
        labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    /**
     * The system wheels fade their outer rows by themselves.
     */
    public TimePickerBuilder isAlphaGradient(boolean gradient) {
        return this;
    }

    public TimePickerView build() {
        // Each call builds a new dialog from the options as they are now.
        return new TimePickerView(this);
    }
}
