package com.pridavan.dyzx.view.student.circularProgress;

import android.content.Context;

/**
 * The spinning progress ring: www.yishanxiang's CircularProgressView.
 */
public class CircularProgressView extends www.yishanxiang.ui.component.circularProgress.CircularProgressView {

    public CircularProgressView(Context context) {
        super(context);
    }
}
