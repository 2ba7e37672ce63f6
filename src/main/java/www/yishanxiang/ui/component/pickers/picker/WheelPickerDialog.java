/*
 * Collects settings through setters and builds a fresh Dialog from them on each show, so changes
 * made after show affect only the next one. The wheel is a platform NumberPicker whose indices
 * 0..count-1 display start, start + step and so on up to end. The submit button maps the chosen
 * index back to a value and passes both to the listener. The dialog sits at the bottom of the
 * screen at full width: the button bar, a thin top line, then the wheel with its label.
 */
package www.yishanxiang.ui.component.pickers.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * Bottom dialog for picking a whole number from a range, e.g. an age, with a label after the
 * wheel and 取消 / 确定 buttons above it.
 */
public class WheelPickerDialog {

    public interface OnNumberPickListener {
        /**
         * index is the wheel position counted from 0; item is start + index * step, boxed as an
         * Integer.
         */
        void onNumberPicked(int index, Number item);
    }

    private final Activity activity;
    private int start = 0;
    private int end = 100;
    private int step = 1;
    private int selected = 0;
    private boolean canLoop = true;
    private String label = "";
    private float textSize = 16;
    private int lineColor = 0xffe3e4e5;
    private int topLineColor = 0xffe3e4e5;
    private boolean lineVisible = true;
    private int selectedTextColor = 0xff4e4e4e;
    private int unSelectedTextColor = 0xffb3b3b3;
    private int submitTextColor = 0xffff7800;
    private int cancelTextColor = 0xffb3b3b3;
    private float submitTextSize = 17;
    private float cancelTextSize = 17;
    private OnNumberPickListener listener;

    public WheelPickerDialog(Activity activity) {
        this.activity = activity;
    }

    public void setRange(int start, int end, int step) {
        this.start = start;
        this.end = end;
        // Steps below 1 become 1, which keeps the count and index divisions in show from dividing
        // by zero.
        this.step = Math.max(step, 1);
    }

    public void setSelectedItem(int value) {
        // A value in the range, not an index; show converts it to an index and clamps it to the
        // ends.
        selected = value;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void setLineVisible(boolean visible) {
        lineVisible = visible;
    }

    /**
     * The wheel is always a wheel here.
     */
    public void setWheelModeEnable(boolean enable) {
    }

    /**
     * Items shown above and below the selected one; the system wheel always shows one.
     */
    public void setOffset(int offset) {
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    public void setLineColor(int color) {
        lineColor = color;
    }

    public void setTopLineColor(int color) {
        topLineColor = color;
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
    }

    /**
     * The system wheel draws the other items in a faded selected colour.
     */
    public void setUnSelectedTextColor(int color) {
        unSelectedTextColor = color;
    }

    public void setSubmitTextColor(int color) {
        submitTextColor = color;
    }

    public void setCancelTextColor(int color) {
        cancelTextColor = color;
    }

    public void setSubmitTextSize(float size) {
        submitTextSize = size;
    }

    public void setCancelTextSize(float size) {
        cancelTextSize = size;
    }

    public void setOnNumberPickListener(OnNumberPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        final Dialog dialog = new Dialog(activity);
        // Must come before setContentView, because window features have to be requested before
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        FrameLayout bar = new FrameLayout(activity);
        root.addView(bar, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 48));
        TextView cancel = button("取消", cancelTextColor, cancelTextSize);
        bar.addView(cancel, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.MATCH_PARENT, Gravity.LEFT, 15f, 0f, 15f, 0f));
        TextView submit = button("确定", submitTextColor, submitTextSize);
        bar.addView(submit, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.MATCH_PARENT, Gravity.RIGHT, 15f, 0f, 15f, 0f));
        android.view.View topLine = new android.view.View(activity);
        topLine.setBackgroundColor(topLineColor);
        // The separator is 1 pixel high and is not scaled for density.
        root.addView(topLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout wheelRow = new LinearLayout(activity);
        wheelRow.setGravity(Gravity.CENTER);
        root.addView(wheelRow, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 10, 0, 10));
        // The last value never goes past end: 0 to 100 with step 5 gives 21 values, and 0 to 10
        // with step 3 gives 4 (0, 3, 6, 9).
        final int count = (end - start) / step + 1;
        String[] values = new String[count];
        for (int i = 0; i < count; i++) {
            values[i] = String.valueOf(start + i * step);
        }
        final NumberPicker picker = new NumberPicker(activity);
        picker.setMinValue(0);
        picker.setMaxValue(count - 1);
        // The displayed strings replace the indices on screen; the picker's own value stays the
        // index.
        picker.setDisplayedValues(values);
        picker.setWrapSelectorWheel(canLoop);
        // Example: start 18, step 1 and selected 25 give index 7; selected 10 gives -8, which is
        // clamped to 0, and a value past end is clamped to the last index. An off-grid value falls
        // to the grid point below it: 23 with start 0 and step 5 shows 20.
        picker.setValue(Math.max(0, Math.min(count - 1, (selected - start) / step)));
        // Keeps focus off the picker's inner text field, so tapping the number does not open the
        // keyboard for typing.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // These setters exist only from API 29; on older devices the wheel keeps the platform's
        // text size, colour and divider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // NumberPicker.setTextSize takes pixels, hence the dp conversion; the label below uses
            // the same number as sp.
            picker.setTextSize(AndroidUtilities.dp(textSize));
            picker.setTextColor(selectedTextColor);
            // A divider height of 0 hides the selection lines.
            picker.setSelectionDividerHeight(lineVisible ? 1 : 0);
        }
        wheelRow.addView(picker);
        TextView labelView = new TextView(activity);
        labelView.setText(label);
        labelView.setTextSize(textSize);
        labelView.setTextColor(selectedTextColor);
        wheelRow.addView(labelView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 8, 0, 0, 0));

        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            // Dismisses first, then reports the pick; with no listener the button only closes the
            // dialog.
            dialog.dismiss();
            if (listener != null) {
                int index = picker.getValue();
                // Worked out again from the index rather than read from the displayed text: index
                // 7 with start 18 and step 1 reports 25.
                listener.onNumberPicked(index, start + index * step);
            }
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background removes the default dialog frame, and bottom gravity
            // with full width places the dialog as a sheet along the bottom edge.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private TextView button(String text, int color, float size) {
        TextView textView = new TextView(activity);
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(size);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }
}
