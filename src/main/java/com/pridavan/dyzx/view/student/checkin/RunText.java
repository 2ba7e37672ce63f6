/*
 * A RollingTextView preset that animates text changes over 1000 ms with an accelerate-decelerate
 * curve, rolling through the digit and hex letter order that is added.
 */
package com.pridavan.dyzx.view.student.checkin;

import android.content.Context;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.yy.mobile.rollingtextview.RollingTextView;
import com.yy.mobile.rollingtextview.strategy.Strategy;

public class RunText extends RollingTextView {
    public RunText(Context context) {
        super(context);
        setAnimationDuration(1000);
        setCharStrategy(Strategy.NormalAnimation());
        // Characters found in this order roll through the characters between the old and the new
        // value.
        addCharOrder("0123456789ABCDEF");
        setAnimationInterpolator(new AccelerateDecelerateInterpolator());

    }

}
