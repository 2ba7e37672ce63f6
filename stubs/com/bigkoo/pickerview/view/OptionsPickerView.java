// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by Maven Central): only the
// members this app calls. The wheels are the platform NumberPicker.
// Up to three linked wheels: the second shows the list belonging to the first wheel's item, the
// third the list belonging to the first two.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private NumberPicker wheel1;
    private NumberPicker wheel2;
    private NumberPicker wheel3;
    private int option1;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        wheelsLayout.removeAllViews();
        wheel1 = newWheel();
        wheel2 = options2Items == null ? null : newWheel();
        wheel3 = options3Items == null ? null : newWheel();
        setWheelValues(wheel1, texts(options1Items), option1);
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateWheel2(0);
            }
        });
        if (wheel2 != null) {
            wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    updateWheel3(0);
                }
            });
        }
        updateWheel2(0);
    }

    /** Selects the item of the first wheel. */
    public void setSelectOptions(int option1) {
        this.option1 = option1;
        if (wheel1 != null) {
            setWheelValues(wheel1, texts(options1Items), option1);
            updateWheel2(0);
        }
    }

    private void updateWheel2(int index) {
        if (wheel2 != null) {
            setWheelValues(wheel2, texts(child(options2Items, wheel1.getValue())), index);
        }
        updateWheel3(0);
    }

    private void updateWheel3(int index) {
        if (wheel3 != null) {
            setWheelValues(wheel3, texts(child(child(options3Items, wheel1.getValue()), wheel2.getValue())), index);
        }
    }

    private static <E> E child(List<E> list, int index) {
        return list == null || index < 0 || index >= list.size() ? null : list.get(index);
    }

    private static String[] texts(List<?> items) {
        if (items == null) {
            return new String[0];
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return texts;
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null && wheel1 != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getValue(),
                    wheel2 == null ? 0 : wheel2.getValue(), wheel3 == null ? 0 : wheel3.getValue(), clickView);
        }
    }
}
