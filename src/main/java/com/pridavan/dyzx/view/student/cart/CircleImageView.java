package com.pridavan.dyzx.view.student.cart;

import androidx.appcompat.widget.AppCompatImageView;

public class CircleImageView extends AppCompatImageView {
}
