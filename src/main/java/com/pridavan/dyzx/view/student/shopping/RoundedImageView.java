package com.pridavan.dyzx.view.student.shopping;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundedImageView extends AppCompatImageView {
}
