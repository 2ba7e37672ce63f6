/*
 * Builds one unread-reply row entirely in code: a 40 by 40 round portrait pinned to the left, a 60
 * by 60 center-cropped picture pinned to the right, and a vertical column of title, reply text and
 * time stretched between them. The constructor sets only layout and styling, so the public view
 * fields start empty and the code that uses the row fills them in. Every size is looked up in
 * TrackingCodes.dpInPixels by its number. The portrait and the picture are created and given ids
 * first because the text column's position rules point at those ids.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.CircleImageView;

import www.yishanxiang.R;

/**
 * One unread reply of the family circle: the replier's portrait at the left, name, reply text and
 * time in the middle, and the post's picture at the right.
 */
public class SocialCircleNotReadItemView extends RelativeLayout {

    /**
     * Exposed so the caller can set the image, the texts and any click handling on each reuse;
     * nothing in this class writes content into them.
     */
    public CircleImageView headImg;
    public TextView titleTv;
    public TextView commentContentTv;
    public TextView timeTv;
    public ImageView imgIv;

    public SocialCircleNotReadItemView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundResource(R.color.white);
        int padding = TrackingCodes.dpInPixels.get(16);
        setPadding(padding, TrackingCodes.dpInPixels.get(12), padding, TrackingCodes.dpInPixels.get(12));

        headImg = new CircleImageView(context);
        // The id must exist before textParams is built, because RIGHT_OF refers to it; without an
        // id the column would have no left anchor.
        headImg.setId(generateViewId());
        LayoutParams headParams = new LayoutParams(TrackingCodes.dpInPixels.get(40), TrackingCodes.dpInPixels.get(40));
        addView(headImg, headParams);

        imgIv = new ImageView(context);
        imgIv.setId(generateViewId());
        imgIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LayoutParams imgParams = new LayoutParams(TrackingCodes.dpInPixels.get(60), TrackingCodes.dpInPixels.get(60));
        // Pinned to the right edge, so the picture keeps its place however long the texts are.
        imgParams.addRule(ALIGN_PARENT_RIGHT);
        addView(imgIv, imgParams);

        LinearLayout textLay = new LinearLayout(context);
        textLay.setOrientation(LinearLayout.VERTICAL);
        // MATCH_PARENT here is bounded by the RIGHT_OF and LEFT_OF rules below, so the column
        // fills only the gap between portrait and picture, less the two 10 margins, and long text
        // wraps inside that gap.
        LayoutParams textParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        textParams.addRule(RIGHT_OF, headImg.getId());
        textParams.addRule(LEFT_OF, imgIv.getId());
        textParams.leftMargin = TrackingCodes.dpInPixels.get(10);
        textParams.rightMargin = TrackingCodes.dpInPixels.get(10);
        addView(textLay, textParams);

        titleTv = new TextView(context);
        titleTv.setTextSize(14);
        titleTv.setTextColor(Color.parseColor("#313131"));
        // Added without params, so the LinearLayout gives the title its default wrap-content size;
        // the later two rows pass params only to add a top gap.
        textLay.addView(titleTv);

        commentContentTv = new TextView(context);
        commentContentTv.setTextSize(14);
        commentContentTv.setTextColor(Color.parseColor("#313131"));
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentParams.topMargin = TrackingCodes.dpInPixels.get(6);
        textLay.addView(commentContentTv, contentParams);

        timeTv = new TextView(context);
        timeTv.setTextSize(12);
        timeTv.setTextColor(Color.parseColor("#999999"));
        LinearLayout.LayoutParams timeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        timeParams.topMargin = TrackingCodes.dpInPixels.get(6);
        textLay.addView(timeTv, timeParams);
    }
}
