/*
 * Builds a cover tile in code: a rounded image fills the whole area, and three overlays sit above
 * it, all hidden at first. The overlays are a badge image at the top-left, a text tag at the
 * bottom-right and a fixed-text tag at the top-right. The fields are public, so callers load the
 * image, set the tag text and switch visibility themselves. Children are added in the order they
 * are drawn, so each overlay paints over the image.
 */
package com.pridavan.dyzx.view.student;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

public class ImageClassRigthTagView extends RelativeLayout {

    public RoundedImagView imageView;
    /**
     * No alignment rules are given, so RelativeLayout places the badge at its default spot, the
     * top-left corner.
     */
    public ImageView vipImage;
    public TextView textView;

    /**
     * A second tag that sits in the opposite corner from textView, so the two can show at once
     * without overlapping.
     */
    public TextView rightTagView;

    @SuppressLint("WrongConstant")
    public ImageClassRigthTagView(Context context) {
        super(context);

        // Stays null until textView's rules are built; rightTagView uses its own params object, so
        // the two tags' rules never mix.
        RelativeLayout.LayoutParams params = null;

        setId(R.id.rl_image_class);
        //set id
        imageView = new RoundedImagView(context);
        imageView.setId(R.id.iv_image_class);
        imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f4f4f4));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setCornerRadius(4);
        // Plain ViewGroup.LayoutParams are turned into RelativeLayout params by addView, keeping
        // MATCH_PARENT in both directions.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Added first, so every later child is drawn above the image.
        addView(imageView);


        vipImage = new ImageView(context);
        vipImage.setId(R.id.iv_image_class_vip);
        vipImage.setVisibility(View.GONE);
        vipImage.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        vipImage.setImageResource(R.mipmap.study_follow_vip);
        addView(vipImage);


        textView = new TextView(context);
        // WRAP_CONTENT lets the tag grow with its text and padding, anchored in the bottom-right
        // corner by the two rules.
        params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);      //设置为true，将此视图置于其父级的右边缘。
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);     //设置为true，将此视图置于其父级的底部。

        textView.setLayoutParams(params);
        textView.setTextColor(ContextCompat.getColor(context, R.color.white));
        textView.setTextSize(11);
        // Horizontal padding uses entry 3 of dpInPixels and vertical padding uses entry
        // 2. rightTagView repeats the same pair, so both tags match in size.
        textView.setPadding(TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(2));
        textView.setId(R.id.tv_image_class);
        textView.setBackgroundResource(R.drawable.shape_round_left_bottom_5);
        // Hidden by default; a caller must set text and make it visible.
        textView.setVisibility(View.GONE);
        addView(textView);

        rightTagView = new TextView(context);

        RelativeLayout.LayoutParams rightTagParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rightTagParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);      //设置为true，将此视图置于其父级的右边缘。
        // ALIGN_PARENT_TOP instead of ALIGN_PARENT_BOTTOM is the only rule that differs from
        // textView, which moves this tag to the top-right.
        rightTagParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);        //设置为true，将此视图置于其父级的上面的顶部。

        rightTagView.setLayoutParams(rightTagParams);
        rightTagView.setTextColor(ContextCompat.getColor(context, R.color.white));
        rightTagView.setTextSize(11);
        rightTagView.setPadding(TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(2));
        rightTagView.setId(R.id.tv_image_class);
        // The text is fixed here; callers only toggle visibility.
        rightTagView.setText("研修课");
        rightTagView.setBackgroundResource(R.drawable.shape_round_right_top_4);
        rightTagView.setVisibility(View.GONE); //默认隐藏
        addView(rightTagView);

    }

}
