package com.pridavan.dyzx.utils;

import androidx.appcompat.widget.AppCompatImageView;

public class CustomeMovebutton extends AppCompatImageView {
}
