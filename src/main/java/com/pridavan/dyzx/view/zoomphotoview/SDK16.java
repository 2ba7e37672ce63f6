/*
 * Runs a runnable on the view's next animation frame through View.postOnAnimation, which needs API
 * 16 or later.
 */
package com.pridavan.dyzx.view.zoomphotoview;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
class SDK16 {
    public static void postOnAnimation(View v, Runnable r) {
        v.postOnAnimation(r);
    }
}
