/*
 * A full-width divider, 0.5dp tall and filled with the background color, that sets its own layout
 * params when it is constructed.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class LineView extends View {

    public LineView(Context context) {
        super(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context,0.5f));
        setLayoutParams(layoutParams);
        setBackgroundColor(ContextCompat.getColor(context,R.color.background));
    }
}
