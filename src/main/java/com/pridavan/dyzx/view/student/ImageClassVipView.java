/*
 * Builds cover tiles in code in three variants, chosen by which constructor is called. Each
 * variant stacks a rounded image that fills the tile under a hidden badge image at the top-left.
 * The no-extra-argument constructor adds a visible text tag at the bottom-right. The String
 * constructor adds no text tag. The int constructor adds a smaller, inset text tag whose position
 * depends on the number passed. Fields are public, so callers fill the image and text and decide
 * when the badge shows.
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

public class ImageClassVipView extends RelativeLayout {

    public RoundedImagView imageView;
    public ImageView vipImage;
    /**
     * Null after the String constructor, since that variant never creates a text tag; callers must
     * check before using it.
     */
    public TextView textView;

    @SuppressLint("WrongConstant")
    public ImageClassVipView(Context context) {
        super(context);

        // Assigned before use; the image and badge use their own params.
        RelativeLayout.LayoutParams params = null;

        setId(R.id.rl_image_class);
        //set id
        imageView = new RoundedImagView(context);
        imageView.setId(R.id.iv_image_class);
        imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f4f4f4));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setCornerRadius(4);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(imageView);


        vipImage = new ImageView(context);
        vipImage.setId(R.id.iv_image_class_vip);
        vipImage.setVisibility(View.GONE);
        vipImage.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        vipImage.setImageResource(R.mipmap.study_follow_vip);
        addView(vipImage);


        textView = new TextView(context);
        params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);      //设置为true，将此视图置于其父级的右边缘。
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);     //设置为true，将此视图置于其父级的底部。

        textView.setLayoutParams(params);
        textView.setTextColor(ContextCompat.getColor(context, R.color.white));
        textView.setTextSize(11);
        textView.setPadding(TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(2));
        textView.setId(R.id.tv_image_class);
        textView.setBackgroundResource(R.drawable.shape_round_left_bottom_5);

        // No setVisibility call is made here, so unlike the badge this tag is visible as soon as
        // the tile is shown.
        addView(textView);

    }


    /**
     * A lighter variant: only the image and badge are built. The corner radius is 3 instead of 4,
     * and a different badge resource is used.
     */
    public ImageClassVipView(Context context, String test) {
        super(context);

        setId(R.id.rl_image_class);
        //set id
        imageView = new RoundedImagView(context);
        imageView.setId(R.id.iv_image_class);
        imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f4f4f4));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setCornerRadius(3);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(imageView);


        vipImage = new ImageView(context);
        vipImage.setId(R.id.iv_image_class_vip);
        vipImage.setVisibility(View.GONE);
        vipImage.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        vipImage.setImageResource(R.mipmap.question_follow_vip);
        addView(vipImage);

    }

    @SuppressLint("WrongConstant")
    public ImageClassVipView(Context context, int test) {
        super(context);

        RelativeLayout.LayoutParams params = null;

        setId(R.id.rl_image_class);
        //set id
        imageView = new RoundedImagView(context);
        imageView.setId(R.id.iv_image_class);
        imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f4f4f4));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setCornerRadius(3);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(imageView);


        vipImage = new ImageView(context);
        vipImage.setId(R.id.iv_image_class_vip);
        vipImage.setVisibility(View.GONE);
        vipImage.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        vipImage.setImageResource(R.mipmap.question_follow_vip);
        addView(vipImage);


        textView = new TextView(context);
        params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only the value 1 skips both rules, which leaves the tag at RelativeLayout's default
        // top-left position. For example, test = 0 or 2 puts it at the bottom-right.
        if (test != 1) {
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);      //设置为true，将此视图置于其父级的右边缘。
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);     //设置为true，将此视图置于其父级的底部。
        }
        // Margins are set in both branches; when the tag is aligned bottom-right they pull it in
        // from that corner by entry 2 on each of those sides.
        params.setMargins(0, 0, TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(2));

        textView.setLayoutParams(params);
        textView.setTextColor(ContextCompat.getColor(context, R.color.white));
        textView.setTextSize(8);
        textView.setPadding(TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(1));
        textView.setId(R.id.tv_image_class);
        // The background drawable differs from the first constructor's tag.
        textView.setBackgroundResource(R.drawable.shape_round_tr_left_top_right_bottom_5);

        addView(textView);

    }

}
