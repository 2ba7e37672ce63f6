/*
 * A text item styled entirely in its constructor: fixed id tv_study_class_type, full width, a
 * height of dpInPixels.get(54), and centred 14sp text.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class CustomStudyTypeItemView extends AppCompatTextView {
    public CustomStudyTypeItemView(@NonNull Context context) {
        super(context);
        setId(R.id.tv_study_class_type);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(54)));
        setGravity(Gravity.CENTER);
        // The right padding of 5 shifts the centred text slightly to the left.
        setPadding(0,0,TrackingCodes.dpInPixels.get(5),0);
        setTextSize(14);
    }
}
