package com.pridavan.dyzx.view.student.shopping;

import android.content.Context;

/**
 * An image view with rounded corners (setCornerRadiiDP): www.yishanxiang's RoundedImageView.
 */
public class RoundedImageView extends www.yishanxiang.ui.component.RoundedImageView {

    public RoundedImageView(Context context) {
        super(context);
    }
}
