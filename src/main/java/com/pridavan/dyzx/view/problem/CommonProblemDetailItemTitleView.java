package com.pridavan.dyzx.view.problem;

import android.widget.LinearLayout;

public class CommonProblemDetailItemTitleView extends LinearLayout {
}
