// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by Maven Central): only the
// members this app calls. The wheels are the platform NumberPicker.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final PickerOptions options;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        options = new PickerOptions(context);
        options.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setTitleText(String text) {
        options.textContentTitle = text;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String text) {
        options.textContentCancel = text;
        return this;
    }

    public OptionsPickerBuilder setSubmitText(String text) {
        options.textContentConfirm = text;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        options.textColorCancel = color;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        options.textColorConfirm = color;
        return this;
    }

    /** The colour of the line between the title bar and the wheels. */
    public OptionsPickerBuilder setDividerColor(int color) {
        // In Android-PickerView this colour marks the selected row on each wheel. In this stub it
        // colours only the line under the title bar.
        options.dividerColor = color;
        return this;
    }

    /** The colour of the wheel texts. */
    public OptionsPickerBuilder setTextColorCenter(int color) {
        // In Android-PickerView this colours only the selected item, while other items take a
        // separate colour. Here NumberPicker applies it to every item.
        options.textColorCenter = color;
        return this;
    }

    /** The size of the wheel texts, in sp. */
    public OptionsPickerBuilder setContentTextSize(int size) {
        options.textSizeContent = size;
        return this;
    }

    /** The size of the cancel and confirm texts, in sp. */
    public OptionsPickerBuilder setSubCalSize(int size) {
        options.textSizeSubmitCancel = size;
        return this;
    }

    /** The size of the title, in sp. */
    public OptionsPickerBuilder setTitleSize(int size) {
        options.textSizeTitle = size;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(options);
    }
}
