/*
 * Draws up to three round avatar images as an overlapping row inside a FrameLayout. addHomeHead
 * clears any previous avatars and rebuilds from the list, using at most its first three entries.
 * Each avatar is a CircleImageView inside a white circle background with padding, loaded through
 * GlideImageUtils and shifted right by a growing left margin.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.GlideImageUtils;

import java.util.List;

import www.yishanxiang.R;

public class ThreeHeadView extends FrameLayout {
    private Context context;
    //宽度
    private int headSize = 20;

    public ThreeHeadView(@NonNull Context context) {
        super(context);
        this.context = context;
        LayoutParams headerLayout2 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerLayout2.gravity = Gravity.LEFT;
        setLayoutParams(headerLayout2);
    }

    public void addHomeHead(List<String> heads) {
        // Clearing first makes repeated calls replace the avatars instead of piling them up; a
        // null or empty list therefore leaves the view empty.
        removeAllViews();
        if (heads == null || heads.size() == 0) return;


        LinearLayout headLlay = new LinearLayout(context);
        // Padding of 2 on each side lets the white circle background show as a ring around the
        // image.
        headLlay.setPadding(TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(2));
        headLlay.setLayoutParams(new LayoutParams(new ViewGroup.LayoutParams(TrackingCodes.dpInPixels.get(headSize), TrackingCodes.dpInPixels.get(headSize))));
        headLlay.setBackgroundResource(R.drawable.shape_circle_white);
        CircleImageView circleImageView = new CircleImageView(context);
        FrameLayout.LayoutParams headerLayout4 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        circleImageView.setLayoutParams(headerLayout4);
        GlideImageUtils.getInstance().loadPeopleImage(context, heads.get(0), circleImageView);
        headLlay.addView(circleImageView);
        addView(headLlay);

        // The second and third avatars are added only when the list is long enough; entries after
        // index 2 are never shown.
        if (heads.size() > 1) {

            LinearLayout headLlay2 = new LinearLayout(context);
            headLlay2.setPadding(TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(2));
            LayoutParams shopLayout3 = new LayoutParams(new ViewGroup.LayoutParams(TrackingCodes.dpInPixels.get(headSize), TrackingCodes.dpInPixels.get(headSize)));
            // A FrameLayout draws later children on top, so the second avatar covers the right
            // part of the first, and with three entries the third covers the second.
            shopLayout3.leftMargin = TrackingCodes.dpInPixels.get(12);
            headLlay2.setLayoutParams(shopLayout3);
            headLlay2.setBackgroundResource(R.drawable.shape_circle_white);
            CircleImageView circleImageView2 = new CircleImageView(context);
            FrameLayout.LayoutParams headerLayout5 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            circleImageView2.setLayoutParams(headerLayout5);
            headLlay2.addView(circleImageView2);
            addView(headLlay2);
            GlideImageUtils.getInstance().loadPeopleImage(context, heads.get(1), circleImageView2);
        }

        if (heads.size() > 2) {
            LinearLayout headLlay3 = new LinearLayout(context);
            headLlay3.setPadding(TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(2));
            LayoutParams shopLayout4 = new LayoutParams(new ViewGroup.LayoutParams(TrackingCodes.dpInPixels.get(headSize), TrackingCodes.dpInPixels.get(headSize)));
            // Twice the second offset keeps the spacing even: 0, 12, 24.
            shopLayout4.leftMargin = TrackingCodes.dpInPixels.get(24);
            headLlay3.setLayoutParams(shopLayout4);
            headLlay3.setBackgroundResource(R.drawable.shape_circle_white);
            CircleImageView circleImageView3 = new CircleImageView(context);
            FrameLayout.LayoutParams headerLayout6 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            circleImageView3.setLayoutParams(headerLayout6);
            headLlay3.addView(circleImageView3);
            GlideImageUtils.getInstance().loadPeopleImage(context, heads.get(2), circleImageView3);
            addView(headLlay3);
        }
    }
}
