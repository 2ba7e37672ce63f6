package com.pridavan.dyzx.view.student.mine;

import android.widget.FrameLayout;

public class HVScrollView extends FrameLayout {
}
