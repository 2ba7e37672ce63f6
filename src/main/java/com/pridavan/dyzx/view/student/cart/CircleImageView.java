package com.pridavan.dyzx.view.student.cart;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A round image view: www.yishanxiang's CircleImageView.
 */
public class CircleImageView extends www.yishanxiang.ui.component.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
