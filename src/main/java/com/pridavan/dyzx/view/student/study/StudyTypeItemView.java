/*
 * Builds a fixed-style text cell: a full-width, centred 14sp label whose height is the
 * TrackingCodes.dpInPixels value for key 54, with right padding from key 5. It carries
 * LinearLayout params, and every instance gets the same id, tv_study_class_type, so callers can
 * find it with findViewById.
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

public class StudyTypeItemView extends AppCompatTextView {

    public StudyTypeItemView(@NonNull Context context) {
        super(context);

        setId(R.id.tv_study_class_type);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(54)));
        setGravity(Gravity.CENTER);
        setPadding(0, 0, TrackingCodes.dpInPixels.get(5), 0);
        setTextSize(14);
    }
}
