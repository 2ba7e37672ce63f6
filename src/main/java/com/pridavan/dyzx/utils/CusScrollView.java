package com.pridavan.dyzx.utils;

import android.content.Context;

/**
 * A scroll view that reports its scrolling: www.yishanxiang's CusScrollView.
 */
public class CusScrollView extends www.yishanxiang.ui.component.CusScrollView {

    public CusScrollView(Context context) {
        super(context);
    }
}
