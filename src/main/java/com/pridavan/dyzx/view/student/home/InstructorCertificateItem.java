/*
 * Builds one instructor certificate card as a vertical pair: a top RelativeLayout whose height
 * keeps a fixed ratio to the screen width, and a white bottom strip. The top area shows a rounded
 * image filling it, with the title, a two-line introduction and a "useful" count laid over it. The
 * bottom strip holds a learner-count text that takes the spare width and a fixed-text study
 * button. No child is kept in a field, so callers must find children by their ids to bind data.
 */
package com.pridavan.dyzx.view.student.home;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.shopping.RoundedImageView;

import www.yishanxiang.R;

/**
 * 讲师证书Item
 */
public class InstructorCertificateItem extends LinearLayout {
    /**
     * Takes only a Context, so the card is created in code; it sizes itself to the full parent
     * width with wrapped height.
     */
    public InstructorCertificateItem(Context context) {
        super(context);
        int screenWidth = ScreenUtils2.getScreenWidth(context);
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT));

// 顶部上半部分
        RelativeLayout topLayout = new RelativeLayout(context);
        // Keeps a 343:138 width-to-height ratio against the screen width minus the lookup value
        // for 30. Multiplying before dividing avoids integer truncation: with 1080 px and a lookup
        // of 90, 990 * 138 / 343 = 398, whereas 990 / 343 * 138 would give 276.
        topLayout.setLayoutParams(new LayoutParams(MATCH_PARENT, (screenWidth - TrackingCodes.dpInPixels.get(30)) * 138 / 343));
        addView(topLayout);

// 证书图片
        RoundedImageView roundedImageView = new RoundedImageView(context);
        roundedImageView.setId(R.id.riv_instructor_certificate);
        // Grey background shows while no image is set. Only the top corners are rounded, so the
        // card's outline continues into the bottom strip.
        roundedImageView.setBackgroundColor(ContextCompat.getColor(context,R.color.color_f4f4f4));
        roundedImageView.setCornerRadiiDP(5, 5, 0, 0);
        // Fills the whole top area and is added first, so the texts added after it draw on top of
        // the image.
        roundedImageView.setLayoutParams(new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        topLayout.addView(roundedImageView);

// 标题
        TextView titleTv = new TextView(context);
        RelativeLayout.LayoutParams params11 = new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        params11.setMargins(TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(20), 0);
        titleTv.setLayoutParams(params11);
        titleTv.setId(R.id.tv_instructor_certificate_title);
        titleTv.setTextColor(ContextCompat.getColor(context,R.color.color_4a5159));
        // One line only, so the introduction anchored BELOW this title always starts at the same
        // height.
        titleTv.setMaxLines(1);
        titleTv.setTextSize(21);
        topLayout.addView(titleTv);

// 介绍
        TextView introduceTv = new TextView(context);
        RelativeLayout.LayoutParams params12 = new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        params12.addRule(RelativeLayout.BELOW, R.id.tv_instructor_certificate_title);
        // The large right margin keeps the introduction clear of the card's right side; text past
        // two lines ends in an ellipsis.
        params12.setMargins(TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(100), 0);
        introduceTv.setLayoutParams(params12);
        introduceTv.setMaxLines(2);
        introduceTv.setEllipsize(TextUtils.TruncateAt.END);
        introduceTv.setId(R.id.tv_instructor_certificate_introduce);
        introduceTv.setTextColor(ContextCompat.getColor(context,R.color.color_4a5159));
        introduceTv.setTextSize(13);
        topLayout.addView(introduceTv);

// 有用值
        TextView useTv = new TextView(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        // Pinned to the bottom left of the image area, independent of how long the title and
        // introduction are.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.setMargins(TrackingCodes.dpInPixels.get(20), 0, 0, TrackingCodes.dpInPixels.get(17));
        useTv.setLayoutParams(params);
        useTv.setMinWidth(TrackingCodes.dpInPixels.get(60));
        // Relative variant puts the icon at the start side, which flips to the right in
        // right-to-left layouts.
        useTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.wise_parents_useful, 0, 0, 0);//图标
        useTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));//图标与文字之间的距离
        useTv.setId(R.id.tv_wise_parents_list_useful);
        useTv.setTextColor(ContextCompat.getColor(context,R.color.color_4a5159));
        useTv.setTextSize(12);
        topLayout.addView(useTv);

//        底部布局
        LinearLayout centerRlayout = new LinearLayout(context);
        centerRlayout.setLayoutParams(new ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        centerRlayout.setOrientation(HORIZONTAL);
        centerRlayout.setGravity(Gravity.CENTER_VERTICAL);
        // Background rounds only the bottom corners, matching the image's rounded top so both
        // halves read as one card.
        centerRlayout.setBackgroundResource(R.drawable.shape_round_white_bottom_8);
        centerRlayout.setPadding(TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(14));
        addView(centerRlayout);

//学习人数
        TextView countTv = new TextView(context);
        countTv.setId(R.id.tv_instructor_certificate_count);
        // Zero width with weight 1 lets the count take all width not used by the button. The right
        // margin keeps it from touching the button.
        LinearLayout.LayoutParams params21 = new LinearLayout.LayoutParams(0, WRAP_CONTENT);
        params21.weight = 1;
        params21.rightMargin = TrackingCodes.dpInPixels.get(15);
        countTv.setLayoutParams(params21);
        countTv.setTextSize(14);
        countTv.setTextColor(ContextCompat.getColor(context, R.color.home_tv_bottom_customized));
        centerRlayout.addView(countTv);

//立即学习
        TextView counttv21 = new TextView(context);

        counttv21.setId(R.id.tv_instructor_certificate_study);
        counttv21.setTextColor(ContextCompat.getColor(context,R.color.white));
        counttv21.setTextSize(12);
        // Button text comes from a string resource and is not changed here. Callers reach the
        // button through its id.
        counttv21.setText(context.getString(R.string.want_to_learn));
        counttv21.setLayoutParams(new ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
        counttv21.setBackgroundResource(R.drawable.shape_round_color_f92c1b_50);
        counttv21.setPadding(TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(10));
        centerRlayout.addView(counttv21);

    }
}
