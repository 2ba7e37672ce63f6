package com.pridavan.dyzx.view;

import android.widget.LinearLayout;

public class RatingBar extends LinearLayout {
}
