/*
 * Subclasses SmartRefresh's ClassicsFooter only to give it a transparent background when it is
 * built from code.
 */
package com.pridavan.dyzx.view.student.home;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import www.yishanxiang.R;

public class WhiteClassicsFooter extends ClassicsFooter {

    public WhiteClassicsFooter(Context context) {
        super(context);
        setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
    }
}
