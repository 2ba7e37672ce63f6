/*
 * Only the code constructor exists, so this layout is created in code rather than inflated from
 * XML.
 */
package com.pridavan.dyzx.view;

import android.content.Context;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The pull-to-refresh layout of the bank pages; callers set its header and footer.
 */
public class CustomSmartRefreshLayout extends SmartRefreshLayout {

    public CustomSmartRefreshLayout(Context context) {
        super(context);
    }
}
