package com.pridavan.dyzx.view.student.shopping;

import android.widget.LinearLayout;

public class ShopingBaseNoDataView extends LinearLayout {
}
