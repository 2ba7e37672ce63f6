/*
 * Lays out a full-size vertical column. At the top is a 0.5dp divider inset by 16 on each side.
 * Below the divider sits a BaseRefreshRecycler, exposed through a public field for other code to
 * configure.
 */
package com.pridavan.dyzx.view.student.live;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.BaseRefreshRecycler;

import www.yishanxiang.R;

public class LiveAskView extends LinearLayout {
    public BaseRefreshRecycler refreshRecycler;
    public LiveAskView(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOrientation(VERTICAL);
        View view = new View(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, .5f));
        layoutParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        layoutParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        view.setLayoutParams(layoutParams);
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.background));
        addView(view);

        // Added without explicit params, so its size comes from params it already carries or from
        // this container's defaults.
        refreshRecycler = new BaseRefreshRecycler(context);
        addView(refreshRecycler);
    }
}
