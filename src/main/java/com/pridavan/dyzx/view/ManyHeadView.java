/*
 * Draws a row of overlapping round avatars in a FrameLayout. addHomeHead clears the view and adds
 * one child per URL, up to headCount. Each child is a LinearLayout with a white circle background
 * that wraps a CircleImageView filled by GlideImageUtils. Each child is shifted right by its index
 * times entry 12 of TrackingCodes.dpInPixels, and children added later draw over earlier ones.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.GlideImageUtils;

import java.util.List;

import www.yishanxiang.R;

public class ManyHeadView extends FrameLayout {

    private Context context;

    public ManyHeadView(@NonNull Context context) {
        super(context);
        this.context = context;
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.LEFT;
        setLayoutParams(layoutParams);
    }

    /**
     * headWH is an index into TrackingCodes.dpInPixels, not a size. Views are cleared
     * first, so a null or empty list leaves this view empty. At most headCount avatars are added.
     */
    public void addHomeHead(List<String> urlList, int headWH,int headWH1,int headCount) {
        removeAllViews();
        if (null == urlList || urlList.size() == 0) {
            return;
        }
        // Only the first headCount URLs are used: with five URLs and headCount 3, indices 0, 1 and
        // 2 are added and the rest are skipped.
        for (int i = 0; i < urlList.size(); i++) {
            if (i < headCount) {
                addView(getHeadView(urlList.get(i), i,headWH,headWH1));
            }
        }
    }

    private View getHeadView(String avatarUrl, int index,int headWH,int headWH1) {
        LinearLayout linearLayout = new LinearLayout(context);
        // Padding of entry 2 on every side leaves a rim of the white circle background showing
        // around the avatar.
        linearLayout.setPadding((int) TrackingCodes.dpInPixels.get(2), (int) TrackingCodes.dpInPixels.get(2),
                (int) TrackingCodes.dpInPixels.get(2), (int) TrackingCodes.dpInPixels.get(2));
        // A square whose width and height both come from entry headWH of dpInPixels.
        LayoutParams lp = new LayoutParams(new ViewGroup.LayoutParams((int)TrackingCodes.dpInPixels.get(headWH), (int)TrackingCodes.dpInPixels.get(headWH)));
        // The offset grows with the index: child 0 sits at 0 and child 2 at twice entry 12.
        // Whenever entry 12 is smaller than the child's size, neighbouring avatars overlap.
        lp.leftMargin = (int) TrackingCodes.dpInPixels.get(12) * index;
        linearLayout.setLayoutParams(lp);
        linearLayout.setBackgroundResource(R.drawable.shape_circle_white);

        CircleImageView imageView = new CircleImageView(context);
        imageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        GlideImageUtils.getInstance().loadPeopleImage(context, avatarUrl, imageView);

        linearLayout.addView(imageView);
        return linearLayout;
    }

}
