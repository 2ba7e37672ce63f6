package com.pridavan.dyzx.view;

import androidx.appcompat.widget.AppCompatTextView;

public class NoScrollTextView extends AppCompatTextView {
}
