package com.pridavan.dyzx.view.problem;

import android.view.View;

public class ArcSeekBar extends View {
}
