package com.pridavan.dyzx.view.pickview;

import android.widget.LinearLayout;

public class DatePickerView extends LinearLayout {
}
