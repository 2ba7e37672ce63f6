/*
 * Builds a wrap-content LinearLayout holding one 26 by 26 unit ImageView; the image has no field,
 * so its id iv_personal_medal is how callers find it to set the medal picture.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import static com.pridavan.dyzx.base.TrackingCodes.dpInPixels;

import www.yishanxiang.R;

public class PersonalMedalItemView extends LinearLayout {

    public PersonalMedalItemView(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView image = new ImageView(context);
        image.setId(R.id.iv_personal_medal);
        image.setLayoutParams(new LayoutParams(dpInPixels.get(26),dpInPixels.get(26)));
        addView(image);
    }
}
