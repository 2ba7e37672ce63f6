/*
 * Builds a cover-image tile as a RelativeLayout whose children are drawn in the order they are
 * added. A rounded, center-cropped image fills the tile, and a hidden badge image is stacked above
 * it at the top-left. The three constructors differ in corner radius, badge drawable and label.
 * The plain one adds a top-left label with larger text. The int one puts a smaller label at the
 * bottom-right unless type is 1. The String one adds no label at all, so textView stays null after
 * it. Every constructor gives the tile and its parts the same fixed ids, so they can be looked up
 * by id.
 */
package com.pridavan.dyzx.view.student;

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

public class CertificateVipView extends RelativeLayout {
    public RoundedImagView imageView;
    public ImageView vipImage;
    public TextView textView;

    public CertificateVipView(Context context) {
        super(context);
        this.setId(R.id.rl_image_class);

        imageView = new RoundedImagView(context);
        imageView.setId(R.id.iv_image_class);
        imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f4f4f4));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Radius 4 here; the other two constructors use 3.
        imageView.setCornerRadius(4);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.addView(imageView);

        vipImage = new ImageView(context);
        vipImage.setId(R.id.iv_image_class_vip); //左上角（默认）
        vipImage.setVisibility(GONE);
        // No rules are added, so RelativeLayout places the badge at its top-left by default.
        vipImage.setLayoutParams(new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        vipImage.setImageResource(R.mipmap.study_follow_vip);
        this.addView(vipImage);


        textView = new TextView(context);
        // No rules here either, so the label also sits at the top-left. Because it is added after
        // the badge, it is drawn over the badge when both are visible.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(params);
        textView.setTextColor(ContextCompat.getColor(context, R.color.white));
        textView.setTextSize(11);
        textView.setPadding(TrackingCodes.dpSizes.get(3),TrackingCodes.dpSizes.get(2), TrackingCodes.dpSizes.get(3),TrackingCodes.dpSizes.get(2));
        textView.setId(R.id.tv_image_class);
        textView.setBackgroundResource(R.drawable.shape_round_left_bottom_6);
        this.addView(textView);
    }

    /**
     * type only decides label placement: with type 1 the label stays at the top-left, while 0, 2
     * or any other value moves it to the bottom-right corner.
     */
    public CertificateVipView(Context context, int type) {
        super(context);
        this.setId(R.id.rl_image_class);

        imageView = new RoundedImagView(context);
        imageView.setId(R.id.iv_image_class);
        imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f4f4f4));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setCornerRadius(3);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.addView(imageView);

        vipImage = new ImageView(context);
        vipImage.setId(R.id.iv_image_class_vip);//左上角（默认）
        vipImage.setVisibility(GONE);
        vipImage.setLayoutParams(new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        vipImage.setImageResource(R.mipmap.question_follow_vip);
        this.addView(vipImage);


        textView = new TextView(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        if (type!=1){
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        // Right and bottom margins of entry 2 keep the label off the corner edges when it is
        // aligned bottom-right.
        params.setMargins(0,0,TrackingCodes.dpSizes.get(2),TrackingCodes.dpSizes.get(2));

        textView.setLayoutParams(params);
        textView.setTextColor(ContextCompat.getColor(context, R.color.white));
        // Text size 8 here, against 11 in the plain constructor.
        textView.setTextSize(8);
        textView.setPadding(TrackingCodes.dpSizes.get(3),TrackingCodes.dpSizes.get(1), TrackingCodes.dpSizes.get(3),TrackingCodes.dpSizes.get(1));
        textView.setId(R.id.tv_image_class);
        textView.setBackgroundResource(R.drawable.shape_round_tr_left_top_right_bottom_5);
        this.addView(textView);
    }

    /**
     * Only the image and badge are built; textView is never assigned, so code using this
     * constructor must not touch the label.
     */
    public CertificateVipView(Context context, String s) {
        super(context);
        this.setId(R.id.rl_image_class);

        imageView = new RoundedImagView(context);
        imageView.setId(R.id.iv_image_class);
        imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f4f4f4));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setCornerRadius(3);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.addView(imageView);
        vipImage = new ImageView(context);
        vipImage.setId(R.id.iv_image_class_vip);//左上角（默认）
        vipImage.setVisibility(View.GONE);
        vipImage.setLayoutParams(new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        vipImage.setImageResource(R.mipmap.question_follow_vip);
        this.addView(vipImage);
    }
}
