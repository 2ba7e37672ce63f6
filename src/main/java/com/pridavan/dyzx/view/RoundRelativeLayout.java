package com.pridavan.dyzx.view;

import android.widget.RelativeLayout;

public class RoundRelativeLayout extends RelativeLayout {
}
