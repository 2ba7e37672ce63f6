/*
 * Builds a vertical introduction page in code. A weighted NestedScrollView fills the available
 * height and scrolls a column of three FIT_XY images. The first image is overlaid at its bottom by
 * the lookLive text view. Both constructors run the same init, and the views are public so images,
 * text and clicks are set from outside.
 */
package com.pridavan.dyzx.view.student.expert;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

/**
 * Description: 专家介绍页面
 */
public class ExpertIntroductionView extends LinearLayout {
    private Context context;
    public TextView lookLive;
    public ImageView errImgView1, errImgView2, errImgView3;
    public NestedScrollView errSv;

    public ExpertIntroductionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ExpertIntroductionView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        setOrientation(LinearLayout.VERTICAL);

        errSv = new NestedScrollView(context);
        // A zero height with weight 1 lets the scroll view take all the height left in this
        // vertical layout.
        LinearLayout.LayoutParams scrollViewLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        scrollViewLayoutParams.weight = 1;
        errSv.setLayoutParams(scrollViewLayoutParams);
        // OVER_SCROLL_NEVER turns off the overscroll edge effect.
        errSv.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);
        addView(errSv);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        errSv.addView(linearLayout);
        // The RelativeLayout stacks errImgView1 and liveLayout, so the text area, aligned to the
        // parent bottom, overlays the lower part of the first image.
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        linearLayout.addView(relativeLayout);
        errImgView1 = new ImageView(context);
        // FIT_XY stretches each image to its view bounds without keeping the aspect ratio.
        errImgView1.setScaleType(ImageView.ScaleType.FIT_XY);
        relativeLayout.addView(errImgView1);

        LinearLayout liveLayout = new LinearLayout(context);
        liveLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams liveLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        liveLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        liveLayout.setLayoutParams(liveLayoutParams);
        relativeLayout.addView(liveLayout);


        lookLive = new TextView(context);
        // Height and both side margins use one dpInPixels entry; the bottom margin uses
        // another.
        LinearLayout.LayoutParams lookLiveLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(60));
        lookLiveLayoutParams.leftMargin = TrackingCodes.dpInPixels.get(60);
        lookLiveLayoutParams.rightMargin = TrackingCodes.dpInPixels.get(60);
        lookLiveLayoutParams.bottomMargin = TrackingCodes.dpInPixels.get(120);
        lookLive.setLayoutParams(lookLiveLayoutParams);
        liveLayout.addView(lookLive);
        errImgView2 = new ImageView(context);
        errImgView2.setScaleType(ImageView.ScaleType.FIT_XY);
        // The second and third images follow the first image block in the scrolled column, in add
        // order.
        linearLayout.addView(errImgView2);
        errImgView3 = new ImageView(context);
        errImgView3.setScaleType(ImageView.ScaleType.FIT_XY);
        linearLayout.addView(errImgView3);

    }

}
